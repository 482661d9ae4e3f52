/*
 * Spring MVC controller for the questionnaire back office under /workbench/instanceitem, passing
 * request data to the item, question and result services and leaving results on the Spring Model
 * or on the bound query object. Create and edit screens are annotated to generate a web token that
 * only /saveOrUpdateInstanceItem verifies, so a save must follow one of those screens. Several
 * handlers read the signed-in user from the session for creator and operator fields. downloadExcel
 * builds header and body maps keyed 0 for statistics or scores and, through dealShortAnswer, 1 for
 * free-text answers, then passes both maps to ExcelExport.
 */
package org.solvera.components.interact.instanceitem.web;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.interact.InteractConstants;
import org.solvera.components.interact.exception.InteractException;
import org.solvera.components.interact.instanceitem.bean.InstanceItemBean;
import org.solvera.components.interact.instanceitem.bean.InstanceItemQuery;
import org.solvera.components.interact.instanceitem.service.IInstanceItemService;
import org.solvera.components.interact.instanceperson.bean.InstanceAnswerDetailBean;
import org.solvera.components.interact.instanceperson.bean.ReportBean;
import org.solvera.components.interact.instanceperson.service.IInstanceResultService;
import org.solvera.components.interact.instancequestion.bean.InstanceOptionBean;
import org.solvera.components.interact.instancequestion.bean.InstanceQuestionBean;
import org.solvera.components.interact.instancequestion.service.IInstanceQuestionService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.download.ExcelExport;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.validator.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/workbench/instanceitem")
@Controller("org.solvera.components.interact.instanceitem.web.InstanceItemController")
@ModuleResource(name="问卷管理",code="instanceitem")
public class InstanceItemController {
	/**
	 * Commons Logging logger named after the runtime class.
	 */
	Log logger = LogFactory.getLog(this.getClass());
	/**
	 * Item service, chosen by its qualified bean name; it handles item reads, writes, state
	 * changes and template copies.
	 */
	@Autowired
	@Qualifier("org.solvera.components.interact.instanceitem.service.impl.InstanceItemServiceImpl")
	private IInstanceItemService instanceItemService;
	
	/**
	 * Question service; it supplies each question with its option list, used for both the
	 * statistics export and the result views.
	 */
	@Autowired
	@Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceQuestionServiceImpl")
	private IInstanceQuestionService instanceQuestionService;
	
	/**
	 * Result service, used for evaluation score reports and for short-answer details by question.
	 */
	@Autowired
	@Qualifier("org.solvera.components.interact.instanceperson.service.impl.InstanceResultServiceImpl")
	private IInstanceResultService instanceResultService;
	
