/*
 * Exposes video resource records as Spring MVC endpoints under
 * /workbench/gtresource/videoresourceinfo, and every handler delegates to the service. Each
 * service call is wrapped in a catch of Exception, so a persistence failure is logged rather than
 * thrown. Add, update, delete and single lookup build a JsonObject that starts as unsuccessful and
 * turns successful only after the service call returns. The list endpoint instead stores its
 * results on the incoming query object. Every handler returns an empty view name.
 */
package org.solvera.components.gtresource.videoresource.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtresource.videoresource.bean.VideoResourceInfoBean;
import org.solvera.components.gtresource.videoresource.bean.VideoResourceInfoQuery;
import org.solvera.components.gtresource.videoresource.entity.VideoResourceInfoEntity;
import org.solvera.components.gtresource.videoresource.service.IVideoResourceInfoService;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 视频信息类
 * 	
 */
@RequestMapping("/workbench/gtresource/videoresourceinfo")
@Controller("org.solvera.components.gtresource.videoresource.web.VideoResourceInfoController")
public class VideoResourceInfoController {

	/**
	 * Logger for the runtime class, used by each handler's catch block.
	 */
	Log logger = LogFactory.getLog(this.getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.gtresource.videoresource.service.VideoResourceInfoServiceImpl")
	private IVideoResourceInfoService videoResourceInfoService;
	
	/**
	 * 根据查询条件VideoResourceInfoQuery视频列表
	 * @param videoResourceInfoQuery 视频信息类查询条件
	 * @param request HttpServletRequest
	 * @param model 设置模型
	 * @return String 返回视频列表页面 
	 */
	@RequestMapping(value = "/findVideoResourceInfoList",method = RequestMethod.GET)
	public String findVideoResourceInfoList(VideoResourceInfoQuery videoResourceInfoQuery,
			HttpServletRequest request, Model model){
		try{			
			List<VideoResourceInfoBean> resultList = videoResourceInfoService.findVideoResourceInfoList(videoResourceInfoQuery);
			// Results are attached to the query object rather than the model, and this step is
			// skipped when the service call throws.
			videoResourceInfoQuery.setResultList(resultList);
		}catch(Exception e){
			logger.error("findVideoResourceInfoList error",e);
		}
		return "";
	}
	
	/**
	 * 准备添加VideoInfo
	 * @param model VideoInfo模型
	 * @param request HttpServletRequest
	 * @return String VideoInfo
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle= WebToken.TokenHandleType.GENERATE)
	public String preAdd(Model model,HttpServletRequest request) {
		// An empty bean is placed in the model under videoResourceInfo, and nothing is read from
		// storage.
		VideoResourceInfoBean videoResourceInfo = new VideoResourceInfoBean();
		model.addAttribute("videoResourceInfo", videoResourceInfo);
		return "";
	}
	
	/**
	 * 添加视频资源信息
	 * @param videoResourceInfo 视频信息类
	 * @param model 设置模型
	 * @param request HttpServletRequest
	 * @return String 添加结果
	 */
	@RequestMapping(value = "/addVideoResourceInfo",method = RequestMethod.POST)
	public String addInfo(@RequestBody VideoResourceInfoEntity videoResourceInfo,
			Model model,HttpServletRequest request){
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try{
			// The request body is bound straight to the entity and stored as sent, with no field
			// checked here.
			videoResourceInfoService.addVideoResourceInfo(videoResourceInfo);
			jsonResult.setSuccess(true);
		}catch(Exception e){
			logger.error("addVideoResourceInfo error",e);
			jsonResult.setMessage("addVideoResourceInfo error!");
		}
		// This attribute is added without a name, so Spring derives its model key from the
		// JsonObject type.
		model.addAttribute(jsonResult);
		return "";
	}
	
	/**
	 * 修改视频资源信息
	 * @param videoResourceInfo 视频资源信息类
	 * @param model 设置模型
	 * @param request HttpServletRequest
	 * @return String 修改结果
	 */
	@RequestMapping(value = "/updateVideoResourceInfo",method = RequestMethod.POST)
	public String updateInfo(@RequestBody VideoResourceInfoEntity videoResourceInfo,
			Model model,HttpServletRequest request){
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try{
			// As with add, the body is passed on unchanged and the service updates the record by
			// its ID.
			videoResourceInfoService.updateVideoResourceInfo(videoResourceInfo);
			jsonResult.setSuccess(true);
		}catch(Exception e){
			logger.error("updateVideoResourceInfo error",e);
			jsonResult.setMessage("updateVideoResourceInfo error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
	
	/**
	 * 根据ID删除视频资源信息，ID取自请求参数ids
	 * @param request HttpServletRequest
	 * @param model 设置模型
	 * @return String 删除结果
	 */
	@RequestMapping(value="/deleteVideoResourceInfoByIds",method= RequestMethod.GET)
	public String deleteVideoResourceInfoByIds(HttpServletRequest request,Model model){
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try{
			// Repeated parameters such as ?ids=a&ids=b arrive as a two-element array.
			String [] ids = request.getParameterValues("ids");
			// A missing or empty ids parameter skips the delete but still reports success below.
			if(ids!=null&&ids.length>0){
				videoResourceInfoService.deleteVideoResourceInfo(ids);
			}
			jsonResult.setSuccess(true);
		}catch(Exception e){
			logger.error("deleteVideoResourceInfo error",e);
			jsonResult.setMessage("deleteVideoResourceInfo error!");
		}					
		model.addAttribute(jsonResult);
		return "";
	}
	
	/**
	 * 根据ID查询视频
	 * @param model 设置模型
	 * @param id 视频资源ID
	 * @param request HttpServletRequest
	 * @return String 查询结果
	 */
	@RequestMapping(value="/findVideoResourceInfo",method=RequestMethod.GET)
	@WebToken(handle= WebToken.TokenHandleType.GENERATE)
	public String findVideoResourceInfo(Model model,String id,HttpServletRequest request){
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try{
			// The id request parameter is bound by name. Whatever the service returns, null
			// included, becomes the data, and success is reported.
			VideoResourceInfoEntity videoResourceInfo = videoResourceInfoService.findVideoResourceInfoById(id);
			jsonResult.setData(videoResourceInfo);
			jsonResult.setSuccess(true);
		}catch(Exception e){
			logger.error("findVideoResourceInfo error",e);
			jsonResult.setMessage("findVideoResourceInfo error!");
		}				
		// This is the same unnamed model attribute as in the other handlers, so the view always
		// finds the result under one key.
		model.addAttribute(jsonResult);
		return "";
	}
}
