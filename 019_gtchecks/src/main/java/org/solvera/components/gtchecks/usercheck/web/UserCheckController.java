/*
 * Handles the personnel-check pages under /workbench/usercheck by passing listing, lookup,
 * batch-save and delete requests to IUserCheckService. Each handler puts its result either on the
 * bound query object or on the Model, and returns an empty view name. preAdd and findUserCheck
 * generate a form token that saveOrUpdateUserCheck verifies, so a save needs a token produced by
 * one of those two pages first. findUserIssueCertificateList also builds a readable requirement
 * summary for each issued-certificate entry from its UserTargetDetail list.
 */
package org.solvera.components.gtchecks.usercheck.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckQuery;
import org.solvera.components.gtchecks.usercheck.bean.UserIssueCertifiterBean;
import org.solvera.components.gtchecks.usercheck.extension.bean.UserIssueCertifiterExtensionBean;
import org.solvera.components.gtchecks.usercheck.extension.bean.UserIssueCertifiterExtensionQuery;
import org.solvera.components.gtchecks.usercheck.service.IUserCheckService;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetDetail;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.token.WebToken.TokenHandleType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * <ul>
 * <li>
 * 	人员考核管理 控制器
 * </li>
 * </ul>
 */
@Controller("org.solvera.components.gtchecks.usercheck.web.UserCheckController")
@RequestMapping("/workbench/usercheck")
@ModuleResource(code = "usercheck",name = "人员考核管理")
public class UserCheckController {
	Log logger = LogFactory.getLog(getClass());
	
	/**
	 * Every check-record operation in this controller goes through this service; the qualifier
	 * picks the implementation bean by its name.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.usercheck.service.impl.UserCheckServiceImpl")
	private IUserCheckService userCheckService;

	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;

	/**
	 * 设置日期等模型转换
	 * @param request
	 * @param binder
	 * @throws Exception
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// Binds Date request fields written as year-month-day text; the true flag makes an empty
		// value bind to null instead of failing the binding.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	/**
	 * 查找当前实体列表
	 * @param query
	 * 	查询实体,结果列表放入query
	 * @param request
	 * 	页面请求
	 * @param model
	 * 	模型返回对象
	 * @return 
	 */
	@RequestMapping("/findUserList")
	@ModuleOperating(code="gtcheckslist-find",name="列表查询",type = OperatingType.FindList)
	public String findUserList(@ModelQuery("query")UserCheckQuery query,HttpServletRequest request, Model model) {
		// The result list goes back on the query object bound by @ModelQuery("query"), not into
		// the Model, so the page reads it from the query.
		query.setResultList(userCheckService.findUserCheckList(query));
		return "";
	}

	/**
	 * 根据checkId查询人员id列表
	 * @param checkId
	 * 	考核标准id 评估总表id
	 * @param model
	 * 	模型返回对象 userIdList 人员id类表
	 * @return
	 */
	@RequestMapping("/findUserIdList")
	public String findUserList(Integer checkId,HttpServletRequest request, Model model) {
		// Overloads the method name above; Spring tells the two apart by their request mappings.
		// If checkId is absent from the request it binds as null and is passed on unchanged.
		model.addAttribute("userIdList",userCheckService.findUserIdList(checkId));
		return "";
	}

	/**
	 * 根据状态查询人员列表
	 * @param userCheck
	 * 		考核标准bean,设置对应的状态
	 * @param model
	 * 		返回模型对象 返回userIdList 人员id类表
	 * @return
	 */
	@RequestMapping("/findUserIdListByPassState")
	public String findUserIdListByPassState(UserCheckBean userCheck,HttpServletRequest request, Model model) {
		// Only checkId and passState are read from the bound bean; any other fields in the request
		// are ignored here.
		model.addAttribute("userIdList",userCheckService.findUserIdListByPassState(userCheck.getCheckId(),userCheck.getPassState()));
		return "";
	}

