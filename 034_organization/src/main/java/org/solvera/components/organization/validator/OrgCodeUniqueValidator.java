/*
 * Rejects an organization code that is already in use by looking it up through the organization
 * service taken from the Spring context. Any match makes a Save fail, while an Update passes only
 * when the first match carries the organizationId sent with the request.
 */
package org.solvera.components.organization.validator;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationQuery;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.validator.Validator;
import org.solvera.utils.SpringBeanUtils;

/**
 * 组织编码验证器
 * <p>Title: OrgCodeUniqueValidator</p>
 */
public class OrgCodeUniqueValidator implements Validator {
	@Override
	public boolean isValid(String fieldName, String value,
			OperatingType currentOperatingType,
			OperatingType[] willValidOperatingTypes, HttpServletRequest request, HttpServletResponse response) {
		// Null or empty codes are accepted without a lookup, so the service is only fetched when
		// there is a code to check.
		if (value != null && !"".equals(value)) {
			// The service is fetched by its bean name on every call.
			IOrganizationService organizationService = (IOrganizationService) SpringBeanUtils
					.getBean("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl");
			OrganizationQuery orgQuery=new OrganizationQuery();
			orgQuery.setQueryOrganizationCode(value);
			List<OrganizationBean> orgList = organizationService
					.findOrganizationList(orgQuery);
			if (PropertyUtil.objectNotEmpty(orgList)) {
				if (OperatingType.Save.equals(currentOperatingType)) {
					return false;
				} else if (OperatingType.Update
						.equals(currentOperatingType)) {
					String parameterOrgId = request.getParameter("organizationId");
					// An Update keeps its own code. For example, code A01 owned by id 7 passes for
					// organizationId=7 and fails for organizationId=9.
					return orgList.get(0).getOrganizationId().equals(parameterOrgId);
				}else{
					// Any other operating type, including null, is rejected once the code is
					// found.
					return false;
				}
			} else {
				return true;
			}
		}
		return true;
	}
}
