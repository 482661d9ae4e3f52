/*
 * MyBatis mapper for course–teacher links, registered under its full interface name, which
 * CourseTeacherServiceImpl uses as the qualifier when injecting it. Writes take
 * CourseTeacherEntity while reads return CourseTeacherBean, teacher id strings or TeacherInfo; the
 * @Param names ids, id, query and labelId are the names the mapped statements refer to.
 */
package org.solvera.components.courseinfo.courseteacher.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.courseteacher.bean.CourseTeacherBean;
import org.solvera.components.courseinfo.courseteacher.bean.CourseTeacherQuery;
import org.solvera.components.courseinfo.courseteacher.bean.TeacherInfo;
import org.solvera.components.courseinfo.courseteacher.entity.CourseTeacherEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 课程关联讲师dao接口
 */
@MybatisRepository("org.solvera.components.courseinfo.courseteacher.dao.ICourseTeacherDao")
public interface ICourseTeacherDao {
	/**
	 * 保存CourseTeacherEntity到数据库
	 */
	public void addCourseTeacher(CourseTeacherEntity courseTeacher);

	/**
	 * 根据课程关联讲师主键修改对应的课程关联讲师
	 */
	public int updateCourseTeacher(CourseTeacherEntity courseTeacher);

	/**
	 * 根据课程关联讲师主键数组删除对应的课程关联讲师
	 */
	public int deleteCourseTeacher(@Param("ids") String[] courseTeacherIds);


	/**
	 * Removes every link for one course rather than chosen link ids.
	 */
	public int deleteCourseTeacherByCourseId(String courseId);

	/**
	 * 根据课程关联讲师ID从数据库查询实体CourseTeacherBean
	 */
	public CourseTeacherBean findCourseTeacherById(@Param("id") String courseTeacherId);


	/**
	 * Returns teacher ids only, as strings, not link beans.
	 */
	public List<String> findTeacherByCourseId(String courseId);

	/**
	 * 根据课程关联讲师条件查询符合条件的课程讲师关联列表
	 */
	public List<CourseTeacherBean> findCourseTeacherListByPage(@Param("query") CourseTeacherQuery courseTeacherQuery);

	/**
	 * The service's no-argument findTeacherList calls this with null, so the mapped statement also
	 * receives a null labelId.
	 */
	public List<CourseTeacherBean> findTeacherList(@Param("labelId") String labelId);

	/**
	 * Returns TeacherInfo profiles rather than link beans.
	 */
	public List<TeacherInfo> findTeacherListByTeacherName(String teacherName);

}
