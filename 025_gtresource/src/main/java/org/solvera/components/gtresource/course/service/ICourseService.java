package org.solvera.components.gtresource.course.service;

import org.solvera.components.gtresource.course.entity.CourseEntity;

/**
 * Course data keyed by resource; the implementation passes each call straight to ICourseDao.
 */
public interface ICourseService 
{
	/**
	 * 插入课程信息
	 */
	public void addCourseInfo(CourseEntity courseEntity);
	
	/**
	 * 修改课程信息
	 * @param courseEntity
	 * @return
	 */
	public int modifyCourseInfo(CourseEntity courseEntity);
	
	/**
	 * 删除课程信息
	 * @param deleteIds
	 * @return
	 */
	public int deleteCourseInfos(String[] deleteIds);
	
	/**
	 * 根据资源ID查找课程信息
	 * @param resourceId
	 * @return
	 */
	public CourseEntity findCourseByResourceId(String resourceId);
}
