/*
 * Handles the resource module's workbench requests: paged lists, create and edit with an optional
 * course and classification, file upload and upload steps, publish and state changes, cascading
 * delete, child lookup, play address building, and an AICC callback. Each handler returns an empty
 * view name and puts its result in the Model, or on the bound query bean, and several read the
 * current user from the session attribute "_$CURRENT_SWB_USER$_". Playback runs playResourceInfo,
 * then getVideoPlayPath, then a PlayAddressUtils helper chosen by media code; for AICC it also
 * adds an aicc_sid from fillAiccSid. infoBackFromAICC splits that aicc_sid back into user and
 * resource ids.
 */
package org.solvera.components.gtresource.resource.web;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.ArrayUtils;
import org.solvera.components.courseinfo.aicc.bean.AiccParameter;
import org.solvera.components.courseinfo.aicc.entity.AiccAuSysInfoEntity;
import org.solvera.components.courseinfo.aicc.service.IAICCResourceService;
import org.solvera.components.courseinfo.aicc.soap.RespData;
import org.solvera.components.gtresource.classify.entity.Classification;
import org.solvera.components.gtresource.classify.service.IClassificationService;
import org.solvera.components.gtresource.course.entity.CourseEntity;
import org.solvera.components.gtresource.course.service.ICourseService;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.mediaservice.service.IMediaConfigService;
import org.solvera.components.gtresource.resource.bean.OpeResourceInfo;
import org.solvera.components.gtresource.resource.bean.PlayPathBean;
import org.solvera.components.gtresource.resource.bean.ResourceDetailInfo;
import org.solvera.components.gtresource.resource.bean.ResourceInfoBasic;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.bean.ResourceQuery;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.resource.entity.ResourceInfo;
import org.solvera.components.gtresource.resource.service.IResourceService;
import org.solvera.components.gtresource.utils.MediaServiceUtils;
import org.solvera.components.gtresource.utils.PlayAddressUtils;
import org.solvera.components.gtresource.utils.StringUtil;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.server.nginx.HttpSecurityLinkBuilder;
import org.solvera.core.web.OperatingType;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * 资源信息-控制层
 * @file.name ResourceController.java
 */
@Controller("org.solvera.components.gtresource.resource.web.ResourceController")
@RequestMapping("/workbench/gtresource")
public class ResourceController {
	
	//资源信息-逻辑层
	@Resource
	@Qualifier("org.solvera.components.gtresource.resource.service.imp.ResourceService")
	private IResourceService resourceService;
	
	//资源分类-逻辑层
	@Resource
	@Qualifier("org.solvera.components.gtresource.classify.service.imp.ClassificationService")
	private IClassificationService classificationService;
	
	//媒体配置-逻辑层
	@Resource
	@Qualifier("org.solvera.components.gtresource.mediaservice.service.imp.MediaConfigService")
	private IMediaConfigService mediaConfigService;
	//微课
	@Resource
	@Qualifier("org.solvera.components.gtresource.course.service.imp.CourseService")
	private ICourseService courseService;
	
	/**
	 * Used by fillAiccSid to find the AU system id of a resource, and by process to build the
	 * getparam, putparam and exit replies.
	 */
	@Resource
	@Qualifier("org.solvera.components.courseinfo.aicc.service.imp.AICCResourceService")
	private IAICCResourceService aiccResourceService;
	
	
	/***
	 * @description 根据传入查询bean查询资源列表
	 * 
	 * @param resourceQuery
	 */
	@ModuleOperating(code="resourceinfomng-find")
	@RequestMapping(value = "/findResourceListByPage", method = RequestMethod.GET)
	public String findResourceListByPage(ResourceQuery resourceQuery,Model model){
		// The list is stored on the query bean rather than added to the model directly; Spring MVC
		// exposes a bound command argument like resourceQuery as a model attribute, so the result
		// reaches the response with the query.
		resourceQuery.setResultList(resourceService.findResourceListByPage(resourceQuery));
		return "";
	}
	
