/*
 * Spring service that relays interaction records to the injected DAO: inserts and updates pass the
 * entity on untouched, and the list lookup calls the DAO's ByPage finder with the caller's query.
 * The service keeps nothing but the DAO reference.
 */
package org.solvera.components.courseinfo.scorm.service.impl;

import java.util.List;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.dao.IScormCmiInteractionsDao;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiInteractionsNObjEntity;
import org.solvera.components.courseinfo.scorm.service.IScormCmiInteractionsService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * The bean is registered under exactly this string, so any lookup by name must use it verbatim
 * rather than the class's fully qualified name.
 */
@Service("org.solvera.components.courseinfo.scormn.service.impl.ScormCmiInteractionsServiceImpl")
public class ScormCmiInteractionsServiceImpl implements
		IScormCmiInteractionsService {

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.scorm.dao.IScormCmiInteractionsDao")
	private IScormCmiInteractionsDao scormCmiInteractionsDao;
	
	@Override
	public void addScormCmiInteractions(ScormCmiInteractionsNObjEntity scormCmiInteractions) {
		scormCmiInteractionsDao.addScormCmiInteractions(scormCmiInteractions);
	}

	@Override
	public int updateScormCmiInteractions(ScormCmiInteractionsNObjEntity scormCmiInteractions) {
		// Returns the DAO's int without interpreting it, so callers decide what a given count
		// means.
		return scormCmiInteractionsDao.updateScormCmiInteractions(scormCmiInteractions);
	}

	@Override
	public List<ScormCmiInteractionsNObjEntity> findScormCmiInteractionsList(SCORMCMICoreQuery scormCmiInteractionsQuery) {
		return scormCmiInteractionsDao.findScormCmiInteractionsListByPage(scormCmiInteractionsQuery);
	}

}
