/*
 * Implements exam-plan operations on the plan DAO and adds work around some of them. Updates store
 * the exam rule JSON as an attachment and can refresh the paper cache, and deletes also remove a
 * linked exam theme. The portal list joins each plan with the current user's submitted records to
 * derive attempt count, best score and pass flag. The class list turns pass and attempt counts
 * into a percentage string. The other methods pass straight through to the DAO.
 */
package org.solvera.components.examtheme.examplan.service.impl;

import java.math.BigDecimal;
import java.util.List;

import org.solvera.components.examtheme.ExamConstants;
import org.solvera.components.examtheme.exam.bean.ExamRuleBean;
import org.solvera.components.examtheme.exam.bean.dto.RecordDto;
import org.solvera.components.examtheme.exam.service.IRecordProtalService;
import org.solvera.components.examtheme.examplan.bean.ExamPlanBean;
import org.solvera.components.examtheme.examplan.bean.ExamPlanQuery;
import org.solvera.components.examtheme.examplan.dao.IExamPlanDao;
import org.solvera.components.examtheme.examplan.entity.ExamPlanEntity;
import org.solvera.components.examtheme.examplan.service.IExamPlanService;
import org.solvera.components.examtheme.papercache.service.IPaperCacheService;
import org.solvera.components.examtheme.theme.service.IExamThemeService;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * [考试计划] service层实现
 * 
 */

@Service("org.solvera.components.examtheme.examplan.service.impl.ExamPlanServiceImpl")
public class ExamPlanServiceImpl implements IExamPlanService {

	@Autowired
	@Qualifier("org.solvera.components.examtheme.examplan.dao.IExamPlanDao")
	private IExamPlanDao examPlanDao;

	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	
	@Autowired
	@Qualifier("org.solvera.components.examtheme.papercache.service.impl.PaperCacheServiceImpl")
	private IPaperCacheService papercacheService;

	@Autowired
	@Qualifier("org.solvera.components.examtheme.theme.service.impl.ExamThemeServiceImpl")
	private IExamThemeService examThemeService;
	
	@Autowired
	@Qualifier("org.solvera.components.examtheme.exam.service.impl.RecordProtalServiceImpl")
	private IRecordProtalService recordProtalService;

	/**
	 * 添加一个考试计划
	 * 
	 * @param examPlan
	 */
	@Override
	public ExamPlanBean addExamPlan(ExamPlanBean examPlan) {
		// The returned bean is built from the entity handed to the DAO, not from the input bean,
		// so values the insert writes into that entity appear in the result.
		ExamPlanEntity examPlanEntity = examPlan.toEntity();
		examPlanDao.addExamPlan(examPlanEntity);
		return new ExamPlanBean(examPlanEntity);
	}

	/**
	 * 更新一个考试计划
	 * 
	 * @param examPlan
	 * @return
	 * @throws Exception 
	 */
	@Override
	public int updateExamPlan(ExamPlanBean examPlan) throws Exception {
		//保存考试规则
		if(PropertyUtil.objectNotEmpty(examPlan.getExamRuleJson())){
			//保存考试规则为json文件
			AttachmentBean attachment = new AttachmentBean();
			attachment.setUpload_time(System.currentTimeMillis());
			// The old rule attachment is deleted after the new JSON file is saved. The new
			// attachment id is then copied into examRule so the update below stores it.
			attachmentService.saveAttachmentJson(attachment, examPlan.getExamRuleJson(), AttachmentBucketStorageConfig.getDefaultBucket());
			//删除旧的附件
			attachmentService.deleteAttachment(new String[]{examPlan.getExamRule()});
			//写入新的附件路径
			examPlan.setExamRule(attachment.getAttachid());
		}
		//缓存试卷和试卷规则
		if(PropertyUtil.objectNotEmpty(examPlan.getExamPaperId()) && examPlan.getIsCache() == 1){
			//存储新的考试规则到缓存
			papercacheService.savePaperCache(examPlan.getExamPaperId(), JSONUtils.jsonToObj(examPlan.getExamRuleJson(), ExamRuleBean.class));
		}
		// Runs after the attachment step, so the entity carries the new rule attachment id.
		// Returns the DAO's updated-row count.
		return examPlanDao.updateExamPlan(examPlan.toEntity());
	}

	/**
	 * 批量删除
	 * 
	 * @param examPlanIds
	 * @return
	 */
	@Override
	public int deleteExamPlan(String[] examPlanIds) {
		int deletedCount=0;
		// Plans are handled one at a time so each plan's theme id can be read before its row is
		// removed. The result sums the rows the DAO reports, e.g. ids a and b that both exist give
		// 2.
		for (String examPlanId : examPlanIds) {
			ExamPlanBean examPlan = examPlanDao.findExamPlanById(examPlanId);
			// When the plan is linked to an exam theme, the theme is deleted right after the plan
			// row.
			if(PropertyUtil.objectNotEmpty(examPlan.getExamThemeId())){
				deletedCount += examPlanDao.deleteExamPlan(new String[]{examPlanId});
				examThemeService.deleteExamTheme(examPlan.getExamThemeId());
			}else{
				deletedCount += examPlanDao.deleteExamPlan(new String[]{examPlanId});
			}
		}
		return deletedCount;
	}