	/***
     * @description 根据传入查询bean查询资源列表，除去传入的ids
     * 
     * @param resourceQuery
     */
    @RequestMapping(value = "/findResourceListButThose", method = RequestMethod.GET)
    public String findResourceListButThose(ResourceQuery resourceQuery,Model model){
    	// resourceIds is a comma-separated string, e.g. "a,b,c" becomes noIds ["a","b","c"]; a
    	// null query, null ids or an empty string leaves noIds untouched.
    	if(null != resourceQuery && null != resourceQuery.getResourceIds() && !resourceQuery.getResourceIds().isEmpty()){
    		resourceQuery.setNoIds(resourceQuery.getResourceIds().split(","));
    	}
		// With no ids given, this line still runs, so the exclusion depends only on whatever noIds
		// already holds.
		resourceQuery.setResultList(resourceService.findResourceListButThose(resourceQuery));
        return "";
    }
	/***
	 * @description 新增或者编辑资源信息
	 * 
	 * @param resourceInfoBasic
	 */
	@ModuleOperating(code="resourceinfomng-manage",name="资源信息编辑",type=OperatingType.Save)
	@RequestMapping(value = "/addOrUpdateResourceInfo", method = RequestMethod.POST)
	public String addOrUpdateResourceInfo(Model model,HttpServletRequest request,@RequestBody ResourceInfoBasic resourceInfoBasic){
		// A null or empty resourceId on the posted record selects the add path; any other value
		// selects the edit path.
		ResourceInfo resourceInfo = resourceInfoBasic.getResourceInfo();
		boolean isAdd = true;
		//判断是新增或者编辑资源基本信息
		if(null != resourceInfo.getResourceId() && !resourceInfo.getResourceId().isEmpty()) isAdd = false;
		// The logged-in user is taken from the session and its user name is stamped on the record.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// Creator, creation time and publishToProtal = 1 are set only for new records, so an edit
		// keeps its original creation data.
		if(isAdd){
			resourceInfo.setCreateUser(thisUser.getUserName());
			resourceInfo.setCreateTime(Calendar.getInstance().getTime());
			resourceInfo.setPublishToProtal(1);
		}
		// Editor and edit time are refreshed on both the add and the edit path.
		resourceInfo.setEditUser(thisUser.getUserName());
		resourceInfo.setEditTime(Calendar.getInstance().getTime());
		
		try{
			if(isAdd){
				// The course link and the classification save below read
				// resourceInfo.getResourceId() after this call, so they rely on the id being
				// present on this object once it returns.
				resourceService.addResourceInfo(resourceInfo);
				CourseEntity courseEntity = resourceInfoBasic.getCourseEntity();
				//设置微课资源
				if(null != courseEntity && null != courseEntity.getCourseType()){
					courseEntity.setResourceId(resourceInfo.getResourceId());
					courseService.addCourseInfo(courseEntity);
				}
			} else{
				resourceService.modifyResourceInfo(resourceInfo);
			}
			//保存分类信息
			Classification classification = resourceInfoBasic.getClassification();
		    // The classification is saved on both add and edit, but only when classifyId is
		    // non-empty; it is wrapped in a one-item list because the service takes a list.
		    if(null != classification && null != classification.getClassifyId() && !classification.getClassifyId().isEmpty()){
		    	List<Classification> classifylist = new ArrayList<Classification>();
		    	classifylist.add(classification);
				classificationService.saveOrUpdateClassification(resourceInfo.getResourceId(), classifylist);
		    }

		}catch(Exception e){
			// On any exception the saved record is not added to the model; only the error message
			// is returned.
			ClientMessage.addClientMessage(model, "", "编辑资源基本信息失败", ClientMessage.severity_level.error);
			e.printStackTrace();
			return "";
		}
		// Added under Spring's default name for the class, so the client gets the record back,
		// including the id used for the course and classification.
		model.addAttribute(resourceInfo);
		ClientMessage.addClientMessage(model, "", "编辑资源基本信息成功", ClientMessage.severity_level.success);
		return "";
	}
	
