/*
 * Service contract for user-to-exam-plan links. It covers single and batch insert, update, delete
 * and lookups by id, by query or by plan. It also offers paged reports of a user's exam records,
 * per-user attempt counts and the operations-centre user list with scores.
 */
package org.solvera.components.examtheme.examplan.service;

import java.util.List;

import org.solvera.components.examtheme.examplan.bean.ExamUserBean;
import org.solvera.components.examtheme.examplan.bean.ExamUserQuery;

/**
 * [功能]:考试用户关系表服务层接口
 *
 */
public interface IExamUserService {
	/**
	 * Returns a bean for the stored link rather than nothing, so callers can read what was saved.
	 */
	public ExamUserBean addExamUser(ExamUserBean examUser);

	/**
	 * [功能]:批量添加考试用户关系记录
	 * @param examUser
	 */
	public void addExamUser(List<ExamUserBean> examUser);
	
	public int updateExamUser(ExamUserBean examUser);
	
	public int deleteExamUser(String[] examUserIds);
	
	public ExamUserBean findExamUserById(String examUserId);
	
	public List<ExamUserBean> findExamUserList(ExamUserQuery examUserQuery);
	
	/**
	 * Overload that lists the links of one plan by its id instead of by a query object.
	 */
	public List<ExamUserBean> findExamUserList(String examPlanId);
	
	/**
	 * 分页查询用户的考试记录
	 * @param examUserQuery
	 * @return
	 */
	public List<ExamUserBean> findUserRecord(ExamUserQuery examUserQuery);
	
	/**
	 * [功能]:分页查询用户参考次数
	 * @param examUserQuery
	 * @return
	 */
	List<ExamUserBean> findUserExamCount(ExamUserQuery examUserQuery); 
	
	/**
	 * 分页查询运营中心考试人员列表
	 * @param query
	 * @return
	 */
	List<ExamUserBean> findExamOptUserList(ExamUserQuery query) throws Exception;
}
