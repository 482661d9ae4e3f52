/*
 * Handles the web requests for managing enterprise accounts and their certificate papers under
 * /workbench/enterprise, with each handler returning an empty view name and passing results back
 * through the model, the bound query object or ClientMessage entries. Creating an enterprise
 * checks in turn that the username, mobile phone and company title are each unused, saves the
 * enterprise with an MD5 hash of a configured default password, then saves a security-workbench
 * user with the same id and hash, links it to the "enterprise_user" role and rebuilds the role
 * cache. Updates and state changes are written to both the enterprise and its workbench user, and
 * disabling also deletes the enterprise-user relations first. preAdd and findEnterprise generate a
 * web token that the annotation ties to /saveOrUpdateEnterprise, so the save form is expected to
 * be opened through one of them.
 */
package org.solvera.components.enterprise.enterprise.web;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.enterprise.Constants;
import org.solvera.components.enterprise.enterprise.extension.EnterprisePaperQuery;
import org.solvera.components.enterprise.enterprise.extension.EnterprisePaperResult;
import org.solvera.components.enterprise.enterprise.extension.EnterpriseQuery;
import org.solvera.components.enterprise.enterprise.extension.EnterpriseResult;
import org.solvera.components.enterprise.enterprise.service.IEnterpriseService;
import org.solvera.components.enterprise.enterpriseuser.service.IEnterpriseUserService;
import org.solvera.components.gtauth.auth.bean.AuthRoleUserPo;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleDto;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleQuery;
import org.solvera.components.gtauth.auth.service.IRoleService;
import org.solvera.components.gtauth.cache.service.RoleCacheService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.core.arealevel.service.IAreaLevelService;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.bean.dto.DictQuery;
import org.solvera.components.securityworkbench.dict.service.IDictService;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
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

@Controller("org.solvera.components.enterprise.enterprise.web.EnterpriseController")
@RequestMapping("/workbench/enterprise")
@ModuleResource(code = "enterprise", name = "企业实体管理")
public class EnterpriseController {
	Log logger = LogFactory.getLog(this.getClass());
	@Autowired
	@Qualifier("org.solvera.components.enterprise.enterprise.service.impl.EnterpriseServiceImpl")
	private IEnterpriseService enterpriseService;
	
	@Resource
	@Qualifier("org.solvera.components.gtauth.auth.service.impl.RoleServiceImpl")
	IRoleService roleService;
	

	@Resource
	@Qualifier("org.solvera.components.gtauth.cache.service.impl.RoleCacheServiceImpl")
	RoleCacheService roleCacheService;
	
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
	private ISwbUserService swbUserService;
	
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.dict.service.impl.DictServiceImpl")
	private IDictService dictService;
	
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.core.arealevel.service.impl.AreaLevelServiceImpl")
	private IAreaLevelService areaLevelService;
	
	@Autowired
	@Qualifier("org.solvera.components.enterprise.enterpriseuser.service.impl.EnterpriseUserServiceImpl")
	private IEnterpriseUserService enterpriseUserService;

