/*
 * Passes each course operation unchanged to ICourseDao, with no checks, copying or transforms. Its
 * results, including null from a lookup and the row counts from modify and delete, reach the
 * caller exactly as the mapper returns them.
 */
package org.solvera.components.gtresource.course.service.imp;

import javax.annotation.Resource;

import org.solvera.components.gtresource.course.dao.ICourseDao;
import org.solvera.components.gtresource.course.entity.CourseEntity;
import org.solvera.components.gtresource.course.service.ICourseService;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtresource.course.service.imp.CourseService")
public class CourseService implements ICourseService{
	/**
	 * The DAO is picked by the name under which ICourseDao is registered, so renaming either side
	 * breaks injection.
	 */
	@Resource
	@Qualifier("org.solvera.components.gtresource.course.dao.ICourseDao")
	private ICourseDao courseDao;
	
	/**
	 * 插入课程信息
	 */
	public void addCourseInfo(CourseEntity courseEntity)
	{
		courseDao.addCourseInfo(courseEntity);
	}
	
	/**
	 * 修改课程信息
	 * @param courseEntity
	 * @return
	 */
	public int modifyCourseInfo(CourseEntity courseEntity)
	{
		return courseDao.modifyCourseInfo(courseEntity);
	}
	
	/**
	 * 删除课程信息
	 * @param deleteIds
	 * @return
	 */
	public int deleteCourseInfos(String[] deleteIds)
	{
		// The whole id array goes to the mapper in a single call. The returned count may be lower
		// than the array length when some ids match no row.
		return courseDao.deleteCourseInfos(deleteIds);
	}
	
	/**
	 * 根据资源ID查找课程信息
	 * @param resourceId
	 * @return
	 */
	public CourseEntity findCourseByResourceId(String resourceId)
	{
		return courseDao.findCourseByResourceId(resourceId);
	}
}
