/*
 * Implements the preferential service by delegating each call to the injected mapper, with no
 * state besides it. Writes convert the bean with toEntity() before the call. Lookup by id wraps
 * the returned entity in a new bean. The list, batch-update and user-ticket calls pass their
 * arguments and results through unchanged.
 */
package org.solvera.components.preferential.gtpreferential.service.impl;

import java.util.Date;
import java.util.List;

import org.solvera.components.preferential.gtpreferential.bean.GtPreferentialBean;
import org.solvera.components.preferential.gtpreferential.bean.GtPreferentialQuery;
import org.solvera.components.preferential.gtpreferential.dao.IGtPreferentialDao;
import org.solvera.components.preferential.gtpreferential.entity.GtPreferentialEntity;
import org.solvera.components.preferential.gtpreferential.service.IGtPreferentialService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Registered under this full name string, which is how other beans can look up or qualify this
 * service.
 */
@Service("org.solvera.components.preferential.gtpreferential.service.GtPreferentialServiceImpl")
public class GtPreferentialServiceImpl implements IGtPreferentialService {
    @Autowired
    @Qualifier("org.solvera.components.preferential.gtpreferential.dao.IGtPreferentialDao")
    private IGtPreferentialDao gtPreferentialDao;

    @Override
    public void addGtPreferential(GtPreferentialBean gtPreferential) {
        // The bean is converted before the mapper sees it, so a null argument throws
        // NullPointerException here and nothing is written.
        gtPreferentialDao.addGtPreferential(gtPreferential.toEntity());
    }

    @Override
    public void updateGtPreferential(GtPreferentialBean gtPreferential) {
        gtPreferentialDao.updateGtPreferential(gtPreferential.toEntity());
    }

    @Override
    public void deleteGtPreferential(String[] entityIDs) {
        gtPreferentialDao.deleteGtPreferential(entityIDs);
    }

    /**
     * The query is passed through untouched, and the mapper already returns beans, so no
     * conversion happens on this path.
     */
    @Override
    public List<GtPreferentialBean> findGtPreferentialList(GtPreferentialQuery query) {
        return gtPreferentialDao.findGtPreferentialListByPage(query);
    }

    @Override
    public GtPreferentialBean findGtPreferentialById(String entityID) {
        // When no row matches, MyBatis returns null for a single-result select, and so does this.
        GtPreferentialEntity entity = gtPreferentialDao.findGtPreferentialById(entityID);
        // A null entity yields null rather than an empty bean, so callers must check for null.
        return entity == null ? null : new GtPreferentialBean(entity);
    }

    @Override
    public void updateBatch(String[] preferentialId, Integer activeState, Integer isDelete, String lastModifyUserId, String lastModifyUserName, Date lastModifyDate) {
        gtPreferentialDao.updateBatch(preferentialId, activeState, isDelete, lastModifyUserId, lastModifyUserName, lastModifyDate);
    }

    @Override
    public GtPreferentialEntity findByUserTickedId(String userTicketId) {
        // Returns the entity as the mapper gives it, without wrapping it in a bean.
        return gtPreferentialDao.findByUserTickedId(userTicketId);
    }
}
