/*
 * Spring MVC handlers under /workbench/enterpriseuser that manage links between base users and
 * enterprises: they list, add, update and delete those links, look up base users by id or ID card
 * number, and find the logged-in user's enterprise. Each handler hands the work to one of the
 * injected services and returns its result only through the Model, with an empty view name. Date
 * request parameters are bound with the yyyy-MM-dd pattern. The batch add loops over the posted
 * user ids, links each user it finds to the enterprise, and then notifies the UserAddSubject
 * listeners once per linked user.
 */
package org.solvera.components.enterprise.enterpriseuser.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.enterprise.enterprise.extension.EnterpriseQuery;
import org.solvera.components.enterprise.enterprise.extension.EnterpriseResult;
import org.solvera.components.enterprise.enterprise.service.IEnterpriseService;
import org.solvera.components.enterprise.enterpriseuser.bean.EnterpriseDstUser;
import org.solvera.components.enterprise.enterpriseuser.extension.EnterpriseUserQuery;
import org.solvera.components.enterprise.enterpriseuser.extension.EnterpriseUserResult;
import org.solvera.components.enterprise.enterpriseuser.service.IEnterpriseUserService;
import org.solvera.components.enterprise.subject.UserAddSubject;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.userinfo.UserInfoException;
import org.solvera.components.userinfo.account.exception.AccountExistedException;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@ModuleResource(name="企业用户关联表管理",code="enterpriseuser")
@RequestMapping("/workbench/enterpriseuser")
@Controller("org.solvera.components.enterprise.enterpriseuser.web.EnterpriseUserController")
public class EnterpriseUserController {

	Log logger = LogFactory.getLog(this.getClass());

	/**
	 * Main service for link rows. It also performs the base-user update in updateUser, so that
	 * write does not go through baseUserService.
	 */
	@Autowired
	@Qualifier("org.solvera.components.enterprise.enterpriseuser.service.impl.EnterpriseUserServiceImpl")
	private IEnterpriseUserService enterpriseUserService;

	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;

	@Autowired
	@Qualifier("org.solvera.components.enterprise.enterprise.service.impl.EnterpriseServiceImpl")
	private IEnterpriseService enterpriseService;
	
	/**
	 * Receives one notification for each user linked in batchAddEnterpriseUser; no other handler
	 * uses it.
	 */
	@Autowired
	@Qualifier("org.solvera.components.enterprise.subject.UserAddSubject")
	private UserAddSubject userAddSubject;

	/**
	 * A new SimpleDateFormat is built for each binder because that class is not thread-safe. With
	 * allowEmpty set to true, an empty date field binds to null instead of failing to convert.
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// 对于需要转换为Date类型的属性，使用DateEditor进行处理
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	/**************************企业用户关联表管理*****************************/
	
	@ClientSuccessMessage
	@ModuleOperating(code = "epuser.find", name = "列表查询", type = OperatingType.FindList)
	@RequestMapping("/findEnterpriseUserList")
	public String findList(@ModelQuery("query") EnterpriseUserQuery query,HttpServletRequest request, Model model) throws Exception {
		// Without an enterprise id the result list stays unset, so the client gets no rows rather
		// than every link in the system.
		if (PropertyUtil.objectNotEmpty(query.getQueryEnterpriseId())) {
			List<EnterpriseUserResult> resultList = enterpriseUserService.findEnterpriseUserList(query);
			query.setResultList(resultList);
		}
		return "";
	}
	
