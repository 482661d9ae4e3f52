/*
 * Spring MVC controller under /workbench/certificateinfo that lists, creates, updates, deletes and
 * loads certificate basic info. It can also load a certificate by source id together with the
 * published, active templates. Every handler returns an empty view name and passes its results
 * through the model or, for the list, through the query object. preAdd and findCertificateInfo
 * generate a web token that saveOrUpdateCertificateInfo verifies, so a save must be preceded by
 * one of those two calls. Request parameters bound to Date use the yyyy-MM-dd pattern.
 */
package org.solvera.components.certificate.basicinfo.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.certificate.CertificateConstant;
import org.solvera.components.certificate.basicinfo.bean.CertificateInfoBean;
import org.solvera.components.certificate.basicinfo.bean.CertificateInfoQuery;
import org.solvera.components.certificate.basicinfo.service.ICertificateInfoService;
import org.solvera.components.certificate.temp.bean.CertificateTempBean;
import org.solvera.components.certificate.temp.bean.CertificateTempQuery;
import org.solvera.components.certificate.temp.bean.CertificateTempVariableBean;
import org.solvera.components.certificate.temp.service.ICertificateTempService;
import org.solvera.components.certificate.temp.service.IManuVarService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.validator.Valid;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/certificateinfo")
@Controller("org.solvera.components.certificate.basicinfo.web.CertificateInfoController")
@ModuleResource(name="证书基本信息管理",code="certificateinfo")
public class CertificateInfoController {

	/**
	 * Used only by findCertificateInfoBySrcId to load templates.
	 */
	@Autowired
	@Qualifier("org.solvera.components.certificate.temp.service.impl.CertificateTempServiceImpl")
	private ICertificateTempService certificateTempService;
	
	@Autowired
	@Qualifier("org.solvera.components.certificate.basicinfo.service.impl.CertificateInfoServiceImpl")
	private ICertificateInfoService certificateInfoService;

	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		// The true flag lets an empty date parameter bind as null instead of failing; any
		// non-empty value must match yyyy-MM-dd.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(
				new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	/**
	 * [列表查询]
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findCertificateInfoList")
	@ModuleOperating(code="certificateinfo.find",name="列表查询",type=OperatingType.FindList)
	public String findList(@ModelQuery("query") CertificateInfoQuery query,
			HttpServletRequest request, Model model)throws Exception {
		// The results are stored back on the query object bound as "query" rather than added to
		// the model separately.
		List<CertificateInfoBean> resultList = certificateInfoService.findCertificateInfoList(query);
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * [预加入]
	 * 
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception 
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateCertificateInfo")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// An empty bean is added under the default attribute name derived from its class, giving
		// the form a blank object.
		CertificateInfoBean certificateInfo = new CertificateInfoBean();
		model.addAttribute(certificateInfo);
		return "";
	}
	
	/**
	 * [保存或修改]
	 * 
	 * @param certificateInfo
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception 
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateCertificateInfo", method = RequestMethod.POST)
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	public String saveOrUpdateInfo(@Valid(throwException = true) CertificateInfoBean certificateInfo, Model model, 
			HttpServletRequest request)throws Exception {
		// The id decides the branch: null, empty or whitespace-only (for example "  ", which trims
		// to "") means create; any other value means update.
		String certificateInfoId =certificateInfo.getCertificateId();
		if (certificateInfoId!=null && !"".equals(certificateInfoId.trim())) {
			// The update count is ignored, and nothing is added to the model on this branch.
			certificateInfoService.updateCertificateInfo(certificateInfo);
		} else {
			// Only the create branch returns the saved bean, built from the entity after insert,
			// to the client.
			CertificateInfoBean result = certificateInfoService.addCertificateInfo(certificateInfo);
			model.addAttribute(result);
		}
		return "";
	}
	
	/**
	 * Description: 根据条目IDS删除数据
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteCertificateInfoByIds")
	@ModuleOperating(code="certificateinfo.manage",name="删除",type=OperatingType.Delete)
	public String deleteCertificateInfoByIds(HttpServletRequest request,  Model model) throws Exception{
		// Reads every "ids" parameter value; the result is null when none was sent.
		String[] ids = request.getParameterValues("ids");
		// With no ids, nothing is deleted and the model stays empty.
		if(ids!=null && ids.length > 0){
			int delCol = certificateInfoService.deleteCertificateInfo(ids);
			// The deleted-row count is added under the default attribute name for Integer.
			model.addAttribute(delCol);
		}
		return "";
	}

	/**
	 * [预修改]
	 * 
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception 
	 */
	@ClientSuccessMessage
	@RequestMapping("/findCertificateInfo")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateCertificateInfo")
	@ModuleOperating(code="certificateinfo.find",name="查询",type=OperatingType.Find)
	public String findCertificateInfo(Model model, String id, HttpServletRequest request)throws Exception {
		CertificateInfoBean certificateInfo = certificateInfoService.findCertificateInfoById(id);
		// When no certificate matches the id, the model is left empty rather than holding a null
		// attribute.
		if(certificateInfo != null){
			model.addAttribute(certificateInfo);
		}
		return "";
	}
	
	@RequestMapping("/findCertificateInfoBySrcId")	
	public String findCertificateInfoBySrcId(Model model, String srcId, HttpServletRequest request) throws Exception {
		List<CertificateInfoBean> certificateInfoList = certificateInfoService.findCertificateInfoBySrcId(srcId);
		// Defaults to an empty bean, so "certificateInfo" is always present in the model even when
		// the source id has no certificate.
		CertificateInfoBean certificateInfo = new CertificateInfoBean();
		if(PropertyUtil.objectNotEmpty(certificateInfoList)){
			// Only the first certificate for the source id is used.
			certificateInfo = certificateInfoList.get(0);
		}
		CertificateTempQuery certificateTempQuery = new CertificateTempQuery();
		// The template query uses a page size of -1 and filters on the published and active
		// states.
		certificateTempQuery.setPageSize(-1);
		certificateTempQuery.setQueryPublishState(CertificateConstant.CERTIFICATE_STATE_PUBLISH);
		certificateTempQuery.setQueryActiveState(CertificateConstant.CERTIFICATE_STATE_ACTIVE);
		List<CertificateTempBean> tempList = certificateTempService.findCertificateTempList(certificateTempQuery);
		if(PropertyUtil.objectNotEmpty(tempList)){
			for(CertificateTempBean temp : tempList){
				if(PropertyUtil.objectNotEmpty(temp.getTempVarList())){
					for(CertificateTempVariableBean certificateTempVar:temp.getTempVarList()){
					   // For manual-custom variables, the default value holds a Spring bean name.
					   // That name is copied to defaultTempVarImp before the default value is
					   // replaced by the value from that bean's getDefaultVarValue(). Reversing
					   // the two steps would lose the bean name.
					   if(CertificateConstant.CARITIFICATE_VAR_TYPE_MANU_CUSTOM.equals(certificateTempVar.getVariableType())){
						certificateTempVar.setDefaultTempVarImp(certificateTempVar.getVariableDefaultValue());
						IManuVarService manuVarService = (IManuVarService) SpringBeanUtils.getBean(certificateTempVar.getVariableDefaultValue());
						certificateTempVar.setVariableDefaultValue(manuVarService.getDefaultVarValue());
					    }
					}
				}
			}
		}
		// Explicit attribute names are used here, unlike the other handlers, which rely on default
		// names.
		model.addAttribute("certificateInfo", certificateInfo);
		model.addAttribute("tempList", tempList);
		return "";
	}
}
