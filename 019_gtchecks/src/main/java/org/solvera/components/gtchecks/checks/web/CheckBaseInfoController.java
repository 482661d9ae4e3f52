/*
 * Spring MVC controller under /workbench/checkbaseinfo that lists, counts, creates, edits,
 * deletes, enables or disables, and publishes or withdraws check records through the injected
 * services. Results reach the client either through the Model or through the result list of the
 * bound query object, and every handler returns an empty view name. The save, active-state and
 * publish handlers read the logged-in SwbAuthUser from the session attribute
 * "_$CURRENT_SWB_USER$_" to stamp who made the change. preAdd and findCheckBaseInfo generate a web
 * token that saveOrUpdateCheckBaseInfo verifies, so a save is expected to follow one of those two
 * calls.
 */
package org.solvera.components.gtchecks.checks.web;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtchecks.CheckConstant;
import org.solvera.components.gtchecks.api.CheckSupport;
import org.solvera.components.gtchecks.api.ICheckTarget;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoQuery;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoScopeQuery;
import org.solvera.components.gtchecks.checks.service.ICheckBaseInfoService;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupBean;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupQuery;
import org.solvera.components.gtchecks.checkusergroup.service.ICheckUserGroupService;
import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.target.service.ICheckTargetService;
import org.solvera.components.gtchecks.usercheck.service.IUserCheckService;
import org.solvera.components.gtchecks.usertarget.service.IUserTargetService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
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

@Controller("org.solvera.components.gtchecks.checks.web.CheckBaseInfoController")
@RequestMapping(value = "/workbench/checkbaseinfo")
@ModuleResource(name="考核管理",code="checkbaseinfo")
public class CheckBaseInfoController {
	
	Log logger = LogFactory.getLog(getClass());
	/**
	 * Backing service for every check record operation here: paged lists, published counts,
	 * insert, update, delete by ids, and active and publish state changes.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.checks.service.impl.CheckBaseInfoServiceImpl")
	private ICheckBaseInfoService checkBaseInfoService;
	
	/**
	 * Used by publishById to load the check's targets; an empty result blocks publishing.
	 */
	@Autowired
    @Qualifier("org.solvera.components.gtchecks.target.service.impl.CheckTargetServiceImpl")
    private ICheckTargetService targetService;
	
	/**
	 * Used by publishById to load the check's user groups; the first group's code decides whether
	 * named users are also required.
	 */
	@Autowired
    @Qualifier("org.solvera.components.gtchecks.checkusergroup.service.impl.CheckUserGroupServiceImpl")
    private ICheckUserGroupService checkUserGroupService;
	
	/**
	 * Supplies the user ids attached to a check; publishById calls it only for appoint_student
	 * groups.
	 */
	@Autowired
    @Qualifier("org.solvera.components.gtchecks.usercheck.service.impl.UserCheckServiceImpl")
    private IUserCheckService userCheckService;
	
	 @Autowired
	 @Qualifier("org.solvera.components.gtchecks.usertarget.service.impl.UserTargetServiceImpl")
	 private IUserTargetService userTargetService;
	 
	 @Autowired
	 @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	 private IBaseUserService baseUserService;
	 
