/*
 * Spring MVC controller under /workbench/signstu for signature student records, offering list,
 * detail, create-or-update, delete and a modal list, each handed to the injected service. Every
 * handler returns an empty view name and puts its result either on the model or on the bound query
 * object. preAdd and findSignatureStu generate a web token that names /saveOrUpdateSignatureStu as
 * its verifying method, and that POST endpoint is marked to verify it, so a save is expected to
 * follow one of those two calls.
 */
package org.solvera.components.signature.signstu.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.signature.signstu.bean.SignatureStuBean;
import org.solvera.components.signature.signstu.bean.SignatureStuQuery;
import org.solvera.components.signature.signstu.service.ISignatureStuService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.token.WebToken.TokenHandleType;
import org.solvera.core.web.validator.Valid;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller(value = "org.solvera.components.signature.signstu.web.SignStuController")
@RequestMapping(value = "/workbench/signstu")
@ModuleResource(name = "签到学员管理", code = "signstu")
public class SignStuController {
	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier(value = "org.solvera.components.signature.signstu.service.impl.SignatureStuServiceImpl")
	private ISignatureStuService signatureStuService;

	/**
	 * Binds every Date field from text in year-month-day form; the true flag lets an empty value
	 * become null instead of failing binding.
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// 对于需要转换为Date类型的属性，使用DateEditor进行处理
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	/**
	 * 签到学员列表
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findSignatureStuList")
	@ModuleOperating(code = "signaturestu.find", name = "列表", type = OperatingType.FindList)
	public String findList(@ModelQuery("query") SignatureStuQuery query, HttpServletRequest request, Model model) throws Exception {

		// The list is stored on the query object itself, not the model, so callers read it from
		// the "query" attribute bound by @ModelQuery.
		List<SignatureStuBean> resultList = signatureStuService.findSignatureStuList(query);
		query.setResultList(resultList);
		return "";
	}

	@RequestMapping(value = "/preAdd")
	@WebToken(handle = TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateSignatureStu")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		SignatureStuBean signatureStu = new SignatureStuBean();
		model.addAttribute(signatureStu);
		return "";
	}


	/**
	 * 保存或更新签到学员
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateSignatureStu", method = RequestMethod.POST)
	@WebToken(handle = TokenHandleType.VERIFY)
	@ModuleOperating(code = "signaturestu.manage", name = "新增/修改", type = OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException = true) SignatureStuBean signatureStu, Model model,
			HttpServletRequest request) throws Exception {
		String signatureStuId = signatureStu.getSingnStuId();
		// A null id, or one that is blank after trimming such as "  ", means a new record; any
		// other value is treated as an existing id and updated.
		if (signatureStuId == null || "".equals(signatureStuId.trim())) {
			SignatureStuBean result = signatureStuService.addSignatureStu(signatureStu);
			// Only the insert path returns the saved bean to the model; an update adds nothing.
			model.addAttribute(result);
		} else {
			signatureStuService.updateSignatureStu(signatureStu);
		}
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value = "/deleteSignatureStuByIds")
	@ModuleOperating(code = "signaturestu.manage", name = "删除", type = OperatingType.Delete)
	public String deleteSignatureStuByIds(HttpServletRequest request, Model model) throws Exception {
		// Collects every repeated "ids" request parameter, so ids=a&ids=b yields two ids.
		String[] ids = request.getParameterValues("ids");
		// With no ids the service is not called and no count is added to the model.
		if (ids != null && ids.length > 0) {
			// The count returned by the service is exposed under a name Spring derives from its
			// Integer type.
			int delCol = signatureStuService.deleteSignatureStu(ids);
			model.addAttribute(delCol);
		}
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value = "/findSignatureStu")
	@WebToken(handle = TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateSignatureStu")
	@ModuleOperating(code = "signaturestu.find", name = "详情", type = OperatingType.Find)
	public String findSignatureStu(Model model,String id,HttpServletRequest request) throws Exception {
		// The id comes from the request parameter of the same name.
		SignatureStuBean signatureStu = signatureStuService.findSignatureStuById(id);
		model.addAttribute(signatureStu);
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value = "/findModalSignStuList")
	public String findModalSignStuList(@ModelQuery("query") SignatureStuQuery query, HttpServletRequest request, Model model) throws Exception {
		// The modal list requires a query org id that PropertyUtil reports as non-empty; otherwise
		// it fails with a message saying the external ID must not be empty.
		if(!PropertyUtil.objectNotEmpty(query.getQueryOrgId())){
			throw new Exception("对应的外部ID不能为空");
		}
		// As in findList, results go back onto the query object.
		List<SignatureStuBean> resultList = signatureStuService.findModalSignStuList(query);
		query.setResultList(resultList);
		return "";
	}
}
