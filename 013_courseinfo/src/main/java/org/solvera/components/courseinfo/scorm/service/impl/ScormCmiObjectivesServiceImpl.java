/*
 * Delegates objective records to the injected DAO with no logic in between: add and update pass
 * the entity through, and the list read calls the DAO's ByPage finder. With only the DAO as state,
 * the single service bean carries no per-call data between requests.
 */
package org.solvera.components.courseinfo.scorm.service.impl;

import java.util.List;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.dao.IScormCmiObjectivesDao;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiObjectivesEntity;
import org.solvera.components.courseinfo.scorm.service.IScormCmiObjectivesService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.scorm.service.impl.ScormCmiObjectivesServiceImpl")
public class ScormCmiObjectivesServiceImpl implements IScormCmiObjectivesService {

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.scorm.dao.IScormCmiObjectivesDao")
	private IScormCmiObjectivesDao scormCmiobjectivesDao;
	
	@Override
	public void addScormCmiobjectives(ScormCmiObjectivesEntity scormCmiobjectives) {
		scormCmiobjectivesDao.addScormCmiobjectives(scormCmiobjectives);
	}

	@Override
	public int updateScormCmiobjectives(ScormCmiObjectivesEntity scormCmiobjectives) {
		// The DAO's int is handed back unchanged; this layer neither tests nor adjusts it.
		return scormCmiobjectivesDao.updateScormCmiobjectives(scormCmiobjectives);
	}

	@Override
	public List<ScormCmiObjectivesEntity> findScormCmiObjectivesList(SCORMCMICoreQuery scormCmiobjectivesQuery) {
		// Paging and filtering depend entirely on what the DAO reads from the query; nothing is
		// set on it here.
		return scormCmiobjectivesDao.findScormCmiObjectivesListByPage(scormCmiobjectivesQuery);
	}

}