	/**
	 * Binds every Date parameter from text in the form "yyyy-MM-dd HH:mm:ss". The allowEmpty flag
	 * is true, so a blank value binds as null instead of raising a binding error.
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception  {
		binder.registerCustomEditor(Date.class, new CustomDateEditor(
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), true));
	}		
	
	/**
	 * Spring injects every bean in the context that implements ICheckTarget, so a new provider is
	 * picked up here without changing this controller.
	 */
	@Autowired
	private List<ICheckTarget> checkTarget;
	@RequestMapping(value = "/findCheckTarget")
    public String findCheckTarget(HttpServletRequest request, Model model) throws Exception {
        List<CheckSupport> list = new ArrayList<CheckSupport>();
       
        // Asks each provider for its CheckSupport and keeps only those that
        // PropertyUtil.objectNotEmpty accepts. For example, three providers where one returns
        // nothing give a list of two.
        for (ICheckTarget checkTarget : this.checkTarget) {
            CheckSupport findCheckBus = checkTarget.findCheckBus();
            if (PropertyUtil.objectNotEmpty(findCheckBus))
               
                list.add(findCheckBus);
        }
        model.addAttribute("checkTarget", list);
        return "";
    }
	
	
	/**
	 * 
	 * 功能描述：分页查询考核基本信息
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findCheckBaseInfoList")
	@ModuleOperating(code="gtcheckslist-find",name="列表",type=OperatingType.FindList)
	public String findList(@ModelQuery("query") CheckBaseInfoScopeQuery query,HttpServletRequest request,Model model) throws Exception {
		// The found page is stored on the query object itself rather than as a separate model
		// attribute, so the client reads it from the bound "query".
		query.setResultList(checkBaseInfoService.findCheckBaseInfoList(query));
		return "";
	}
	
	
	
	@RequestMapping("/findManageCount")
	@ModuleOperating(code="gtcheckslist-find",name="列表",type=OperatingType.FindList)
	public String findManageCount(@ModelQuery("query") CheckBaseInfoQuery query,HttpServletRequest request,Model model) throws Exception {
	    // Overwrites any publish-state filter bound from the request, so the count covers only
	    // published checks.
	    query.setQueryCheckPublishState(CheckConstant.STATE_PUBLISH);
	    query.setResultList(checkBaseInfoService.findManageCountByPage(query));
        return "";
    }
	
	
	/**
	 * 
	 * 功能描述：添加页面调用方法
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateCheckBaseInfo")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// Supplies an empty bean for the add form; the token generated for this call is checked by
		// the later save.
		model.addAttribute(new CheckBaseInfoBean());
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateCheckBaseInfo", method = RequestMethod.POST)
	@ModuleOperating(code = "gtcheckslist-manage", name = "新增/修改", type = OperatingType.Save)
	public String saveOrUpdateInfo(CheckBaseInfoBean checkBaseInfo, Model model, HttpServletRequest request)
			throws Exception {

		// The session user is required on both the insert and the update path, because both record
		// the editor name and the edit time.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession()
				.getAttribute("_$CURRENT_SWB_USER$_");
		checkBaseInfo.setEditor(thisUser.getUserName());
		checkBaseInfo.setEditTime(new Date());
		

		// A present checkId selects update and an absent one selects insert. For example, checkId
		// 12 updates record 12, while no checkId creates a new record that starts active and as a
		// draft.
		if (PropertyUtil.objectNotEmpty(checkBaseInfo.getCheckId())) {
			// 修改时
			checkBaseInfoService.updateCheckBaseInfo(checkBaseInfo);		
		}else{
			
		    //默认启用
		    checkBaseInfo.setActiveState(CheckConstant.STATE_ACTIVE);
		    // New checks always start as drafts; only publishById changes the publish state
		    // afterwards.
		    checkBaseInfo.setPublishState(CheckConstant.STATE_DRAFT);
			CheckBaseInfoBean result=  checkBaseInfoService.addCheckBaseInfo(checkBaseInfo);
			// The bean returned by the service is put in the model so the client receives the
			// saved record; the update path adds nothing to the model.
			model.addAttribute(result);
		}

		return "";
	}
	
	
	/**
	 * 功能描述：按照主键删除考核基本信息
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	
	@ClientSuccessMessage
	@RequestMapping("/deleteCheckBaseInfoByIds")
	@ModuleOperating(code="gtcheckslist-manage", name="删除",type=OperatingType.Delete)
	public String deleteCheckBaseInfoByIds(HttpServletRequest request,Model model) throws Exception {
		// Reads every repeated "ids" parameter. With none, the service is not called and no count
		// is put in the model.
		String[] ids=request.getParameterValues("ids");
		
		if(ids!=null&&ids.length>0){
			// The number of deleted rows is returned to the client as a model attribute.
			int delCol=checkBaseInfoService.deleteCheckBaseInfo(ids);
			model.addAttribute(delCol);
		}
		
        return "";
		 
	}
	/**
	 * 
	 * 功能描述：添加和修改页面按考核基本信息的考核主键查询
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findCheckBaseInfo")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateCheckBaseInfo")
	@ModuleOperating(code="gtcheckslist-find", name="详情",type=OperatingType.Find)
	public String findCheckBaseInfo(Model model,String id,HttpServletRequest request) throws Exception{
		// The id string goes to the service unchanged; this lookup also generates a token so the
		// edit form's save can be verified.
		CheckBaseInfoBean checkBaseInfo=checkBaseInfoService.findCheckBaseInfoById(id);
		model.addAttribute(checkBaseInfo);
		return "";
		
	}
	
	 /***
     * 
     * 功能描述：考核启用/停用操作
     * @param model
     * @param request
     * @param checkIds
     * @param instructionActiveState
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @ModuleOperating(code = "gtcheckslist-manage", name = "启用/停用")
    @RequestMapping("/updateActiveState")
    public String updateActiveState(Model model, HttpServletRequest request,
            String[] checkIds,String instructionActiveState) throws Exception {    
        
        CheckBaseInfoQuery checkQuery =new CheckBaseInfoQuery();
        checkQuery.setCheckIds(checkIds);
        // Integer.valueOf throws NumberFormatException when the state is missing or not numeric,
        // so the service is never reached in that case.
        checkQuery.setInstructionActiveState(Integer.valueOf(instructionActiveState));
        SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        checkQuery.setModifyUserName(thisUser.getUserName());
        checkBaseInfoService.updateActiveState(checkQuery);
        return "";
    }
    
    /***
     * 
     * 功能描述：考核发布和撤销方法
     * @param model
     * @param request
     * @param checkId
     * @param publishState
     * @return
     * @throws Exception
     */
    @ModuleOperating(code = "gtcheckslist-manage", name = "发布/撤销")
    @RequestMapping("/publishById")
    public String publishById(Model model, HttpServletRequest request,
    		Integer checkId,Integer publishState) throws Exception {   
       
        SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
       
        // Publishing needs at least one user group and at least one target for the check;
        // otherwise a warning is added and the state is left as it was.
        CheckUserGroupQuery userGroupQuery=new CheckUserGroupQuery();
        userGroupQuery.setCheckId(checkId);
        List<CheckUserGroupBean> userGroupList=checkUserGroupService.findCheckUserGroupList(userGroupQuery);
        List<CheckTargetBean> targetList=targetService.findCheckTargetList(checkId);
        if(PropertyUtil.objectNotEmpty(userGroupList)&&PropertyUtil.objectNotEmpty(targetList)){
            
            if(PropertyUtil.objectNotEmpty(targetList) ){
                // Only the first group is inspected. When its groupCode is "appoint_student", at
                // least one user must be attached to the check; for example, an empty user id list
                // returns a warning without publishing.
                CheckUserGroupBean checkUserGroupBean=userGroupList.get(0);
                if("appoint_student".equals(checkUserGroupBean.getGroupCode())){
                    List<String> list=userCheckService.findUserIdList(checkId);
                    if(!PropertyUtil.objectNotEmpty(list)||list.size()==0){
                        ClientMessage.addClientMessage(model, "温馨提示","必须指定考核人员才能发布",ClientMessage.severity_level.warning);
                        return ""; 
                    }
                }
            }
           
            // The requested publishState is passed through unchanged, so this one endpoint both
            // publishes and withdraws once the preconditions hold.
            checkBaseInfoService.updatePublishState(checkId,publishState,thisUser.getUserName());
        }else{
            ClientMessage.addClientMessage(model, "温馨提示","只有考核周期、考核学员范围、考核规则都具备才能发布",ClientMessage.severity_level.warning);
            return ""; 
        }
        return "";
    }
}