	/***
	 * @description 上传文件
	 * 
	 * @param file
	 * @param resourceId
	 * @param mediaId
	 */
	@RequestMapping("/uploadResourceFile")
	public String uploadResourceFile(@RequestParam("file") MultipartFile file,Model model,
			HttpServletRequest request,@RequestParam("resourceId") String resourceId,@RequestParam("mediaId") String mediaId,@RequestParam("videoTotalTime") String videoTotalTime) throws Exception{
		// The media configuration is looked up before the emptiness check, so it is fetched even
		// for an empty upload.
		MultMediaConfigBean multMediaConfigBean = mediaConfigService.findMediaConfigById(mediaId);
		UploadStepBean uploadStepBean=null;
		// A file that is empty or has size 0 takes the error branch and no upload is attempted.
		if (!file.isEmpty() && file.getSize()!=0) {
			String fileName = file.getOriginalFilename();
			uploadStepBean = resourceService.uploadFile(file,multMediaConfigBean); 
			// The callback map gets the original name, size as a string, resourceId and mediaId;
			// uploadFileStep reads the same keys resourceId and mediaId back from its request
			// body.
			uploadStepBean.getCallBackParaMap().put("srcFileName", fileName);
			uploadStepBean.getCallBackParaMap().put("fileSize", file.getSize()+"");
			uploadStepBean.getCallBackParaMap().put("resourceId", resourceId);
			uploadStepBean.getCallBackParaMap().put("mediaId", mediaId);
			
			model.addAttribute(uploadStepBean);
		} else{
			ClientMessage.addClientMessage(model, "", "上传文件为空或无内容", ClientMessage.severity_level.error);
		}
		return "";
	}
	
	/***
	 * @description 步骤上传步骤控制
	 * 
	 * @param model
	 * @param request
	 * @param stepParaMap
	 */
	@RequestMapping(value="/uploadFileStep",method=RequestMethod.POST)
	public String uploadFileStep(Model model,HttpServletRequest request,@RequestBody Map<String,String> stepParaMap ) throws Exception{
		// The user is passed on to the service so each step can be tied to the uploader.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		String resourceId = stepParaMap.get("resourceId");
		String mediaId = stepParaMap.get("mediaId");
		
		ResourceInfoDto resourceInfoDto = null;
		MultMediaConfigBean multMediaConfigBean = null;
		// A missing or empty resourceId or mediaId leaves the matching argument null when passed
		// to uploadFileStep.
		if(null != resourceId && !"".equals(resourceId)){
			resourceInfoDto = resourceService.findMediaResourceInfoById(resourceId);
		}
		if(null != mediaId && !"".equals(mediaId)){
			multMediaConfigBean = mediaConfigService.findMediaConfigById(mediaId);
		}
		
		UploadStepBean uploadStepBean = resourceService.uploadFileStep(resourceInfoDto,multMediaConfigBean, stepParaMap, thisUser);
		model.addAttribute(uploadStepBean);
		return "";
	}
	
	/***
	 * @description 修改资源发布状态
	 * 
	 * @param updateIds
	 * @param optState
	 */
	@ClientSuccessMessage(text="资源发布状态修改成功")
	@ModuleOperating(code="resourceinfomng-manage",name="资源发布状态修改",type=OperatingType.Update)
	@RequestMapping(value = "/modifyPublishResourceState", method = RequestMethod.GET)
	public String modifyPublishResourceState(Model model,HttpServletRequest request,String[] updateIds,int optState){
		// A null or empty id array adds an error and returns; otherwise every id gets the same
		// optState, editor and edit time in one service call.
		if(null != updateIds && updateIds.length >= 1){
			OpeResourceInfo opeResourceInfo=new OpeResourceInfo();
			SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
			opeResourceInfo.setOptState(optState);
			opeResourceInfo.setUpdateIds(updateIds);
			opeResourceInfo.setEditUser(thisUser.getUserName());
			opeResourceInfo.setEditTime(Calendar.getInstance().getTime());
			resourceService.modifyPublishResourceState(opeResourceInfo);
		} else{
			ClientMessage.addClientMessage(model, "", "请选择资源进行状态修改", ClientMessage.severity_level.error);
			return "";
		}
		return "";
	}
	
