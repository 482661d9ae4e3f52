/*
 * Spring MVC controller under /workbench/resourcebasic that lists, saves, deletes, enables and
 * publishes resources, runs a multi-step file upload and builds play paths. Each handler hands
 * persistence to the resource service, puts its result or a client message into the Model and
 * returns an empty view name. The upload spans two kinds of request: uploadResourceFile runs
 * command 0 and returns a parameter map with currentCommand "1", and the client posts that map
 * back to uploadFileStep, which raises currentCommand while the handler reports more steps.
 * Several handlers read the current user from the session attribute "_$CURRENT_SWB_USER$_" and
 * dereference it without a check.
 */
package org.solvera.components.resource.basic.web;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.resource.ResourceConstant;
import org.solvera.components.resource.basic.bean.JudgeHandlerBean;
import org.solvera.components.resource.basic.bean.OpeResourceInfo;
import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.bean.ResourceBasicQuery;
import org.solvera.components.resource.basic.service.IResourceBasicService;
import org.solvera.components.resource.basic.service.IResourceHandler;
import org.solvera.components.resource.basic.service.ResourceHandlerMsg;
import org.solvera.components.resource.classify.entity.Classification;
import org.solvera.components.resource.classify.service.IClassificationService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@RequestMapping("/workbench/resourcebasic")
@Controller("org.solvera.components.resource.basic.web.ResourceBasicController")
@ModuleResource(name="资源管理",code="resourcebasic")
public class ResourceBasicController {
	/**
	 * Looks up media service configurations by code; for SCORM and AICC resources its
	 * getVoidService value is the service code for the course package.
	 */
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
	private IMediaServiceService mediaServiceService;
	
	/**
	 * Resolves play addresses: playMedia for ordinary files, findPlayUrl for the packaged
	 * SCORM/AICC content.
	 */
	@Resource
	@Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
	private IMediaServices mediaServices;
	
	/**
	 * Persists resources and runs the upload steps after the first one through modifyFileStep.
	 */
	@Autowired
	@Qualifier("org.solvera.components.resource.basic.service.impl.ResourceBasicServiceImpl")
	private IResourceBasicService resourceBasicService;
	
	/**
	 * Stores and queries the links between resources and classifications.
	 */
	@Resource
	@Qualifier("org.solvera.components.resource.classify.service.imp.ClassificationService")
	private IClassificationService classificationService;
	
