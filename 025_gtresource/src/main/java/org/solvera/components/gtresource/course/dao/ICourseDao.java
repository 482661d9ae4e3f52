/*
 * Declares the MyBatis mapper for course records tied to a resource. CourseService injects it by
 * this registered name. The int results of modify and delete are MyBatis's affected-row counts.
 */
package org.solvera.components.gtresource.course.dao;

import org.solvera.components.gtresource.course.entity.CourseEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtresource.course.dao.ICourseDao")
public interface ICourseDao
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
