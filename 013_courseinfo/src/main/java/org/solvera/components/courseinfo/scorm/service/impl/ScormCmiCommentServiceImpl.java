/*
 * Thin Spring service for SCORM comment records: each method hands its argument directly to the
 * injected comment DAO and returns that DAO's result. Reads go through the DAO's ByPage finder, so
 * paging and filtering are whatever the DAO does with the query.
 */
package org.solvera.components.courseinfo.scorm.service.impl;

import java.util.List;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.dao.IScormCmiCommentDao;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiCommentsEntity;
import org.solvera.components.courseinfo.scorm.service.IScormCmiCommentService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.scorm.service.impl.ScormCmiCommentServiceImpl")
public class ScormCmiCommentServiceImpl implements IScormCmiCommentService {

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.scorm.dao.IScormCmiCommentDao")
	private IScormCmiCommentDao scormCmicommentDao;
	
	@Override
	public void addScormCmicomment(ScormCmiCommentsEntity scormCmicomment) {
		scormCmicommentDao.addScormCmicomment(scormCmicomment);
	}

	@Override
	public int updateScormCmicomment(ScormCmiCommentsEntity scormCmicomment) {
		// The int comes back from the DAO as is; no check on its value is made here.
		return scormCmicommentDao.updateScormCmicomment(scormCmicomment);
	}

	@Override
	public List<ScormCmiCommentsEntity> findScormCmicommentList(SCORMCMICoreQuery scormCmicommentQuery) {
		// The interface name carries no paging hint, yet the call goes to the ByPage finder with
		// the query unchanged and no limits added here.
		return scormCmicommentDao.findScormCmicommentListByPage(scormCmicommentQuery);
	}

}
