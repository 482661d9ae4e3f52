package org.solvera.components.gtteachers.teacheranswer.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.gtteachers.teacher.bean.TeachersQuery;
import org.solvera.components.gtteachers.teacheranswer.extension.TeacherAnswerQuery;
import org.solvera.components.gtteachers.teacheranswer.extension.TeacherAnswerResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * @Description: 首页解答信息类dao层
 */
@MybatisRepository("org.solvera.components.gtteachers.teacheranswer.dao.ITeacherAnswerDao")
public interface ITeacherAnswerDao {

	/**
	 * @description: 添加首页解答信息信息
	 * @param teacherAnswer 首页解答信息对象
	 */
	public void addTeacherAnswer(TeacherAnswerResult teacherAnswer);
	
	/**
	 * @description: 修改首页解答信息信息
	 * @param teacherAnswer 首页解答信息对象
	 * @return 修改的记录数量
	 */
	public int updateTeacherAnswer(TeacherAnswerResult teacherAnswer);
	
	/**
	 * @description: 删除首页解答信息信息
	 * @param teacherAnswerIds 首页解答信息ID数据
	 * @return 删除记录的条数
	 */
	public int deleteTeacherAnswer(@Param("ids") String[] teacherAnswerIds);
	
	/**
	 * @description: 通过ID，查询首页解答信息信息
	 * @param teacherAnswerId 首页解答信息ID
	 */
	public TeacherAnswerResult findTeacherAnswerById(@Param("id") String teacherAnswerId);
	
	/**
	 * @description: 查询首页解答信息信息列表
	 * @param teacherAnswerQuery 首页解答信息查询对象
	 * @return 首页解答信息信息列表
	 */
	public List<TeacherAnswerResult> findTeacherAnswerListByPage(@Param("query") TeacherAnswerQuery teacherAnswerQuery);

	/**
	 * @description: 查询班级老师信息列表
	 * @param query 查询老师信息的查询对象
	 * @return 老师信息列表
	 */
	public List<TeachersBean> findTeacherListByClassIdByPage(@Param("query") TeachersQuery query);

	/**
	 * @description: 批量修改首页解答信息为老师已读
	 * @param ids 首页解答信息ID数据
	 */
	public void updateBatchReadState(@Param("ids") String[] ids);

	/**
	 * @description: 删除老师回复的信息
	 * @param teacherAnswerId 首页解答信息ID
	 */
	public void deleteReplyContent(String teacherAnswerId);
}
