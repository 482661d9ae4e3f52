package org.solvera.components.courseinfo.coursewarebasic.service;

import java.util.List;

import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicBean;
import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicQuery;

/**
 * 课件基础信息的服务层接口
 */
@Deprecated
public interface ICoursewareBasicService {
	/**
	 * 添加课件基础信息
	 * @param coursewareBasic 课件基础信息的视图对象CoursewareBasicBean
	 */
	public CoursewareBasicBean addCoursewareBasic(CoursewareBasicBean coursewareBasic);

	/**
	 * 修改课件基础信息
	 * @param coursewareBasic 课件基础信息的视图对象CoursewareBasicBean
	 */
	public int updateCoursewareBasic(CoursewareBasicBean coursewareBasic);

	/**
	 * 根据课件基础信息ID数组，删除课件基础信息
	 * @param coursewareBasicIds 课件基础信息ID数组
	 * @return 返回影响行数
	 */
	public int deleteCoursewareBasic(String[] coursewareBasicIds);

	/**
	 * 根据课件基础信息的查询条件查询课件基础信息列表
	 * @param coursewareBasicQuery 课件基础信息的查询对象
	 * @return 课件基础信息的视图对象列表
	 */
	public List<CoursewareBasicBean> findCoursewareBasicList(CoursewareBasicQuery coursewareBasicQuery);

	/**
	 * 根据课件基础信息的ID查询课件基础信息
	 * @param coursewareBasicId 课件基础信息的ID
	 * @return 课件基础信息的视图对象{@link org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicBean}
	 */
	public CoursewareBasicBean findCoursewareBasicById(String coursewareBasicId);
}
