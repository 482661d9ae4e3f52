/*
 * Moves exam plans forward through their publish states on a half-hourly schedule. Published plans
 * whose begin time has passed become in-progress, and in-progress plans whose end time has passed
 * become ended. Each run loads the published and in-progress plans through the plan service and
 * writes each change back through that service's update method. Every change in one run is stamped
 * with the same Date.
 */
package org.solvera.components.examtheme.examplan.service;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.solvera.components.examtheme.ExamConstants;
import org.solvera.components.examtheme.examplan.bean.ExamPlanBean;
import org.solvera.components.examtheme.examplan.bean.ExamPlanQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * [考试计划状态更新job]
 * 
 */
@Component("org.solvera.components.examtheme.examplan.service.TaskJob")
public class TaskJob {
	/**
	 * Injected by qualifier so the job reaches the plan service implementation bean registered
	 * under that name.
	 */
	@Autowired
	@Qualifier("org.solvera.components.examtheme.examplan.service.impl.ExamPlanServiceImpl")
	private IExamPlanService examPlanService;
	
	/**
	 * Runs at second 0 of clock minutes 0 and 30.
	 */
	@Scheduled(cron = "0 0,30 * * * ?")// 半小时
	public void countOnlineJob() {
		Calendar now = Calendar.getInstance();
		int minute = now.get(Calendar.MINUTE);
		// Repeats the cron filter, so a run triggered at any other minute does nothing.
		if (minute == 0 || minute == 30) {// 半小时
			// An exception for one plan is printed and the pass goes on with the remaining plans.
			try {
				Date date = new Date();
				//查询出计划状态为已发布和正在考的计划
				ExamPlanQuery examPlanQuery = new ExamPlanQuery();
				examPlanQuery.setPageSize(-1);
				// Only the two states this job can advance are loaded.
				examPlanQuery.setQueryPublishState(new Integer[]{ExamConstants.EXAM_PLAN_STATE_PUBLISH,ExamConstants.EXAM_PLAN_STATE_ING});
				List<ExamPlanBean> findExamPlanList = examPlanService.findExamPlanList(examPlanQuery);
				//遍历考试计划
				for (ExamPlanBean examPlan : findExamPlanList) {
					try {
					// 如果计划状态为2（已发布） 则 判断当前时间是否大于开始时间   大于开始计划状态为3（考试中）
					if(ExamConstants.EXAM_PLAN_STATE_PUBLISH == examPlan.getPublishState()){
						// Now at or after the begin time counts as started: a plan beginning at
						// 10:00 is switched by the 10:00 run, because the difference is 0.
						if(date.getTime()-examPlan.getExamBeginTime().getTime()>=0){
							// The update bean carries only the plan id, the new state and the
							// update time, so the entity sent to the DAO holds just these values.
							ExamPlanBean bean = new ExamPlanBean();
							bean.setExamPlanId(examPlan.getExamPlanId());
							bean.setPublishState(ExamConstants.EXAM_PLAN_STATE_ING);
							bean.setUpdateTime(date);
							examPlanService.updateExamPlan(bean);
						}
					}
					// 如果计划状态为3（考试中） 则 判断当前时间是否大于结束时间    大于结束时间   计划状态为4（考试结束）
					if(ExamConstants.EXAM_PLAN_STATE_ING == examPlan.getPublishState()){
						// The state tested here is the one loaded at the start of the run. A plan
						// just switched to in-progress is checked against its end time only on a
						// later run, even if that end time has already passed.
						if(date.getTime()-examPlan.getExamEndTime().getTime()>=0){
							ExamPlanBean bean = new ExamPlanBean();
							bean.setExamPlanId(examPlan.getExamPlanId());
							bean.setPublishState(ExamConstants.EXAM_PLAN_STATE_END);
							bean.setUpdateTime(date);
							examPlanService.updateExamPlan(bean);
						}
					}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
