/*
 * MyBatis mapper interface for class-course rows, registered under the name in its annotation. The
 * @Param names ids, id and query are how the mapped statements refer to the arguments. The service
 * uses deleteAllClassCourse and addClassCourse together to rebind a class.
 */
package org.solvera.components.gtclasses.classcourse.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classcourse.bean.ClassCourseBean;
import org.solvera.components.gtclasses.classcourse.bean.ClassCourseQuery;
import org.solvera.components.gtclasses.classcourse.entity.ClassCourseEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.classcourse.dao.IClassCourseDao")
public interface IClassCourseDao {

	public void addClassCourse(ClassCourseEntity classCourse);
	
	
	/**
	 * Returns the number of rows affected, which the controller puts into the model.
	 */
	public int deleteClassCourse(@Param("ids")String [] classCourseIds);
	
	
	public ClassCourseBean findClassCourseById(@Param("id")String classCourseId);
	
	
	public List<ClassCourseBean> findClassCourseListByPage(@Param("query")ClassCourseQuery query);
	/**
	 * 功能概述：删除某个班级的所有课程
	 */
	void deleteAllClassCourse(String classId);
	
	/**
	 * 功能概述：根据班级ID查询课程ID列表
	 */
	List<String> findCourseIdsByClass(String classId);
	
}
