/*
 * Thin service over IScormInteractionsDao for interaction records. Add, update and list each
 * forward their argument to the matching DAO method and return its result unchanged.
 */
package org.solvera.components.courseinfo.scorm.service.impl;

import java.util.List;

import javax.annotation.Resource;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.dao.IScormInteractionsDao;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiInteractionsEntity;
import org.solvera.components.courseinfo.scorm.service.IScormInteractionsService;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Beans that look this service up by name must use this exact string, which differs from the
 * class's own package path.
 */
@Service("org.solvera.components.courseinfo.scorminteractions.service.impl.ScormInteractionsServiceImpl")
public class ScormInteractionsServiceImpl implements IScormInteractionsService {

    @Resource
    @Qualifier("org.solvera.components.courseinfo.scorm.dao.IScormInteractionsDao")
    private IScormInteractionsDao scormInteractionsDao;

    @Override
    public void addScormInteractions(ScormCmiInteractionsEntity scormInteractions) {
        scormInteractionsDao.addScormInteractions(scormInteractions);
    }

    @Override
    public int updateScormInteractions(ScormCmiInteractionsEntity scormInteractions) {
        return scormInteractionsDao.updateScormInteractions(scormInteractions);
    }

    @Override
    public List<ScormCmiInteractionsEntity> findScormInteractionsList(SCORMCMICoreQuery cmiCoreQuery) {
        // Listing delegates to the DAO's ByPage query with the caller's query object as is.
        return scormInteractionsDao.findScormInteractionsListByPage(cmiCoreQuery);
    }
}
