/*
 * Spring MVC controller for browse records of information items, offering list, prepare-add,
 * save-or-update, batch delete and detail handlers that each hand their input to the injected
 * browse service and put what comes back onto the query object or the Model. The prepare-add and
 * detail handlers carry a WebToken GENERATE aimed at the save path, which itself carries VERIFY,
 * so a save is expected to follow one of those two calls. The date editor registered in initBinder
 * applies to every handler in this controller.
 */
package org.solvera.components.information.information.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.information.information.bean.InformationBrowseBean;
import org.solvera.components.information.information.bean.InformationBrowseQuery;
import org.solvera.components.information.information.service.IInformationBrowseService;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value = "/workbench/informationbrowse")
@Controller(value = "org.solvera.components.information.information.web.InformationBrowseController")
@ModuleResource(name = "资讯浏览记录管理", code="informationbrowse")
public class InformationBrowseController {

	Log logger = LogFactory.getLog(this.getClass());
	/**
	 * Injected by bean name through the Qualifier, so renaming the implementation bean breaks
	 * wiring even if another bean of this type exists.
	 */
	@Autowired
    @Qualifier("org.solvera.components.information.information.service.impl.InformationBrowseServiceImpl")
	private IInformationBrowseService informationBrowseService;
	
	
	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		// allowEmpty is true, so an empty date parameter binds to null instead of failing;
		// SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than
		// being rejected.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(
				new SimpleDateFormat("yyyy-MM-dd"),true));
	}
	
	/**
	 * 查询列表
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findInformationBrowseList")
	@ModuleOperating(code = "informationbrowse.findList",name = "列表查询",type = OperatingType.FindList)
	public String findList(@ModelQuery("query") InformationBrowseQuery query,
			HttpServletRequest request,Model model) throws Exception {
		// Whatever filters the bound query carries are passed through unchanged to the service.
		List<InformationBrowseBean> resultList = informationBrowseService.findInformationBrowseList(query);
		// The rows are attached to the query object itself rather than added to the Model
		// separately, so whatever renders the query carries the rows with it.
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 添加前操作
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateInformationBrowse")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// Added without a name, so Spring derives the attribute name from the class, giving
		// "informationBrowseBean".
		InformationBrowseBean informationBrowse = new InformationBrowseBean();
		model.addAttribute(informationBrowse);
		return "";
	}
	
	/**
	 * 添加或更新
	 * @param informationBrowse
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateInformationBrowse", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "informationbrowse.saveOrUpdate",name = "新增或更新",type = OperatingType.Save)
	public String saveOrUpdateInfo(InformationBrowseBean informationBrowse, Model model,HttpServletRequest request) throws Exception {
		String informationBrowseId = informationBrowse.getInformationBrowseId();
		// The id is trimmed before the check, so null, "" and "   " all lead to an add, while any
		// other value leads to an update.
		if(informationBrowseId != null && !"".equals(informationBrowseId.trim())){
			informationBrowseService.updateInformationBrowse(informationBrowse);
		}
		else{
			InformationBrowseBean result = informationBrowseService.addInformationBrowse(informationBrowse);
			// Only the add branch exposes a bean; after an update the Model gets nothing from this
			// method.
			model.addAttribute(result);
		}
		return "";
	}
	
	/**
	 * 批量删除
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteInformationBrowseByIds")
	@ModuleOperating(code = "informationbrowse.delete",name = "删除",type = OperatingType.Delete)
	public String deleteInformationBrowseByIds(HttpServletRequest request, Model model)
			throws Exception {
		// Collects every "ids" parameter; if none is sent this is null and the service is never
		// called.
		String[] ids = request.getParameterValues("ids");
		if (ids != null && ids.length>0){
			int delCol = informationBrowseService.deleteInformationBrowse(ids);
			// The Integer count is added without a name, so Spring stores it under "integer".
			model.addAttribute(delCol);
		}
		return "";
	}
	
	/**
	 * 查看详情
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findInformationBrowse")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateInformationBrowse")
	@ModuleOperating(code = "informationbrowse.find",name = "查询",type = OperatingType.Find)
	public String findInformationBrowse(Model model ,String id,HttpServletRequest request) throws Exception{
		// A missing id parameter reaches the service as null; the result is exposed under its
		// class-derived name.
		InformationBrowseBean informationBrowse = informationBrowseService.findInformationBrowseById(id);
		model.addAttribute(informationBrowse);
		return "";
	}

}
