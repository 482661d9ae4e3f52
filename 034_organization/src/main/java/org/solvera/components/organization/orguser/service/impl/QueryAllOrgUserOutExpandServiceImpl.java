/*
 * Collects the user IDs in an organization's range. It looks up the starting organization, copies
 * that organization's scope code into the query, and lets the DAO select by it. When the
 * organization is missing, it returns an empty list and stores an error text in a per-thread slot.
 * executeAllOrgUserMessage reads that text afterwards, but only on the same thread.
 */
package org.solvera.components.organization.orguser.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.orguser.bean.OrgUserQuery;
import org.solvera.components.organization.orguser.dao.IOrgUserDao;
import org.solvera.components.organization.orguser.service.IQueryAllOrgUserOutExpandService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 范围内的全部组织用户：机构queryOrgSrcId及其下级机构（范围编码前缀）的用户，去掉queryNoUserIds。
 */
@Service("org.solvera.components.organization.orguser.service.impl.QueryAllOrgUserOutExpandServiceImpl")
public class QueryAllOrgUserOutExpandServiceImpl implements IQueryAllOrgUserOutExpandService {

    @Autowired
    @Qualifier("org.solvera.components.organization.orguser.dao.IOrgUserDao")
    private IOrgUserDao orgUserDao;

    @Autowired
    @Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
    private IOrganizationService organizationService;

    //本线程最近一次查询的错误信息
    private final ThreadLocal<String> message = new ThreadLocal<String>();

    @Override
    public List<String> findAllUserIdsInRange(OrgUserQuery orgUserQuery) throws Exception {
        OrganizationBean organization = organizationService.findOrganizationById(orgUserQuery.getQueryOrgSrcId());
        if (organization == null) {
            message.set("组织机构不存在：" + orgUserQuery.getQueryOrgSrcId());
            return new ArrayList<String>();
        }
        // Clears any error left by an earlier failed call on this thread, so a message read after
        // a successful call returns null.
        message.remove();
        // Writes into the caller's query object, so the same query still carries the scope code
        // after this call returns.
        orgUserQuery.setQueryScopeCode(organization.getScopeCode());
        return orgUserDao.findOrgUserId(orgUserQuery);
    }

    @Override
    public String executeAllOrgUserMessage() {
        return message.get();
    }
}