	/**
	 * Request strings bound to Date fields must use the yyyy-MM-dd pattern; because allowEmpty is
	 * true, an empty value binds as null instead of failing.
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, 
            ServletRequestDataBinder binder)throws Exception{
		//对于需要转换为Date类型的属性，使用DateEditor进行处理
		binder.registerCustomEditor( Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	/**
	 * 
	 * <p>Title:findList</p>
	 * <p>Description:根据查询条件查找资源基本信息列表</p>
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findResourceBasicList")
	@ModuleOperating(code="resourcebasic.find",name="列表",type=OperatingType.FindList)
	public String findList(ResourceBasicQuery query,HttpServletRequest request,Model model) throws Exception{
		// The list is stored on the query object itself; Spring treats the unannotated query
		// argument as a model attribute, so the view reaches the results through it.
		List<ResourceBasicBean> resultList =  this.resourceBasicService.findResourceBasicList(query);
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 
	 * <p>Title:preAdd</p>
	 * <p>Description:跳转到添加资源页面</p>
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateResourceBasic")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// Added without a name, so Spring names it after its class (resourceBasicBean); this is
		// the empty form for a new resource.
		ResourceBasicBean resourceBasic = new ResourceBasicBean();
		model.addAttribute(resourceBasic);
		return "";
	}
	

	/**
	 * <p>Title:addOrUpdateResourceInfo</p>
	 * <p>Description:添加一个资源，根据isAdd判断是添加还是编辑</p>
	 * @param model
	 * @param request
	 * @param resourceInfoBasic
	 * @return
	 */
	@ModuleOperating(code="resourcebasic.manage",name="新增/修改",type=OperatingType.Save)
	@RequestMapping("/saveOrUpdateResourceBasic")
	public String addOrUpdateResourceInfo(Model model,HttpServletRequest request,@RequestBody ResourceBasicBean resourceInfoBasic){
		// Add or edit is decided only by resourceId: null or empty means add, any other value
		// means edit.
		boolean isAdd = true;
		if(null!=resourceInfoBasic.getResourceId() && !resourceInfoBasic.getResourceId().isEmpty()){
			//编辑进来
			isAdd = false;
		}
		Date currentDate = new Date();
		// If the session has no user, the first dereference below throws a NullPointerException
		// before anything is saved.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// Creator fields and defaults are set only on add; on edit the incoming bean keeps its own
		// values, including rangeOfView.
		if(isAdd){
			resourceInfoBasic.setCreateUserId(thisUser.getEntityID());
			resourceInfoBasic.setCreateUser(thisUser.getUserName());
			resourceInfoBasic.setCreateTime(currentDate);
			resourceInfoBasic.setPublishToProtal(1);
			resourceInfoBasic.setActiveState(ResourceConstant.RESOURCE_ACTIVE_YES);	//默认启用
			resourceInfoBasic.setCanDownLoad(ResourceConstant.CAN_DOWNLOAD_YES);//可以下载			
			resourceInfoBasic.setRangeOfView(ResourceConstant.RANGE_OF_VIEW_ORG);//查看范围默认设置为机构
			resourceInfoBasic.setDownloadCount(0);
		}
		//设置查看范围的机构编码
		Map<String,String> extendsMap = thisUser.getExpandMap();
		// The view-range code starts as "root". It changes only when the user's expand map has an
		// orgCode: company range takes parOrgCode, org range takes orgCode, and any other range
		// keeps "root". A new resource gets RANGE_OF_VIEW_ORG above, so it receives the user's
		// orgCode.
		String currentCode = "root"; //默认存根节点
		if(PropertyUtil.objectNotEmpty(extendsMap.get("orgCode"))){
			if(ResourceConstant.RANGE_OF_VIEW_COMPANY == (resourceInfoBasic.getRangeOfView())){
				currentCode = extendsMap.get("parOrgCode");
			}else if(ResourceConstant.RANGE_OF_VIEW_ORG == (resourceInfoBasic.getRangeOfView())){
				currentCode = extendsMap.get("orgCode");
			}	
		}
		// Recomputed on every save, so an edit sets the code from the editing user's organisation.
		resourceInfoBasic.setRangeOfViewCode(currentCode);
		resourceInfoBasic.setEditUser(thisUser.getUserName());
		resourceInfoBasic.setEditTime(currentDate);
		// Any exception from saving is caught and shown as an error message rather than rethrown;
		// the bean is still returned to the view.
		try {
			if(isAdd){
				this.resourceBasicService.addResourceBasic(resourceInfoBasic);
			}else{
				this.resourceBasicService.updateResourceBasic(resourceInfoBasic);
			}
			
			//保存分类
			Classification classification = resourceInfoBasic.getClassification();
			// The classification is saved only when it carries a non-empty classifyId, and it is
			// linked through the resourceId the bean holds after the add or update call.
			if(null!=classification && null!=classification.getClassifyId() && !classification.getClassifyId().isEmpty()){
				List<Classification> classifylist = new ArrayList<Classification>();
				classifylist.add(classification);
				this.classificationService.saveOrUpdateClassification(resourceInfoBasic.getResourceId(),classifylist);
			}
			// Reached only when the save and the classification step both complete.
			ClientMessage.addClientMessage(model,"", "编辑资源基本信息成功",ClientMessage.severity_level.success);
		} catch (Exception e) {
			ClientMessage.addClientMessage(model,"", "编辑资源基本信息失败", ClientMessage.severity_level.error);
			e.printStackTrace();
		}
		// Added on success and on failure, so the client always gets back the bean it sent, with
		// the fields set here.
		model.addAttribute(resourceInfoBasic);
		return "";
	}
	/**
	 *<p>Title:deleteResourceBasicByIds</p>
	 *<p>Description:根据ids批量删除基础资源表</p>
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception 
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteResourceBasicByIds")
	@ModuleOperating(code="resourcebasic.manage",name="删除",type=OperatingType.Delete)
	public String deleteResourceBasicByIds(HttpServletRequest request,Model model) throws Exception{
		// Reads every value of the repeated "ids" parameter; when there are none, no delete runs
		// and nothing is added to the model.
		String[] ids = request.getParameterValues("ids");
		if(ids!=null&&ids.length>0){
			// The returned row count is added under Spring's default name for its type.
			int delCol = this.resourceBasicService.deleteResourceBasic(ids);
			model.addAttribute(delCol);
		}
	    return "";
	}
	
	/**
	 * 
	 * <p>Title:findResourceBasic</p>
	 * <p>Description:根据资源id，查找资源基本信息</p>
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findResourceBasic")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateResourceBasic")
	@ModuleOperating(code="resourcebasic.find",name="详情",type=OperatingType.Find)
	public String findResourceBasic(Model model,String id,HttpServletRequest request) throws Exception {
		// The result of the lookup is passed straight to the model; the web token generated for
		// this handler is the one the save mapping checks.
		ResourceBasicBean resourceBasic = this.resourceBasicService.findResourceBasicById(id);
		model.addAttribute(resourceBasic);
		return "";
	}
	
	
	
	/**
	 *<p>Title:modifyResourceInfoState</p>
	 * <p>Description:修改资源状态为停用或启用默认状态为启用</p>
	 * @param model
	 * @param request
	 * @param updateIds
	 * @param optState
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage(text="资源状态修改成功")
	@ModuleOperating(code="resourcebasic.manage",name="启用/停用",type=OperatingType.Update)
	@RequestMapping(value = "/modifyResourceInfoState")
    public String modifyResourceInfoState(Model model,HttpServletRequest request,@RequestParam String[] updateIds,@RequestParam int optState)throws Exception{
		// updateIds is a required parameter, so a request without it fails before this method
		// runs; only an empty array reaches the error branch.
		if(null!=updateIds && updateIds.length>=1){
			OpeResourceInfo opeResourceInfo = new OpeResourceInfo();
			SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
			opeResourceInfo.setOptState(optState);
			opeResourceInfo.setUpdateIds(updateIds);
			opeResourceInfo.setEditUser(thisUser.getUserName());
			// Only the edit user and edit time are stamped; the service applies optState to all
			// the listed ids.
			opeResourceInfo.setEditTime(Calendar.getInstance().getTime());
			this.resourceBasicService.modifyResourceStateByIds(opeResourceInfo);
		}else{
			ClientMessage.addClientMessage(model,"", "请选择资源进行状态修改",ClientMessage.severity_level.error);
		}
		return "";
	}
	
	/**
	 *<p>Title:modifyPublishResourceState</p>
	 *<p>Description:修改资源是否可用，可用（发布）、不可用（撤销）</p>
	 * @param model
	 * @param request
	 * @param updateIds
	 * @param optState
	 * @return
	 */
	@ClientSuccessMessage(text="资源发布状态修改成功")
	@ModuleOperating(code="resourcebasic.manage",name="发布/撤销",type=OperatingType.Update)
	@RequestMapping(value = "/modifyPublishResourceState")
    public String modifyPublishResourceState(Model model,HttpServletRequest request,String[] updateIds,int optState){
		// Without @RequestParam, a missing updateIds binds as null and falls into the error branch
		// below.
		if(null!=updateIds && updateIds.length>=1){
			OpeResourceInfo opeResourceInfo = new OpeResourceInfo();
			SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
			opeResourceInfo.setOptState(optState);
			opeResourceInfo.setUpdateIds(updateIds);
			opeResourceInfo.setEditUser(thisUser.getUserName());
			opeResourceInfo.setEditTime(Calendar.getInstance().getTime());
			this.resourceBasicService.modifyPublishResourceState(opeResourceInfo);
		}else{
			ClientMessage.addClientMessage(model,"", "请选择资源进行状态修改",ClientMessage.severity_level.error);
		}
		return "";
	}
	
	
	/**
	 * <p>Title:uploadResourceFile</p>
	 * <p>Description:上传文件的第一步,执行完就调用后面的步骤</p>
	 * @param file
	 * @param model
	 * @param request
	 * @param resourceId
	 * @param mediaCode
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/uploadResourceFile")
	public String uploadResourceFile(@RequestParam("file") MultipartFile file,Model model,HttpServletRequest request,@RequestParam("resourceId") String resourceId,@RequestParam("mediaCode") String mediaCode) throws Exception{
		// The resource must already exist: its type selects the handler, and a null result would
		// fail on getResourceType.
		ResourceBasicBean resourceBasic = this.resourceBasicService.findResourceBasicById(resourceId);
		int resourceType = resourceBasic.getResourceType();
		IResourceHandler handler = JudgeHandlerBean.getBasicHandlerBean(resourceType);
		// The handler is initialised with the file before the emptiness check, so this happens
		// even for an empty upload.
		handler.initCommand(resourceBasic, file);
		if (!file.isEmpty() && (file.getSize()!=0)) {
			String fileName = file.getOriginalFilename();
			Map<String, String> paraMap = new HashMap<String, String>();
			// Command "0" is the first upload step, which this handler runs directly.
			paraMap.put("currentCommand", "0");
			String coursewareMediaServiceCode="";
			// Only SCORM and AICC uploads need media service codes. If no service matches
			// mediaCode, neither key is put in the map and the package code stays "".
			if(ResourceConstant.SCORM_TYPE == resourceType || ResourceConstant.AICC_TYPE ==resourceType){
				MediaServiceBean mediaService = this.mediaServiceService.findMediaServiceByCode(mediaCode);
				if(PropertyUtil.objectNotEmpty(mediaService)){
					//将mediaservice的code存入参数中
					paraMap.put("mediaServiceCode", mediaCode);
					//将课件包对应的mediaService的code存入参数中
					paraMap.put("coursezipMediaServiceCode", mediaService.getVoidService());
					coursewareMediaServiceCode = mediaService.getVoidService();
				}
			}
			ResourceHandlerMsg uploadMsg = handler.doCommand(paraMap);
			// On success the returned parameters are filled with everything uploadFileStep needs,
			// with currentCommand "1" so the next request runs step 1. A failed message goes back
			// without these keys.
			if (uploadMsg.isSuccess()) {
				uploadMsg.getPara().put("srcFileName",fileName);
				uploadMsg.getPara().put("fileSize",file.getSize()+"");
				uploadMsg.getPara().put("resourceId",resourceId);
				uploadMsg.getPara().put("coursezipMediaServiceCode",coursewareMediaServiceCode);
				uploadMsg.getPara().put("mediaServiceCode",mediaCode);
				uploadMsg.getPara().put("currentCommand","1");
				uploadMsg.getPara().put("resource_type",resourceBasic.getResourceType()+"");
			}
			// The message is returned whether or not the step succeeded, so the client decides
			// whether to continue from isSuccess.
			model.addAttribute(uploadMsg);
		} else {
			ClientMessage.addClientMessage(model,"", "上传文件为空或无内容",ClientMessage.severity_level.error);
		}
		return "";
	}
	
	/**
	 * <p>Title:uploadFileStep</p>
	 * <p>Description:执行上传文件的后续步骤，还有下一步时设置下一步的序号</p>
	 * @param model
	 * @param request
	 * @param stepParaMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/uploadFileStep")
	public String uploadFileStep(Model model,HttpServletRequest request,@RequestBody Map<String, String> stepParaMap) throws Exception {
		// stepParaMap is the para map from the previous response sent back unchanged, so it must
		// carry resourceId and a numeric currentCommand. A missing or non-numeric currentCommand
		// makes Integer.valueOf throw NumberFormatException.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		String resourceId = stepParaMap.get("resourceId");
		ResourceBasicBean resourceBasicBean = resourceBasicService.findResourceBasicById(resourceId);
		Integer currentCommand = Integer.valueOf(stepParaMap.get("currentCommand")) ;
		ResourceHandlerMsg uploadStepBean =  resourceBasicService.modifyFileStep(resourceBasicBean, stepParaMap, thisUser);
		// The step number is raised only when another step follows; for example, a request
		// carrying "1" with hasNext true returns "2". When the steps are finished, currentCommand
		// is left as modifyFileStep set it.
		if(uploadStepBean.isHasNext()){
			uploadStepBean.getPara().put("currentCommand",(currentCommand+1)+"");
		}
		model.addAttribute(uploadStepBean);
		return "";
	}
	
	/**
	 *<p>Title:checkResourceUrl</p> 
	 *<p>Description:判断分类下是否存在资源</p>
	 * @param classifyId
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/checkResourceUrl")
	public String checkResourceUrl(String classifyId,Model model) throws Exception{
		// A non-empty list means the classification still has linked resources. The client gets a
		// warning and isExist true, and uses this to block deletion.
		List<Classification> list =  this.classificationService.findListClassificationByClassifyId(classifyId);
		if(PropertyUtil.objectNotEmpty(list)){
			ClientMessage.addClientMessage(model, "温馨提示", "该分类下存在资源不能删除", ClientMessage.severity_level.warning);
		}
		model.addAttribute("isExist",PropertyUtil.objectNotEmpty(list));
		return "" ;
	}  
	
	/**
	 * 
	 * <p>Description: 资源播放 </p>
	 * @param model
	 * @param request
	 * @param resourceId
	 * @return
	 */
	@RequestMapping(value = "/palyresource", method = RequestMethod.GET)
	public String palyresource(Model model, HttpServletRequest request,@RequestParam String resourceId) {
		// An unknown resourceId yields an empty mediaPlayPath instead of an error.
		ResourceBasicBean resourceBasicBean = this.resourceBasicService.findResourceBasicById(resourceId);
		String mediaPlayPath = "";
		if(null != resourceBasicBean){
			mediaPlayPath =  getMediaPlayPath(request, resourceBasicBean);
		}
	    model.addAttribute("mediaPlayPath", mediaPlayPath);
		return "";
	}
	
