/*
 * Spring MVC controller under /workbench/certificatetemp that lists, shows, saves, changes the
 * state of and deletes certificate templates, and does the same (minus state changes) for template
 * variables. Every handler returns an empty view name and hands its result back through the Model
 * or through the query object it received. Template saves stamp the editing user from the session
 * attribute "_$CURRENT_SWB_USER$_", then choose add or update by whether the id is blank. The
 * WebToken annotations pair token generation in preAdd and findCertificateTemp with verification
 * on saveOrUpdateCertificateTemp.
 */
package org.solvera.components.certificate.temp.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.certificate.CertificateConstant;
import org.solvera.components.certificate.temp.bean.CertificateTempBean;
import org.solvera.components.certificate.temp.bean.CertificateTempQuery;
import org.solvera.components.certificate.temp.bean.CertificateTempVariableBean;
import org.solvera.components.certificate.temp.bean.CertificateTempVariableQuery;
import org.solvera.components.certificate.temp.bean.TempStateBean;
import org.solvera.components.certificate.temp.service.ICertificateTempService;
import org.solvera.components.certificate.temp.service.ICertificateTempVariableService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartFile;

/**
 * 证书模板-控制层
 * 
 */
@RequestMapping("/workbench/certificatetemp")
@Controller("org.solvera.components.certificate.temp.web.CertificateTempController")
@ModuleResource(name="证书模板管理",code="certificatetemp")
public class CertificateTempController {
	
    /**
     * Injected by the exact bean name in the qualifier, so renaming the implementation bean breaks
     * wiring.
     */
    @Autowired
    @Qualifier("org.solvera.components.certificate.temp.service.impl.CertificateTempServiceImpl")
    private ICertificateTempService certificateTempService;
    
    /**
     * Backs every variable handler: list, lookup, save, delete and the name-uniqueness check.
     */
    @Autowired
    @Qualifier("org.solvera.components.certificate.temp.service.impl.CertificateTempVariableServiceImpl")
    private ICertificateTempVariableService certificateTempVarService;
    
    /**
     * 强制转换日期型字段
     * @throws Exception
     */
    @InitBinder  
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {  
        // Date fields bind from "yyyy-MM-dd" text, and the true flag turns empty text into null
        // instead of a binding error; each binder gets its own SimpleDateFormat, so the
        // non-thread-safe format is not shared between requests.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));  
    }
	
