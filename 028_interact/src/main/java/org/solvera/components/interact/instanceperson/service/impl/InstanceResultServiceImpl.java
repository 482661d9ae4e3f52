/*
 * Stores and reads per-person results of instance items, and runs the submit path that scores
 * them. On submit it looks up the previously stored result, maps the item's questions by id, and
 * fetches a judge bean by name for each question type to score each answer. It then batch-stores
 * the details, marks the result finished with the total and the current time, refreshes the item's
 * reply count and updates the result row. The other methods pass straight through to the result
 * DAO.
 */
package org.solvera.components.interact.instanceperson.service.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.interact.InteractConstants;
import org.solvera.components.interact.instanceitem.service.IInstanceItemService;
import org.solvera.components.interact.instanceperson.bean.InstanceAnswerDetailBean;
import org.solvera.components.interact.instanceperson.bean.InstanceResultBean;
import org.solvera.components.interact.instanceperson.bean.InstanceResultQuery;
import org.solvera.components.interact.instanceperson.bean.ReportBean;
import org.solvera.components.interact.instanceperson.bean.ResultDetailBean;
import org.solvera.components.interact.instanceperson.dao.IInstanceResultDao;
import org.solvera.components.interact.instanceperson.entity.InstanceResultEntity;
import org.solvera.components.interact.instanceperson.service.IInstanceResultService;
import org.solvera.components.interact.instanceperson.service.IResultDetailService;
import org.solvera.components.interact.instancequestion.bean.InstanceQuestionBean;
import org.solvera.components.interact.instancequestion.service.IInstanceQuestionService;
import org.solvera.components.interact.instancequestion.service.IJudgeService;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.interact.instanceperson.service.impl.InstanceResultServiceImpl")
public class InstanceResultServiceImpl implements IInstanceResultService {

	@Autowired
	@Qualifier("org.solvera.components.interact.instanceperson.dao.IInstanceResultDao")
	private IInstanceResultDao instanceResultDao;
	@Autowired
	@Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceQuestionServiceImpl")
	private IInstanceQuestionService instanceQuestionService;
	@Autowired
	@Qualifier("org.solvera.components.interact.instanceperson.service.impl.ResultDetailServiceImpl")
	private IResultDetailService resultDetailService;
	@Autowired
	@Qualifier("org.solvera.components.interact.instanceitem.service.impl.InstanceItemServiceImpl")
	private IInstanceItemService instanceItemService;

	@Override
	public InstanceResultBean addInstanceResult(InstanceResultBean result) {
		InstanceResultEntity resultEntity = result.toEntity();
		instanceResultDao.addInstanceResult(resultEntity);
		return new InstanceResultBean(resultEntity);
	}

	@Override
	public int updateInstanceResult(InstanceResultBean result) {
		return instanceResultDao.updateInstanceResult(result.toEntity());
	}

	@Override
	public int deleteInstanceResult(String[] instanceResultIds) {
		return instanceResultDao.deleteInstanceResult(instanceResultIds);
	}

	@Override
	public int deleteByInstanceItemId(String instanceItemId){
		return instanceResultDao.deleteByInstanceItemId(instanceItemId);
	}
	
	@Override
	public List<InstanceResultBean> findInstanceResultList(InstanceResultQuery query) {
		return instanceResultDao.findInstanceResultListByPage(query);
	}

	@Override
	public InstanceResultBean findInstanceResultById(String instanceResultId) {
		return instanceResultDao.findInstanceResultById(instanceResultId);
	}

	@Override
	public InstanceResultBean findInstanceResult(InstanceResultQuery instanceResultQuery) {
		return instanceResultDao.findInstanceResult(instanceResultQuery);
	}
	
	@Override
	public int findCountResult(InstanceResultQuery query) {
		return instanceResultDao.findCountResult(query);
	}

	@Override
	public int updateInstanceResult(List<ResultDetailBean> detailList,
			InstanceResultBean result) {
		//获取上次存储的interanceResult信息
		InstanceResultQuery irQuery = new InstanceResultQuery();
		// The argument supplies only the item id and its instancePersonId, which is used as the
		// person filter; the variable is then replaced by the stored result, so the argument's
		// other fields are not used.
		irQuery.setQueryInstanceItemId(result.getInstanceItemId());
		irQuery.setQueryPersonId(result.getInstancePersonId());
		result = instanceResultDao.findInstanceResult(irQuery);
		
		Map<String,InstanceQuestionBean> questionMap = new HashMap<>();
		//获取调查/答卷的所有问题List放入map中，方便后续判分
		List<InstanceQuestionBean> questionList = instanceQuestionService.findInstanceQuestionList(result.getInstanceItemId());
		for(InstanceQuestionBean questionBean : questionList){ 
			questionMap.put(questionBean.getInstanceQuestionId(), questionBean);
		}
		InstanceQuestionBean questionBean = null;
		// Starts at zero and adds every detail's score; e.g. detail scores 2.0, 0.0 and 3.5 give a
		// total of 5.5.
		double getScore = 0;
		try{
			for(ResultDetailBean resultDetail : detailList){
				questionBean = questionMap.get(resultDetail.getInstanceQuestionId());
				// The judge bean name is the IJudgeService class name, an underscore, then the
				// question type, so each question type needs a bean under that exact name; the
				// judge scores the answer against the question's options.
				IJudgeService judgeService = (IJudgeService)SpringBeanUtils.getBean(IJudgeService.class.getName()+"_"+questionBean.getQuestionType());
				resultDetail.setGetScore(judgeService.judgeQuestion(resultDetail.getPersonAnswer(),questionBean.getOptionList()));
				// Every detail is tied to the stored result's id before the batch insert below.
				resultDetail.setInstanceResultId(result.getInstanceResultId());
				getScore += resultDetail.getGetScore();//累计总成绩
			}
		}catch(Exception e){
			throw new RuntimeException(e);
		}
		//存储所有的result detail信息
		resultDetailService.addResultDetail(detailList);
		
		//此次提交的答卷 若是首次提交，原result已存到数据库，获取之，update后再存
		result.setGetScore(getScore);
		// The submit time is taken at this step, after all details are stored, and the state
		// becomes the finished constant.
		result.setSubmitDate(new Date());
		result.setSubmitState(InteractConstants.INSTANCE_RESULT_STATE_FINISH);
		//更新回答人数
		instanceItemService.updateReplyPerson(result.getInstanceItemId());
		// Returns the DAO's update count for the stored result, which now carries the total score,
		// the date and the state.
		return instanceResultDao.updateInstanceResult(result.toEntity());
	}

	@Override
	public List<ReportBean> findReportExcel(String instanceItemId) {
		return instanceResultDao.findReportExcel(instanceItemId);
	}
	
	@Override
	public List<ReportBean> findReportAvgExcel(String instanceItemId) {
		return instanceResultDao.findReportAvgExcel(instanceItemId);
	}
	
	@Override
	public List<ReportBean> findReportExcelByPerson(String instanceItemId,
			String personId) {
		return instanceResultDao.findReportExcelByPerson(instanceItemId, personId);
	}

	@Override
	public List<InstanceAnswerDetailBean> findInstanceAnswerDetailByQuestionId(String questionId) {
		return instanceResultDao.findInstanceAnswerDetailByQuestionId(questionId);
	}

	@Override
	public List<String> findUnSubmitUserId(String instanceItemId) {
		return instanceResultDao.findUnSubmitUserId(instanceItemId);
	}
}
