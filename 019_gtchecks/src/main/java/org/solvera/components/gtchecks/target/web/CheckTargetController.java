/*
 * Spring MVC controller under /workbench/checktarget for check targets. Each handler binds request
 * data into a query, bean or list bean, calls ICheckTargetService and puts the result into the
 * Model under a fixed or derived name. Each handler returns an empty string as its view name.
 * Request dates are parsed as yyyy-MM-dd by the binder set up in initBinder. preAdd generates a
 * web token tied to /saveOrUpdateCheckTarget, so the add page is opened before the save is posted.
 */
package org.solvera.components.gtchecks.target.web;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.target.bean.CheckTargetListBean;
import org.solvera.components.gtchecks.target.bean.CheckTargetQuery;
import org.solvera.components.gtchecks.target.service.ICheckTargetService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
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

/**
 *
 * @Description:考核指标管理控制器
 */
@RequestMapping("/workbench/checktarget")
@Controller("org.solvera.components.gtchecks.target.web.CheckTargetController")
@ModuleResource(name="考核指标管理",code="checktarget")
public class CheckTargetController {
	Log logger= LogFactory.getLog(this.getClass());

	/**
	 * The qualifier matches the name given to the service implementation's bean, so that exact
	 * implementation is injected.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.target.service.impl.CheckTargetServiceImpl")
	private ICheckTargetService checkTargetService;
	
	/**
	 * Runs for each request to this controller before binding. Date fields in queries and beans
	 * then accept text such as 2021-03-05.
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		//对于需要转换为Date类型的属性，使用DateEditor进行处理
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	
	/**
	 *
	 * @param    targetQuery    列表查询条件
	 */
	@ClientSuccessMessage
	@RequestMapping("/findCheckTargetList")
	@ModuleOperating(code = "gtcheckslist-find",name = "列表查询",type = OperatingType.FindList)
	public String findList(CheckTargetQuery targetQuery,HttpServletRequest request,Model model) throws Exception{
		// Query fields are filled from request parameters by name. The matching list is exposed to
		// the view as allCheckTargetList.
		model.addAttribute("allCheckTargetList",checkTargetService.findCheckTargetList(targetQuery));
		return "";
	}

	/**
	 * 跳转到新增页面
	 * @return
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateCheckTarget")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// With no name given, Spring derives the attribute name from the class, checkTargetBean,
		// so the add form starts from an empty bean.
		model.addAttribute(new CheckTargetBean());
		return "";
	}

	/**
	 *
	 * @Description:新增或者更新内容
	 * @param checkTargetListBean 考核指标列表Bean
	 * @param model spring页面传值
	 * @param request HTTP
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateCheckTarget",method = RequestMethod.POST)
	@ModuleOperating(code = "gtcheckslist-manage", name = "新增或更新", type = OperatingType.Save)
	public String saveOrUpdateInfo(@RequestBody CheckTargetListBean checkTargetListBean, Model model, HttpServletRequest request) throws Exception {
		// The body is read as JSON into the list bean. The service is called only when the target
		// list is not empty. A missing or empty list saves nothing and still returns normally.
		if (PropertyUtil.objectNotEmpty(checkTargetListBean.getCheckTargetsList())) {
			// The whole list is passed together with the list bean's checkId, so every target in
			// one request is saved against the same check.
			checkTargetService.addCheckTarget(checkTargetListBean.getCheckTargetsList(),checkTargetListBean.getCheckId());
		}
		return "";
	}

	/**
	 *
	 * @Description:根据考核id查询考核指标列表
	 * @param model spring页面传值
	 * @param request HTTP
	 * @param checkId 考核id
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findCheckTargetListByCheckId")
	public String findCheckTargetListByCheckId(Model model, HttpServletRequest request, Integer checkId)throws Exception{
		// checkId is bound from the request parameter of that name and is null when it is absent.
		// The model attribute name is derived from the type of the returned value.
		model.addAttribute(checkTargetService.findCheckTargetList(checkId));
		return "";
	}


}
