/*
 * Implements the teaching-resume service by converting between beans and entities and passing each
 * call on to the DAO injected below. Inserts and updates convert the bean to an entity first.
 * Deletes normalise the id array before the DAO sees it. The two lookups hand the DAO's results
 * straight back.
 */
package org.solvera.components.gtteachers.teachingresume.service.impl;

import java.util.List;

import org.solvera.components.gtteachers.teachingresume.bean.TeachingResumeBean;
import org.solvera.components.gtteachers.teachingresume.bean.TeachingResumeQuery;
import org.solvera.components.gtteachers.teachingresume.dao.ITeachingResumeDao;
import org.solvera.components.gtteachers.teachingresume.entity.TeachingResumeEntity;
import org.solvera.components.gtteachers.teachingresume.service.ITeachingResumeService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 
 *<p>Title: TeachingResumeServiceImpl</p>
 *<p>Description: 教学经历Service实现</p>
 */
@Service("org.solvera.components.gtteachers.teachingresume.service.impl.TeachingResumeServiceImpl")
public class TeachingResumeServiceImpl implements ITeachingResumeService{

	@Autowired
	@Qualifier("org.solvera.components.gtteachers.teachingresume.dao.ITeachingResumeDao")
	private ITeachingResumeDao teachingResumeDao;

	@Override
	public TeachingResumeBean addTeachingResume(TeachingResumeBean teachingResume) {
		// The returned bean is built from the same entity object after the DAO insert, so it
		// reflects whatever the entity holds once that call returns.
		TeachingResumeEntity teachingResumeEntity = teachingResume.toEntity();
		teachingResumeDao.addTeachingResume(teachingResumeEntity);
		return new TeachingResumeBean(teachingResumeEntity);
	}

	@Override
	public int updateTeachingResume(TeachingResumeBean teachingResume) {
		
		return teachingResumeDao.updateTeachingResume(teachingResume.toEntity());
	}

	@Override
	public int deleteTeachingResume(String[] teachingResumeIds) {
		// A single element is treated as a comma-joined list, so ["a,b,c"] becomes ["a","b","c"];
		// an array such as ["a","b"] is passed on unchanged.
		if(PropertyUtil.objectNotEmpty(teachingResumeIds) && teachingResumeIds.length==1 ){
			teachingResumeIds = teachingResumeIds[0].split(",");
		}
		return teachingResumeDao.deleteTeachingResume(teachingResumeIds);
	}

	@Override
	public List<TeachingResumeBean> findTeachingResumeList(TeachingResumeQuery teachingResumeQuery) {
		
		// The bean list comes straight from the DAO with no conversion in this layer.
		return teachingResumeDao.findTeachingResumeListByPage(teachingResumeQuery);
	}

	@Override
	public TeachingResumeBean findTeachingResumeById(String teachingResumeId) {
		
		return teachingResumeDao.findTeachingResumeById(teachingResumeId);
	}


	
}