	/**
	 * 添加自定义时间格式转换编辑
	 * 
	 * @param request
	 * @param binder
	 * @throws Exception
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		// Request text for Date fields must be a day-only yyyy-MM-dd value; because allowEmpty is
		// true, an empty field binds as null instead of failing.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	
	/**
	 * 跳转到列表页
	 * 
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findEnterpriseList")
	public String findList(@ModelQuery("query") EnterpriseQuery query, HttpServletRequest request, Model model)
			throws Exception {
		// The list is attached to the query object bound by @ModelQuery("query"), not added to the
		// model directly, so the view reads it from that query.
		List<EnterpriseResult>  resultList = enterpriseService
				.findEnterpriseList(query);
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 类描述：查询企业证件类型列表
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/findCertificateList")
	public String findCercificateList(@ModelQuery("query") EnterprisePaperQuery query, HttpServletRequest request, Model model)
			throws Exception {
		List<EnterprisePaperResult>  resultList = enterpriseService
				.findEnterprisePaperList(query);
		// Each paper type code is compared with three fixed codes in turn and replaced by its
		// display name; any other code is left as stored.
		if(resultList!=null && resultList.size()>0){
			for(EnterprisePaperResult enterprisePaperResult : resultList){
				if(enterprisePaperResult.getPaperType().equals("certificate_X")){
					enterprisePaperResult.setPaperType("身份证");
				}
				if(enterprisePaperResult.getPaperType().equals("certificate_Y")){
					enterprisePaperResult.setPaperType("质量认证");
				}
				if(enterprisePaperResult.getPaperType().equals("certificate_Z")){
					enterprisePaperResult.setPaperType("环境认证");
				}
			}
		}
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 跳转到添加页面
	 * @param model
	 * @param request
	 * @return
	 *            
	 */
	@RequestMapping(value = "/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateEnterprise")
	public String preAdd(Model model, HttpServletRequest request)
			throws Exception {
		// An empty enterprise is added under the model's default attribute name so the add form
		// starts blank.
		EnterpriseResult enterprise = new EnterpriseResult();
		model.addAttribute(enterprise);
		return "";
	}

	
	/**
	 * 方法描述：进行新增或更新 <p>
	 * 其它说明：
	 * @param enterprise
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/saveOrUpdateEnterprise" , method = {RequestMethod.POST})
	@ModuleOperating(code = "enterprise.manage", name = "新增或更新", type = OperatingType.Save)
	public String saveOrUpdateInfo(EnterpriseResult enterprise,Model model,HttpServletRequest request)throws Exception{
		// Without a session user the request ends with no message and nothing saved.
		SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
		if(authUser == null) return "";
		EnterpriseResult enterpriseBean = null;
		// The session user's entity id is recorded as the last updater of a new enterprise.
		String entityID = authUser.getEntityID();
		String enterpriseId = enterprise.getEnterpriseId();
		String password = "";
		// A null or blank enterpriseId selects the create path; any other value is treated as an
		// update of that enterprise.
		if(enterpriseId == null || "".equals(enterpriseId.trim())){
			
			//数据填写是否完整
			if(enterprise == null || !PropertyUtil.objectNotEmpty(enterprise.getUsername())){
				ClientMessage.addClientMessage(model, "错误", "信息填写不完整!", ClientMessage.severity_level.error);
				return "";
			}
			
			//手机号是否完整
			String mobilePhone = enterprise.getMobilePhone();
			//公司名称
			String title = enterprise.getTitle();
			// Mobile phone and title are required as well, because both are checked for uniqueness
			// below.
			if(!PropertyUtil.objectNotEmpty(mobilePhone) || !PropertyUtil.objectNotEmpty(title)){
				ClientMessage.addClientMessage(model, "错误", "信息填写不完整!", ClientMessage.severity_level.error);
				return "";
			}
			
			//设置密码
			password = ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl", "pulgin_defaultPassword");
			//将密码进行MD5加密
			password = DigestUtils.md5Hex(password);
			enterprise.setPassword(password);
			
			//查询该name是否被注册过
			EnterpriseQuery enterpriseQuery = null;
			List<EnterpriseResult>  enterpriseList = null;
			String username = enterprise.getUsername();
			// Each check builds a fresh EnterpriseQuery so only one criterion is set; the order is
			// username, then mobile phone, then title, and the first existing match returns its
			// error.
			enterpriseQuery = new EnterpriseQuery();
			enterpriseQuery.setQueryUsername(username);
			enterpriseList = enterpriseService.findEnterpriseList(enterpriseQuery);
			
			if(enterpriseList != null && enterpriseList.size() > 0){
				ClientMessage.addClientMessage(model, "错误", username+"用户名已存在!", ClientMessage.severity_level.error);
				return "";
			}
			
			//查询该手机号码是否被注册
			enterpriseQuery = new EnterpriseQuery();
			enterpriseQuery.setQueryMobilePhone(mobilePhone);
			enterpriseList = enterpriseService.findEnterpriseList(enterpriseQuery);
			
			if(enterpriseList != null && enterpriseList.size() > 0){
				ClientMessage.addClientMessage(model, "错误", mobilePhone+"手机号已存在!", ClientMessage.severity_level.error);
				return "";
			}
		
			//查询该企业名是否被注册
			enterpriseQuery = new EnterpriseQuery();
			enterpriseQuery.setQueryTitle(title);
			enterpriseList = enterpriseService.findEnterpriseList(enterpriseQuery);
			
			if(enterpriseList != null && enterpriseList.size() > 0){
				ClientMessage.addClientMessage(model, "错误", title+"公司名已存在!", ClientMessage.severity_level.error);
				return "";
			}
			
			// New enterprises are stamped with the current time for both creation and last update
			// and start in the active state.
			enterprise.setCreateDate(new Date());
			enterprise.setLastUpdateTime(new Date());
			enterprise.setLastUpdateUser(entityID);
			enterprise.setAtiveState(Constants.ACTIVE_STATE_Y);
			
			//保存企业实体
			enterpriseBean = enterpriseService.addEnterprise(enterprise);
			// The saved bean must carry a username and password because both are copied into the
			// workbench user; otherwise the request returns without a message.
			if(enterpriseBean == null || !PropertyUtil.objectNotEmpty(enterpriseBean.getUsername()) || !PropertyUtil.objectNotEmpty(enterpriseBean.getPassword())){
				return "";
			}
			
			//保存企业用户
			SwbUserEntity swbUser = new SwbUserEntity();
			swbUser.setDisplayName(enterpriseBean.getUsername());
			swbUser.setSwbUserId(enterpriseBean.getEnterpriseId());
			swbUser.setActiveState(1);
			swbUser.setCreateTimeStamp(new Date());
			swbUser.setPassword(enterpriseBean.getPassword());
			swbUser.setUserName(enterpriseBean.getUsername());
			swbUserService.saveSwbUser(swbUser);

			// The role is looked up by the fixed code "enterprise_user" and only the first match
			// is used; if none is found the request returns with no message, leaving the
			// enterprise and workbench user already saved.
			AuthRoleQuery authRoleQuery = new AuthRoleQuery();
			authRoleQuery.setQueryRoleCode("enterprise_user");
			
			//通过角色code获取角色实体
			List<AuthRoleDto> roleList = roleService.findRoleByCondition(authRoleQuery);
			if(roleList == null || roleList.size() < 1)
				return "";
			
			AuthRoleDto authRoleDto = roleList.get(0);
			List<AuthRoleUserPo> roleUserList = new ArrayList<AuthRoleUserPo>();
			AuthRoleUserPo bean = new AuthRoleUserPo();
			bean.setUserId(swbUser.getSwbUserId());
			bean.setRoleId(authRoleDto.getRoleId());
			bean.setOperator(swbUser.getUserName());
			// The role link records the new user's name as operator and the session user's id as
			// operatorId.
			bean.setOperatorId(authUser.getSwbUserId());
			bean.setUpdateTime(new Date());
			roleUserList.add(bean);
			roleService.addRoleUser(roleUserList);
			// The role cache is rebuilt after the link is added so the new assignment is visible
			// to cached lookups.
			roleCacheService.buildCache();
			ClientMessage.addClientMessage(model, "成功", title+"企业新增成功!", ClientMessage.severity_level.success);
			// The saved enterprise, with its generated id, is returned in the model along with the
			// success message.
			model.addAttribute(enterpriseBean);
		} else {
			// The update path skips the completeness and uniqueness checks and writes the bound
			// fields as given; the workbench user entity carries only id, active state and names,
			// with no password.
			enterprise.setLastUpdateTime(new Date());
			enterpriseService.updateEnterprise(enterprise);	
			SwbUserEntity swbUser = new SwbUserEntity();
			swbUser.setSwbUserId(enterpriseId);
			swbUser.setActiveState(1);
			swbUser.setUserName(enterprise.getUsername());
			swbUser.setDisplayName(enterprise.getUsername());
			swbUserService.updateSwbUser(swbUser);
			ClientMessage.addClientMessage(model, "成功", enterprise.getTitle()+"企业更新成功!", ClientMessage.severity_level.success);
		}
		
		return "";
	}
	
	/**
	 * 批量删除
	 * 
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/deleteEnterpriseByIds")
	@ModuleOperating(code = "enterprise.manage", name = "删除", type = OperatingType.Delete)
	public String deleteEnterpriseByIds(HttpServletRequest request, Model model)
			throws Exception {	
		// Ids come from the repeated "ids" request parameter; the deleted row count is put in the
		// model, and a count of zero adds no message.
		String []ids = request.getParameterValues("ids");
		if(ids != null && ids.length > 0){
			int delCol = enterpriseService.deleteEnterprise(ids);
			if(delCol > 0)
				ClientMessage.addClientMessage(model, "成功", "删除成功!", ClientMessage.severity_level.success);
			model.addAttribute(delCol);
		}
		return "";
	}
	
	/**
	 * 查询实体
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findEnterprise")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateEnterprise")
	public String findEnterprise(Model model, String id,HttpServletRequest request)throws Exception{
		// The id is passed to the service as bound, without a blank check.
		EnterpriseResult enterprise = enterpriseService.findEnterpriseById(id);
		model.addAttribute(enterprise);
		return "";
	}
	
	/**
	 * 更新启用
	 * @param model
	 * @param enterpriseResult
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/updateEnterpriseStateByIds")
	@ModuleOperating(code = "enterprise.manage", name = "更新", type = OperatingType.Update)
	public String updateEnterpriseState(Model model, EnterpriseResult enterpriseResult,HttpServletRequest request)throws Exception{
		// A missing or empty activeState ends the request silently; non-numeric text makes
		// parseInt throw NumberFormatException.
		String state = request.getParameter("activeState");
		if(!PropertyUtil.objectNotEmpty(state)){
			return "";
		}
		int ativeState = Integer.parseInt(state);
		enterpriseResult.setAtiveState(ativeState);
		if(enterpriseResult == null || !PropertyUtil.objectNotEmpty(enterpriseResult.getAtiveState())){
			ClientMessage.addClientMessage(model, "失败", "更新失败!", ClientMessage.severity_level.error);
			return "";
		}
		String [] enterpriseIds = null;
		int row = -1;
		//如果企业id数组不存在
		if(enterpriseResult.getUpdateEnterpriseIds() == null || enterpriseResult.getUpdateEnterpriseIds().length < 1){
			ClientMessage.addClientMessage(model, "失败", "更新失败!", ClientMessage.severity_level.error);
			return "";
		}
		enterpriseIds = enterpriseResult.getUpdateEnterpriseIds();
		boolean flag = true;
		//如果状态参数为禁用
		if(ativeState == Constants.ACTIVE_STATE_N.intValue()){
			//删除该企业下用户关系
			try{
				enterpriseUserService.deleteEnterpriseUserRelation(enterpriseIds);
			}catch(Exception e){
				flag = false;
				throw new Exception(e.getMessage());
			}
		}

		// One entity is reused across the loop; each pass overwrites its id and state before
		// updating that enterprise's workbench user.
		SwbUserEntity swbUser = new SwbUserEntity();
		for(String enterpriseId : enterpriseResult.getUpdateEnterpriseIds()){
			swbUser.setActiveState(ativeState);
			swbUser.setSwbUserId(enterpriseId);
			swbUserService.updateSwbUser(swbUser);
		}

		// The enterprise rows are updated after their workbench users, and the success message
		// appears only when at least one row changed.
		row = enterpriseService.updateEnterpriseState(enterpriseResult);
		if (row > 0 && flag)
			ClientMessage.addClientMessage(model, "成功", "更新成功!",
					ClientMessage.severity_level.success);
		return "";
	}
	
	/**
	 * 类描述：新增证件  or 修改证件信息
	 * @param enterprisePaperResult  证件实体
	 * @param model
	 * @return  
	 */
	@RequestMapping(value = "/saveOrUpdateCertificate")
	public String addCertificate(EnterprisePaperResult enterprisePaperResult, Model model) {
		String enterpriseId, paperCode, paperType ,enterprisePaperId;
		// A null paper returns with no message; a non-empty enterprisePaperId selects update,
		// which skips the completeness check applied to new papers.
		if(enterprisePaperResult != null){
			enterprisePaperId = enterprisePaperResult.getEnterprisePaperId();
			if(PropertyUtil.objectNotEmpty(enterprisePaperId)){
				enterprisePaperResult = transforPaperType(enterprisePaperResult);
				int row = enterpriseService.updateEnterprisePaper(enterprisePaperResult);
				if(row > 0)
					ClientMessage.addClientMessage(model, "成功", "证件更新成功!", ClientMessage.severity_level.success);
			}
			
			else {
				// A new paper needs its enterprise id, type and code; any missing one returns an
				// error without saving.
				enterpriseId = enterprisePaperResult.getEnterpriseId();
				paperCode = enterprisePaperResult.getPaperCode();
				paperType = enterprisePaperResult.getPaperType();
				
				//如果信息填写不完整
				if(!PropertyUtil.objectNotEmpty(enterpriseId) 
						|| !PropertyUtil.objectNotEmpty(paperType)
						|| !PropertyUtil.objectNotEmpty(paperCode)){
					ClientMessage.addClientMessage(model, "错误", "信息不完整!", ClientMessage.severity_level.error);
					return "";
				}
				// The dictionary lookup fills paperTypeName while paperType keeps the dictionary
				// key, so both are saved.
				enterprisePaperResult = transforPaperType(enterprisePaperResult);
				enterpriseService.addCertificate(enterprisePaperResult);
				ClientMessage.addClientMessage(model, "成功", "证件新增成功!", ClientMessage.severity_level.success);
			}
		}
		return "";
	}
	