	/**
	 * 查询证书模板列表
	 * 
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 */
	@RequestMapping("/findCertificateTempList")
	@ModuleOperating(code="certificatetemp.find",name="列表",type=OperatingType.FindList)
	public String findList(@ModelQuery("query") CertificateTempQuery query,
			HttpServletRequest request, Model model) throws Exception {
		// The results are attached to the query object itself; nothing is added to the Model here.
		List<CertificateTempBean> resultList = certificateTempService.findCertificateTempList(query);
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 新增页面-预处理方法，获取生成的令牌，防止重复提交
	 * 
	 * @param model
	 * @param request
	 * @return
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE, verifymethod="/saveOrUpdateCertificateTemp")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// 初始化证书模板
		CertificateTempBean certificateTemp = new CertificateTempBean();
		// 初始化证书模板发布状态为草稿箱
		certificateTemp.setPublishState(CertificateConstant.CERTIFICATE_STATE_DRAFT);
		// 初始化证书模板可用状态为启动
		certificateTemp.setActiveState(CertificateConstant.CERTIFICATE_STATE_ACTIVE);
		// Added without a name, so Spring derives the attribute name from the class,
		// "certificateTempBean".
		model.addAttribute(certificateTemp);
		return "";
	}
	
	/**
	 * 新增或保存证书模板
	 * 
	 * @param file
	 * @param certificateTemp
	 * @param model
	 * @param request
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping(
			value = "/saveOrUpdateCertificateTemp",
			method = RequestMethod.POST)
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="certificatetemp.manage",name="新增/修改",type=OperatingType.Save)
	public String saveOrUpdateInfo(MultipartFile file,@Valid(throwException=true) CertificateTempBean certificateTemp,Model model,HttpServletRequest request) throws Exception {
		// 从session中获取当前用户对象
		SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// 设置证书模板最后编辑用户id
		certificateTemp.setModifyUserId(thisUser.getEntityID());
		// 设置证书模板最后编辑用户姓名
		certificateTemp.setModifyUser(thisUser.getUserName());
		// 设置证书模板最后编辑日期
		certificateTemp.setModifyDate(new Date());
		// 获取证书模板id
		String certificateTempId = certificateTemp.getTempId();
		// A null, empty or whitespace-only id means a new template; for example "  " trims to ""
		// and goes to addCertificateTemp with the uploaded file.
		if (certificateTempId == null ||
				"".equals(certificateTempId.trim())) {
			// 新增证书模板
			certificateTempService.addCertificateTemp(certificateTemp,file);
		} else {
			// 修改证书模板
			certificateTempService.updateCertificateTemp(certificateTemp,file);
		}
		// The bean, now carrying the modify user, id and date set above, is returned to the client
		// under "certificateTempBean".
		model.addAttribute(certificateTemp);
		return "";
	}
	
	/**
	 * 修改证书模板状态
	 * 
	 * @param tempState
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/updateTemplateState")
	@ModuleOperating(code="certificatetemp.manage",name="启用/停用/发布/撤销",type=OperatingType.Update)
	public String updateTemplateState(@RequestBody TempStateBean tempState,Model model, HttpServletRequest request) throws Exception {
		// 从session中获取当前用户对象
		SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// The service gets who made the change and when through the bean itself rather than as
		// separate arguments.
		tempState.setSwbUser(thisUser);
		tempState.setUpdateDate(new Date());
		// Stays 0 when no ids are sent, so the client then receives 0 with no message.
		int updatedCount = 0;
		if (tempState != null && tempState.getTempIds().length > 0) {
			// 调用证书模板状态修改方法
			updatedCount = certificateTempService.updateTemplateState(tempState);
			// 增加提示信息
			String stateMsg = "";
			// The order of checks decides the wording: publish wins over the active states, and
			// unpublish is checked last; if nothing matches, stateMsg stays "" and the messages
			// carry no verb.
			if (CertificateConstant.CERTIFICATE_STATE_PUBLISH.equals(tempState.getPublishState())) {// 发布
				stateMsg = "发布";
			} else if (CertificateConstant.CERTIFICATE_STATE_ACTIVE.equals(tempState.getActiveState())) {// 启动
				stateMsg = "启动";
			} else if (CertificateConstant.CERTIFICATE_STATE_UNACTIVE.equals(tempState.getActiveState())) {// 停用
				stateMsg = "停用";
			} else if (CertificateConstant.CERTIFICATE_STATE_UNPUBLISH.equals(tempState.getPublishState())) {// 撤回
				stateMsg = "撤回";
			}
			// Zero updated rows gives a warning and returns early with the count 0.
			if (updatedCount == 0) {//修改失败
				ClientMessage.addClientMessage(model, "", "选择的证书模板无法"+stateMsg,
						ClientMessage.severity_level.warning);
				model.addAttribute(updatedCount);
				return "";
			} else {
				// Example: 5 ids with 3 updated on publish gives "考核:共5条,本次成功发布3条"; with all 5
				// updated the total is left out, giving "考核:本次成功发布5条".
				int totalLength = tempState.getTempIds().length;
				StringBuffer sb = new StringBuffer("考核:");
				if (updatedCount != tempState.getTempIds().length) {
					sb.append("共"+totalLength+"条,");
				}
				sb.append("本次成功"+stateMsg+updatedCount+"条");
				ClientMessage.addClientMessage(model, "", sb.toString(),
						ClientMessage.severity_level.success);
			}
		}
		// The int is autoboxed, and Spring names the attribute "integer".
		model.addAttribute(updatedCount);
		return "";
	}
	
	/**
	 * 批量删除证书模板
	 * 
	 * @param request
	 * @param model
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteCertificateTempByIds")
	@ModuleOperating(code="certificatetemp.manage",name="删除",type=OperatingType.Delete)
	public String deleteCertificateTempByIds(HttpServletRequest request, Model model) throws Exception {
		// Ids may come as repeated "ids" parameters or as one comma-separated value.
		String[] ids = request.getParameterValues("ids");
		// With no ids the handler returns without calling the service or touching the model.
		if (ids == null || ids.length <= 0) {
			return "";
		}
		// For example ids=a,b,c becomes ["a","b","c"], while ids=a&ids=b stays as given; parts are
		// not trimmed, so "a, b" yields " b".
		if (ids.length == 1) {// 只有一个参数时，按逗号拆分出多个id
			ids = ids[0].split(",");
		}
		// The service's count is what the client sees as the number deleted.
		int delCol = certificateTempService.deleteCertificateTemp(ids);
		model.addAttribute(delCol);
		return "";
	}
	
	/**
	 * 获取编辑证书模板
	 * 
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping("/findCertificateTemp")
	@WebToken(
			handle=WebToken.TokenHandleType.GENERATE,
			verifymethod="/saveOrUpdateCertificateTemp")
	@ModuleOperating(code="certificatetemp.find",name="详情",type=OperatingType.Find)
	public String findCertificateTemp(Model model,String id,HttpServletRequest request) throws Exception {
		// When no template matches, the model gets no bean, while the token annotation still
		// applies to this request.
		CertificateTempBean certificateTemp = certificateTempService.findCertificateTempById(id);
		if(certificateTemp != null){
			model.addAttribute(certificateTemp);
		}
		return "";
	}
	
	/**
	 * 查询证书模板变量列表
	 * 
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping("/findCertificateTempVariablesList")
	public String findList(@ModelQuery("query") CertificateTempVariableQuery query,
			HttpServletRequest request, Model model) throws Exception {
		// Overloads the template findList by parameter type; the separate mapping, not the
		// overload, picks which one runs.
		List<CertificateTempVariableBean> resultList = certificateTempVarService.findCertificateTempVariableList(query);
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 新增证书模板变量页面-预处理方法
	 * 
	 * @param model
	 * @param request
	 * @return
	 */
	@RequestMapping("/preAddTempVar")
	public String preAddTempVar(Model model, HttpServletRequest request) throws Exception {
		// 初始化证书模板变量
		CertificateTempVariableBean tempVar = new CertificateTempVariableBean();
		// Unlike preAdd, no default states are set and no token is generated.
		model.addAttribute(tempVar);
		return "";
	}
	
	/**
	 * 获取编辑证书模板变量
	 * 
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping("/findCertificateTempVariable")
	public String findCertificateTempVariable(Model model,String id,HttpServletRequest request) throws Exception {
		// A missing variable leaves the model without a bean, as in the template lookup.
		CertificateTempVariableBean tempVar = certificateTempVarService.findCertificateTempVariableById(id);
		if(tempVar != null){
			model.addAttribute(tempVar);
		}
		return "";
	}
	
	/**
	 * 批量删除证书模板变量
	 * 
	 * @param request
	 * @param model
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteCertificateTempVariablesByIds")
	@ModuleOperating(code="certificatetempvarlist.manage",name="删除",type=OperatingType.Delete)
	public String deleteCertificateTempVariablesByIds(HttpServletRequest request, Model model) throws Exception {
		// Same id handling as template deletion: repeated parameters, or one value split on
		// commas.
		String[] ids = request.getParameterValues("ids");
		if (ids == null || ids.length <= 0) {
			return "";
		}
		if (ids.length == 1) {// 只有一个参数时，按逗号拆分出多个id
			ids = ids[0].split(",");
		}
		// The deleted count goes back as "integer", mirroring template deletion.
		int delCol = certificateTempVarService.deleteCertificateTempVariable(ids);
		model.addAttribute(delCol);
		return "";
	}
	
	/**
	 * 新增或保存证书模板变量
	 * 
	 * @param tempVarBean
	 * @param model
	 * @param request
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping("/saveOrUpdateCertificateTempVariables")
	@ModuleOperating(code="certificatetempvarlist.manage",name="新增/修改",type=OperatingType.Save)
	public String saveOrUpdateCertificateTempVariables(@Valid(throwException=true) CertificateTempVariableBean tempVarBean,Model model,HttpServletRequest request) throws Exception {
		// 获取证书模板变量id
		String tempVariableId = tempVarBean.getTempVariableId();
		// The blank check works as it does for templates.
		if (tempVariableId == null ||
				"".equals(tempVariableId.trim())) {
			// Unlike template saves, no session user or modify date is stamped before add or
			// update.
			certificateTempVarService.addCertificateTempVariable(tempVarBean);
		} else {
			certificateTempVarService.updateCertificateTempVariable(tempVarBean);
		}
		// Returned under "certificateTempVariableBean" whichever branch ran.
		model.addAttribute(tempVarBean);
		return "";
	}
	
	/**
	 * 证书模板变量名称验证方法
	 * 
	 * @param tempVarBean
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/verifyTmpVarName")
	public String verifyTmpVarName(CertificateTempVariableBean tempVarBean,
			Model model, HttpServletRequest request) throws Exception {
		// 验证变量名称是否唯一
		boolean singleVerifyFlag = certificateTempVarService.verifyTmpVarName(tempVarBean);
		// False means another variable already uses the name; the error message is added, but the
		// bean is still returned below in both cases.
		if(!singleVerifyFlag){
			// 返回客户端提示信息
			ClientMessage.addClientMessage(model, "", "变量名称不唯一",
					ClientMessage.severity_level.error);
		}
		model.addAttribute(tempVarBean);
		return "";
	}
}
