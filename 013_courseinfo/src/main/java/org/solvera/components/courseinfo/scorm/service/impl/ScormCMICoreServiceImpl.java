/*
 * Spring service that forwards each CMI core operation straight to the injected DAO with its
 * argument unchanged, declaring no checks or transactions of its own. Its only state is the DAO
 * reference, so the default singleton bean is shared by every caller and is only as safe under
 * concurrency as the DAO behind it.
 */
package org.solvera.components.courseinfo.scorm.service.impl;

import javax.annotation.Resource;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.bean.ScormCmiCore;
import org.solvera.components.courseinfo.scorm.dao.IScormCMICoreDao;
import org.solvera.components.courseinfo.scorm.service.IScormCMICoreService;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.scorm.service.impl.ScormCMICoreServiceImpl")
public class ScormCMICoreServiceImpl implements IScormCMICoreService {

	@Resource
	@Qualifier("org.solvera.components.courseinfo.scorm.dao.IScormCMICoreDao")
	private IScormCMICoreDao scormCMICoreDao;
	
	@Override
	public ScormCmiCore findSingleCmiCoreByUser(SCORMCMICoreQuery cmiCoreQuery) {
		// The query is passed on as given, so whatever the DAO returns, including an empty result,
		// reaches the caller untouched.
		return scormCMICoreDao.findSingleCmiCoreByUser(cmiCoreQuery);
	}
	
	@Override
	public void addScormCmiCore(ScormCmiCore scormCmiCore) {
		scormCMICoreDao.addScormCmiCore(scormCmiCore);
	}

	@Override
	public void updateScormCmiCore(ScormCmiCore scormCmiCore) {
		scormCMICoreDao.updateScormCmiCore(scormCmiCore);
	}

}
