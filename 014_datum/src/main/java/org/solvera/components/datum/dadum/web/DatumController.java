/*
 * Exposes datum management under /workbench/datum and hands the data work to the datum service. In
 * the edit flow, /preAdd or /findDatumById generate a web token that /saveOrUpdateDatum verifies.
 * The save handler chooses insert or update by whether datumId is blank, and stamps the update
 * time and the session user as operator. The list, publish, delete and enable/disable handlers
 * pass request parameters to the service and return an empty view name.
 */
package org.solvera.components.datum.dadum.web;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.solvera.components.datum.dadum.extension.DatumQuery;
import org.solvera.components.datum.dadum.extension.DatumResult;
import org.solvera.components.datum.dadum.service.IDatumService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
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

@Controller(value = "org.solvera.components.datum.dadum.web.DatumController")
@RequestMapping(value = "/workbench/datum")
@ModuleResource(name = "资料管理", code = "datum")
public class DatumController {

	@Autowired
	@Qualifier(value = "org.solvera.components.datum.dadum.service.impl.DatumServiceImpl")
	private IDatumService datumService;

	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		// Binds Date fields from yyyy-MM-dd text; because allowEmpty is true, empty text binds to
		// null instead of failing.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(
				new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	@RequestMapping(value = "/findDatumList")
	@ModuleOperating(code = "datum-find", name = "列表查询", type = OperatingType.FindList)
	public String findList(@ModelQuery("query") DatumQuery query, HttpServletRequest request, Model model)
			throws Exception {
		// Results are stored back on the bound query object rather than added to the model
		// directly.
		query.setResultList(datumService.findDatumList(query));
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value = "/findDatumById")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateDatum")
	@ModuleOperating(code = "datum-find", name = "查询", type = OperatingType.Find)
	public String findDatum(Model model, String id,HttpServletRequest request)
			throws Exception {
		DatumResult datum = datumService.findDatumById(id);
		// Clears the stored update time on the record sent to the form; the save handler sets a
		// fresh one anyway.
		datum.setUpdateTime(null);
		model.addAttribute(datum);
		return "";
	}

	@RequestMapping(value = "/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateDatum")
	public String preAdd(Model model,HttpServletRequest request) throws Exception {
		// A fresh result for the form to start from; unless the form sends a datumId, saving it
		// takes the insert branch.
		model.addAttribute(new DatumResult());
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateDatum")
	@ModuleOperating(code = "datum-manage", name = "新增或更新", type = OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException = true) DatumResult datumResult, Model model,
			HttpServletRequest request,HttpSession session)
			throws Exception {
		// Stamped before branching, so inserts and updates both record the current time.
		datumResult.setUpdateTime(new Date());
		String datumId = datumResult.getDatumId();
		// Blank means null, empty or whitespace only: "  " trims to "" and is inserted as a new
		// datum.
		if (datumId == null || "".equals(datumId.trim())) {
			// The current workbench user is read from the session and recorded as the operator's
			// name and id.
			SwbAuthUser thisUser = (SwbAuthUser) session.getAttribute("_$CURRENT_SWB_USER$_");
			datumResult.setOperator(thisUser.getUserName());
			datumResult.setOperatorId(thisUser.getSwbUserId());
			// Only the insert path puts the saved result into the model; the update path adds
			// nothing.
			model.addAttribute(datumService.addDatum(datumResult));
		} else {
			SwbAuthUser thisUser = (SwbAuthUser) session.getAttribute("_$CURRENT_SWB_USER$_");
			datumResult.setOperator(thisUser.getUserName());
			datumResult.setOperatorId(thisUser.getSwbUserId());
			datumService.updateDatum(datumResult);
		}
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value = "/updatePublishState")
	@ModuleOperating(code = "datum-manage", name = "发布撤回", type = OperatingType.Update)
	public String updatePublishState(HttpServletRequest request, Model model, String[] ids,
			Integer publishState) throws Exception {
		datumService.updatePublishState(ids, publishState);
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value = "/deleteDatumByIds")
	@ModuleOperating(code = "datum-manage", name = "删除", type = OperatingType.Delete)
	public String deleteDatumByIds(HttpServletRequest request, Model model) throws Exception {
		// Ids come from repeated ids parameters; a missing or empty list skips the service and
		// leaves the model without the deleted-row count.
		String[] ids = request.getParameterValues("ids");
		if(ids!=null && ids.length>0){
			model.addAttribute(datumService.deleteDatum(ids));
		}
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value = "/enableOrDisable")
	@ModuleOperating(code = "datum-manage", name = "启用停用", type = OperatingType.Update)
	public String enableOrDisable(HttpServletRequest request, Model model) throws Exception {
		String[] ids = request.getParameterValues("ids");
		// activeState stays a string here and is parsed to an integer by the service.
		String activeState = request.getParameter("activeState");
		datumService.updateActiveState(ids, activeState);
		return "";
	}
	
}
