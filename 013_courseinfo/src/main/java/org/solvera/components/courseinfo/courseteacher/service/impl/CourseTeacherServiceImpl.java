/*
 * Implements the course–teacher service as a thin pass-through to the MyBatis DAO: beans are
 * turned into entities with toEntity on the way in, and query results are returned as the DAO
 * gives them. No method here adds checks, transactions or caching of its own, so null arguments
 * and database failures surface straight from the DAO.
 */
package org.solvera.components.courseinfo.courseteacher.service.impl;

import java.util.List;

import org.solvera.components.courseinfo.courseteacher.bean.CourseTeacherBean;
import org.solvera.components.courseinfo.courseteacher.bean.CourseTeacherQuery;
import org.solvera.components.courseinfo.courseteacher.bean.TeacherInfo;
import org.solvera.components.courseinfo.courseteacher.dao.ICourseTeacherDao;
import org.solvera.components.courseinfo.courseteacher.entity.CourseTeacherEntity;
import org.solvera.components.courseinfo.courseteacher.service.ICourseTeacherService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 课程关联讲师service
 */
@Service("org.solvera.components.courseinfo.courseteacher.service.impl.CourseTeacherServiceImpl")
public class CourseTeacherServiceImpl implements ICourseTeacherService {

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.courseteacher.dao.ICourseTeacherDao")
	private ICourseTeacherDao courseTeacherDao;

	@Override
	public CourseTeacherBean addCourseTeacher(CourseTeacherBean courseTeacher) {
		// toEntity returns the bean's own entity, so anything the insert writes onto it is visible
		// both in the input bean and in the new bean returned.
		CourseTeacherEntity courseTeacherEntity = courseTeacher.toEntity();
		courseTeacherDao.addCourseTeacher(courseTeacherEntity);
		return new CourseTeacherBean(courseTeacherEntity);
	}

	@Override
	public void addCourseTeacher(List<CourseTeacherBean> courseTeacher) {
		// Inserts each bean in turn; an empty list inserts nothing and a null list throws
		// NullPointerException.
		for (CourseTeacherBean bean : courseTeacher) {
			courseTeacherDao.addCourseTeacher(bean.toEntity());
		}
	}

	@Override
	public int updateCourseTeacher(CourseTeacherBean courseTeacher) {
		// The teacher name lives only on the bean, so it is never part of the update.
		return courseTeacherDao.updateCourseTeacher(courseTeacher.toEntity());
	}

	@Override
	public int deleteCourseTeacher(String[] courseTeacherIds) {
		return courseTeacherDao.deleteCourseTeacher(courseTeacherIds);
	}

	@Override
	public List<CourseTeacherBean> findCourseTeacherList(CourseTeacherQuery courseTeacherQuery) {
		return courseTeacherDao.findCourseTeacherListByPage(courseTeacherQuery);
	}

	@Override
	public CourseTeacherBean findCourseTeacherById(String courseTeacherId) {
		return courseTeacherDao.findCourseTeacherById(courseTeacherId);
	}

	@Override
	public int deleteByCourseId(String courseId) {
		return courseTeacherDao.deleteCourseTeacherByCourseId(courseId);
	}

	@Override
	public List<String> findTeacherIdByCourseId(String courseId) {
		return courseTeacherDao.findTeacherByCourseId(courseId);
	}

	@Override
	public List<CourseTeacherBean> findTeacherList() {
		// Passes null so the DAO receives no label filter.
		return courseTeacherDao.findTeacherList(null);
	}

	@Override
	public List<CourseTeacherBean> findTeacherList(String labelId) {
		return courseTeacherDao.findTeacherList(labelId);
	}

	/**
	 * Returns teacher profiles matching a name, straight from the DAO.
	 */
	public List<TeacherInfo> findTeacherListByTeacherName(String teacherName){
		return courseTeacherDao.findTeacherListByTeacherName(teacherName);
	}

}
