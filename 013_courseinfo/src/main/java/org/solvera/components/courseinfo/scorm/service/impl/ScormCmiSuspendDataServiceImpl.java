/*
 * Spring service for suspend data that mirrors the CMI core service: a single-record lookup by
 * query plus insert and update, each forwarded straight to the injected DAO. Unlike the list
 * services, its update returns nothing, so callers get no count of the rows touched.
 */
package org.solvera.components.courseinfo.scorm.service.impl;

import javax.annotation.Resource;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.dao.IScormCMISuspendDataDao;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiSuspendDataEntity;
import org.solvera.components.courseinfo.scorm.service.IScormCmiSuspendDataService;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.scorm.service.impl.ScormCmiSuspendDataServiceImpl")
public class ScormCmiSuspendDataServiceImpl implements IScormCmiSuspendDataService {

	@Resource
	@Qualifier("org.solvera.components.courseinfo.scorm.dao.IScormCMISuspendDataDao")
	private IScormCMISuspendDataDao scormCMISuspendDataDao;
	
	@Override
	public ScormCmiSuspendDataEntity findSingleCmiSuspendDataByUser(SCORMCMICoreQuery cmiCoreQuery) {
		// Returns the DAO's single result directly; this class does not check for a missing
		// record.
		return scormCMISuspendDataDao.findSingleCmiSuspendDataByUser(cmiCoreQuery);
	}

	@Override
	public void addCmiSuspendData(ScormCmiSuspendDataEntity cmiSuspendDataEntity) {
		scormCMISuspendDataDao.addCmiSuspendData(cmiSuspendDataEntity);
	}

	@Override
	public void updateSuspendData(ScormCmiSuspendDataEntity cmiSuspendDataEntity) {
		scormCMISuspendDataDao.updateSuspendData(cmiSuspendDataEntity);
	}

}
