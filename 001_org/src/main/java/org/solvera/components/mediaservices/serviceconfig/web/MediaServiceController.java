/*
 * Spring MVC controller under /workbench/mediaservice for listing, preparing add and edit forms,
 * saving, deleting and checking a service code. Every handler returns an empty view name and hands
 * results back through the Model or by storing them on the query object. The add-form and edit
 * handlers generate a web token that the save handler verifies, so a save request is expected to
 * follow one of those two calls. The save handler chooses insert or update from the id alone.
 */
package org.solvera.components.mediaservices.serviceconfig.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceQuery;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.components.mediaservices.serviceconfig.web.MediaServiceController")
@RequestMapping("/workbench/mediaservice")
@ModuleResource(name="媒体服务管理",code="mediaservice")
public class MediaServiceController {
	Log logger = LogFactory.getLog(this.getClass());
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
	private IMediaServiceService mediaServiceService;

	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// Binds Date fields from yyyy-MM-dd text; the true flag turns an empty value into null
		// instead of a binding error.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	/**
	 * 查询媒体服务列表<br>
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findMediaServiceList")
	@ModuleOperating(code="mediaservice.find",name="列表",type=OperatingType.FindList)
	public String findList(@ModelQuery("query") MediaServiceQuery query, HttpServletRequest request, Model model) throws Exception {
		// Paged lookup; the list is stored on the query object, not added to the model.
		List<MediaServiceBean> mediaServiceList = mediaServiceService.findMediaServiceList(query);
		query.setResultList(mediaServiceList);
		return "";
	}

	/**
	 * 前往增加媒体服务<br>
	 */
	@RequestMapping(value = "/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateMediaService")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// An empty bean gives the form blank fields. The document formats come from the module
		// configuration key, while the video formats are always an empty string.
		model.addAttribute("mediaService", new MediaServiceBean());
		model.addAttribute("docSupportFormat",ConfigHolder.getConfigValue("org.solvera.components.mediaservices", "DOC_INPUT_FORMAT"));
		model.addAttribute("videoSupportFormat","");
		return "";
	}

	/**
	 * 保存或更新媒体服务<br>
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateMediaService", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="mediaservice.manage",name="新增/修改",type=OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException = true) MediaServiceBean mediaService, Model model,
								   HttpServletRequest request) throws Exception {
		// A null id, or one that trims to empty such as "  ", goes to add; any other value goes to
		// update.
		String mediaServiceId = mediaService.getServiceId();
		if (mediaServiceId == null || "".equals(mediaServiceId.trim())) {
			MediaServiceBean result = mediaServiceService.addMediaService(mediaService);
			// Model.addAttribute(Object) derives the attribute name from the class, here
			// "mediaServiceBean".
			model.addAttribute(result);
		} else {
			// The row count is discarded, so an update that matches no row still reports success.
			mediaServiceService.updateMediaService(mediaService);
		}
		return "";
	}


	/**
	 * 删除媒体服务<br>
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/deleteMediaServiceByIds")
	@ModuleOperating(code="mediaservice.manage",name="删除",type=OperatingType.Delete)
	public String deleteMediaServiceByIds(HttpServletRequest request, Model model) throws Exception {
		// Collects every "ids" parameter; the result is null when the parameter is absent.
		String[] ids = request.getParameterValues("ids");
		if (ids != null && ids.length > 0) {
			// The Integer count is added under the generated name "integer".
			model.addAttribute(mediaServiceService.deleteMediaService(ids));
		}
		return "";
	}

	/**
	 * 编辑媒体服务<br>
	 */
	@ClientSuccessMessage
	@RequestMapping("/findMediaService")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateMediaService")
	@ModuleOperating(code="mediaservice.find",name="详情",type=OperatingType.Find)
	public String findMediaService(Model model, String id, HttpServletRequest request) throws Exception {
		// Whatever the lookup returns is stored under "mediaService", including null when no row
		// matches the id.
		model.addAttribute("mediaService", mediaServiceService.findMediaServiceById(id));
		model.addAttribute("docSupportFormat",ConfigHolder.getConfigValue("org.solvera.components.mediaservices", "DOC_INPUT_FORMAT"));
		model.addAttribute("videoSupportFormat","");
		return "";
	}

	/**
	 * 通过服务编码查询一条媒体服务
	 */
	@RequestMapping(value = "/findMediaServiceByCode")
	public String findMediaServiceByCode(Model model, String serviceCode, HttpServletRequest request) throws Exception {

		// isExist holds the same objectNotEmpty result that decides the warning, so the flag and
		// the warning always agree.
		MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(serviceCode);
		if (PropertyUtil.objectNotEmpty(mediaService)) {
			ClientMessage.addClientMessage(model, "温馨提示", "服务编码不能重复", ClientMessage.severity_level.warning);
		}
		model.addAttribute("isExist", PropertyUtil.objectNotEmpty(mediaService));
		return "";
	}

	/**
	 * 查询全部媒体服务列表<br>
	 */
	@RequestMapping(value = "/findAllMediaServiceByQuery")
	public String findAllMediaServiceByQuery(@ModelQuery("query") MediaServiceQuery query, HttpServletRequest request) throws Exception {
		// Unpaged counterpart of findList; the result again goes onto the query object.
		List<MediaServiceBean> resultList = mediaServiceService.findAllMediaServiceList(query);
		query.setResultList(resultList);
		return "";
	}
}