	/***
	 * @description 资源真实删除
	 * 
	 * @param updateIds
	 */
	@ModuleOperating(code="resourceinfomng-manage",name="资源信息删除",type=OperatingType.Delete)
	@RequestMapping(value = "/deleteResourceInfos", method = RequestMethod.GET)
	public String deleteResourceInfos(Model model,HttpServletRequest request,String[] updateIds){
		// Selected ids are expanded with all their descendants. Example: selecting A, where A has
		// children B and C and B has child D, gives childSet {B, C, D} and allIds [A, then B, C, D
		// in set order].
		if(null != updateIds && updateIds.length >= 1){
			Set<String> childSet = new HashSet<String>();
			for(String delId:updateIds){
				findChild(childSet,delId);
			}
			// The empty initial array is always replaced by one of the two branches below.
			String[] allIds = new String[0];
			if(!childSet.isEmpty()){
				String[] childIds = childSet.toArray(new String[childSet.size()]);
				// Selected ids come first, then descendants; an id that is both selected and a
				// descendant of another selected id appears twice in allIds.
				allIds = ArrayUtils.addAll(updateIds, childIds);
			} else{
				allIds = updateIds;
			}
			
			try{
			    // Every collected id is passed to one delete call; a failure adds the error
			    // message and returns without the success message.
			    resourceService.deleteResourceInfos(allIds);
			} catch(Exception e){
				ClientMessage.addClientMessage(model, "", "资源删除失败", ClientMessage.severity_level.error);
				e.printStackTrace();
				return "";
			}
			ClientMessage.addClientMessage(model, "", "资源删除成功", ClientMessage.severity_level.success);
		} else{
			ClientMessage.addClientMessage(model, "", "请选择相关的资源进行删除", ClientMessage.severity_level.error);
			return "";
		}
		return "";
	}
	
	//递归收集所有子资源ID
	private void findChild(Set<String> childSet,String pId){
		// Walks the tree depth first, one service query per visited node, adding each child before
		// descending into it; a node with a null or empty child list ends that branch.
		List<ResourceInfoDto> childList = resourceService.findChildResourceListByParId(pId);
		if(null != childList && !childList.isEmpty()){
			for(ResourceInfoDto resourceInfo:childList){
				childSet.add(resourceInfo.getResourceId());
				findChild(childSet,resourceInfo.getResourceId());
			}
		}
	}
	
	/***
	 * @description 修改资源状态
	 * 
	 * @param updateIds
	 * @param optState
	 */
	@ClientSuccessMessage(text="资源状态修改成功")
	@ModuleOperating(code="resourceinfomng-manage",name="资源状态修改",type=OperatingType.Update)
	@RequestMapping(value = "/removeResourceInfos", method = RequestMethod.GET)
	public String removeResourceInfos(Model model,HttpServletRequest request,@RequestParam String[] updateIds,@RequestParam int optState) throws Exception{
		// Same flow as modifyPublishResourceState, but both parameters are required and the call
		// goes to modifyResourceStateByIds.
		if(null != updateIds && updateIds.length >= 1){
			OpeResourceInfo opeResourceInfo=new OpeResourceInfo();
			SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
			opeResourceInfo.setOptState(optState);
			opeResourceInfo.setUpdateIds(updateIds);
			opeResourceInfo.setEditUser(thisUser.getUserName());
			opeResourceInfo.setEditTime(Calendar.getInstance().getTime());
			resourceService.modifyResourceStateByIds(opeResourceInfo);
		} else{
			ClientMessage.addClientMessage(model, "", "请选择资源进行状态修改", ClientMessage.severity_level.error);
			return "";
		}
		return "";
	}
	