	/**
	 * 显示新增页面
	 * 
	 * @param model
	 *            返回模型对象
	 * @return java.lang.String 跳转路径
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateUserCheck")
	public String preAdd(Model model,HttpServletRequest request) throws Exception {
		// Adds an empty bean under Spring's default attribute name, and the token annotation
		// issues the token that the save handler checks.
		model.addAttribute(new UserCheckBean());
		return "";
	}

	/**
	 * 保存、修改UserCheckBean
	 * @param model
	 * 		返回结果携带的模型对象
	 * @param request
	 * 		请求参数checkUserJson: UserCheckBean列表的json
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateUserCheck", method = RequestMethod.POST)
	@WebToken(handle = TokenHandleType.VERIFY)
	@ModuleOperating(code="gtcheckslist-manage",name="新增/修改",type = OperatingType.Save)
	public String saveOrUpdateInfo(Model model,HttpServletRequest request)
			throws Exception {
		// checkUserJson holds a JSON array that is parsed into a list of UserCheckBean and handed
		// to the service in one call. If it is missing or empty, nothing is saved but the handler
		// still returns normally.
		String checkUserJson=request.getParameter("checkUserJson");
		if(PropertyUtil.objectNotEmpty(checkUserJson)){
			userCheckService.addUserCheck(JSONUtils.strToObjList(checkUserJson, UserCheckBean.class));
		}
		return "";
	}

	/**
	 * 根据id批量删除人员考核记录
	 * @param model
	 *			返回删除条数
	 * @param request
	 * 			请求参数ids: 待删除的id
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteUserCheckByIds")
	@ModuleOperating(code="gtcheckslist-manage",name="删除",type = OperatingType.Delete)
	public String deleteUserCheckByIds(HttpServletRequest request, Model model) throws Exception{
		// getParameterValues gives null when no ids are sent, so the guard skips the service call
		// for both a null and an empty array. The deleted-row count is then added under Spring's
		// default name for an Integer.
		String[] ids = request.getParameterValues("ids");
		if (ids != null && ids.length > 0) {
			int delCol=userCheckService.deleteUserCheck(ids);
			model.addAttribute(delCol);
		}
		return "";
	}
	/**
	 * 获得当前实体
	 * @param id
	 * 	当前实体id
	 * @param model
	 * @return 
	 */
	@ClientSuccessMessage
	@RequestMapping("/findUserCheck")
	@WebToken(handle = TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateUserCheck")
	@ModuleOperating(code="gtcheckslist-find",name="详情",type = OperatingType.Find)
	public String findUserCheck(Model model,String id,HttpServletRequest request) throws Exception{
		// The id stays a String and is passed to the service lookup as is; the found bean is added
		// under its default attribute name.
		UserCheckBean userCheck=userCheckService.findUserCheckById(id);
		model.addAttribute(userCheck);
		return "";
	}
	/**
	 * 查询当前已颁发证书人员列表
	 * @param query
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findUserIssueCertificateList")
	@ModuleOperating(code="gtcheckslist-find",name="详情",type = OperatingType.FindList)
	public String findUserIssueCertificateList(@ModelQuery("query") UserIssueCertifiterExtensionQuery query, Model model,HttpServletRequest request) throws Exception{
		// After the service query, each entry's userCheckDesc is rebuilt from its target details
		// before the list is put back on the query.
		List<UserIssueCertifiterExtensionBean> userIssueList=userCheckService.findUserIssueCertificateList(query);
		List<UserTargetDetail> userTargetDetailList = null;
		UserTargetDetail userTargetDetail = null;
		StringBuffer sb = null;
		Float value=0f;
		int j;
		// Entries are read through the UserIssueCertifiterBean type, which is enough to get the
		// detail list and set the description.
		for(UserIssueCertifiterBean userIssue : userIssueList){
			userTargetDetailList = userIssue.getUserTargetDetaiList();
			// A fresh buffer for each entry keeps one entry's summary out of the next; a null or
			// empty detail list leaves the description as an empty string.
			sb = new StringBuffer();
			if(PropertyUtil.objectNotEmpty(userTargetDetailList)){
				j = userTargetDetailList.size();
				int i;
				for(i=0;i<j;i++){
					userTargetDetail = userTargetDetailList.get(i);
					// A null current value is printed as 0.0. For example, name "Hours", value
					// 12.5 and unit "h" append "Hours12.5h" with no separators.
					value=(PropertyUtil.objectNotEmpty(userTargetDetail.getCurrentRequireValue())?(float)userTargetDetail.getCurrentRequireValue():0);
					//考核标准的名称
					sb.append(userTargetDetail.getTargetServiceName()+value+userTargetDetail.getTargetRequireUnit());
					//如果不是最后一个要显示关系
					if(i==j-1)continue;
					// The relation of entry i decides the joiner placed after it, so the last
					// entry's relation is never read. A null relation counts as 1. For example,
					// A(relation 1), B(relation 2), C gives "A… 且 B… 或 C…".
					int targetRelation = PropertyUtil.objectNotEmpty(userTargetDetail.getTargetRelation())?userTargetDetail.getTargetRelation().intValue():1;
					switch (targetRelation) {
					//且关系
					case 1:
						// A relation of 1 joins the next requirement with "且" (and).
						sb.append(" 且 ");
						break;
					//或关系
					default:
						// Any relation other than 1 joins the next requirement with "或" (or).
						sb.append(" 或 ");
						break;
					}
				}
			}
			userIssue.setUserCheckDesc(sb.toString());
		}
		query.setResultList(userIssueList);
		return "";
	}
}
