/*
 * Serves the workbench HTTP endpoints for face course resources and forwards them to the face
 * course resource service, putting results on the model or on the query object. Every request
 * handler returns an empty string as its view name. Adding from picked basic resources copies each
 * one's title, type, size and format from the basic resource service into a new row per id. The
 * edit form is token guarded: preAdd and findFaceCourseBasicResource generate a token that
 * saveOrUpdateFaceCourseBasicResource verifies, so the form must be loaded through one of them
 * before it is posted.
 */
package org.solvera.components.gtclasses.facecourseresource.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.facecourseresource.bean.FaceCourseBasicResourceBean;
import org.solvera.components.gtclasses.facecourseresource.bean.FaceCourseBasicResourceQuery;
import org.solvera.components.gtclasses.facecourseresource.service.IFaceCourseBasicResourceService;
import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.service.IResourceBasicService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModelQuery;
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
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 资源列表控制器
 */
@Controller("org.solvera.components.gtclasses.facecourseresource.web.FaceCourseBasicResourceController")
@RequestMapping(value = "/workbench/facecoursebasicresource")
@ModuleResource(name = "面授课程资源表管理", code = "facecoursebasicresource")
public class FaceCourseBasicResourceController {
	Log logger = LogFactory.getLog(this.getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.facecourseresource.service.impl.FaceCourseBasicResourceServiceImpl")
	private IFaceCourseBasicResourceService faceCourseBasicResourceService;

	@Autowired
	@Qualifier("org.solvera.components.resource.basic.service.impl.ResourceBasicServiceImpl")
	private IResourceBasicService resourceBasicService;

	/**
	 * Binds Date request parameters written as yyyy-MM-dd; the true flag lets an empty value bind
	 * as null instead of raising a binding error.
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		/*
		 * dateformat转化
		 */
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"),true));
	}

	@RequestMapping("/findFaceCourseBasicResourceList")
	public String findList(@ModelQuery("query") FaceCourseBasicResourceQuery query, HttpServletRequest request, Model model)
			throws Exception {
		// Without a course id the service is never called and the result list is left unset, so
		// the page gets no rows rather than resources from every course.
		if(PropertyUtil.objectNotEmpty(query.getQueryFaceCourseId())) {
			List<FaceCourseBasicResourceBean> resultList;
			resultList = faceCourseBasicResourceService.findFaceCourseBasicResourceList(query);
			// Results go back on the query object itself rather than as a separate model
			// attribute.
			query.setResultList(resultList);
		}
		return "";
	}

	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateFaceCourseBasicResource")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// Only an empty bean is supplied for the add form; the annotation above supplies the token
		// its later post must carry.
		FaceCourseBasicResourceBean faceCourseBasicResource = new FaceCourseBasicResourceBean();
		model.addAttribute(faceCourseBasicResource);
		return "";
	}

	@ClientSuccessMessage
    @RequestMapping("/addResources")
    public String addResources(String[] ids,String faceCourseId,Model model, HttpServletRequest request)throws Exception {
	    // One bean is reused for every id: each pass overwrites the six fields it copies before
	    // the add, and its faceCourseResourceId is never set here.
	    FaceCourseBasicResourceBean faceCourseBasicResource = new FaceCourseBasicResourceBean();
	    ResourceBasicBean resourceBasicBean;
	    // Both the id array and the course id must be non-empty; otherwise nothing is added and
	    // the call still returns normally.
	    if(PropertyUtil.objectNotEmpty(ids) && PropertyUtil.objectNotEmpty(faceCourseId)) {
	        for (int i = 0; i < ids.length; i++) {
                // Example: ids {"r1","r2"} with course "c9" fetch r1 and then r2 and add two rows
                // for c9, and the service sends one create notice for each.
                resourceBasicBean = resourceBasicService.findResourceBasicById(ids[i]);
                faceCourseBasicResource.setFaceCourseId(faceCourseId);
                faceCourseBasicResource.setFileSize(resourceBasicBean.getFileSize());
                faceCourseBasicResource.setResourceFormat(resourceBasicBean.getResourceFormat());
                faceCourseBasicResource.setResourceId(resourceBasicBean.getResourceId());
                faceCourseBasicResource.setTitle(resourceBasicBean.getResourceTitle());
                faceCourseBasicResource.setResourceType(resourceBasicBean.getResourceType());
                faceCourseBasicResourceService.addFaceCourseBasicResource(faceCourseBasicResource);
            }
        }
        return "";
    }

	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateFaceCourseBasicResource", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	public String saveOrUpdateInfo(@Valid(throwException = true) FaceCourseBasicResourceBean faceCourseBasicResource,
			Model model, HttpServletRequest request) throws Exception {

		String faceCourseBasicResourceId = faceCourseBasicResource.getFaceCourseResourceId();
		// A null or whitespace-only id means a new row: "  " trims to "" and goes to add, while
		// any other value goes to update.
		if (faceCourseBasicResourceId == null || "".equals(faceCourseBasicResourceId.trim())) {
			FaceCourseBasicResourceBean result = faceCourseBasicResourceService.addFaceCourseBasicResource(faceCourseBasicResource);
			// Only the add path puts a result on the model; the row count from update is dropped.
			model.addAttribute(result); // 生成返回结果到页面
		} else {
			faceCourseBasicResourceService.updateFaceCourseBasicResource(faceCourseBasicResource);
		}
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping("/deleteFaceCourseBasicResourceByIds")
	public String deleteFaceCourseBasicResourceByIds(HttpServletRequest request, Model model) throws Exception {
		// Reads every value of the repeated ids parameter, so ids=a&ids=b gives {"a","b"}.
		String[] ids = request.getParameterValues("ids");
		// Missing or empty ids skip the service entirely, so no delete notice is sent and no count
		// is put on the model.
		if (ids != null && ids.length > 0) {
			int delCol = faceCourseBasicResourceService.deleteFaceCourseBasicResource(ids);
			model.addAttribute(delCol); // 返回删除个数
		}
		return "";
	}

	@RequestMapping("/findFaceCourseBasicResource")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateFaceCourseBasicResource")
	public String findFaceCourseBasicResource(Model model, String id, HttpServletRequest request) throws Exception {
		// A missing id is passed on to the service as null.
		FaceCourseBasicResourceBean faceCourseBasicResource = faceCourseBasicResourceService.findFaceCourseBasicResourceById(id);
		// No match adds nothing to the model, so the page gets no bean for the edit form.
		if (faceCourseBasicResource != null) {
			model.addAttribute(faceCourseBasicResource);
		}
		return "";
	}
}
