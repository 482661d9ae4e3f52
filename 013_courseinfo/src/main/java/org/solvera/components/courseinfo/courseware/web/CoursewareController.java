/*
 * Spring MVC controller under /workbench/courseware that lists, saves, deletes and loads
 * courseware records through the courseware service, showing stored lengths divided by 60. A
 * maintenance endpoint copies lengths from the basic and video tables straight into courseware
 * through the DAO. Playing a courseware builds a URL: plain media come from the media service,
 * while AICC and SCORM types get a player base plus session parameters from fillAiccSid or
 * fillScormID. The AICC URL points its callback at infoBackFromAICC, which reads parameters,
 * splits the session id on "--", dispatches on the command to the AICC service and writes the
 * reply as a serialized string.
 */
package org.solvera.components.courseinfo.courseware.web;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.aicc.bean.AiccParameter;
import org.solvera.components.courseinfo.aicc.entity.AiccAuSysInfoEntity;
import org.solvera.components.courseinfo.aicc.service.IAICCResourceService;
import org.solvera.components.courseinfo.aicc.soap.RespData;
import org.solvera.components.courseinfo.aicc.utils.StringUtil;
import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.bean.CoursewareQuery;
import org.solvera.components.courseinfo.courseware.dao.ICoursewareDao;
import org.solvera.components.courseinfo.courseware.service.ICoursewareService;
import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicBean;
import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicQuery;
import org.solvera.components.courseinfo.coursewarebasic.service.ICoursewareBasicService;
import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoBean;
import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoQuery;
import org.solvera.components.courseinfo.coursewarevideo.service.ICoursewareVideoService;
import org.solvera.components.courseinfo.scorm.ScormUtil;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.TimeUtils;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Todo:    课件表现层
 */
@RequestMapping("/workbench/courseware")
@Controller("org.solvera.components.courseinfo.courseware.web.CoursewareController")
@ModuleResource(name = "课件基本信息管理", code = "courseware")
public class CoursewareController {
	Log logger = LogFactory.getLog(this.getClass());

	// 课件Service
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.courseware.service.impl.CoursewareServiceImpl")
	private ICoursewareService coursewareService;
	
	// 媒体服务
	@Resource
	@Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
	private IMediaServices mediaServices;