	@InitBinder   
	public void initBinder(HttpServletRequest request,   
			ServletRequestDataBinder binder) throws Exception { 
		// Date fields bound from request parameters must match "yyyy-MM-dd HH:mm"; the true flag
		// makes an empty value bind as null rather than fail.
		binder.registerCustomEditor(Date.class, new CustomDateEditor( new SimpleDateFormat("yyyy-MM-dd HH:mm"), true)); 
	}
	/**
	 * 问卷列表页
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findInstanceItemList")
	@ModuleOperating(code="instanceitem.find",name="列表",type=OperatingType.FindList,needAuth=false)
	public String findList(@ModelQuery("query") InstanceItemQuery query,
			HttpServletRequest request, Model model) throws Exception {
		// The list goes onto the query object bound by @ModelQuery("query"), not straight onto the
		// model, so paging settings and results travel together.
		query.setResultList(instanceItemService.findInstanceItemList(query));
		return "";
	}
	/**
	 * 添加跳转
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateInstanceItem")
	public String preAdd(Model model,HttpServletRequest request) throws Exception{
		// An empty bean gives the add form a blank model object; the annotation also issues the
		// token that the save call will verify.
		InstanceItemBean instanceItem = new InstanceItemBean();
		model.addAttribute(instanceItem);
		return "";
	}
	/**
	 * 修改或新增
	 * @param instanceItem
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/saveOrUpdateInstanceItem",method=RequestMethod.POST)
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="instanceitem.manage",name="新增/修改",type=OperatingType.Save,needAuth=false)
	public String saveOrUpdateInfo(@Valid(throwException=true) InstanceItemBean instanceItem, Model model,HttpServletRequest request) throws Exception{
		// The signed-in user is read from the session under this key; the add branch dereferences
		// it, so a missing session user fails there.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// A non-empty id means the bean already exists and is updated; the creation defaults below
		// are then left untouched.
		if(PropertyUtil.objectNotEmpty(instanceItem.getInstanceItemId())){
			instanceItemService.updateInstanceItem(instanceItem);
		}else{
			// New items start not started, with zero replies and a zero reply rate, so later
			// reply-count updates start from a known base.
			instanceItem.setItemState(InteractConstants.INSTANCE_ITEM_STATE_NOT_START);
			instanceItem.setReplyPerson(0);
			instanceItem.setReplyRate(new BigDecimal(0));
			instanceItem.setCreateUserId(thisUser.getEntityID());
			instanceItem.setCreateUserName(thisUser.getUserName());
			instanceItem.setCreateTime(new Date());
			// The service's return value is not kept; the submitted bean, now carrying the
			// defaults, is what the model gets.
			instanceItemService.addInstanceItem(instanceItem);
		}
		model.addAttribute(instanceItem);
		return "";
	}
	/**
	 * 删除问卷
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteInstanceItemByIds")
	@ModuleOperating(code="instanceitem.manage",name="删除",type=OperatingType.Delete,needAuth=false)
	public String deleteInstanceItemByIds(HttpServletRequest request, Model model) throws Exception{
		// Ids arrive as repeated "ids" parameters; with none, nothing is deleted and no row count
		// is added to the model.
		String[] ids = request.getParameterValues("ids");
		if(null!=ids&&ids.length>0){
			int delCol = instanceItemService.deleteInstanceItem(ids);
			model.addAttribute(delCol);
		}
		return "";
	}
	/**
	 * 问卷详情、为修改跳转准备
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findInstanceItem")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateInstanceItem")
	@ModuleOperating(code="instanceitem.find",name="详情",type=OperatingType.Find,needAuth=false)
	public String findInstanceItem(Model model, String id,HttpServletRequest request) throws Exception{
		// The bean found by id goes onto the model for detail or edit, and the annotation issues
		// the token the following save needs.
		model.addAttribute(instanceItemService.findInstanceItemById(id));
		return "";
	}
	/**
     * 启用停用
     */
	@RequestMapping("/updateInstanceItemState")
	@ModuleOperating(code="instanceitem.manage",name="启用/停用",type=OperatingType.Update,needAuth=false)
	public String udpate(InstanceItemBean instanceItem,Model model,HttpServletRequest request) throws Exception{
		// Operator name and user id come from the session user so the state change records who
		// made it.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		instanceItem.setOperator(thisUser.getUserName());
		instanceItem.setOperatorId(thisUser.getSwbUserId());
		try {
			instanceItemService.updateInstanceItemState(instanceItem);
		} catch (InteractException e) {
			// A rule failure from the service becomes a warning message for the client and ends
			// the request without the success message.
			ClientMessage.addClientMessage(model, "温馨提示", e.getMessage(), ClientMessage.severity_level.warning);
			return "";
		}
		ClientMessage.addOptSuccessClientMessage(model);
		return "";
	}
	
	
	@ResponseBody
	@RequestMapping(value="/downloadExcel",method=RequestMethod.GET)
	public void downloadExcel(String instanceItemId,Model model,HttpServletRequest request,HttpServletResponse response) throws Exception {
		// The item's type picks the export layout below; an item whose type matches neither branch
		// leaves both maps empty before short answers are added.
		InstanceItemBean instanceItem = this.instanceItemService.findInstanceItemById(instanceItemId);
		//存放标题map
		Map<Integer, List<String>> columnHeadMap = new HashMap<Integer, List<String>>();
		//存放内容map
		Map<Integer, List<Map<Object, Object>>> columnBodyMap = new HashMap<Integer, List<Map<Object, Object>>>();
		//存放标题list
		List<String> columnHeadNames = new ArrayList<String>();
		//存放内容list
		List<Map<Object, Object>> columData = new ArrayList<Map<Object, Object>>();
		//存放简答题的题目
		Map<String,String> shortAnswerMap = new HashMap<String,String>();
		//指定调查or问卷or投票类型
		if(instanceItem.getItemType()==InteractConstants.ITEM_ITEM_TYPE_QUESTION
				||instanceItem.getItemType()==InteractConstants.ITEM_ITEM_TYPE_VOTE
				||instanceItem.getItemType()==InteractConstants.ITEM_ITEM_TYPE_ASSESSMENT){
			// Question, vote and assessment items export one row per option with its chosen count
			// and rate.
			List<InstanceQuestionBean> instanceQuestionList = instanceQuestionService.findInstanceQuestionList(instanceItemId);
			//添加标题行
			columnHeadNames.add("题目");
			columnHeadNames.add("选项");
			columnHeadNames.add("选中人数");
			columnHeadNames.add("选中比率(%)");
			// Key 0 of the header map pairs with key 0 of the body map.
			columnHeadMap.put(0, columnHeadNames);
			//循环每行内容
			for (InstanceQuestionBean instanceQuestion : instanceQuestionList) {
				//增加简答题搜索
				if(InteractConstants.INSTANCE_QUESTION_TYPE_SHORT_ANSWER.equals(instanceQuestion.getQuestionType())){
					// Short-answer questions are collected by id and name here; their free text is
					// exported separately by dealShortAnswer.
					shortAnswerMap.put(instanceQuestion.getInstanceQuestionId(), instanceQuestion.getQuestionName());
				}
				for (InstanceOptionBean instanceOption : instanceQuestion.getOptionList()) {
					Map<Object, Object> map = new LinkedHashMap<Object, Object>();
					map.put("itemName", instanceQuestion.getQuestionName());
					map.put("answer", instanceOption.getAnswer());
					map.put("answerPerson", instanceOption.getAnswerPerson());
					// The stored rate is scaled to a percentage for the "(%)" column, e.g. 0.25
					// becomes 25.0.
					map.put("answerRate", instanceOption.getAnswerRate()*100.0);
					columData.add(map);
				}
				// Each pass puts the same growing list back under key 0, so the body ends up
				// holding every option row.
				columnBodyMap.put(0, columData);
			}
		}else if(instanceItem.getItemType()==InteractConstants.ITEM_ITEM_TYPE_EVALUATION){
			// Evaluation items export per-user scores by group, followed by one average row per
			// group.
			List<ReportBean> reportExcel = instanceResultService.findReportExcel(instanceItemId);
			List<ReportBean> reportAvgExcel = instanceResultService.findReportAvgExcel(instanceItemId);
			//添加标题行
			columnHeadNames.add("分组名称");
			columnHeadNames.add("学员");
			columnHeadNames.add("得分");
			columnHeadMap.put(0, columnHeadNames);
			//循环每行内容
			for (ReportBean reportBean : reportExcel) {
				Map<Object, Object> map = new LinkedHashMap<Object, Object>();
				map.put("questionGroup", reportBean.getQuestionGroup());
				map.put("userName", reportBean.getUserName());
				map.put("getScore", reportBean.getGetScore());
				columData.add(map);
			}
			for(ReportBean reportBean:reportAvgExcel){
				Map<Object, Object> map = new LinkedHashMap<Object, Object>();
				// Average rows reuse the three score columns: the group name gets a "group
				// average" suffix, ":" fills the user column and the average goes in the score
				// column.
				map.put("questionGroup", reportBean.getQuestionGroup()+"分组平均分");
				map.put("userName", ":");
				map.put("getScore", reportBean.getAvgScore());
				columData.add(map);
			}
			columnBodyMap.put(0, columData);
		}
		//增加简答题导出
		dealShortAnswer(columnHeadMap,columnBodyMap,shortAnswerMap);
		// The item's name is passed to ExcelExport together with the header and body maps.
		ExcelExport.downloadExcelMap(response, instanceItem.getItemName(), columnHeadMap, columnBodyMap);
	}
	/**
	 * 处理简答题
	 * @param columnHeadMap
	 * @param columnBodyMap
	 * @param shortAnswerMap
	 */
	private void dealShortAnswer(Map<Integer, List<String>> columnHeadMap,Map<Integer, List<Map<Object, Object>>> columnBodyMap,Map<String,String> shortAnswerMap){
		// With no short-answer questions the maps stay as built and no key-1 block is added.
		if(!PropertyUtil.objectNotEmpty(shortAnswerMap)){
			return;
		}
		List<String> shortAnswerColumnHead = new ArrayList<String>();
		List<Map<Object, Object>> shortAnswerColumnBody = new ArrayList<Map<Object, Object>>();
		// Maps user id to a row list: the user's name first, then one answer per question.
		Map<String, List<String>> answerMap = new HashMap<String, List<String>>();
		shortAnswerColumnHead.add("人员姓名");
		// Header names and answers are appended within the same loop over shortAnswerMap, so each
		// question's header lines up with the answers added for it.
		for(Map.Entry<String, String> entry : shortAnswerMap.entrySet()){
			String questionId = entry.getKey();
			shortAnswerColumnHead.add(entry.getValue());
			List<InstanceAnswerDetailBean> answerDetailList = instanceResultService.findInstanceAnswerDetailByQuestionId(questionId);
			for (InstanceAnswerDetailBean answerDetail : answerDetailList) {
				// A user already seen gets the next answer appended; a first-seen user starts a
				// row with their name. Empty answers become "" so a blank answer still fills its
				// cell.
				if (PropertyUtil.objectNotEmpty(answerMap.get(answerDetail.getUserId()))) {
					List<String> answerList = answerMap.get(answerDetail.getUserId());
					answerList.add(PropertyUtil.objectNotEmpty(answerDetail.getPersonAnswer())?answerDetail.getPersonAnswer():"");
				}else {
					List<String> answerList = new ArrayList<String>();
					answerList.add(answerDetail.getUserName());
					answerList.add(PropertyUtil.objectNotEmpty(answerDetail.getPersonAnswer())?answerDetail.getPersonAnswer():"");
					answerMap.put(answerDetail.getUserId(), answerList);
				}
			}
		}
		// Key 1 holds the free-text block: a name column, then one column per short-answer
		// question.
		columnHeadMap.put(1, shortAnswerColumnHead);
		for (Map.Entry<String, List<String>> entry : answerMap.entrySet()) {
			Map<Object, Object> columnBodyData = new LinkedHashMap<Object, Object>();
			List<String> answerList = entry.getValue();
			// Row cells are keyed column0, column1, and so on; e.g. name "A" with answers "yes"
			// and "no" gives column0=A, column1=yes, column2=no.
			int j=answerList.size();
			for (int i = 0; i < j; i++) {
				columnBodyData.put("column"+i, answerList.get(i));
			}
			shortAnswerColumnBody.add(columnBodyData);
		}
		// Rows come from a HashMap, so their order does not follow the order of the answer
		// details.
		columnBodyMap.put(1, shortAnswerColumnBody);
	}
	
	
	@ClientSuccessMessage
	@RequestMapping("/saveTemplateToItem")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateInstanceItem")
	@ModuleOperating(code="instanceitem.manage",name="新增",type=OperatingType.Save,needAuth=false)
	public String saveTemplateToItem(Model model,String itemTemplateId, String instanceId, String instanceCode,String instanceSrcCode,HttpServletRequest request) throws Exception{
		// The session user is passed to the service, which copies the template under that user.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		InstanceItemBean instanceItem = new InstanceItemBean();
		// A non-null instanceCode selects the per-class copy, seeded with the class codes;
		// otherwise the template is copied into the instance given by instanceId.
		if(instanceCode!=null){
			instanceItem.setInstanceCode(instanceCode);
			instanceItem.setInstanceSrcCode(instanceSrcCode);
			instanceItem = instanceItemService.saveTemplateToItemInClass(itemTemplateId, instanceItem, thisUser);
		}else{
			instanceItem = instanceItemService.saveTemplateToItem(itemTemplateId, instanceId, thisUser);
		}
		// The model gets the bean the service returned, not the seed bean built above.
		model.addAttribute(instanceItem);
		return "";
	}
	
	
	/**
	 * Loads every question of the item, each with its options, for the results view.
	 */
	@RequestMapping("/findInstanceResult")
	public String findInstanceResult(String instanceItemId,Model model)throws Exception{
		List<InstanceQuestionBean> instanceQuestionList = instanceQuestionService.findInstanceQuestionList(instanceItemId);
		model.addAttribute(instanceQuestionList);
		return "";
	}
	
	/**
	 * 问卷列表页(测评专用)
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findInstanceItemAndGroupList")
	@ModuleOperating(code="instanceitem.find",name="列表",type=OperatingType.FindList,needAuth=false)
	public String findInstanceItemAndGroupList(@ModelQuery("query") InstanceItemQuery query,
			HttpServletRequest request, Model model) throws Exception {
		// Same as findList but through the grouped query used for evaluations; results again go
		// onto the bound query object.
		query.setResultList(instanceItemService.findInstanceItemAndGroupListByPage(query));
		return "";
	}
	/**
	 * Loads the same question list as findInstanceResult, for the evaluation results view.
	 */
	@RequestMapping("/findEvaluateResult")
	public String findEvaluateResult(String instanceItemId,Model model) throws Exception{
		List<InstanceQuestionBean> instanceQuestionList=instanceQuestionService.findInstanceQuestionList(instanceItemId);
		model.addAttribute(instanceQuestionList);
		return "";
	}
}
