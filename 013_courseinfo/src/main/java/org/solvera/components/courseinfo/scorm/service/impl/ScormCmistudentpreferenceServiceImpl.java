/*
 * Spring service for student-preference records that adds no logic of its own: insert and update
 * hand the entity to the injected DAO, and the list read calls the DAO's ByPage finder with the
 * caller's query. The only field is the DAO, so the default singleton bean holds no per-call data.
 */
package org.solvera.components.courseinfo.scorm.service.impl;

import java.util.List;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.dao.IScormCmistudentpreferenceDao;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiStudentPreferenceEntity;
import org.solvera.components.courseinfo.scorm.service.IScormCmistudentpreferenceService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.scorm.service.impl.ScormCmistudentpreferenceServiceImpl")
public class ScormCmistudentpreferenceServiceImpl implements IScormCmistudentpreferenceService {

	/**
	 * Field injection by type, narrowed by the qualifier to the preference DAO bean of that name.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.scorm.dao.IScormCmistudentpreferenceDao")
	private IScormCmistudentpreferenceDao scormCmistudentpreferenceDao;
	
	@Override
	public void addScormCmistudentpreference(ScormCmiStudentPreferenceEntity scormCmistudentpreference) {
		scormCmistudentpreferenceDao.addScormCmistudentpreference(scormCmistudentpreference);
	}

	@Override
	public int updateScormCmistudentpreference(ScormCmiStudentPreferenceEntity scormCmistudentpreference) {
		// Whatever int the DAO reports is passed back as is; no check against an expected value
		// happens here.
		return scormCmistudentpreferenceDao.updateScormCmistudentpreference(scormCmistudentpreference);
	}

	@Override
	public List<ScormCmiStudentPreferenceEntity> findScormCmistudentpreferenceList(SCORMCMICoreQuery scormCmistudentpreferenceQuery) {
		// The query goes on unchanged to the ByPage finder, so any paging comes from the DAO, not
		// from this method.
		return scormCmistudentpreferenceDao.findScormCmistudentpreferenceListByPage(scormCmistudentpreferenceQuery);
	}

}