	/**
	 * Looks up AU records by resource id for the AICC session id and builds the getparam, putparam
	 * and exit replies for the callback.
	 */
	@Resource
	@Qualifier("org.solvera.components.courseinfo.aicc.service.imp.AICCResourceService")
	private IAICCResourceService aiccResourceService;
	
	
	/**
	 * Resolved by the courseware's media service code; when a config is found, its service
	 * protocol value is the AICC or SCORM player base.
	 */
	@Autowired 
	@Qualifier("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
	private IMediaServiceService mediaServiceService;
	
	// 更新历史课件Service
	@Autowired
    @Qualifier("org.solvera.components.courseinfo.coursewarebasic.service.impl.CoursewareBasicServiceImpl")
    private ICoursewareBasicService coursewareBasicService;
    
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.coursewarevideo.service.impl.CoursewareVideoServiceImpl")
    private ICoursewareVideoService coursewareVideoService;

    // 历史时长已是秒，直接保存（updateCourseware 按分钟再乘60）
    @Autowired
    private ICoursewareDao coursewareDao;

	/**
	 * @param request
	 * @param binder
	 * @throws Exception
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request,
                           ServletRequestDataBinder binder) throws Exception {
		// Request dates are parsed as "yyyy-MM-dd"; the true flag lets an empty field bind to null
		// instead of failing binding.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	/**
	 * Rewrites courseware lengths from every listed basic and video record through coursewareDao,
	 * bypassing the service, and stores the number of writes in the model.
	 */
	@RequestMapping("/updateHistoryCoursewareLength")
    public String updateHistoryCoursewareLength(HttpServletRequest request, Model model) throws Exception {
	    int count = 0;
	    CoursewareBasicQuery basicQuery = new CoursewareBasicQuery();
	    basicQuery.setPageSize(-1);
	    List<CoursewareBasicBean> basicList = coursewareBasicService.findCoursewareBasicList(basicQuery);
	    for(CoursewareBasicBean bean : basicList) {
	        // Basic records with an empty total time are skipped, so their courseware keeps its
	        // current length; the others go through TimeUtils.timeToSec.
	        if(PropertyUtil.objectNotEmpty(bean.getTotaltime())) {
	            CoursewareBean courseware = new CoursewareBean();
	            courseware.setCoursewareId(bean.getCoursewareId());
                courseware.setCoursewareLength(TimeUtils.timeToSec(bean.getTotaltime()));
                coursewareDao.updateCourseware(courseware.toEntity());
                count++;
	        }
	    }
	    
	    CoursewareVideoQuery videoQuery = new CoursewareVideoQuery();
	    videoQuery.setPageSize(-1);
	    List<CoursewareVideoBean> videoList = coursewareVideoService.findCoursewareVideoList(videoQuery);
	    // Video totals are copied as they are, with no emptiness check, and each one counts toward
	    // the total.
	    for(CoursewareVideoBean bean : videoList) {
            CoursewareBean courseware = new CoursewareBean();
            courseware.setCoursewareId(bean.getCoursewareId());
            courseware.setCoursewareLength(bean.getTotalTime());
            coursewareDao.updateCourseware(courseware.toEntity());
            count++;
        }
	    
	    // Added without a name, so Spring derives the attribute name from the value's type,
	    // "integer".
	    model.addAttribute(count);
        return "";
    }
	/**
	 * @param model
	 * @param query
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findCoursewareList")
	public String findList(@ModelQuery("query") CoursewareQuery query, HttpServletRequest request,
			Model model) throws Exception {
		// The result list is attached to the query object itself rather than added to the model.
		query.setResultList(coursewareService.findCoursewareList(query));
		return "";
	}

	/**
	 * 准备页面
	 * 
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateCourseware")
	public String preAdd(Model model, HttpServletRequest request)
			throws Exception {
		// An empty bean backs the add form; the token generated here is the one
		// saveOrUpdateCourseware verifies.
		model.addAttribute(new CoursewareBean());
		return "";
	}

	/**
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/saveOrUpdateCourseware")
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	public String saveOrUpdateInfo(CoursewareBean courseware, Model model,
			HttpServletRequest request) throws Exception {
		// The logged-in user must be in the session; without it getSwbUserId throws
		// NullPointerException before anything is saved.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		courseware.setEditTime(new Date());
		courseware.setUserId(thisUser.getSwbUserId());
		String coursewareId = courseware.getCoursewareId();
		// A null, empty or whitespace-only id means a new record; any other id updates the
		// existing one.
		if (coursewareId == null || "".equals(coursewareId.trim())) {
			coursewareService.addCourseware(courseware);
		} else {
			coursewareService.updateCourseware(courseware);
		}
		// Runs after the service call, so only the bean returned to the page is divided by 60; for
		// example 1800 becomes 30.
		if (PropertyUtil.objectNotEmpty(courseware.getCoursewareLength())) {
			courseware.setCoursewareLength(courseware.getCoursewareLength() / 60);
		}
		return "";
	}

	/**
	 * 删除
	 * 
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/deleteCoursewareByIds")
	public String deleteCoursewareByIds(HttpServletRequest request, Model model)
			throws Exception {
		// Ids arrive as repeated "ids" parameters; with none, nothing is deleted and no count goes
		// into the model.
		String[] ids = request.getParameterValues("ids");
		if (ids != null && ids.length > 0){
			int delCol = coursewareService.deleteCourseware(ids);
			model.addAttribute(Integer.valueOf(delCol));
		}
		return "";
	}

	/**
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/findCourseware")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateCourseware")
	public String findCourseware(Model model, String id,
								 HttpServletRequest request) throws Exception {
		CoursewareBean courseware = coursewareService.findCoursewareById(id);
		// Same division by 60 as after saving, so the edit form shows minutes; for example 3600
		// becomes 60.
		if (PropertyUtil.objectNotEmpty(courseware.getCoursewareLength())) {
			courseware.setCoursewareLength(courseware.getCoursewareLength() / 60);
		}
		model.addAttribute(courseware);
		return "";
	}

	/**
	 * Puts the play URL into the model as "mediaPlayPath"; it stays empty when the courseware or
	 * its type is missing.
	 */
	@RequestMapping(value = "/palycourseware", method = RequestMethod.GET)
	public String playResourceInfo(Model model,
								   HttpServletRequest request, @RequestParam String coursewareId) {
		// 取得资源信息对象
		CoursewareBean courseware = coursewareService
				.findCoursewareById(coursewareId);
		// The original file id serves as the course id; for SCORM it becomes courseNumber and two
		// fields of the session id.
		String courseId = null != courseware ? courseware.getOrgFileId() : null;
		// 取得播放地址
		String mediaPlayPath = "";
		// 如果为上传资源则，获取播放地址
		if (null != courseware && null != courseware.getCoursewareType()) {
			// getMediaPlayPath reloads the courseware by id itself rather than receiving this
			// bean.
			mediaPlayPath = getMediaPlayPath(request, coursewareId,courseId);
		}
		model.addAttribute("mediaPlayPath", mediaPlayPath);
		
		return "";
	}
	
	/**
	 * 填充 单点登录所需参数sid:
	 * 
	 * 构成：用户id--对象id--au单元id--以及随机数
	 * 
	 * 例如：aa--bb--cc--dd
	 * 
	 * @return String
	 */
	private String fillAiccSid(SwbAuthUser thisUser, CoursewareBean courseware) {
		// Joins four fields with "--": user entity id (empty if unknown), courseware id, first AU
		// system id (empty if none) and a 5-character random string, e.g. "u1--c1--au1--k3x9z";
		// process later takes the first two fields as user and resource ids.
		StringBuffer aicc_sid = new StringBuffer();
		
		if(null != thisUser && null != thisUser.getEntityID()){
			aicc_sid.append(thisUser.getEntityID());
		}else{
			aicc_sid.append("");
		}
		aicc_sid.append("--" + courseware.getCoursewareId());
		List<AiccAuSysInfoEntity> auList = aiccResourceService.findAICCAuByResourceId(courseware.getCoursewareId()); 
		if(null != auList && !auList.isEmpty()){
			aicc_sid.append("--" + auList.get(0).getAuSystemId());
		}else{
			aicc_sid.append("--");
		}
		aicc_sid.append("--" + StringUtil.getRandomString(5));
		
		return aicc_sid.toString();
	}
	
	/**
	 * 构造Scorm 课件开始学习时传递的参数
	 * @param thisUser
	 * @param courseId
	 * @return
	 */
	private StringBuffer fillScormID(SwbAuthUser thisUser, String courseId) {
		// Five "--" fields: entity id, course id, random string, ScormUtil.TERMINAL_WEB and the
		// course id again; unlike fillAiccSid, thisUser must not be null here.
		StringBuffer scormSessionId = new StringBuffer();
		
		scormSessionId.append(thisUser.getEntityID());
		scormSessionId.append("--" + courseId);
		scormSessionId.append("--" + StringUtil.getRandomString(5));
		scormSessionId.append("--" + ScormUtil.TERMINAL_WEB);
		scormSessionId.append("--" + courseId);
		
		return scormSessionId;
		
	}

	/**
	 * 获取播放路径
	 * 
	 * @param coursewareId
	 * 
	 * @return
	 */
	private String getMediaPlayPath(HttpServletRequest request, String coursewareId,String courseId) {
		// 取得资源信息对象
		CoursewareBean courseware = coursewareService
				.findCoursewareById(coursewareId);
		StringBuffer playPath = new StringBuffer();
		String mediaPath = null;
		// Non-AICC, non-SCORM coursewares with a file get a direct play URL from playMedia.
		if (PropertyUtil.objectNotEmpty(courseware.getOrgFileId()) && !CourseConstant.AICC_TYPE.equals(courseware.getCoursewareType())
				&& !CourseConstant.SCORM_TYPE.equals(courseware.getCoursewareType())) {			
			mediaPath = mediaServices.playMedia(courseware.getOrgFileId(), courseware.getMediaServiceCode());
		}
		if (PropertyUtil.objectNotEmpty(courseware.getOrgFileId()) && (CourseConstant.AICC_TYPE.equals(courseware.getCoursewareType())
				|| CourseConstant.SCORM_TYPE.equals(courseware.getCoursewareType()))) {			
			// AICC and SCORM take the first URL from findPlayUrl; an empty list throws
			// IndexOutOfBoundsException.
			List<String> playPathList = mediaServices.findPlayUrl(courseware.getOrgFileId(), courseware.getMediaServiceCode());	
			mediaPath = playPathList.get(0);
		}
		
		// 取得当前操作用户
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// 取得项目request路径
		String requestPath = request.getRequestURI();

		// 取得项目request全路径
		String requestAllPath = request.getRequestURL().toString();
		
		// When no media service matches the code, the player base comes from the courseinfo config
		// file instead.
		MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(courseware.getMediaServiceCode());
		// 判断是否为AICC资源
		if (CourseConstant.AICC_TYPE.equals(courseware.getCoursewareType())) {		
			String aiccPlayPath = "";
			if(PropertyUtil.objectNotEmpty(mediaService)){
				aiccPlayPath = mediaService.getServiceProtocol();
			} else{ 
				// 自带
				aiccPlayPath = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config","aiccPlayPath");
			}
			String fileFolder = courseware.getCoursewareLocation();
			// Player base plus the courseware's folder, e.g. base "srv/aicc/player" and location
			// "c1" give "srv/aicc/player/c1".
			playPath.append(aiccPlayPath + "/" + fileFolder);
			// 拼接播放页面参数
			String aiccSid = fillAiccSid(thisUser, courseware);
			playPath.append("?aicc_sid=" + aiccSid);
			// Callback host is the player base cut at its last "/", followed by the request URI's
			// directory, e.g. "srv/aicc" + "/ctx/workbench/courseware" + "/infoBackFromAICC.json".
			if (PropertyUtil.objectNotEmpty(aiccPlayPath)) {
				String netPath = aiccPlayPath.substring(0,
						aiccPlayPath.lastIndexOf("/"));
				playPath.append("&aicc_url="
						+ netPath
						+ requestPath.substring(0,
								requestPath.lastIndexOf("/"))
						+ "/infoBackFromAICC.json");
			} else {
				// With no player base, the callback URL is the full request URL's directory plus
				// "/infoBackFromAICC.json".
				playPath.append("&aicc_url="
						+ requestAllPath.substring(0,
								requestAllPath.lastIndexOf("/"))
						+ "/infoBackFromAICC.json");
			}
			// inimedia gets the media URL cut before its last "/", i.e. its containing folder.
			if(PropertyUtil.objectNotEmpty(mediaPath)){
				playPath.append("&inimedia=" + mediaPath.substring(0, mediaPath.lastIndexOf("/")));
			}
		} else if(CourseConstant.SCORM_TYPE.equals(courseware.getCoursewareType())){
			// 处理类型为SCORM的资源
			
			String scormPlayPath = "";
			
			if(PropertyUtil.objectNotEmpty(mediaService)){
				scormPlayPath = mediaService.getServiceProtocol();
			} else{
				scormPlayPath = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config","scormPlayPath");
			}
			String fileFolder = courseware.getCoursewareLocation();
			playPath.append(scormPlayPath + "/" + fileFolder);
			StringBuffer scormSessionId = fillScormID(thisUser,courseId);
			// Unlike the AICC branch, this dereferences thisUser directly, so a missing session
			// user throws here.
			playPath.append("?userId=" + thisUser.getEntityID());
			playPath.append("&courseNumber=" + courseId);
			playPath.append("&scormSessionId=" + scormSessionId);
			if(PropertyUtil.objectNotEmpty(mediaPath)){
				playPath.append("&inimedia=" + mediaPath.substring(0, mediaPath.lastIndexOf("/")));
			}
			
		} else{			
			// Other types get the plain media URL, or an empty string when there was no file.
			playPath.append(mediaPath == null ? "" : mediaPath);
		}
		return playPath.toString();
	}
	
	/**
	 * Picks how getParameters reads the callback: true deserializes an AiccParameter from the
	 * request body, false reads form parameters; it starts false.
	 */
	private boolean isRelay = false;
	
	/**
	 * 供AICC 平台调用（录入成绩）
	 */
	@ModuleOperating(needAuth = false)
	@RequestMapping("/infoBackFromAICC")
	public void infoBackFromAICC(Model model, HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		// The reply is always written, including the error replies built in process.
		RespData respData = process(request, response);
		sendData(request, response, respData);
	}

	private RespData process(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		Map filteredMap = getParameters(request, response);
		
		String command = (String) filteredMap.get("command");
		String all = (String) filteredMap.get("session_id");
		// A session id needs at least two "--" fields, user and resource; otherwise the reply is
		// error 3 without calling the AICC service.
		if (all == null || all.split("--").length < 2) {
			RespData errorData = new RespData();
			errorData.setReturnValue("error=3\r\n" + "error_text=Invalid Session ID");
			return errorData;
		}
		String aiccSessionId = "";
		String [] allDatas = all.split("--");
		// More than four fields are cut to the first four, e.g. "u--r--a--x--y" becomes
		// "u--r--a--x"; two to four fields are used whole.
		if(allDatas.length>4){
			aiccSessionId = allDatas[0] +"--"+ allDatas[1] +"--"+ allDatas[2] +"--"+ allDatas[3] ;
		}else{
			aiccSessionId = all;
 		}
		String[] items = aiccSessionId.split("--");
		String userId = items[0];
		String resourseId = items[1];
		Object aiccData = filteredMap.get("aicc_data");
		String aiccDataStr = "";
		if(aiccData!=null){
			// aicc_data is URL-decoded as GBK; when absent, putparam receives an empty string.
			aiccDataStr = URLDecoder.decode((String) filteredMap.get("aicc_data"),"GBK");
		}else{
			aiccDataStr = "";
		}
		
		RespData respData = null;

		try{
			// Commands match case-insensitively, and anything other than getparam or putparam is
			// treated as exiting the AU; a null command throws inside the try.
			if (command.equalsIgnoreCase("getparam")) {
				respData = aiccResourceService.makeGetParamRespData(userId, resourseId, aiccSessionId);
			} else if (command.equalsIgnoreCase("putparam")) {
				respData = aiccResourceService.makePutParamRespData(userId, resourseId, aiccSessionId, aiccDataStr);
			} else {
				respData = aiccResourceService.makeExitAURespData(userId, resourseId, aiccSessionId);
			}
		}catch(Exception e1){
			e1.printStackTrace();
			respData = new RespData();
			respData.setReturnValue("error=3\r\n" + "error_text=Invalid Session ID");
		}
		
		return respData;
	}

	@SuppressWarnings("rawtypes")
	private Map getParameters(HttpServletRequest request,
			HttpServletResponse response) {

		// Keys are stored in lowercase, so process can read them under fixed names.
		Map filteredMap = new HashMap();
		if (isRelay) {
			ObjectInputStream in = null;
			try {
				in = new ObjectInputStream(request.getInputStream());
				AiccParameter aiccParam = null;
				// If reading fails, the error is printed and the map stays empty, so process
				// answers with the session id error.
				aiccParam = (AiccParameter) in.readObject();
				if (aiccParam != null) {

					filteredMap.put("command", aiccParam.getCommand());
					filteredMap.put("session_id", aiccParam.getSessionId());
					filteredMap.put("version", aiccParam.getVersion());
					filteredMap
							.put("au_password", aiccParam.getAuPassword());
					filteredMap.put("aicc_data", aiccParam.getAiccData());
				}
			} catch (Exception e) {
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
		} else {
			// Parameter names match case-insensitively; if two spellings of one name are sent, the
			// one enumerated last wins.
			Enumeration e = request.getParameterNames();
			String paramName;
			while (e.hasMoreElements()) {
				paramName = (String) e.nextElement();
				if (paramName != null) {
					if (paramName.toLowerCase().equals("command")) {
						filteredMap.put("command",
								request.getParameter(paramName));
					} else if (paramName.toLowerCase().equals("session_id")) {
						filteredMap.put("session_id",
								request.getParameter(paramName));
					} else if (paramName.toLowerCase().equals("version")) {
						filteredMap.put("version",
								request.getParameter(paramName));
					} else if (paramName.toLowerCase().equals("au_password")) {
						filteredMap.put("au_password",
								request.getParameter(paramName));
					} else if (paramName.toLowerCase().equals("aicc_data")) {
						filteredMap.put("aicc_data",
								request.getParameter(paramName));
					}
				}
			}
		}

		return filteredMap;

	}

	private void sendData(HttpServletRequest request,
			HttpServletResponse response, RespData data) throws IOException {

		ObjectOutputStream out = null;
		try {

			// The reply string is written as a Java serialized object rather than plain text, so
			// the reader must use ObjectInputStream; write errors are printed and swallowed.
			out = new ObjectOutputStream(response.getOutputStream());
			out.writeObject(data.getReturnValue());
			out.flush();

		} catch (IOException e) {

			e.printStackTrace();

		} finally {

			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

	}
}
