/*
 * Thin service over the result-detail DAO: each method converts between bean and entity where
 * needed and delegates, with no checks or extra steps. The batch insert hands the beans to the DAO
 * without conversion, while the single insert and the update pass entities.
 */
package org.solvera.components.interact.instanceperson.service.impl;

import java.util.List;

import org.solvera.components.interact.instanceperson.bean.ResultDetailBean;
import org.solvera.components.interact.instanceperson.bean.ResultDetailQuery;
import org.solvera.components.interact.instanceperson.bean.TotalScoreBean;
import org.solvera.components.interact.instanceperson.dao.IResultDetailDao;
import org.solvera.components.interact.instanceperson.entity.ResultDetailEntity;
import org.solvera.components.interact.instanceperson.service.IResultDetailService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.interact.instanceperson.service.impl.ResultDetailServiceImpl")
public class ResultDetailServiceImpl implements IResultDetailService {

	@Autowired
	@Qualifier("org.solvera.components.interact.instanceperson.dao.IResultDetailDao")
	private IResultDetailDao resultDetailDao;
	
	@Override
	public ResultDetailBean addResultDetail(ResultDetailBean resultDetail) {
		ResultDetailEntity resultEntity = resultDetail.toEntity();
		// The DAO receives the entity and the returned bean is built from that same object, so
		// anything the DAO sets on it shows in the result.
		resultDetailDao.addResultDetail(resultEntity);
		return new ResultDetailBean(resultEntity);
	}

	@Override
	public void addResultDetail(List<ResultDetailBean> resultDetail) {
		// The submit path calls this with details already scored and linked to their result; the
		// whole list goes to the DAO in one call.
		resultDetailDao.addResultDetailList(resultDetail);
	}
	
	@Override
	public int updateResultDetail(ResultDetailBean resultDetail) {
		return resultDetailDao.updateResultDetail(resultDetail.toEntity());
	}

	@Override
	public int deleteResultDetail(String[] resultDetailIds) {
		return resultDetailDao.deleteResultDetail(resultDetailIds);
	}

	@Override
	public List<ResultDetailBean> findResultDetailList(ResultDetailQuery resultDetailQuery) {
		return resultDetailDao.findResultDetailListByPage(resultDetailQuery);
	}

	@Override
	public ResultDetailBean findResultDetailById(String resultDetailId) {
		return resultDetailDao.findResultDetailById(resultDetailId);
	}

	@Override
	public List<ResultDetailBean> findResultDetailList(String resultId) {
		// Unpaged lookup of one result's details, unlike the paged query above.
		return resultDetailDao.findResultDetailList(resultId);
	}

	@Override
	public TotalScoreBean findTotalScore(String instanceQuestionId) {
		return resultDetailDao.findTotalScore(instanceQuestionId);
	}
	
}