	/**
	 * 类描述：查询证书名称（从字典中）
	 * @param enterprisePaperResult
	 * @return  EnterprisePaperResult
	 */
	public EnterprisePaperResult transforPaperType(EnterprisePaperResult enterprisePaperResult) {
		// The paper type is used as the dictionary key and the first matching entry's value
		// becomes paperTypeName; with no match, paperTypeName is left unchanged and the same
		// object is returned.
		DictQuery dictQuery = new DictQuery();
		dictQuery.setQueryDictKey(enterprisePaperResult.getPaperType());
		List<DictDto> dictList = dictService.findDictListByPage(dictQuery);
		if(dictList != null && dictList.size() > 0) {
			String dictValue = dictList.get(0).getDictValue();
			enterprisePaperResult.setPaperTypeName(dictValue);
		}
		
		return enterprisePaperResult;
	}

	/**
	 * 删除证件
	 * @param request
	 * @param id 证件id
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/deleteEnterprisePaperByIds")
	@ModuleOperating(code = "enterprise.manage", name = "删除", type = OperatingType.Delete)
	public String deleteEnterprisePaperByIds(HttpServletRequest request,String id, Model model)
			throws Exception {	
		// The single id is wrapped in a one-element array so the batch delete service is reused;
		// unlike the enterprise delete, zero deleted rows here adds a failure message.
		String[] ids = new String[]{id};
		if(ids != null && ids.length > 0){
			int delCol = enterpriseService.deleteEnterprisePaper(ids);
			if(delCol > 0)
				ClientMessage.addClientMessage(model, "成功", "删除成功!", ClientMessage.severity_level.success);
			else
				ClientMessage.addClientMessage(model, "失败", "删除失败!", ClientMessage.severity_level.error);
			model.addAttribute(delCol);
		}
		return "";
	}
	
	/**
	 * 类描述：通过id查找证件
	 * @param model
	 * @param id 证件id
	 * @param request
	 * @return  
	 * @throws Exception   
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findEnterprisePaper")
	public String findEnterprisePaper(Model model, String id,HttpServletRequest request)throws Exception{
		// A blank id adds an error message before any lookup is made.
		if(!PropertyUtil.objectNotEmpty(id)){
			ClientMessage.addClientMessage(model, "错误", "查询失败!", ClientMessage.severity_level.error);
			return "";
		}
		EnterprisePaperResult enterprisePaper = enterpriseService.findEnterprisePaperById(id);
		model.addAttribute(enterprisePaper);
		return "";
	}
	
	/**
	 * 重置密码
	 * @param model
	 * @param ids
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/resetEnterprisePassword")
	@ModuleOperating(code = "enterprise.manage", name = "重置密码", type = OperatingType.Update)
	public String resetEnterprisePassword(Model model, String[] ids, HttpServletRequest request)
			throws Exception {	
		// Ids are bound from the request; when none are given, nothing is reset and no message is
		// added.
		if(PropertyUtil.objectNotEmpty(ids) && ids.length > 0){
			enterpriseService.updateEnterprisePassword(ids);
		}
		return "";
	}
	
}
