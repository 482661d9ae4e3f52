package org.solvera.components.examtheme.examplan.service;

import java.util.List;

import org.solvera.components.examtheme.examplan.bean.ExamPlanBean;
import org.solvera.components.examtheme.examplan.bean.ExamPlanQuery;

/**
 * [考试计划] service层接口
 * 
 */
public interface IExamPlanService {
	/**
	 * 添加一个考试计划
	 * 
	 * @param examPlan
	 */
	ExamPlanBean addExamPlan(ExamPlanBean examPlan);

	/**
	 * 更新一个考试计划
	 * 
	 * @param examPlan
	 * @return
	 * @throws Exception 
	 */
	int updateExamPlan(ExamPlanBean examPlan) throws Exception;

	/**
	 * 批量更新发布状态
	 * 
	 * @param examPlanId
	 * @param publishState
	 * @return
	 */
	int updateExamPlanState(String[] examPlanId, Integer publishState);

	/**
	 * 批量删除
	 * 
	 * @param examPlanIds
	 * @return
	 */
	int deleteExamPlan(String[] examPlanIds);

	/**
	 * [功能]:根据编号获取一个考试计划
	 * 
	 * @param examPlanId
	 * @return
	 */
	ExamPlanBean findExamPlanById(String examPlanId);

	/**
	 * [功能]:通过条件查询考试计划
	 * 
	 * @param examPlanQuery
	 * @return
	 */
	List<ExamPlanBean> findExamPlanList(ExamPlanQuery examPlanQuery);

	/**
	 * [功能]:PC端获取考试列表并更新考试状态
	 * @param currentUserID 
	 * @param examPlanQuery
	 * @return
	 * @throws Exception 
	 */
	List<ExamPlanBean> updateAndFindPortalExamPlanList(String currentUserID, ExamPlanQuery examPlanQuery) throws Exception;
	
	/**
	 * 查询用户参加考试的机会
	 * @param userId
	 * @return
	 */
	Long findMyExamNumByUser(String userId);
	
	/**
	 * APP端考试列表
	 * @param examPlanQuery
	 * @return
	 */
	List<ExamPlanBean> findMobieExamlist(ExamPlanQuery examPlanQuery);
	
	/**
	 * APP端班级考试列表
	 * @param examPlanQuery
	 * @return
	 */
	List<ExamPlanBean> findMobieClassExamlist(ExamPlanQuery examPlanQuery);
	
	/**
	 * [功能]:查询用户最近应该参与的考试
	 * @param examPlanQuery
	 * @return
	 */
	ExamPlanBean findUserLatelyExam(ExamPlanQuery examPlanQuery);

}
