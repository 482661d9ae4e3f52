/*
 * Service contract for course–teacher links: adding one or a batch, updating, deleting by link ids
 * or by course, and several lookups. CourseTeacherServiceImpl implements it by delegating to
 * ICourseTeacherDao.
 */
package org.solvera.components.courseinfo.courseteacher.service;

import java.util.List;

import org.solvera.components.courseinfo.courseteacher.bean.CourseTeacherBean;
import org.solvera.components.courseinfo.courseteacher.bean.CourseTeacherQuery;
import org.solvera.components.courseinfo.courseteacher.bean.TeacherInfo;

/**
 * 课程关联讲师service接口
 */
public interface ICourseTeacherService {
	/**
	 * 保存CourseTeacherEntity到数据库
	 * @param courseTeacher
	 * @return 课程关联讲师实体
	 */
	public CourseTeacherBean addCourseTeacher(CourseTeacherBean courseTeacher);

	/**
	 * Batch form; unlike the single add it returns nothing, so callers get no beans back.
	 */
	public void addCourseTeacher(List<CourseTeacherBean> courseTeacher);

	/**
	 * 根据课程关联讲师主键修改对应的课程关联讲师
	 * @param courseTeacher
	 */
	public int updateCourseTeacher(CourseTeacherBean courseTeacher);

	/**
	 * 根据课程关联讲师主键数组删除对应的课程关联讲师
	 * @param courseTeacherIds 课程关联讲师主键数组
	 */
	public int deleteCourseTeacher(String[] courseTeacherIds);

	/**
	 * Deletes all links of one course and returns the count the DAO reports.
	 */
	public int deleteByCourseId(String courseId);

	/**
	 * 根据课程关联讲师ID从数据库查询实体CourseTeacherBean
	 * @param courseTeacherId 课程关联讲师主键ID
	 * @return 课程关联讲师实体
	 */
	public CourseTeacherBean findCourseTeacherById(String courseTeacherId);

	/**
	 * Yields teacher ids, not beans.
	 */
	public List<String> findTeacherIdByCourseId(String courseId);

	/**
	 * 根据课程关联讲师条件查询符合条件的课程讲师关联列表
	 * @param courseTeacherQuery 课程讲师关联查询条件
	 * @return 课程关联讲师实体列表
	 */
	public List<CourseTeacherBean> findCourseTeacherList(CourseTeacherQuery courseTeacherQuery);

	/**
	 * 查询讲师列表
	 */
	public List<CourseTeacherBean> findTeacherList();

	/**
	 * The no-argument findTeacherList is this same lookup with a null label, meaning no label is
	 * passed.
	 */
	public List<CourseTeacherBean> findTeacherList(String labelId);

	/**
	 * Looks teachers up by name and returns their profile details.
	 */
	public List<TeacherInfo> findTeacherListByTeacherName(String teacherName);

}
