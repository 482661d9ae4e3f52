/*
 * Back-office endpoints for exam statistics: overall plan totals, a per-plan list, a per-user
 * completion list and an Excel export of that user list. The list endpoints store their results on
 * the query object itself through setResultList rather than in the model. The export loads the
 * plan and reads its pass rule from an attachment as JSON. It then fetches every matching user
 * record and turns each into a row of name, organization, exam time, score and pass flag. Finally
 * it streams the workbook to the response.
 */
package org.solvera.components.examtheme.examcount.web;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.examtheme.exam.bean.ExamRuleBean;
import org.solvera.components.examtheme.examcount.bean.ExamCountQuery;
import org.solvera.components.examtheme.examcount.service.IExamCountService;
import org.solvera.components.examtheme.examplan.bean.ExamPlanBean;
import org.solvera.components.examtheme.examplan.bean.ExamUserBean;
import org.solvera.components.examtheme.examplan.bean.ExamUserQuery;
import org.solvera.components.examtheme.examplan.service.IExamPlanService;
import org.solvera.components.examtheme.examplan.service.IExamUserService;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.utils.DateUtils;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.download.ExcelExport;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/workbench/examcount")
@Controller(value = "org.solvera.components.examtheme.examcount.web.ExamCountController")
public class ExamCountController {
	
	/**
	 * All four collaborators are chosen by bean name through Qualifier, so these strings must
	 * match the registered service names.
	 */
	@Autowired
	@Qualifier("org.solvera.components.examtheme.examcount.service.Impl.ExamCountServiceImpl")
    private IExamCountService examCountService;
	
	@Autowired
	@Qualifier("org.solvera.components.examtheme.examplan.service.impl.ExamUserServiceImpl")
	private IExamUserService   examUserService;
    
	@Autowired
	@Qualifier("org.solvera.components.examtheme.examplan.service.impl.ExamPlanServiceImpl")
	private IExamPlanService   examPlanService;
	
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	
	/**
	 * 考试计划统计
	 * 
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findExamCount")
	public String findExamCount(HttpServletRequest request, Model model) throws Exception {
		// A single bean of totals across all plans; no filter is taken from the request.
		model.addAttribute("examCountBean", examCountService.findExamCount());
		return "";
	}
	
	/**
	 * 考试计划 列表
	 * 
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findExamCountList")
	public String findExamCountList(ExamCountQuery query, HttpServletRequest request, Model model) throws Exception {
		// The query is bound from request parameters and receives the results through
		// setResultList.
		query.setResultList(examCountService.findExamCountList(query));
		return "";
	}
	
	/**
	 * 人员完成情况 列表
	 * 
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findUserExamCount")
	public String findUserExamCount(ExamUserQuery query, HttpServletRequest request, Model model) throws Exception {
		// The same user query drives download, which reuses this service call with paging turned
		// off.
		query.setResultList(examUserService.findUserExamCount(query));
		return "";
	}
	
	/**
	 * 文件下载
	 * @param query
	 * @param model
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/download")
	public void download(ExamUserQuery query, Model model, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// 根据examPlanId查询plan
		ExamPlanBean examPlan = examPlanService.findExamPlanById(query.getExamPlanId());
		//根据examRule查询规则/来源
		ExamRuleBean examRuleBean = new ExamRuleBean();
		// 将字符串转换成bean
		if (PropertyUtil.objectNotEmpty(examPlan) && PropertyUtil.objectNotEmpty(examPlan.getExamRule())){
			// The plan's examRule value names an attachment whose text is JSON for ExamRuleBean;
			// without a plan or rule the bean stays as freshly constructed.
			examRuleBean = JSONUtils.jsonToObj(attachmentService.readAttachmentToString(examPlan.getExamRule()), ExamRuleBean.class);
		}
		// 定义表头注入本List中
		List<String> tableHead = new ArrayList<String>();
		// Five headings, in the same order as the keys put into each row map below.
		tableHead.add("姓名");
		tableHead.add("单位");
		tableHead.add("考试时间");
		tableHead.add("成绩");
		tableHead.add("是否通过");
		// 定义表体注入本List中
		query.setPageSize(-1); // 查询所有的数据
		List<ExamUserBean> userExamList = examUserService.findUserExamCount(query);
		List<Map<Object, Object>> tableBody = new ArrayList<Map<Object, Object>>(); // 必须要有行数据和列数据
		
		for (ExamUserBean userBean : userExamList) {
			// LinkedHashMap keeps insertion order, which lines each value up with its heading.
			Map<Object, Object> userExamMap = new LinkedHashMap<Object, Object>();
			userExamMap.put("name", userBean.getUserBean().getName());
			userExamMap.put("organizationName", userBean.getOrganizationName());
			// An examTime of 0 marks the user as absent instead of printing a time range.
			// Otherwise start and end are each formatted as yyyy-MM-dd HH:mm:ss and joined with a
			// hyphen.
			userExamMap.put("examTime", userBean.getExamTime() == 0 ? "缺考" : DateUtils.getFormatedDate(userBean.getExamStartTime(), "yyyy-MM-dd HH:mm:ss")
					+ "-" + DateUtils.getFormatedDate(userBean.getExamEndTime(), "yyyy-MM-dd HH:mm:ss"));
			userExamMap.put("examGetScore", userBean.getExamGetScore());
			// The score is compared as a double against the pass mark's int value, and the
			// comparison is inclusive: with a pass mark of 60, a score of 60.0 gives 通过 and 59.5
			// gives 未通过.
			userExamMap.put("isPass", (userBean.getExamGetScore()).doubleValue() >= examRuleBean.getExamPassScore().intValue() ? "通过" : "未通过");
			tableBody.add(userExamMap);
		}
		// 导出excel
		ExcelExport.downloadExcelMap(response, examPlan.getExamPlanName()+"-"+query.getQueryExamResultStateName(), tableHead, tableBody);
	}
	
}
