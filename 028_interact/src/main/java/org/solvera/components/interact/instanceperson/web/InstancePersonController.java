/*
 * Spring MVC controller under /workbench/instanceperson that manages which users belong to a
 * questionnaire instance and reads their answer details. Each handler hands its work to the
 * instance-person service, places the result either on the bound query object or in the model, and
 * returns an empty view name. Batch add looks up a user-lookup service bean whose name comes from
 * the request. It asks that service for the user ids within the range given by the instance's
 * code, then inserts one person record per id, but only while the instance has no persons yet.
 * Dates bound from requests use the yyyy-MM-dd pattern.
 */
package org.solvera.components.interact.instanceperson.web;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.interact.instance.bean.InstanceBean;
import org.solvera.components.interact.instance.service.IInstanceService;
import org.solvera.components.interact.instanceperson.bean.BatchAddUser;
import org.solvera.components.interact.instanceperson.bean.InstancePersonBean;
import org.solvera.components.interact.instanceperson.bean.InstancePersonQuery;
import org.solvera.components.interact.instanceperson.bean.InstanceResultDetailQuery;
import org.solvera.components.interact.instanceperson.service.IInstancePersonService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserQuery;
import org.solvera.components.userinfo.baseuser.service.IQueryAllUserOutExpandService;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The Spring bean id is set to the fully qualified class name, matching the qualifier style used
 * for the injected services.
 */
