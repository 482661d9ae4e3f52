/*
 * Implements the plan-user link service, mostly by converting beans to entities and passing calls
 * to the link DAO. The operations-centre user list also loads the plan once to get its paper id.
 * It then fetches each listed user's submitted records on that paper and derives the user's best
 * score and pass flag, the same way the plan service does for the portal list.
 */
package org.solvera.components.examtheme.examplan.service.impl;

import java.math.BigDecimal;
import java.util.List;

import org.solvera.components.examtheme.ExamConstants;
import org.solvera.components.examtheme.exam.bean.dto.RecordDto;
import org.solvera.components.examtheme.exam.service.IRecordProtalService;
import org.solvera.components.examtheme.examplan.bean.ExamPlanBean;
import org.solvera.components.examtheme.examplan.bean.ExamUserBean;
import org.solvera.components.examtheme.examplan.bean.ExamUserQuery;
import org.solvera.components.examtheme.examplan.dao.IExamUserDao;
import org.solvera.components.examtheme.examplan.entity.ExamUserEntity;
import org.solvera.components.examtheme.examplan.service.IExamPlanService;
import org.solvera.components.examtheme.examplan.service.IExamUserService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * [功能]:考试用户关系表服务层接口实现类
 * 
 */

@Service("org.solvera.components.examtheme.examplan.service.impl.ExamUserServiceImpl")
public class ExamUserServiceImpl implements IExamUserService {
	@Autowired
	@Qualifier("org.solvera.components.examtheme.examplan.dao.IExamUserDao")
	private IExamUserDao examUserDao;

	@Autowired
	@Qualifier("org.solvera.components.examtheme.exam.service.impl.RecordProtalServiceImpl")
	private IRecordProtalService recordProtalService;

	/**
	 * Used only to load the plan whose paper id keys each user's record lookup.
	 */
	@Autowired
	@Qualifier("org.solvera.components.examtheme.examplan.service.impl.ExamPlanServiceImpl")
	private IExamPlanService examPlanService;

	@Override
	public ExamUserBean addExamUser(ExamUserBean examUser) {
		ExamUserEntity examUserEntity = examUser.toEntity();
		examUserDao.addExamUser(examUserEntity);
		// Returns a bean rebuilt from the inserted entity rather than the argument.
		return new ExamUserBean(examUserEntity);
	}

	@Override
	public void addExamUser(List<ExamUserBean> examUser) {
		// Rows are inserted one DAO call at a time in list order; an empty list inserts nothing.
		for (ExamUserBean userBean : examUser) {
			examUserDao.addExamUser(userBean.toEntity());
		}
	}

	@Override
	public int updateExamUser(ExamUserBean examUser) {
		return examUserDao.updateExamUser(examUser.toEntity());
	}

	@Override
	public int deleteExamUser(String[] examUserIds) {
		return examUserDao.deleteExamUser(examUserIds);
	}

	@Override
	public List<ExamUserBean> findExamUserList(ExamUserQuery examUserQuery) {
		return examUserDao.findExamUserListByPage(examUserQuery);
	}

	@Override
	public List<ExamUserBean> findExamUserList(String examPlanId) {
		return examUserDao.findExamUserByExamPlanId(examPlanId);
	}

	@Override
	public ExamUserBean findExamUserById(String examUserId) {
		return examUserDao.findExamUserById(examUserId);
	}

	@Override
	public List<ExamUserBean> findUserRecord(ExamUserQuery examUserQuery) {
		return examUserDao.findUserRecordByPage(examUserQuery);
	}

	@Override
	public List<ExamUserBean> findExamOptUserList(ExamUserQuery query)
			throws Exception {
		// 查询考试信息
		ExamPlanBean dbExamPlan = examPlanService.findExamPlanById(query
				.getExamPlanId());
		// The plan is read before the user list so its paper id is ready for every user in the
		// loop.
		List<ExamUserBean> examUserList = examUserDao
				.findExamOptUserListByPage(query);
		for (ExamUserBean examUser : examUserList) {
			// 2 is the default flag; it becomes 1 once any submitted record reaches the pass
			// score.
			examUser.setIsPass(2);
			// 查询当前用户对这场考试的考试记录
			RecordDto recordDto = new RecordDto();
			recordDto.setPaperId(dbExamPlan.getExamPaperId());
			recordDto.setStudentId(examUser.getUserId());
			recordDto.setExamType("exem_exem");
			recordDto.setExamState(ExamConstants.EXAM_RECORD_STATE_SUBMIT);
			List<RecordDto> findUserRecord = recordProtalService
					.findUserRecord(recordDto);
			// 遍历该考试对应的考试记录
			double maxGetScore = 0.0;
			// Best score starts at 0.0. For example, records scoring 55 and 90 with a pass score
			// of 60 give best score 90 and flag 1, while a user with no records keeps 0.0 and 2.
			for (RecordDto dto : findUserRecord) {
				// 获取用户最大考试得分
				double examGetScore = dto.getExamGetScore().doubleValue();
				if (examGetScore >= maxGetScore) {
					maxGetScore = examGetScore;
				}
				// 设置是否合格
				if (dto.getExamState() == ExamConstants.EXAM_RECORD_STATE_SUBMIT) {
					// A score equal to the pass score counts as a pass, since the difference
					// compares as zero; later records cannot turn the flag back to 2.
					if (dto.getExamGetScore()
							.subtract(dto.getExamPassScore())
							.compareTo(new BigDecimal(0)) >= 0) {// 该试卷当次考试合格
						examUser.setIsPass(1);
					}
				}
			}
			examUser.setExamGetScore(maxGetScore);
		}
		// Each user in the returned page carries the best score and pass flag set in the loop
		// above.
		return examUserList;
	}

	@Override
	public List<ExamUserBean> findUserExamCount(ExamUserQuery examUserQuery) {
		return examUserDao.findUserExamCountByPage(examUserQuery);
	}
}
