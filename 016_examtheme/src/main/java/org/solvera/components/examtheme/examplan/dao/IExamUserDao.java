/*
 * MyBatis mapper for the rows that link users to exam plans, registered under its full interface
 * name so services can inject it by that qualifier. The @Param names "ids", "id" and "query" are
 * the names the mapping statements must use to reach each argument.
 */
package org.solvera.components.examtheme.examplan.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.examtheme.examplan.bean.ExamUserBean;
import org.solvera.components.examtheme.examplan.bean.ExamUserQuery;
import org.solvera.components.examtheme.examplan.entity.ExamUserEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * [功能]:考试用户关系表持久层接口
 *
 */
@MybatisRepository("org.solvera.components.examtheme.examplan.dao.IExamUserDao")
public interface IExamUserDao {
	public void addExamUser(ExamUserEntity examUser);
	
	public int updateExamUser(ExamUserEntity examUser);
	
	public int deleteExamUser(@Param("ids") String[] examUserIds);
	
	public ExamUserBean findExamUserById(@Param("id") String examUserId);
	
	public List<ExamUserBean> findExamUserListByPage(@Param("query") ExamUserQuery examUserQuery);
	
	public List<ExamUserBean> findExamUserByExamPlanId(String examPlanId);
	
	/**
	 * 分页查询用户的考试记录
	 * @param examUserQuery
	 * @return
	 */
	public List<ExamUserBean> findUserRecordByPage(@Param("query") ExamUserQuery examUserQuery);
	
	/**
	 * 分页查询运营中心考试人员列表
	 * @param query
	 * @return
	 */
	public List<ExamUserBean> findExamOptUserListByPage(@Param("query") ExamUserQuery query);

	/**
	 * 分页统计用户参考次数
	 * @param examUserQuery
	 * @return
	 */
	List<ExamUserBean> findUserExamCountByPage(@Param("query") ExamUserQuery examUserQuery);
}