	/***
	 * @description 查看资源信息
	 * 
	 * @param resourceId
	 */
	@ModuleOperating(code="resourceinfomng-manage")
	@RequestMapping(value = "/findResourceDetailInfo", method = RequestMethod.GET)
	public String findResourceDetailById(Model model,HttpServletRequest request,String resourceId){
		// resourceId is bound without @RequestParam, so an absent parameter is passed on as null.
		ResourceDetailInfo resourceDetailInfo = resourceService.findResourceDetailById(resourceId);
		model.addAttribute(resourceDetailInfo);
		return "";
	}
	
	
	/***
	 * @description 子资源查询
	 * 
	 * @param parResourceId
	 */
	@RequestMapping(value = "/findChildResourceInfo", method = RequestMethod.GET)
	public String findChildResourceInfo(Model model,HttpServletRequest request,@RequestParam String parResourceId){
		JsonObject jsonResult = new JsonObject();
		// success starts false and is set true only after the lookup returns; if the service
		// throws, the exception leaves the method and the JSON object is never added to the model.
		jsonResult.setSuccess(false);
		jsonResult.setData(resourceService.findChildResourceListByParId(parResourceId));
		jsonResult.setSuccess(true);
		model.addAttribute(jsonResult);
		return "";
	}
	
	/***
	 * @description 播放资源
	 * 
	 * @param resourceId
	 */
	@ModuleOperating(code="resourceinfomng-manage")
	@RequestMapping(value = "/playResourceInfo", method = RequestMethod.GET)
	public String playResourceInfo(Model model,HttpServletRequest request,@RequestParam String resourceId){
		// If the resource or its type is missing, an empty PlayPathBean is returned.
		ResourceInfoDto resourceInfoDto = resourceService.findMediaResourceInfoById(resourceId);
		PlayPathBean playPathBean = new PlayPathBean();
		if(null != resourceInfoDto && null != resourceInfoDto.getResourceType()){
        	getVideoPlayPath(resourceInfoDto, playPathBean, request);
		}
		
		model.addAttribute(playPathBean);
		return "";
	}
	
