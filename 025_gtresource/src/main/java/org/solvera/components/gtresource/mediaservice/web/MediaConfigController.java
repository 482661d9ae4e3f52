/*
 * Handles the web requests for media service configurations under
 * /workbench/gtresource/mediaconfig: listing, fetching one record, saving, and deleting. It calls
 * IMediaConfigService for every data operation. It calls IResourceService only on delete, to check
 * whether any resource still uses a configuration. Results go back through the query object, a
 * JsonObject in the Model, or ClientMessage entries, and every handler returns "" as its view
 * name.
 */
package org.solvera.components.gtresource.mediaservice.web;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.solvera.components.gtresource.mediaservice.bean.MediaConfigQuery;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.mediaservice.service.IMediaConfigService;
import org.solvera.components.gtresource.resource.bean.ResourceMediaCountBean;
import org.solvera.components.gtresource.resource.service.IResourceService;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.json.JsonObject;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 多媒体配置控制类
 */

@Controller("org.solvera.components.gtresource.mediaservice.web.MediaConfigController")
@RequestMapping(value="/workbench/gtresource/mediaconfig")
public class MediaConfigController {
	
	@Resource
	@Qualifier("org.solvera.components.gtresource.mediaservice.service.imp.MediaConfigService")
	private IMediaConfigService mediaConfigService;

	/**
	 * Used only by the delete handler, to count the resources that still reference each
	 * configuration.
	 */
	@Resource
	@Qualifier("org.solvera.components.gtresource.resource.service.imp.ResourceService")
	private IResourceService resourceService;

	/**
	 * 多媒体配置分页查询
	 * @param mediaConfigQuery
	 * @param model
	 * @return
	 */
	@ModuleOperating(code="mediaservicemng-find")
	@RequestMapping(value = "/findMediaConfigListByPage", method = RequestMethod.GET)
	public String findMediaConfigListByPage(MediaConfigQuery mediaConfigQuery, Model model) {
		// The list is stored on the bound query object, not put into the Model directly. The
		// client sees it only if the framework exposes that object.
		mediaConfigQuery.setResultList(mediaConfigService.findMediaConfigListByPage(mediaConfigQuery));
		return "";
	}

	@RequestMapping(value = "/findNotMediaConfigList", method = RequestMethod.GET)
	public String findNotMediaConfigList(MediaConfigQuery mediaConfigQuery, Model model) {
		mediaConfigQuery.setResultList(mediaConfigService.findNotMediaConfigList(mediaConfigQuery));
		return "";
	}

	/**
	 * 获取多媒体配置信息
	 * @param model
	 * @param request
	 * @param mediaServiceConfigId : 待查找的多媒体配置的ID
	 * @return
	 */
	@RequestMapping(value = "/findMediaConfig", method = RequestMethod.GET)
	public String findMediaConfig(Model model, HttpServletRequest request ,@RequestParam String mediaServiceConfigId) {
		// Success is set false first and true only after the lookup returns. A lookup that returns
		// null still reports success, with no data.
		JsonObject jsonResult=new JsonObject();
		jsonResult.setSuccess(false);
		MultMediaConfigBean mediaConfigBean = mediaConfigService.findMediaConfigById(mediaServiceConfigId);
		jsonResult.setData(mediaConfigBean);
		jsonResult.setSuccess(true);
		// With no attribute name given, Spring names the attribute from its class, giving
		// "jsonObject".
		model.addAttribute(jsonResult);
		return "";
	}

	/**
	 * 多媒体配置添加或修改
	 * @param model
	 * @param request
	 * @param mediaConfigBean : 待保存的多媒体配置信息
	 * @return
	 */
	@ClientSuccessMessage(text="媒体服务编辑成功")
	@ModuleOperating(code="mediaservicemng-manage")
	@RequestMapping(value = "/addOrUpdateMediaConfig", method = RequestMethod.POST)
	public String addOrUpdateMediaConfig(Model model, HttpServletRequest request ,@RequestBody MultMediaConfigBean mediaConfigBean) {
		// The id decides the branch. For example, null or "" means add, while "abc" means update
		// of the row with that id.
		boolean isAdd = true;
		if(null != mediaConfigBean.getMultMediaServiceConfigId() && mediaConfigBean.getMultMediaServiceConfigId().isEmpty() == false){
			//更新
			isAdd = false;
		}
		// Exceptions from add or update are printed and rethrown, so the request does not report
		// success when nothing was saved.
		try{
			if(isAdd){
				//添加
				mediaConfigService.addMediaConfigInfo(mediaConfigBean);
			}else{
				//更新
				mediaConfigService.modifyMediaConfigInfo(mediaConfigBean);
			}
		}catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return "";
	}

	/**
	 * 删除多媒体配置信息
	 * @param model 返回的前台数据
	 * @param updateIds ： 待删除的多媒体配置Id
	 * @return
	 */
	@ModuleOperating(code="mediaservicemng-manage")
	@RequestMapping(value = "/deleteMediaConfigInfos", method = RequestMethod.GET)
	public String deleteMediaConfigInfos(Model model, String[] updateIds) {
		// A missing or empty id array returns an error message at once, and neither service is
		// called.
		if(null == updateIds || updateIds.length < 1){
			ClientMessage.addClientMessage(model,"", "请选择相关的媒体服务进行删除",ClientMessage.severity_level.error);
			return "";
		}
		//查看多媒体配置是否有关联的资源
		List<ResourceMediaCountBean> mediaConfigCountList = resourceService.findResourceMediaCountList(updateIds);
		List<ResourceMediaCountBean> linkedCountList = new ArrayList<ResourceMediaCountBean>();
		if(null != mediaConfigCountList){
			for(ResourceMediaCountBean countBean : mediaConfigCountList){
				// The count is compared as a string. So "0" passes, while "3", "00" or a null
				// count all mark the configuration as linked.
				if(!"0".equals(countBean.getMediaCount())){
					linkedCountList.add(countBean);
				}
			}
		}
		mediaConfigCountList = linkedCountList;
		// Deletion goes ahead only when every returned row reports the string "0". Any row with
		// another count, such as "3", blocks the whole batch.
		if(!mediaConfigCountList.isEmpty()){
			// The ids of the linked configurations are joined with commas and no trailing comma.
			// For example, three ids a, b and c give "a,b,c".
			StringBuffer mediaIds = new StringBuffer();
			int j=mediaConfigCountList.size();
			for(int i =0; i<j; i++){
				if(i!=j-1){
					mediaIds.append(mediaConfigCountList.get(i).getMediaConfigId()+",");
				}else{
					mediaIds.append(mediaConfigCountList.get(i).getMediaConfigId());
				}
			}
			String warnningMsg = "你选择的媒体服务Id "+mediaIds+"有关联的资源，请先取消关联";
			ClientMessage.addClientMessage(model, "", warnningMsg, ClientMessage.severity_level.warning);
			return "";
		}
		// All the requested ids are deleted in one call, and the returned row count is ignored.
		// The success message is added even when some ids matched no record.
		mediaConfigService.deleteResourceInfos(updateIds);
		ClientMessage.addClientMessage(model, "", "媒体服务配置删除成功", ClientMessage.severity_level.success);
		return "";
	}
}
