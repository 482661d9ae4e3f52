/*
 * Spring MVC endpoints under /workbench/classcertificate that manage class-certificate links by
 * calling IClassCertificateService and placing results in the Model. Every handler returns an
 * empty string, so what reaches the client depends on the model attributes and the framework
 * annotations. Create, update, lookup and delete of single links sit beside class-level calls that
 * list certificates, add them in batch or remove all of them. The controller also implements
 * ICheckCertificateUsedService, answering whether given certificates are linked to any class.
 */
package org.solvera.components.gtclasses.classcertificate.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.certificate.basicinfo.service.ICheckCertificateUsedService;
import org.solvera.components.gtclasses.classcertificate.bean.ClassCertificateBean;
import org.solvera.components.gtclasses.classcertificate.bean.ClassCertificateQuery;
import org.solvera.components.gtclasses.classcertificate.bean.RealCertificateInfo;
import org.solvera.components.gtclasses.classcertificate.service.IClassCertificateService;
import org.solvera.components.utils.PropertyUtil;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.components.gtclasses.classcertificate.web.ClassCertificateController")
@RequestMapping("/workbench/classcertificate")
@ModuleResource(name = "班级证书管理", code = "classcertificate")
public class ClassCertificateController implements ICheckCertificateUsedService {

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classcertificate.service.impl.ClassCertificateServiceImpl")
	private IClassCertificateService classCertificateService;

	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// Date request fields are parsed as yyyy-MM-dd, and because allowEmpty is true a blank
		// value binds as null instead of failing.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	@ClientSuccessMessage
	@RequestMapping("/findClassCertificateList")
	@ModuleOperating(code = "classcertificate.find", name = "列表查询", type = OperatingType.FindList)
	public String findList(@ModelQuery("query") ClassCertificateQuery query, HttpServletRequest request, Model model) throws Exception {
		List<ClassCertificateBean> resultList = classCertificateService.findClassCertificateList(query);
		// The result is stored on the query object rather than added to the model directly.
		query.setResultList(resultList);
		return "";
	}

	/**
	 * Offers an empty bean, and its token annotation generates a token for the later
	 * /saveOrUpdateClassCertificate POST, which is marked to verify it.
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateClassCertificate")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		ClassCertificateBean classCertificate = new ClassCertificateBean();
		model.addAttribute(classCertificate);
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateClassCertificate", method = { RequestMethod.POST })
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "classcertificate.manage", name = "新增或更新", type = OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException = true) ClassCertificateBean classCertificate, Model model, HttpServletRequest request)
			throws Exception {
		// A null or whitespace-only ID selects insert: " ", for example, trims to "" and is added
		// as new, while any other value updates that record. Only the insert path puts its result
		// in the model; the update count is dropped.
		String classCertificateId = classCertificate.getClassCertificateId();
		if (classCertificateId == null || "".equals(classCertificateId.trim())) {
			ClassCertificateBean result = classCertificateService.addClassCertificate(classCertificate);
			model.addAttribute(result);
		} else {
			classCertificateService.updateClassCertificate(classCertificate);
		}
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping("/deleteClassCertificateByIds")
	@ModuleOperating(code = "classcertificate.manage", name = "删除", type = OperatingType.Delete)
	public String deleteClassCertificateByIds(HttpServletRequest request, Model model) throws Exception {
		String[] ids = request.getParameterValues("ids");
		// A request without ids skips the delete and adds nothing to the model, so no count is
		// returned.
		if (ids != null && ids.length > 0) {
			int delCol = classCertificateService.deleteClassCertificate(ids);
			model.addAttribute(delCol);
		}
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping("/findClassCertificate")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateClassCertificate")
	@ModuleOperating(code = "classcertificate.find", name = "查询", type = OperatingType.Find)
	public String findClassCertificate(Model model, String id, HttpServletRequest request) throws Exception {
		ClassCertificateBean classCertificate = classCertificateService.findClassCertificateById(id);
		// An unknown id leaves the model without a bean instead of adding null.
		if (classCertificate != null) {
			model.addAttribute(classCertificate);
		}
		return "";
	}
	
	@RequestMapping("/findCertificateIdListByClassId")
	public String findCertificateIdListByClassId(Model model, String classId, HttpServletRequest request) throws Exception {
		List<String> certificateIds = classCertificateService.findCertificateIdListByClassId(classId);
		// addAttribute(Object) derives the attribute name from the value's type and skips an empty
		// collection, so a class with no certificates adds no attribute here or in
		// findCertificateListByClassId.
		model.addAttribute(certificateIds);
		return "";
	}
	
	@RequestMapping("/addClassCertificate")
	public String addClassCertificate(@RequestBody ClassCertificateBean classCertificateBean,Model model, HttpServletRequest request) throws Exception {
		// The JSON body must carry classId and certificateIds; one link is added per certificate
		// ID and nothing is placed in the model.
		classCertificateService.addClassCertificateByBatch(classCertificateBean);
		return "";
	}
	
	@RequestMapping("/findCertificateListByClassId")
	public String findCertificateListByClassId(Model model, String classId, HttpServletRequest request) throws Exception {
		List<RealCertificateInfo> certificateList = classCertificateService.findCertificateListByClassId(classId);
		model.addAttribute(certificateList);
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping("/deleteCertificatesByClassId")
	public String deleteCertificatesByClassId(HttpServletRequest request, Model model) throws Exception {
		// The classId parameter is passed on as read, including null when it is absent. The number
		// of removed links goes into the model.
		String classId = request.getParameter("classId");
		int delCol = classCertificateService.deleteCertificatesByClassId(classId);
		model.addAttribute(delCol);
		return "";
	}

	// 证书已被任一班级关联时返回true
	@Override
	public boolean checkCertificateIsUserd(String[] certificateIds) {
		// Only certificateIds is set on the query, so the answer depends on how the list statement
		// applies that filter. Any returned row means at least one link exists.
		ClassCertificateQuery query=new ClassCertificateQuery();
		query.setCertificateIds(certificateIds);
		List<ClassCertificateBean> classCertificateList = classCertificateService.findClassCertificateList(query);
		if(PropertyUtil.objectNotEmpty(classCertificateList)) {
			return true;
		}
		return false;
	}

}
