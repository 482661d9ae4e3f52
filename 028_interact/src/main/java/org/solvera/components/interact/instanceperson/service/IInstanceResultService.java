/*
 * Contract for per-person results of an instance item: storage, deletion by ids or by item,
 * lookups, counts, ids of users who have not submitted, report rows for export, and the answer
 * details of one question. The two-argument update is the submit path, which judges the given
 * answers and finalises the stored result.
 */
package org.solvera.components.interact.instanceperson.service;

import java.util.List;

import org.solvera.components.interact.instanceperson.bean.InstanceAnswerDetailBean;
import org.solvera.components.interact.instanceperson.bean.InstanceResultBean;
import org.solvera.components.interact.instanceperson.bean.InstanceResultQuery;
import org.solvera.components.interact.instanceperson.bean.ReportBean;
import org.solvera.components.interact.instanceperson.bean.ResultDetailBean;

public interface IInstanceResultService {

	public InstanceResultBean addInstanceResult(InstanceResultBean result);
	
	public int updateInstanceResult(InstanceResultBean result);
	
	/**
	 * The result needs to carry the item id and the value used to find the previously stored
	 * result; returns the row count of the final result update.
	 */
	public int updateInstanceResult(List<ResultDetailBean> detailList, InstanceResultBean result);
	
	public int deleteInstanceResult(String[] instanceResultIds);
	
	public int deleteByInstanceItemId(String instanceItemId);
	
	public InstanceResultBean findInstanceResultById(String instanceResultId);

	public InstanceResultBean findInstanceResult(InstanceResultQuery instanceResultQuery);
	
	public List<InstanceResultBean> findInstanceResultList(InstanceResultQuery query);
	
	public List<String> findUnSubmitUserId(String instanceItemId);
	
	public int findCountResult(InstanceResultQuery query);
	
	public List<ReportBean> findReportExcel(String instanceItemId);
	
	public List<ReportBean> findReportAvgExcel(String instanceItemId);
	
	public List<ReportBean> findReportExcelByPerson(String instanceItemId, String personId);
	
	public List<InstanceAnswerDetailBean> findInstanceAnswerDetailByQuestionId(String questionId);
}