@Controller("org.solvera.components.interact.instanceperson.web.InstancePersonController")
@ModuleResource(name="问卷人员管理",code="instanceperson")
@RequestMapping(value = "/workbench/instanceperson")
public class InstancePersonController {
	//定义log输出
	Log logger = LogFactory.getLog(this.getClass());

	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// The true flag lets an empty date parameter bind as null instead of failing; any
		// non-empty value must parse with the year-month-day pattern or binding fails.
		binder.registerCustomEditor(java.util.Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	//问卷人员业务层接口注入
	@Autowired
	@Qualifier("org.solvera.components.interact.instanceperson.service.impl.InstancePersonServiceImpl")
	private IInstancePersonService instancePersonService;

	//问卷业务层接口注入
	@Autowired
	@Qualifier("org.solvera.components.interact.instance.service.impl.InstanceServiceImpl")
	private IInstanceService instanceService;

    /**
     * 分页查询问卷人员列表
     * @param query 查询条件
     * @param request 请求对象
     * @param model 模型对象
     * @return 空视图名
     * @throws Exception 
     */
	@ClientSuccessMessage
	@RequestMapping("/findInstancePersonList")
	public String findList(@ModelQuery("query")InstancePersonQuery query,HttpServletRequest request,Model model) throws Exception {
	    //将查询的数据放入查询对象的结果集中返回
		query.setResultList(instancePersonService.findInstancePersonList(query));
	    // The result list travels back on the query object bound under the name "query", not as a
	    // separate model attribute.
	    return "";
	}

	/**
	 * This overload takes a plain instanceId parameter and puts the list in the model under
	 * "personList", unlike the query-based version above.
	 */
	@RequestMapping("/findInstancePersonListByInstanceId")
	public String findList(String instanceId, HttpServletRequest request,Model model) throws Exception {
		//按问卷id查询人员列表，通过model传回页面
		model.addAttribute("personList", instancePersonService.findInstancePersonList(instanceId));
		return "";
	}

	/**
	 * 新增问卷人员
	 * @param model 模型对象
	 * @param request 请求对象
	 * @return 空视图名
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/saveOrUpdateInstancePerson")
	@ModuleOperating(needAuth = false,code="instanceperson.manage",name="新增/修改",type = OperatingType.Save)
	public String saveOrUpdateInfo(Model model,HttpServletRequest request) throws Exception{
		//获取页面传回的参数
		String personStr = request.getParameter("personStr");

		// personStr is parsed as a JSON array of InstancePersonBean; a missing or empty parameter
		// skips the service call and the request still returns normally.
		if(PropertyUtil.objectNotEmpty(personStr)) {
			instancePersonService.addInstancePerson(JSONUtils.strToObjList(personStr, InstancePersonBean.class));
		}

		return "";
	}


	/**
	 * 删除对象
	 * @param request 请求对象
	 * @param model 模型对象
	 * @return 空视图名
	 * @throws Exception 
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteInstancePersonByIds")
	@ModuleOperating(needAuth = false,code="instanceperson.manage",name="删除",type = OperatingType.Delete)
	public String deleteInstancePersonByIds(HttpServletRequest request,Model model) throws Exception 
	{
	   	//获得复选框选中的要删除的对象的id
	   	String[] ids = request.getParameterValues("ids");
	   	//如果ids数组不为空，有内容
	    if(ids != null&&ids.length>0){
	    	//如果ids只有一个元素，可能是以逗号拼接的多个id
	    	if(1 == ids.length){
	    		//以“，”分割为多个对象id
	    		ids = ids[0].split(",");
	    	}
	    	//调用业务层进行删除操作，返回删除条数
	    	int delCol = instancePersonService.deleteInstancePerson(ids);
			// Model.addAttribute without a name makes Spring derive the attribute name from the
			// value's type, so the Integer count is stored as "integer". A single comma-joined
			// value such as "a,b" was split into two ids before the delete.
			model.addAttribute(delCol);
	    }
	    // When no ids are sent, nothing is deleted and no count is added to the model.
	    return "";
	}

	/**
	 * 批量新增操作
	 * @param model 模型对象
	 * @param request 请求对象
	 * @param batchAddUser 批量新增参数
	 * @return 空视图名
	 * @throws Exception
	 */
	@RequestMapping("/batchAddInstancePerson")
	@ModuleOperating(needAuth = false,code="instanceperson.manage",name="新增",type = OperatingType.Save)
	public String batchAddInstancePerson(Model model,HttpServletRequest request, BatchAddUser batchAddUser) throws Exception
	{
		//问卷已有人员时不再重复添加
		String instanceId = batchAddUser.getInstanceId();
		// The whole batch is skipped if the instance already has even one person, so users are
		// never merged into an existing list.
		List<InstancePersonBean> instancePersonList = instancePersonService.findInstancePersonList(instanceId);
		if(PropertyUtil.objectNotEmpty(instancePersonList)){
			return "";
		}

		//获取问卷(instanceBean)
		InstanceBean instanceBean = instanceService.findInstanceById(instanceId);

		//通过页面传来的用户查询实现bean名称获取用户查询服务
		IQueryAllUserOutExpandService queryUserService = (IQueryAllUserOutExpandService) SpringBeanUtils.getBean(batchAddUser.getAllUserInfoImpl());

		//将范围编码做为参数，去查询用户ids
		BaseUserQuery baseUserQuery = new BaseUserQuery();
		//查询所有用户方式，为根据 范围编码查询出 范围的人员列表
		baseUserQuery.setQueryOrgSrcId(instanceBean.getInstanceCode());

		// Declared once outside the loop and reassigned on each pass.
		InstancePersonBean instancePerson = null;
		//查询范围内人员集合
		List<String> userIdList = queryUserService.findAllUserIdsInRange(baseUserQuery);
		// All new persons are collected first and saved in one service call below.
		List<InstancePersonBean> currentInstancePersonList = new ArrayList<InstancePersonBean>();
		for(String userId:userIdList){
			// A fresh bean per user id keeps each list entry a distinct object; only the instance
			// id and person id are set.
			instancePerson = new InstancePersonBean();
			instancePerson.setInstanceId(instanceId);
			instancePerson.setPersonId(userId);
			currentInstancePersonList.add(instancePerson);
		}

		//执行新增操作
		instancePersonService.addInstancePerson(currentInstancePersonList);

		return "";
	}

	/**
	 * 获取人员问卷答题列表
	 * @param query 查询条件
	 * @param request 请求对象
	 * @param model 模型对象
	 * @return 空视图名
	 * @throws Exception
	 */
	@RequestMapping("/findAnswerDetailList")
	public String findAnswerDetailList(@ModelQuery("query")InstanceResultDetailQuery query, HttpServletRequest request,Model model) throws Exception {
		//未指定条目id时返回空列表
		if(PropertyUtil.objectNotEmpty(query.getQueryInstanceItemId())){
			// The answer query runs only when an item id is given.
			query.setResultList(instancePersonService.findAnswerDetailList(query));
		} else {
			// Without an item id the caller still gets an empty, non-null result list rather than
			// an unfiltered query.
			query.setResultList(new ArrayList<>());
		}
		return "";
	}

}
