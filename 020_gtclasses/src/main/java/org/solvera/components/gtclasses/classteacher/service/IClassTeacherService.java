package org.solvera.components.gtclasses.classteacher.service;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classteacher.bean.ClassTeacherBean;
import org.solvera.components.gtclasses.classteacher.bean.ClassTeacherQuery;

/**
 * 
 * 实现功能:班级教师service <br>
 */
public interface IClassTeacherService {

	/**
	 * 保存班级教师关系
	 * @param classTeacher 班级教师实体
	 */
	void addClassTeacher(ClassTeacherBean classTeacher) throws Exception;

	/**
	 * 更新班级教师关系
	 * @param classTeacher 班级教师实体
	 * @return 返回受影响的行数
	 */
	int updateClassTeacher(ClassTeacherBean classTeacher);

	/**
	 * 删除班级教师关系
	 * @param ClassTeacherId 班级教师关系id
	 * @return 返回受影响的行数
	 */
	int deleteClassTeacher(String[] ClassTeacherId);

	/**
	 * 查找班级教师关系
	 * @param classTeacherQuery 请求参数
	 * @return 返回查询结果
	 */
	List<ClassTeacherBean> findClassTeacherList(
			ClassTeacherQuery classTeacherQuery);

	/**
	 * 查找班级教师关系
	 * @param classTeacherId 班级教师关系id
	 * @return 返回查询结果
	 */
	ClassTeacherBean findClassTeacherById(String classTeacherId);

	/**
	 * 根据班级ID查询对应老师列表
	 * @param classId 班级id
	 * @return 返回查询的结果
	 */
	public List<ClassTeacherBean> findClassTeacherListByClassId(@Param("classId")String classId);
	
	/**
	 * 根据班级ID查询对应老师ID
	 * @param classId 班级id
	 * @return 返回查询的结果
	 */
	public List<String> findTeacherIdsByClass(String classId) throws Exception;
	
	/**
	 * 根据班级ID查询对应老师ID
	 * @param classId 班级id
	 * @param isClassManager 是否班主任
	 * @return 返回查询的结果
	 */
	public List<String> findTeacherIdsByClass(String classId, Integer isClassManager) throws Exception; 
	
	/**
	 * 根据班级ID删除对应老师
	 * @param classId 班级id
	 * @return 返回受影响的行数
	 */
	public int deleteTeachersByClass(String classId);
	
	/**
	 * 根据班级ID删除对应老师
	 * @param classId 班级id
	 * @param isClassManager 是否班主任
	 * @return 返回受影响的行数
	 */
	public int deleteTeachersByClass(String classId, Integer isClassManager); 
	
	/**
	 * 查找老师列表
	 * @param classTeacherQuery 请求参数
	 * @return 返回查询结果
	 */
	List<ClassTeacherBean> findTeacherList(ClassTeacherQuery classTeacherQuery);
	
	/**
	 * 根据教师ID，查询对应的班级ID
	 * @param teacherId 教师id
	 * @return 班级ID
	 */
	public List<String> findClassIdByTeacher(String teacherId);

}
