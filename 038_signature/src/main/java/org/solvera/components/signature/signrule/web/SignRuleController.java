/*
 * Spring MVC controller under /workbench/signrule that reads sign-in rules for an organization and
 * saves a batch of them, passing each request to ISignatureRuleService. Every handler puts the
 * service result into the Model without naming it and returns an empty string. Date request
 * parameters are converted by the binder registered in initBinder. The save path also reads the
 * current user from the HTTP session and passes it to the service with the list.
 */
package org.solvera.components.signature.signrule.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.signature.signrule.bean.SignatureRuleBean;
import org.solvera.components.signature.signrule.service.ISignatureRuleService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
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

@RequestMapping("/workbench/signrule")
@Controller("org.solvera.components.signature.signrule.web.SignRuleController")
@ModuleResource(name = "考勤管理",code="signrule")
public class SignRuleController
{
    Log logger= LogFactory.getLog(this.getClass());
    
	/**
	 * Chosen by bean name through the qualifier, so that implementation must be registered under
	 * exactly this name.
	 */
	@Autowired
	@Qualifier("org.solvera.components.signature.signrule.service.impl.SignatureRuleServiceImpl")
	private ISignatureRuleService signRuleService;
	
	@InitBinder
    public void initBinder(HttpServletRequest request,
            ServletRequestDataBinder binder) throws Exception {
        // Text must carry date and time to the second; the true flag makes empty text bind as null
        // instead of failing.
        binder.registerCustomEditor(Date.class,
                new CustomDateEditor(new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss"), true));
    }
	
	/**
	 * 根据机构查询考勤规则列表
	 * @param orgId
	 * @param model
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping("/findSignRuleListByOrg")
	public String findSignRuleListByOrg(String orgId,HttpServletRequest request,Model model) throws Exception{
		// Spring derives the attribute name from the element type, signatureRuleBeanList, and
		// silently skips adding an empty list, so an organization with no rules leaves the model
		// without that key.
		List<SignatureRuleBean> signRuleList = signRuleService.findSignatureRuleListByOrgId(orgId);
		model.addAttribute(signRuleList);
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping("/countSignRuleListByOrg")
	public String countSignRuleListByOrg(String orgId,HttpServletRequest request,Model model) throws Exception{
		// The result is added the same unnamed way, so it lands under the same derived list key as
		// findSignRuleListByOrg.
		List<SignatureRuleBean> signRuleList = signRuleService.countSignRuleListByOrg(orgId);
		model.addAttribute(signRuleList);
		return "";
	}
	
	/**
	 * 新增、编辑签到签退规则
	 * @param signRuleList
	 * @param model
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/saveOrUpdateRule",method = RequestMethod.POST)
	@ModuleOperating(code = "signrule-manage",name = "新增/修改",type = OperatingType.Update)
	public String saveOrUpdateRule(@RequestBody List<SignatureRuleBean> signRuleList,Model model,HttpServletRequest request) throws Exception{
		// A null or empty body skips the service call, and no count is added to the model.
		if(PropertyUtil.objectNotEmpty(signRuleList)){
			// Null when the session holds no user under this key; the null is passed on to the
			// service unchanged.
			SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
			int numSize = signRuleService.saveOrUpdateRule(signRuleList,thisUser);
			// The int is boxed to Integer and stored under the derived name integer.
			model.addAttribute(numSize);
		}
		return "";
	}
}
