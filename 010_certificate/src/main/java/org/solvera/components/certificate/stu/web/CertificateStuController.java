/*
 * Handles the web requests under /workbench/certificatestu that list, create, update,
 * batch-delete, show, batch-issue and preview student certificate records. Each handler passes its
 * input to the injected ICertificateStuService and puts the result on the Model, or on the query
 * object in the list case. The add page and the detail page both generate a web token tied to
 * /saveOrUpdateCertificateStu, and the save handler verifies it, so a save POST is expected to
 * follow one of those two pages. Date request fields are bound through the binder set up in
 * initBinder.
 */
package org.solvera.components.certificate.stu.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.certificate.stu.bean.CertificateStuBean;
import org.solvera.components.certificate.stu.bean.CertificateStuIssueBean;
import org.solvera.components.certificate.stu.bean.CertificateStuQuery;
import org.solvera.components.certificate.stu.service.ICertificateStuService;
import org.solvera.components.utils.PropertyUtil;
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

/**
 * 学生证书管理
 */
@RequestMapping("/workbench/certificatestu")
@Controller("org.solvera.components.certificate.stu.web.CertificateStuController")
@ModuleResource(name = "证书学员管理", code = "certificatestu")
public class  CertificateStuController {

	/**
	 * The qualifier selects the service bean by its full implementation class name, so renaming
	 * that class means changing this string as well.
	 */
	@Autowired
	@Qualifier("org.solvera.components.certificate.stu.service.impl.CertificateStuServiceImpl")
	private ICertificateStuService certificateStuService;

	/**
	 * 方法介绍：初始化了一个时间格式
	 *
	 * @param request
	 * @param binder
	 * @throws Exception
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request,
						   ServletRequestDataBinder binder) throws Exception {
		// A new SimpleDateFormat is built each time the binder is set up, so no formatter instance
		// is shared between requests. The true flag lets an empty date field bind as null instead
		// of failing.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(
				new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	/**
	 * 方法介绍：查询学生证书表列表
	 *
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findCertificateStuList")
	@ModuleOperating(code = "certificatestu.find", name = "列表", type = OperatingType.FindList)
	public String findList(@ModelQuery("query") CertificateStuQuery query,
						   HttpServletRequest request, Model model) throws Exception {
		// The service applies whatever filter fields the query carries and returns the matching
		// rows.
		List<CertificateStuBean> resultList = certificateStuService
				.findCertificateStuList(query);
		// The list is stored on the query object rather than added to the model, so callers read
		// the results from the bound query.
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 方法介绍：进入证书学员管理添加页面
	 *
	 * @param model
	 * @return
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateCertificateStu")
	public String preAdd(Model model, HttpServletRequest request)
			throws Exception {
		// A blank bean is placed in the model so the add form starts with no values.
		CertificateStuBean certificateStu = new CertificateStuBean();
		model.addAttribute(certificateStu);
		return "";
	}

	/**
	 * 方法介绍：更新或添加证书学员信息
	 *
	 * @param certificateStu
	 * @param model
	 * @param request
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateCertificateStu", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "certificatestu.manage", name = "新增/修改", type = OperatingType.Save)
	public String saveOrUpdateInfo(
			@Valid(throwException = true) CertificateStuBean certificateStu,
			Model model, HttpServletRequest request) throws Exception {
		// The id alone decides between update and insert.
		String certificateStuId = certificateStu.getCertificateStuId();
		// A null id, or one that is empty after trimming, counts as new. For example "  " trims to
		// "" and takes the add branch.
		if (certificateStuId != null && !"".equals(certificateStuId.trim())) {// 修改
			certificateStuService.updateCertificateStu(certificateStu);
		} else {// 添加
			CertificateStuBean result = certificateStuService
					.addCertificateStu(certificateStu);
			// Only the add branch puts a bean in the model: the one the service returns. An update
			// adds nothing.
			model.addAttribute(result);
		}
		return "";
	}

	/**
	 * 方法介绍：删除学生证书表（批量删除）
	 *
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteCertificateStuByIds")
	@ModuleOperating(code = "certificatestu.manage", name = "删除", type = OperatingType.Delete)
	public String deleteCertificateStuByIds(HttpServletRequest request,
											Model model) throws Exception {
		String[] ids = request.getParameterValues("ids");
		// When the ids parameter is missing or empty, the service is never called and the model
		// gets no count.
		if (ids == null || ids.length <= 0) {
			return "";
		}
		int delCol = certificateStuService.deleteCertificateStu(ids);
		// The count the service returns is exposed so the caller can see how many rows were
		// removed.
		model.addAttribute(delCol);
		return "";
	}

	/**
	 * 方法介绍：查找学生证书表详细信息
	 *
	 * @param id
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping("/findCertificateStu")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateCertificateStu")
	@ModuleOperating(code = "certificatestu.find", name = "详情", type = OperatingType.Find)
	public String findCertificateStu(Model model, String id,
									 HttpServletRequest request) throws Exception {
		CertificateStuBean certificateStu = certificateStuService
				.findCertificateStuById(id);
		// An unknown id leaves the model untouched instead of adding a null attribute.
		if (certificateStu != null) {
			model.addAttribute(certificateStu);
		}
		return "";
	}

	/**
	 * 方法介绍：批量给学员颁发证书
	 *
	 * @param certificateStuIssueBean
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/batchIssueStuCertificate")
	@ModuleOperating(code = "certificatestu.manage", name = "新增", type = OperatingType.Save)
	public String batchIssueStuCertificate(
			@RequestBody CertificateStuIssueBean certificateStuIssueBean,
			Model model, HttpServletRequest request) throws Exception {
		int addNum = certificateStuService
				.addIssueStuCertificateInBatch(certificateStuIssueBean);
		// The message depends only on the returned count. With 0 the result is a warning; with 3
		// it is a success message reading 本次成功给3名学员颁发了证书.
		if (addNum == 0) {
			ClientMessage.addClientMessage(model, "", "本次未有可供颁发证书的学员",
					ClientMessage.severity_level.warning);
		} else {
			ClientMessage.addClientMessage(model, "", "本次成功给" + addNum + "名学员颁发了证书",
					ClientMessage.severity_level.success);
		}
		return "";
	}

	/**
	 * 功能描述:预览证书信息
	 *
	 * @param certificateStuIssueBean
	 * @param model
	 * @param request
	 * @return java.lang.String
	 */
	@RequestMapping("/previewCertificateInfoBySrcId")
	public String previewCertificateInfoBySrcId(
			@RequestBody CertificateStuIssueBean certificateStuIssueBean,
			Model model, HttpServletRequest request) throws Exception{
		/** 调用方法，处理生成预览图 */
		certificateStuService.previewCertificateInfo(certificateStuIssueBean);
		// These fields are read after the service call, so any value the service set on the bean
		// is what gets exposed.
		model.addAttribute("picId", certificateStuIssueBean.getBgPicId());
		model.addAttribute("userCertificateParas", certificateStuIssueBean.getOtherParams());
		// The flag tells the caller whether otherParams holds anything, as judged by
		// PropertyUtil.objectNotEmpty.
		if(PropertyUtil.objectNotEmpty(certificateStuIssueBean.getOtherParams())){
			model.addAttribute("flag",true);
		}else{
			model.addAttribute("flag",false);
		}
		return "";
	}
}
