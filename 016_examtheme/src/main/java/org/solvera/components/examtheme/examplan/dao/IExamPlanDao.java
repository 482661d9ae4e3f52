package org.solvera.components.examtheme.examplan.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.examtheme.examplan.bean.ExamPlanBean;
import org.solvera.components.examtheme.examplan.bean.ExamPlanQuery;
import org.solvera.components.examtheme.examplan.entity.ExamPlanEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * [考试计划] 持久层接口
 * 
 */
@MybatisRepository("org.solvera.components.examtheme.examplan.dao.IExamPlanDao")
public interface IExamPlanDao {


	/**
	 * 添加一个考试计划
	 * 
	 * @param examPlan
	 */
	void addExamPlan(ExamPlanEntity examPlan);

	/**
	 * 更新一个考试计划
	 * 
	 * @param examPlan
	 * @return
	 */
	int updateExamPlan(ExamPlanEntity examPlan);

	/**
	 * 批量删除
	 * 
	 * @param examPlanIds
	 * @return
	 */
	int deleteExamPlan(@Param("ids") String[] examPlanIds);

	/**
	 * [功能]:根据编号获取一个考试计划
	 * 
	 * @param examPlanId
	 * @return
	 */
	ExamPlanBean findExamPlanById(@Param("id") String examPlanId);

	/**
	 * [功能]:通过条件查询考试计划
	 * 
	 * @param examPlanQuery
	 * @return
	 */
	List<ExamPlanBean> findExamPlanListByPage(@Param("query") ExamPlanQuery examPlanQuery);

	/**
	 * [功能]:批量更改考试计划状态
	 * 
	 * @param ids
	 * @param publishState
	 * @return
	 */
	int updateExamPlanState(@Param("ids") String[] ids, @Param("publishState") Integer publishState);
	
	/**
	 * 查询用户参加考试的机会
	 * @param userId
	 * @return
	 */
	Long findMyExamNumByUser(@Param("userId") String userId);
	
	/**
	 * APP端考试列表
	 * @param examPlanQuery
	 * @return
	 */
	List<ExamPlanBean> findMobieExamlistByPage(@Param("query") ExamPlanQuery examPlanQuery);
	
	/**
	 * APP端班级考试列表
	 * @param examPlanQuery
	 * @return
	 */
	List<ExamPlanBean> findMobieClassExamlistByPage(@Param("query") ExamPlanQuery examPlanQuery);
	
	/**
	 * [功能]:查询用户最近应该参与的考试
	 * @param examPlanQuery
	 * @return
	 */
	ExamPlanBean findUserLatelyExam(@Param("query") ExamPlanQuery examPlanQuery);
}