	/**
	 * [功能]:通过条件查询考试计划
	 * 
	 * @param examPlanQuery
	 * @return
	 */
	@Override
	public List<ExamPlanBean> findExamPlanList(ExamPlanQuery examPlanQuery) {
		return examPlanDao.findExamPlanListByPage(examPlanQuery);
	}

	/**
	 * [功能]:根据编号获取一个考试计划
	 * 
	 * @param examPlanId
	 * @return
	 */
	@Override
	public ExamPlanBean findExamPlanById(String examPlanId) {
		return examPlanDao.findExamPlanById(examPlanId);
	}

	/**
	 * [功能]:批量更改考试计划状态
	 * 
	 * @param examPlanId
	 * @param publishState
	 * @return
	 */
	@Override
	public int updateExamPlanState(String[] examPlanId, Integer publishState) {
		return examPlanDao.updateExamPlanState(examPlanId, publishState);
	}

	/**
	 * [功能]:PC端获取考试列表并更新考试状态(考试成绩,是否合格)
	 * @param currentUserID
	 * @param examPlanQuery
	 * @return
	 * @throws Exception 
	 */
	@Override
	public List<ExamPlanBean> updateAndFindPortalExamPlanList(String currentUserID, ExamPlanQuery examPlanQuery) throws Exception {
		//查询考试计划列表
		List<ExamPlanBean> findExamPlanList = findExamPlanList(examPlanQuery);
		//遍历计划列表
		for (ExamPlanBean examPlan : findExamPlanList) {
			//判断当前考试是否合格
			examPlan.setIsPass(2);
			//读取考试规则json配置
			examPlan.setExamRuleBean(JSONUtils.jsonToObj(attachmentService.readAttachmentToString(examPlan.getExamRule()),ExamRuleBean.class));
			//查询当前用户对这场考试的考试记录
			RecordDto recordDto = new RecordDto();
			// Records are looked up by paper, student, a fixed exam type and the submitted state;
			// the plan id is not part of the lookup.
			recordDto.setPaperId(examPlan.getExamPaperId());
			recordDto.setStudentId(currentUserID);
			recordDto.setExamType("exem_exem");
			recordDto.setExamState(ExamConstants.EXAM_RECORD_STATE_SUBMIT);
			List<RecordDto> findUserRecord = recordProtalService.findUserRecord(recordDto);
			// Attempt count is simply the number of matching records.
			examPlan.setExamTotal(findUserRecord.size());
			//遍历该考试对应的考试记录
			double maxGetScore=0.0;
			// Best score starts at 0.0, so a plan with no records shows score 0 and keeps pass
			// flag 2. Example: scores 60, 85 and 70 against a pass score of 80 give best score 85
			// and flag 1.
			for(RecordDto dto : findUserRecord){
				//获取用户最大考试得分
				double examGetScore = dto.getExamGetScore().doubleValue();
				if(examGetScore>=maxGetScore){
					maxGetScore=examGetScore;
				}
				//设置是否合格
				if(dto.getExamState()==ExamConstants.EXAM_RECORD_STATE_SUBMIT){
					// A score equal to the pass score counts as a pass because the difference
					// compares as zero. Once set to 1, the flag is not reset for that plan.
					if(dto.getExamGetScore().subtract(dto.getExamPassScore()).compareTo(new BigDecimal(0))>=0){//该试卷当次考试合格
						examPlan.setIsPass(1);
					}
				}
			}
			examPlan.setExamGetScore(maxGetScore);
		}
		//返回
		return findExamPlanList;
	}
	
	@Override
	public Long findMyExamNumByUser(String userId){
		return examPlanDao.findMyExamNumByUser(userId);
	}
	
	@Override
	public List<ExamPlanBean> findMobieExamlist(ExamPlanQuery examPlanQuery){
		return examPlanDao.findMobieExamlistByPage(examPlanQuery);
	}
	
	@Override
	public ExamPlanBean findUserLatelyExam(ExamPlanQuery examPlanQuery){
		return examPlanDao.findUserLatelyExam(examPlanQuery);
	}
	
	@Override
	public List<ExamPlanBean> findMobieClassExamlist(ExamPlanQuery examPlanQuery){
		List<ExamPlanBean> list = examPlanDao.findMobieClassExamlistByPage(examPlanQuery);
		for(ExamPlanBean bean : list){
			int total = bean.getExamTotal();
			Integer passNum = bean.getPassNum();
			Integer passPercent = 0;
			// A class with no attempts gets "0%" instead of dividing by zero.
			if(total != 0){
				// Integer division truncates: 2 passes out of 3 gives 200/3 = 66, shown as "66%".
				passPercent = passNum*100/total;
			}
			bean.setPassRate(passPercent+"%");
		}
		return list; 
	}
}
