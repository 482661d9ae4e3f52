/*
 * Thin service over IScormFromlmsDao for comments-from-LMS records. Each method passes its
 * argument straight to the DAO and returns the DAO's result unchanged, with no checks or
 * transformation in between.
 */
package org.solvera.components.courseinfo.scorm.service.impl;

import java.util.List;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.dao.IScormFromlmsDao;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiCommentsFromLmsEntity;
import org.solvera.components.courseinfo.scorm.service.IScormFromlmsService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.scorm.service.impl.ScormFromlmsServiceImpl")
public class ScormFromlmsServiceImpl implements IScormFromlmsService {

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.scorm.dao.IScormFromlmsDao")
    private IScormFromlmsDao scormFromlmsDao;

    @Override
    public void addScormFromlms(ScormCmiCommentsFromLmsEntity scormFromlms) {
        scormFromlmsDao.addScormFromlms(scormFromlms);
    }

    @Override
    public int updateScormFromlms(ScormCmiCommentsFromLmsEntity scormFromlms) {
        // The int comes straight from the DAO's update call.
        return scormFromlmsDao.updateScormFromlms(scormFromlms);
    }

    @Override
    public List<ScormCmiCommentsFromLmsEntity> findScormFromlmsList(SCORMCMICoreQuery cmiCoreQeury) {
        // The list call goes to the DAO's ByPage query with the same query object, so whatever
        // criteria it carries decide the rows returned.
        return scormFromlmsDao.findScormFromlmsListByPage(cmiCoreQeury);
    }
}