	/***
	 * @description 填充正式播放地址
	 * 			根据媒体服务编码处理以下几种播放地址：
	 * 				sjjz_localvideo：本地媒体服务
	 *              sjjz_video ：基本本地地址
	 * 				sjjz_oldaicc：AICC加密非动态认证
	 *              sjjz_serveraicc：AICC加密动态认证
	 *              sjjz_qcloud：腾讯云
	 * @param resourceInfoDto
	 * @param playPathBean
	 * @param request
	 */
	private void getVideoPlayPath(ResourceInfoDto resourceInfoDto,PlayPathBean playPathBean,HttpServletRequest request){
		// Nothing is filled when the resource has no media configuration or its location is null
		// or empty; the caller then returns an empty bean.
		MultMediaConfigBean mediaConfig = resourceInfoDto.getMediaConfigBean();
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute(
				"_$CURRENT_SWB_USER$_");
		// 资源服务器ID为空 / path = ''：表示无服务器路径配置信息
		if (null != mediaConfig
				&& null != resourceInfoDto.getResourceLocation()
				&& !"".equals(resourceInfoDto.getResourceLocation())) {
			// The configuration's parameter string is parsed into a key/value map that every
			// branch below reads.
			String mediaParaStr = mediaConfig.getMultMediaConfigParameter();
			Map<String, String> paraMap = MediaServiceUtils
					.fillParaMap(mediaParaStr);
			// Encryption is switched on by the mere presence of a playEncryptPath key; expiresTime
			// 180 is passed as the expiry argument to the link builder.
			boolean isEncrypt = false;
			int expiresTime = 180;
			if (null != paraMap.get("playEncryptPath")) {
				isEncrypt = true;
			}
			// The video and AICC codes are matched ignoring case, while sjjz_qcloud must match
			// exactly; any other code leaves the bean unfilled.
			String mediaCode = mediaConfig.getMultMediaConfigCode();
			//媒体服务器编码
			if("sjjz_video".equalsIgnoreCase(mediaCode)||"sjjz_localvideo".equalsIgnoreCase(mediaCode)){
				//播放视频资源
				PlayAddressUtils.findVideoPlayAddress(resourceInfoDto,
						playPathBean, paraMap);
				if(isEncrypt){
					// Example: playEncryptPath "enc" and mediaPath "v/a.mp4" sign "/enc/v/a.mp4",
					// and mediaPath becomes "v/a.mp4?" followed by the security parameters.
					String realPath = "/"+paraMap.get("playEncryptPath")+"/"+playPathBean.getMediaPath();
					String securityPara = HttpSecurityLinkBuilder.buildSecurityParamStr(request, realPath, expiresTime);
					playPathBean.setMediaPath(playPathBean.getMediaPath()+"?"+securityPara);
				}
				// fullPlayPath is serverPath + "/" + mediaPath, or mediaPath alone when no server
				// path was set, so here it includes the signature.
				if(null != playPathBean.getServerPath()){
					playPathBean.setFullPlayPath(playPathBean.getServerPath()+"/"+playPathBean.getMediaPath());
				}else{
					playPathBean.setFullPlayPath(playPathBean.getMediaPath());
				}
			}else if("sjjz_oldaicc".equalsIgnoreCase(mediaCode)||"sjjz_serveraicc".equalsIgnoreCase(mediaCode)){
				//AICC请求
				String aiccSid = fillAiccSid(thisUser, resourceInfoDto);
				String fileFolder = resourceInfoDto.getResourceLocation();
				PlayAddressUtils.findAiccPlayAddress(resourceInfoDto,
						playPathBean, paraMap);
				// Query parameters go into this copy while playPathBean keeps the bare path until
				// the final setMediaPath, so fullPlayPath below is built without the AICC query.
				StringBuffer mediaPath = new StringBuffer(playPathBean.getMediaPath());
				String requestPath = request.getRequestURI();
				String requestAllPath = request.getRequestURL().toString();
				mediaPath.append("?aicc_sid=" + aiccSid);
				if(PropertyUtil.objectNotEmpty(paraMap.get("coursePlayPath")))
				{
					// Example: coursePlayPath "srv/course/x.html" gives netPath "srv/course", and
					// requestURI "/app/workbench/gtresource/playResourceInfo" gives aicc_url
					// "srv/course/app/workbench/gtresource/infoBackFromAICC.json".
					String netPath = paraMap.get("coursePlayPath").substring(0, paraMap.get("coursePlayPath").lastIndexOf("/"));
					mediaPath.append("&aicc_url="+netPath+requestPath.substring(0, requestPath.lastIndexOf("/"))+"/infoBackFromAICC.json");
				}
				else
				{
					// Without coursePlayPath the callback is the full request URL with its last
					// segment replaced by infoBackFromAICC.json.
					mediaPath.append("&aicc_url="+requestAllPath.substring(0, requestAllPath.lastIndexOf("/"))+"/infoBackFromAICC.json");
				}
				if(null != paraMap.get("playAddress")){
					// resourceLocation must contain a '/'; only the folder before the last one is
					// used, e.g. "course1/index.html" gives "/course1" after the play address.
					mediaPath.append("&inimedia="+paraMap.get("playAddress")+"/"+fileFolder.substring(0, fileFolder.lastIndexOf("/")));
				} else{
					// Falls back to the mediaplayAddress key when playAddress is absent.
					mediaPath.append("&inimedia="+paraMap.get("mediaplayAddress")+"/"+fileFolder.substring(0, fileFolder.lastIndexOf("/")));
				}
				if(isEncrypt){
					// The signature covers the bare media path, without the aicc_sid and other
					// parameters already added.
					String realPath = "/"+paraMap.get("playEncryptPath")+"/"+playPathBean.getMediaPath();
					String securityPara = HttpSecurityLinkBuilder.buildSecurityParamStr(request, realPath, expiresTime);
					mediaPath.append("&"+securityPara);
				}
				if(null != playPathBean.getServerPath()){
					playPathBean.setFullPlayPath(playPathBean.getServerPath()+"/"+playPathBean.getMediaPath());
				}else{
					playPathBean.setFullPlayPath(playPathBean.getMediaPath());
				}
				// Only now does mediaPath take the full query string built above.
				playPathBean.setMediaPath(mediaPath.toString());
			}else if("sjjz_qcloud".equals(mediaCode))
			{
				// The cloud helper fills the paths, and fullPlayPath is composed the same way as
				// in the other branches.
				PlayAddressUtils.findQCloudPlayAddress(resourceInfoDto,playPathBean,paraMap);
				if(null != playPathBean.getServerPath()){
					playPathBean.setFullPlayPath(playPathBean.getServerPath()+"/"+playPathBean.getMediaPath());
				}else{
					playPathBean.setFullPlayPath(playPathBean.getMediaPath());
				}
			}
				
		}
	}
	