	@RequestMapping("/findModalEnterpriseUserList")
	public String findModalList(@ModelQuery("query") EnterpriseUserQuery query,HttpServletRequest request, Model model) throws Exception {
		// Putting the literal first keeps a null operateType from throwing. "find" queries only
		// when selected user ids are present, "choose" always queries, and any other value (null
		// included) returns no list.
		if("find".equals(query.getOperateType())&&PropertyUtil.objectNotEmpty(query.getQuerySelUserIds())){
			query.setResultList(enterpriseUserService.findEnterpriseUserList(query));
		}else if("choose".equals(query.getOperateType())){
			query.setResultList(enterpriseUserService.findEnterpriseUserList(query));
		}
		return "";
	}

	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateEnterpriseUser")
	@RequestMapping("/preAdd")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// Gives the add form an empty bean to bind against.
		EnterpriseUserResult enterpriseUser = new EnterpriseUserResult();
		model.addAttribute(enterpriseUser);
		return "";
	}

	@ClientSuccessMessage
	@ModuleOperating(code = "epuser.manage", name = "新增或更新", type = OperatingType.Save)
	@RequestMapping(value = "/bindEnterpriseUser", method = { RequestMethod.POST })
	public String bindEnterpriseUser(EnterpriseUserResult enterpriseUser, Model model, HttpServletRequest request)
			throws Exception {
		// The result is created before the call so that, after a UserInfoException, the model
		// still gets an empty bean next to the error message. Other exceptions propagate out of
		// the handler.
		EnterpriseUserResult result = new EnterpriseUserResult();
		try {
			result = enterpriseUserService.addEnterpriseUser(enterpriseUser);
		} catch (UserInfoException e) {
			ClientMessage.addClientMessage(model, "错误", e.getMessage(), ClientMessage.severity_level.error);
		}
		model.addAttribute(result);
		return "";
	}
	
	@ModuleOperating(code = "epuser.manage", name = "新增", type = OperatingType.Save)
	@RequestMapping(value = "/addEnterpriseUser", method = { RequestMethod.POST })
	public String addEnterpriseUser(EnterpriseUserResult enterpriseUser, Model model, HttpServletRequest request)
			throws Exception {
		// If AccountExistedException is a subtype of UserInfoException, the order of the
		// instanceof checks decides that it gets the fixed login-name message. Exceptions of
		// neither type are rethrown, so no success message is added for them.
		try {
			enterpriseUserService.saveEnterpriseUser(enterpriseUser);
			ClientMessage.addClientMessage(model, "成功", "保存成功", ClientMessage.severity_level.success);
		} catch (Exception e) {
			if (e instanceof AccountExistedException) {// 账号已存在
				ClientMessage.addClientMessage(model, "错误", "您输入的登录名已被占用", ClientMessage.severity_level.error);
			} else if (e instanceof UserInfoException) {
				ClientMessage.addClientMessage(model, "错误", e.getMessage(), ClientMessage.severity_level.error);
			} else {// 其他异常向上级抛出
				throw e;
			}
		}
		return "";

	}

	@ClientSuccessMessage
	@ModuleOperating(code = "epuser.manage", name = "删除", type = OperatingType.Delete)
	@RequestMapping("/deleteEnterpriseUserByIds")
	public String deleteEnterpriseUserByIds(HttpServletRequest request, Model model) throws Exception {
		// ids is a comma-separated list: "a,b,c" splits into three ids, and trailing empty parts
		// are dropped by String.split. Model.addAttribute(Object) stores the deleted count under a
		// name generated from its Integer type.
		String ids = request.getParameter("ids");
		if (PropertyUtil.objectNotEmpty(ids)) {
			String[] split = ids.split(",");
			int delCol = enterpriseUserService.deleteEnterpriseUser(split);
			model.addAttribute(delCol);
		}
		return "";
	}
	
	@ClientSuccessMessage
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateEnterpriseUser")
	@ModuleOperating(code = "epuser.find", name = "查询", type = OperatingType.Find)
	@RequestMapping("/findEnterpriseUser")
	public String findEnterpriseUser(Model model, String id, HttpServletRequest request) throws Exception {
		// The service result is added without a check, whereas findUserByIdCard skips the model
		// attribute when no user comes back.
		EnterpriseUserResult enterpriseUser = enterpriseUserService.findEnterpriseUserById(id);
		model.addAttribute(enterpriseUser);
		return "";
	}
	
	@ModuleOperating(code = "epuser.find", name = "查询")
	@RequestMapping("/findUserByIdCard")
	public String findUserByIdCard(Model model, String id, HttpServletRequest request) throws Exception {
		// The id parameter carries an ID card number here, not a user id.
		BaseUserBean baseUser = baseUserService.findUserByIdCardNum(id);
		// When no user matches, nothing is added to the model, so the client can tell that the
		// card number is unknown.
		if(PropertyUtil.objectNotEmpty(baseUser)){
			model.addAttribute(baseUser);
		}
		return "";
	}

	@ModuleOperating(code = "epuser.find", name = "查询")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/updateUser")
	@RequestMapping("/findBaseUser")
	public String findBaseUser(Model model, String id, HttpServletRequest request) throws Exception {
		// Loads the user for the edit form, which is later posted to /updateUser.
		BaseUserBean baseUser = baseUserService.findBaseUserById(id);
		model.addAttribute(baseUser);
		return "";
	}

	@ModuleOperating(code="epuser.manage",name="更新", type = OperatingType.Update)
	@RequestMapping(value = "/updateUser", method = { RequestMethod.POST })
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	public String updateUser(BaseUserBean baseUser, Model model, HttpServletRequest request) throws Exception {
		// If AccountExistedException extends UserInfoException, its catch must stay first or the
		// code will not compile. Any other exception propagates.
		try {
			enterpriseUserService.updateBaseUser(baseUser);
			ClientMessage.addClientMessage(model, "成功", "保存成功", ClientMessage.severity_level.success);
		} catch (AccountExistedException e) {
			ClientMessage.addClientMessage(model, "错误", "您输入的登录名已被占用", ClientMessage.severity_level.error);
		} catch(UserInfoException e) {
			ClientMessage.addClientMessage(model, "错误", e.getMessage(), ClientMessage.severity_level.error);
		}
		return "";

	}

	/**
	 * 根据当前用户查询企业ID
	 *
	 * @param model
	 * @param request
	 * @return
	 */
	@RequestMapping("/findCurrentUserEnterpriseId")
	public String findCurrentUserEnterpriseId(Model model, HttpServletRequest request) {
		// The session is expected to hold an authenticated user; the workbench user id is the only
		// filter used for the enterprise query.
		SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
		String swbUserId = authUser.getSwbUserId();
		EnterpriseQuery enterpriseQuery = new EnterpriseQuery();
		enterpriseQuery.setQuerySwbUserId(swbUserId);
		List<EnterpriseResult> list = enterpriseService.findEnterpriseList(enterpriseQuery);
		// When several enterprises match, the first one returned is used. When none match, no
		// attribute is added.
		if (PropertyUtil.objectNotEmpty(list)) {
			model.addAttribute(list.get(0).getEnterpriseId());
		}
		return "";
	}
	
	/**
	 * 根据企业ID查询用户ID列表
	 * @param enterpriseId
	 * @param request
	 * @param model
	 * @throws Exception
	 */
	@RequestMapping("/findEnterpriseUserIdList")
	public String findEnterpriseUserIdList(String enterpriseId,HttpServletRequest request, Model model) throws Exception {
		// The list is stored under the explicit name epUserIdList, because the generated default
		// name would depend on the list's element type.
		if(PropertyUtil.objectNotEmpty(enterpriseId)){
			List<String> userIdList = enterpriseUserService.findEnterpriseUserIdList(enterpriseId);
			model.addAttribute("epUserIdList", userIdList);
		}
		return "";
	}
	
	/**
	 * 根据企业ID批量添加企业用户，并通知用户添加监听器
	 * @param enterpriseDstUser
	 * @param request
	 * @param model
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/batchAddEnterpriseUser")
	public String batchAddEnterpriseUser(EnterpriseDstUser enterpriseDstUser,HttpServletRequest request, Model model) throws Exception {
		String[] userIds = enterpriseDstUser.getUserIds();
		String enterpriseId = enterpriseDstUser.getEnterpriseId();
		// Built once and shared by every notification in the loop. It holds a single entry,
		// dstType mapped to dstId.
		Map<String,String> otherParMap = new HashMap<String,String>();
		otherParMap.put(enterpriseDstUser.getDstType(), enterpriseDstUser.getDstId());
		for(String userId : userIds){
			// Ids with no base user are skipped, so they get neither a link nor a notification.
			BaseUserBean user = baseUserService.findBaseUserById(userId);
			EnterpriseUserResult enterpriseUser = new EnterpriseUserResult();
			if(PropertyUtil.objectNotEmpty(user)){
				enterpriseUser.setUserId(user.getUserId());
				enterpriseUser.setEnterpriseId(enterpriseId);
				// The service's return value is ignored. A UserInfoException thrown here is not
				// caught, so it stops the loop and leaves earlier users linked and notified.
				enterpriseUserService.addEnterpriseUser(enterpriseUser);
			}else{
				continue;
			}
			// Each listener gets the keys userId, enterpriseId and otherParMap. The userId comes
			// from the loaded user, not from the posted id string.
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("userId", enterpriseUser.getUserId());
			map.put("enterpriseId", enterpriseId);
			map.put("otherParMap", otherParMap);
			userAddSubject.notifyListeners(map);
		}
		return "";
	}
}