	/**
	 * 
	 * <p>Description: 得到资源播放路径 </p>
	 * @return
	 */
	private String getMediaPlayPath(HttpServletRequest request,ResourceBasicBean resourceBasicBean) {
		// Builds the path in two passes. The first pass finds mediaPath: playMedia for ordinary
		// types, or the first "zip" URL from the package service for SCORM/AICC, and only when
		// orgFileId is set. The second pass prefixes SCORM/AICC paths with the service protocol.
		StringBuffer playPath = new StringBuffer();
        String mediaPath=null;
		if (PropertyUtil.objectNotEmpty(resourceBasicBean.getOrgFileId())) {
			// 不是aicc或者scorm课件则直接获取播放地址
			if(ResourceConstant.AICC_TYPE != resourceBasicBean.getResourceType() && ResourceConstant.SCORM_TYPE != resourceBasicBean.getResourceType()){
				mediaPath = mediaServices.playMedia(resourceBasicBean.getOrgFileId(),	resourceBasicBean.getMediaConfigId());
			}
		}
		//如果是aicc或者scorm则获取课件包的播放地址
		if (PropertyUtil.objectNotEmpty(resourceBasicBean.getOrgFileId())) {
			if (ResourceConstant.AICC_TYPE == resourceBasicBean.getResourceType() || ResourceConstant.SCORM_TYPE == resourceBasicBean.getResourceType()) {
				// The package service code comes from the resource's media configuration; if no
				// configuration is found, findPlayUrl is called with "".
				MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(resourceBasicBean.getMediaConfigId());
				String voidMediaServiceCode = "";
				if(PropertyUtil.objectNotEmpty(mediaService)){
					voidMediaServiceCode = mediaService.getVoidService(); 
				}
		  		List<String> playPathList = mediaServices.findPlayUrl(resourceBasicBean.getOrgFileId(),voidMediaServiceCode,"zip");
				 if(PropertyUtil.objectNotEmpty(playPathList)){
					 mediaPath = playPathList.get(0);
				 }
			}
		}
		// Looked up again for the protocol prefix. If it is missing, the SCORM/AICC path has no
		// prefix, but the inimedia query can still be appended.
		MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(resourceBasicBean.getMediaConfigId());
		if (ResourceConstant.AICC_TYPE == resourceBasicBean.getResourceType()) {
			String aiccPlayPath = "";
			if(PropertyUtil.objectNotEmpty(mediaService)){
				aiccPlayPath = mediaService.getServiceProtocol() + "/" + resourceBasicBean.getOrgFileId();
			}
			playPath.append(aiccPlayPath);
			if (PropertyUtil.objectNotEmpty(mediaPath)) {
				// inimedia is the directory of the package URL. For example, mediaPath
				// "x/y/index.html" appends "?inimedia=x/y", giving protocol + "/" + orgFileId +
				// "?inimedia=x/y".
				playPath.append("?inimedia="+ mediaPath.substring(0, mediaPath.lastIndexOf("/")));
			}
		} else if (ResourceConstant.SCORM_TYPE == resourceBasicBean.getResourceType()) {
			String scormPlayPath = "";
			if(PropertyUtil.objectNotEmpty(mediaService)){
				scormPlayPath = mediaService.getServiceProtocol() + "/" + resourceBasicBean.getOrgFileId();
			}
			playPath.append(scormPlayPath);
			if (PropertyUtil.objectNotEmpty(mediaPath)) {
				playPath.append("?inimedia="+ mediaPath.substring(0, mediaPath.lastIndexOf("/")));
			}
		} else {
			// Other types use the playMedia address as it is; with no orgFileId, mediaPath stays
			// null and the result is "".
			playPath.append(mediaPath == null ? "" : mediaPath);
		}
		return playPath.toString();
	}
	
}