	//填充AICCSid
	private String fillAiccSid(SwbAuthUser thisUser,ResourceInfoDto resourceInfoDto){
		// Produces userId--resourceId--auSystemId--random, e.g. "u1--r9--s3--" plus 5 random
		// characters; with no AU record the third part is empty ("u1--r9----" plus the random
		// part), so a split on "--" still yields four parts.
		StringBuffer aicc_sid = new StringBuffer();
		aicc_sid.append(thisUser.getSwbUserId());
		aicc_sid.append("--"+resourceInfoDto.getResourceId());
		List<AiccAuSysInfoEntity> auList = aiccResourceService.findAICCAuByResourceId(resourceInfoDto.getResourceId());
		if(null != auList && !auList.isEmpty()){
			// Only the first AU record's system id is used when several exist.
			aicc_sid.append("--"+auList.get(0).getAuSystemId());
		} else{
			aicc_sid.append("--");
		}
		aicc_sid.append("--"+StringUtil.getRandomString(5));
		return aicc_sid.toString();
	}
	
	/***
	 * @description 反馈返回
	 * 
	 */
	@RequestMapping("/infoBackFromAICC")
	public void infoBackFromAICC(Model model,HttpServletRequest request,HttpServletResponse response) throws IOException {
		System.out.println("-------------------");
		// The command is handled first, then its reply is written straight to the response; the
		// method returns void, so no view is rendered.
		RespData respData = process(request, response);
		sendData(request, response, respData);
	}
	
