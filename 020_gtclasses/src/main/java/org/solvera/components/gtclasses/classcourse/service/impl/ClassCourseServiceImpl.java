/*
 * Implements the class-course service as thin calls onto the MyBatis DAO, with logic in two
 * places. Deletion splits a lone comma-joined ID argument into separate IDs. Rebinding clears all
 * of a class's rows, then adds one row per course through addClassCourse.
 */
package org.solvera.components.gtclasses.classcourse.service.impl;

import java.util.List;

import org.solvera.components.gtclasses.classcourse.bean.ClassCourseBean;
import org.solvera.components.gtclasses.classcourse.bean.ClassCourseQuery;
import org.solvera.components.gtclasses.classcourse.dao.IClassCourseDao;
import org.solvera.components.gtclasses.classcourse.entity.ClassCourseEntity;
import org.solvera.components.gtclasses.classcourse.service.IClassCourseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.classcourse.service.impl.ClassCourseServiceImpl")
public class ClassCourseServiceImpl implements IClassCourseService {

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classcourse.dao.IClassCourseDao")
	private IClassCourseDao classCourseDao;
	
	@Override
	public ClassCourseBean addClassCourse(ClassCourseBean classCourse) {
		// The returned bean wraps the same entity the DAO received, so any value the insert writes
		// onto it is visible to the caller.
		ClassCourseEntity classCourseEntity = classCourse.toEntity();
		classCourseDao.addClassCourse(classCourseEntity);
		return new ClassCourseBean(classCourseEntity);
	}

	@Override
	public int deleteClassCourse(String[] classCourseIds) {
		//如果是单个删除则，则传到后台会变为数组，所以要做下处理，取出数组中的第一个ID。
		if(classCourseIds.length==1){
			classCourseIds = classCourseIds[0].split(",");
		}
		return classCourseDao.deleteClassCourse(classCourseIds);	
	}

	@Override
	public List<ClassCourseBean> findClassCourseList(ClassCourseQuery classCourseQuery) {
		return classCourseDao.findClassCourseListByPage(classCourseQuery);
	}

	@Override
	public ClassCourseBean findClassCourseById(String classCourseId) {
		return classCourseDao.findClassCourseById(classCourseId);
	}
	@Override
	public void modifyClassCourse(ClassCourseBean classCourse)
			throws Exception {
		ClassCourseBean tempClassCourse = null;
		//先删除班级原有的课程，再按所选课程重新绑定
		classCourseDao.deleteAllClassCourse(classCourse.getClassId());
		// Inserts one row per course ID, after the class's existing rows are cleared. A null
		// courseIds array throws, which is why the controller checks it.
		for(String  courseId: classCourse.getCourseIds()){
			tempClassCourse = new ClassCourseBean();
			tempClassCourse.setClassId(classCourse.getClassId());
			tempClassCourse.setCourseId(courseId);
			this.addClassCourse(tempClassCourse);
		}
	}
	
	@Override
	public List<String> findCourseIdsByClass(String classId) {
		return classCourseDao.findCourseIdsByClass(classId);
	}
}
