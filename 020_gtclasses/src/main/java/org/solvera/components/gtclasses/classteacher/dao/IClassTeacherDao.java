package org.solvera.components.gtclasses.classteacher.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classteacher.bean.ClassTeacherBean;
import org.solvera.components.gtclasses.classteacher.bean.ClassTeacherQuery;
import org.solvera.components.gtclasses.classteacher.entity.ClassTeacherEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 
 * 实现功能:班级教师Dao 接口 <br>
 */
@MybatisRepository("org.solvera.components.gtclasses.classteacher.dao.IClassTeacherDao")
public interface IClassTeacherDao {
	
	/**
	 * 增加新对象
	 * @param classTeacher 对象实体
	 */
	public void addClassTeacher(ClassTeacherEntity classTeacher);

	/**
	 * 更新老对象
	 * @param ClassTeacher 对象实体
	 * @return 返回受影响的行数
	 */
	public int updateClassTeacher(ClassTeacherEntity ClassTeacher);

	/**
	 * 删除对象
	 * @param ids 指定的ID数组
	 * @return 返回受影响的行数
	 */
	public int deleteClassTeacher(@Param("ids") String[] ids);

	/**
	 * 查询对象
	 * @param id 指定的ID
	 * @return 返回查询的结果
	 */
	public ClassTeacherBean findClassTeacherById(@Param("id") String id);

	/**
	 * 分页查询对象列表
	 * @param query 输入相应的查询条件
	 * @return 返回查询的结果
	 */
	public List<ClassTeacherBean> findClassTeacherListByPage(
			@Param("query") ClassTeacherQuery query);

	/**
	 * 分页查询教师列表
	 * @param query 输入相应的查询条件
	 * @return 返回查询的结果
	 */
	public List<ClassTeacherBean> findTeacherListByPage(@Param("query") ClassTeacherQuery query);
	
	/**
	 * 根据班级ID查询对应的老师列表
	 * @param classId 班级ID
	 * @return 返回查询的结果
	 */
	@Deprecated
	public List<ClassTeacherBean> findClassTeacherListByClassId(@Param("classId")String classId);
	
	/**
	 * 根据班级ID查询对应的老师ID
	 * @param classId 班级ID
	 * @param isClassManager 是否班主任
	 * @return 返回查询的结果
	 */
	public List<String> findTeacherIdsByClass(@Param("classId")String classId,@Param("isClassManager")Integer isClassManager);
	
	/**
	 * 根据班级ID删除对应的老师
	 * @param classId 班级ID
	 * @param isClassManager 是否班主任
	 * @return 返回受影响的行数
	 */
	public int deleteTeachersByClass(@Param("classId")String classId,@Param("isClassManager")Integer isClassManager);
	
	/**
	 * 根据教师ID查询对应的班级ID
	 * @param teacherId 教师ID
	 * @return 返回查询的结果
	 */
	public List<String> findClassIdByTeacher(@Param("teacherId")String teacherId);
}
