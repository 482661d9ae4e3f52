package org.solvera.components.gtteachers.teachingresume.service;

import java.util.List;

import org.solvera.components.gtteachers.teachingresume.bean.TeachingResumeBean;
import org.solvera.components.gtteachers.teachingresume.bean.TeachingResumeQuery;

/**
 * Service for teaching resumes. Add returns a bean, while update and delete return an int from the
 * operation.
 */
public interface ITeachingResumeService {

	/**
	 * @Description 新增
	 * @param teachingResume
	 */
	TeachingResumeBean addTeachingResume(TeachingResumeBean teachingResume);
	 
	/**
	 * @Description 更新
	 * @param teachingResume
	 * @return
	 */
	int updateTeachingResume(TeachingResumeBean teachingResume);
	
	/**
	 * @Description 删除
	 * @param ids
	 * @return
	 */
	int deleteTeachingResume(String[] ids);
	
	/**
	 * @Description 查询
	 * @param id
	 * @return
	 */
	TeachingResumeBean findTeachingResumeById(String id);
	
	/**
	 * @Description 列表查询
	 * @param query
	 * @return
	 */
	List<TeachingResumeBean> findTeachingResumeList(TeachingResumeQuery query);
}