    private RespData process(HttpServletRequest request,HttpServletResponse response) throws IOException {
        Map filteredMap = getParameters(request, response);
        String command = (String) filteredMap.get("command");
        
        // session_id must be present and hold at least two "--" parts; otherwise the split or
        // items[1] throws before the try below and the exception leaves the handler.
        String sessionIdParam = (String) filteredMap.get("session_id");
        String sessionIdParts [];
        String aiccSessionId = "";
        sessionIdParts=sessionIdParam.split("--");
        // A session id with more than four parts is cut back to its first four, the aicc_sid form,
        // and that value is passed to the service as the session id.
        if(sessionIdParts.length>4)
        	aiccSessionId=sessionIdParts[0]+"--"+sessionIdParts[1]+"--"+sessionIdParts[2]+"--"+sessionIdParts[3];
        else
        	aiccSessionId=sessionIdParam;
       
        String[] items = aiccSessionId.split("--");
        String userId = items[0];
        String resourseId = items[1];
        Object aiccData=filteredMap.get("aicc_data");
        String aiccDataStr = "";
        // aicc_data is URL-decoded as GBK; when absent an empty string is sent to putparam.
        if(aiccData!=null)
             aiccDataStr = URLDecoder.decode((String) filteredMap.get("aicc_data"), "GBK");
        else
        	aiccDataStr="";
        RespData respData=null;
        try {
            // getparam and putparam are matched ignoring case; any other command, including an
            // unknown one, is treated as exit.
            if (command.equalsIgnoreCase("getparam")) {
            	respData = aiccResourceService.makeGetParamRespData(userId, resourseId,
                        aiccSessionId);
            } else if (command.equalsIgnoreCase("putparam")) {
               respData =aiccResourceService.makePutParamRespData(userId, resourseId, aiccSessionId,
                        aiccDataStr);
            } else {
            	respData = aiccResourceService.makeExitAURespData(userId, resourseId, aiccSessionId);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            respData = new RespData();
            respData.setReturnValue("error=3\r\n" + "error_text=Invalid Session ID");
        }
        return respData;
    }
    
    /**
     * Selects the source in getParameters: true reads a serialized AiccParameter from the request
     * body, false reads ordinary request parameters.
     */
    private boolean isRelay = false;
    
    //从请求中获取参数到map中
    private Map getParameters(HttpServletRequest request,HttpServletResponse response) {
        // Only command, session_id, version, au_password and aicc_data are kept, under these
        // lowercase keys; any other parameter is ignored.
        Map filteredMap = new HashMap();
        if (isRelay) {

            ObjectInputStream in = null;
            try {
                in = new ObjectInputStream(
                        request.getInputStream());
                AiccParameter aiccParam = null;
                aiccParam = (AiccParameter) in.readObject();
                if (aiccParam != null) {
                    filteredMap.put("command", aiccParam.getCommand());
                    filteredMap.put("session_id", aiccParam.getSessionId());
                    filteredMap.put("version", aiccParam.getVersion());
                    filteredMap.put("au_password", aiccParam.getAuPassword());
                    filteredMap.put("aicc_data", aiccParam.getAiccData());
                }
            } catch (Exception e) {
                // A read failure is only logged, leaving the map empty, so process then fails on
                // the missing session_id.
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else{
            String paramName;
            Enumeration e = request.getParameterNames();
            while (e.hasMoreElements()) {
                paramName = (String) e.nextElement();
                if (paramName != null) {
                    // Names are compared in lower case, so "COMMAND" or "Command" is also stored
                    // under "command".
                    if (paramName.toLowerCase().equals("command")) {
                        filteredMap.put("command", request
                                .getParameter(paramName));
                    } else if (paramName.toLowerCase().equals("session_id")) {
                        filteredMap.put("session_id", request
                                .getParameter(paramName));
                    } else if (paramName.toLowerCase().equals("version")) {
                        filteredMap.put("version", request
                                .getParameter(paramName));
                    } else if (paramName.toLowerCase().equals("au_password")) {
                        filteredMap.put("au_password", request
                                .getParameter(paramName));
                    } else if (paramName.toLowerCase().equals("aicc_data")) {
                        filteredMap.put("aicc_data", request
                                .getParameter(paramName));
                    }
                }
            }
        }
        return filteredMap;
    }
    
    //返回请求结果
    private void sendData(HttpServletRequest request,HttpServletResponse response,RespData data)  throws  IOException
    {
    	// The reply string is written as a Java-serialized object, not as plain text, so the
    	// reader must use Java object deserialization.
    	ObjectOutputStream out = null;
    	try {
            out = new ObjectOutputStream(response.getOutputStream());
            out.writeObject(data.getReturnValue());
            out.flush();
        } catch (IOException e) {
            // A write failure is logged and not rethrown, so the caller still completes normally.
            e.printStackTrace();
        }finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
	
	
	/***
	 * @description 验证分类下是否存在资源
	 * 
	 * @param classifyId
	 */
	@RequestMapping("/checkResourceUrl")
	public String checkResourceUrl(String classifyId, Model model)throws Exception {
		// A non-empty list adds a warning that the classification cannot be deleted, and isExist
		// tells the client the same as a boolean.
		List<Classification> list= classificationService.findListClassificationByClassifyId(classifyId);
		if(PropertyUtil.objectNotEmpty(list)){
			ClientMessage.addClientMessage(model, "温馨提示", "该分类下存在资源不能删除", ClientMessage.severity_level.warning);
		}
		model.addAttribute("isExist",PropertyUtil.objectNotEmpty(list));
		return "";
	}
}
