/*
 * Serves the web endpoints for managing training classes: filtered and paged class lists, adding
 * and updating basic info, deletion, cover and rich-text detail saving, state changes, submission
 * for review, review, map settings and sign-in QR codes. List and write handlers delegate storage
 * to IClassBasicInfoService. Several write handlers first stamp the modifying user taken from the
 * session attribute "_$CURRENT_SWB_USER$_", so they need a logged-in session. preAdd and
 * findClassBasicInfo generate a web token that names saveOrUpdateClassBasicInfo as the method that
 * verifies it. The two QR endpoints share the static QRCodeUtil and synchronize on its class while
 * drawing.
 */
package org.solvera.components.gtclasses.classbasic.web;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtclasses.base.ClassConstant;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoQuery;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoScopeQuery;
import org.solvera.components.gtclasses.classbasic.bean.ClassCheckBean;
import org.solvera.components.gtclasses.classbasic.service.IClassBasicInfoService;
import org.solvera.components.gtclasses.classorganization.service.IClassOrganationService;
import org.solvera.components.gtclasses.classstu.service.IClassStuService;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.qrcode.QRCodeUtil;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.OperatingType;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@RequestMapping("/workbench/classbasicinfo")
@Controller("org.solvera.components.gtclasses.classbasic.web.ClassBasicInfoController")
@ModuleResource(name = "班级管理", code = "classbasicinfo")
public class ClassBasicInfoController {
	/**
	 * Holds QR random codes from createClassQrCode, keyed by the code itself, but only when a
	 * failuretime was sent.
	 */
	@Resource
	@Qualifier("solveraCache")
	private SolveRaCache solveRaCache;
	/**
	 * Used only to log an empty cover upload in uploadClassImg.
	 */
	Log logger = LogFactory.getLog(this.getClass());
	/**
	 * Used only to read a class's description attachment into text when the class is loaded for
	 * editing.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classbasic.service.impl.ClassBasicInfoServiceImpl")
    private IClassBasicInfoService classBasicInfoService;

    @Autowired
    @Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
    private IOrganizationService organizationService;

    /**
     * Together with classOrgService, this answers whether a class already has students or linked
     * organizations (see checkStusExistsInClass).
     */
    @Autowired
	@Qualifier("org.solvera.components.gtclasses.classstu.service.impl.ClassStuServiceImpl")
	private IClassStuService classStuService;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classorganization.service.impl.ClassOrganationServiceImpl")
	private IClassOrganationService classOrgService;
	
	@InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Date 类型转换
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), true));
    }

    /**
     * 查询班级分页列表数据
     * @param query
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping("/findClassBasicInfoList")
	@ModuleOperating(code="gtclasses-find",name="列表",type= OperatingType.FindList)
	public String findList(@ModelQuery("query") ClassBasicInfoScopeQuery query,HttpServletRequest request,Model model) throws Exception{
		// The list is attached to the bound query object through setResultList; the model is not
		// used.
		List<ClassBasicInfoBean> resultList = classBasicInfoService.findClassBasicInfoList(query);
		query.setResultList(resultList);
		return "";
	}

    /**
     * 查询审核班级分页列表数据
     * @param query
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping("/findCheckClassBasicInfoList")
	@ModuleOperating(code="checkclass-find",name="列表",type= OperatingType.FindList)
	public String findCheckClassBasicInfoList(@ModelQuery("query") ClassBasicInfoScopeQuery query,HttpServletRequest request,Model model) throws Exception{
		// Same flow as findList but through the service's check-list query, registered under
		// operating code checkclass-find rather than gtclasses-find.
		List<ClassBasicInfoBean> resultList = classBasicInfoService.findCheckClassBasicInfoList(query);
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 查询班级列表数据
	 * 表示对外查询
	 */
	@RequestMapping("/findClassInfoListByPara")
	@ModuleOperating(code="gtclasses-outquery",name="列表",type= OperatingType.FindList)
	public String findClassInfoListByPara(@ModelQuery("query") ClassBasicInfoQuery query,HttpServletRequest request,Model model) throws Exception{
		//查询班级信息
		List<ClassBasicInfoBean> resultList = classBasicInfoService.findClassBasicInfoList(query);
		// Uses the same findClassBasicInfoList as findList, but with a plain ClassBasicInfoQuery
		// instead of the scope query.
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 查询指定教师的班级列表，必须传入教师ID
	 * 表示对外查询
	 */
	@RequestMapping("/findMyClassInfoList")
	public String findMyClassInfoList(@ModelQuery("query") ClassBasicInfoQuery query,HttpServletRequest request,Model model) throws Exception{
		// Every query that reaches the service from here carries a non-empty teacherId. Otherwise
		// a plain Exception is thrown before any lookup.
		if (!PropertyUtil.objectNotEmpty(query.getTeacherId())){
			throw new Exception("必须指定教师ID");
		}
		//查询教师的班级信息
		List<ClassBasicInfoBean> resultList = classBasicInfoService.findClassBasicInfoList(query);
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 查询班级列表数据,用于选取班级
	 * 表示对外查询
	 */
	@RequestMapping("/findListChoose")
	public String findListChoose(@ModelQuery("query") ClassBasicInfoQuery query, HttpServletRequest request,Model model) throws Exception{
		// Uses findClassListByPage, a different service query from the list endpoints above, to
		// feed class selection.
		List<ClassBasicInfoBean> resultList = classBasicInfoService.findClassListByPage(query);
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 新增信息之前的准备工作
	 */
	//主动生成token信息
	@RequestMapping(value = "/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateClassBasicInfo")
	public String preAdd(Model model , HttpServletRequest request) throws Exception {
		// Starts the form from a blank bean in draft state, and nothing is saved here.
		// addAttribute without a name stores the bean under the name Spring derives from its type,
		// classBasicInfoBean.
		ClassBasicInfoBean classBasicInfo = new ClassBasicInfoBean();
		classBasicInfo.setClassState(ClassConstant.CLASS_STATE_DRAFT);
		model.addAttribute(classBasicInfo);
		return "";
	}

	/**
	 * 新增基本信息，第一步操作
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/saveOrUpdateClassBasicInfo",method = RequestMethod.POST)
	@ModuleOperating(code="gtclasses-manage",name="新增/修改",type= OperatingType.Save)
	public String saveOrUpdateInfo(ClassBasicInfoBean classBasicInfo,Model model,HttpServletRequest request) throws Exception{
		//从session中获取用户信息
		SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		Date currentDate = new Date();
		classBasicInfo.setModifyTime(currentDate);
		// The session user must be present, because its id and name are read without a check.
		classBasicInfo.setModifyUserId(thisUser.getSwbUserId());
		classBasicInfo.setModifyUserName(thisUser.getUserName());
		// A non-blank classId means update; a null, empty or whitespace-only classId means insert.
		// For example, classId "  " trims to "" and takes the add branch.
		String classBasicInfoId = classBasicInfo.getClassId();
		//修改
		if(classBasicInfoId!=null && !"".equals(classBasicInfoId.trim())){
            //审核状态处理
            if(PropertyUtil.objectNotEmpty(classBasicInfo.getNeedCheckState())
                    && 1 != classBasicInfo.getNeedCheckState().intValue()){
                // checkState becomes 1 only when needCheckState is present and not 1. So
                // needCheckState 0 gives 1, while null or 1 gives 2. The add branch and
                // updateClassState repeat the same rule.
                classBasicInfo.setCheckState(1);
            }else{
                classBasicInfo.setCheckState(2);
            }
			// Updates keep the bound class state and student counters; only the add branch resets
			// them.
			classBasicInfoService.updateClassBasicInfo(classBasicInfo);
		}else{//添加
		    //审核状态处理
            if(PropertyUtil.objectNotEmpty(classBasicInfo.getNeedCheckState())
                    && 1 != classBasicInfo.getNeedCheckState().intValue()){
                classBasicInfo.setCheckState(1);
            }else{
                classBasicInfo.setCheckState(2);
            }
			// The creator organization comes from the user's expand map under organizationId. If
			// the map is empty, the field keeps what the request bound; if the map lacks that key,
			// null is set.
			Map<String, String> expandMap = thisUser.getExpandMap();
			if(PropertyUtil.objectNotEmpty(expandMap)){
				String organizationId = expandMap.get("organizationId");
				classBasicInfo.setCreatorOrganizeId(organizationId);
			}
			//保存时手动设置状态为草稿
			classBasicInfo.setClassState(ClassConstant.CLASS_STATE_DRAFT);
			// New classes start with zero entered, non-audited and planned students whatever the
			// form sent, and versionDate equals the modify time set above.
			classBasicInfo.setEntryStuNum(0);
			classBasicInfo.setNonAuditStuNum(0);
			classBasicInfo.setPlanStuNum(0);
			classBasicInfo.setVersionDate(currentDate);
			ClassBasicInfoBean result = classBasicInfoService.addClassBasicInfo(classBasicInfo);
			// Only the add branch exposes a result: the bean returned by addClassBasicInfo, under
			// the type-derived name classBasicInfoBean. The update branch adds nothing to the
			// model.
			model.addAttribute(result);
		}
		return "";
	}

	/**
	 * 删除班级管理数据
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteClassBasicInfoByIds")
	@ModuleOperating(code="gtclasses-manage",name="删除",type= OperatingType.Delete)
	public  String deleteClassBasicInfoByIds(HttpServletRequest request,Model model) throws Exception
	{
		// ids arrive as repeated request parameters, such as ids=a&ids=b. With none, nothing is
		// deleted and the model stays empty. The service's count is added under Spring's derived
		// name for Integer, "integer".
		String[] ids=request.getParameterValues("ids");
		if(ids!=null&&ids.length>0)
		{
			int delCol = classBasicInfoService.deleteClassBasicInfo(ids);
			model.addAttribute(delCol);
		}
		return "";
	}

	/**
	 * 查询编辑数据
	 */
	@RequestMapping("/findClassBasicInfo")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateClassBasicInfo")
	public String findClassBasicInfo(Model model,String id, HttpServletRequest request)
			throws Exception {
		// If id matches no class, null goes into the model under classBasicInfo, and the student
		// and organization check below still runs with that id.
		ClassBasicInfoBean classBasicInfo = classBasicInfoService.findClassBasicInfoById(id);
		if(PropertyUtil.objectNotEmpty(classBasicInfo)){
			//获取班级详情内容
			if(PropertyUtil.objectNotEmpty(classBasicInfo.getDescAttaId())){
				// The class description is stored as an attachment, and its text is read into
				// classDetailContent only when descAttaId is set.
				classBasicInfo.setClassDetailContent(attachmentService.readAttachmentToString(classBasicInfo.getDescAttaId()));
			}
			//删除前端不需要的数据
			classBasicInfo.setClassTeacherList(null);
			classBasicInfo.setClassCourseList(null);
		}
		model.addAttribute("classBasicInfo", classBasicInfo);
		//查询班级是否存在关联学员或机构
        boolean hasStusFlag = checkStusExistsInClass(id);
		// True if the class has at least one student id or at least one linked organization id.
		model.addAttribute("hasStusFlag", hasStusFlag);
		return "";
	}

    /**
     * 1.验证班级是否已有学员
     * 2.验证班级是否关联机构
     * @param classId
     * @return
     * @throws Exception
     */
	private boolean checkStusExistsInClass(String classId) throws Exception{
        //查询已有学员数据
        List<String> stuIdList = classStuService.findStuIdsByClass(classId);
        // Checks students first and returns at the first hit, so the organization lookup runs only
        // when no student ids are found.
        if(PropertyUtil.objectNotEmpty(stuIdList)){
            return true;
        }
        //查询是否关联机构
        List<String> classOrgIdList = classOrgService.findAllOrgIdsByClassId(classId);
        if(PropertyUtil.objectNotEmpty(classOrgIdList)){
            return true;
        }
        return false;
    }

	/**
	 * 修改班级基本信息
	 */
	@ClientSuccessMessage
	@RequestMapping("/updateClassBasicInfo")
	@ModuleOperating(code="gtclasses-manage",name="新增/修改",type= OperatingType.Update)
	public String updateClassBasicInfo(ClassBasicInfoBean classBasicInfo, Model model, HttpServletRequest request) throws Exception {
		// Passes the bound bean straight to the service, with no modify-user stamping and no
		// check-state rule, unlike saveOrUpdateClassBasicInfo.
		classBasicInfoService.updateClassBasicInfo(classBasicInfo);
		return "";
	}

	/**
	 * 上传班级封面
	 */
	@Deprecated
	@ClientSuccessMessage
	@RequestMapping("/uploadClassImg")
	public String uploadClassImg(@RequestParam("file") MultipartFile file, Model model, HttpServletRequest request,@RequestParam("classId") String classId)
			throws Exception {
		// An empty multipart file fails the request before the session user is read or anything is
		// saved; the same message is logged at info level and thrown.
		if (file.isEmpty()) {
			logger.info("班级封面上传文件为空");
			throw new Exception("班级封面上传文件为空");
		}
		//从session中获取用户信息
		SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// A fresh bean carrying only the class id and the modifier goes to updateClassImg with the
		// file, so no other class fields from the request reach it.
		ClassBasicInfoBean classImg = new ClassBasicInfoBean();
		classImg.setModifyUserId(thisUser.getSwbUserId());
		classImg.setModifyUserName(thisUser.getUserName());
		classImg.setClassId(classId);
		//上传封面
		classBasicInfoService.updateClassImg(classImg,file);
		return "";
	}

	/**
	 * 保存富文本
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/saveOrUpdateClassDetailInfo",method = RequestMethod.POST)
	@ModuleOperating(code="gtclasses-manage",name="新增/修改",type= OperatingType.Update)
	public String saveOrUpdateClassDetailInfo(ClassBasicInfoBean classBasicInfo, Model model, HttpServletRequest request) throws Exception {
		//从session中获取用户信息
		SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// The modify time and user are set on the server, overriding any values bound from the
		// request.
		classBasicInfo.setModifyTime(new Date());
		classBasicInfo.setModifyUserId(thisUser.getSwbUserId());
		classBasicInfo.setModifyUserName(thisUser.getUserName());
		//保存班级详情
		classBasicInfoService.saveOrUpdateClassDetailInfo(classBasicInfo);
		return "";
	}

	/**
	 * 发布、撤销、开班、结班操作
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/updateClassState")
	@ModuleOperating(code="gtclasses-manage",name="发布/撤销/开班/结班",type= OperatingType.Update)
	public String updateClassState(ClassBasicInfoBean classBasicInfo, Model model, HttpServletRequest request) throws Exception {
		SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		classBasicInfo.setModifyTime(new Date());
		classBasicInfo.setModifyUserId(thisUser.getSwbUserId());
		classBasicInfo.setModifyUserName(thisUser.getUserName());
		/********************** 发布操作 **************************************/
		if(1 == classBasicInfo.getClassState().intValue()){
			//根据是否需要审核设置审核状态
			if(PropertyUtil.objectNotEmpty(classBasicInfo.getNeedCheckState())
					&& 1 != classBasicInfo.getNeedCheckState().intValue()){
				// The review rule runs only when classState is 1. Other states reach
				// updateCrudeClassInfo with checkState as the request bound it. classState must be
				// non-null, since intValue is called on it.
				classBasicInfo.setCheckState(1);
			}else{
				classBasicInfo.setCheckState(2);
			}
		}
		classBasicInfoService.updateCrudeClassInfo(classBasicInfo);
		return "";
	}

	/**
	 * 班级提交审核
	 * 可批量
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/checkClassToParOrg")
	@ModuleOperating(code="gtclasses-manage",name="提交审核",type= OperatingType.Update)
	public String checkClassToParOrg(HttpServletRequest request,Model model) throws Exception{
		// Uses the same ids convention as deleteClassBasicInfoByIds. The count from
		// updateClassToCheckByParOrg is added to the model under "integer".
		String[] ids=request.getParameterValues("ids");
		if(ids!=null&&ids.length>0)
		{
			int checkNum = classBasicInfoService.updateClassToCheckByParOrg(ids);
			model.addAttribute(checkNum);
		}
		return "";
	}

	/**
	 * 班级审核
	 * 可批量审核，参数为列表
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/updateClassCheckState")
	@ModuleOperating(code="gtclasses-manage",name="审核",type= OperatingType.Update)
	public String updateClassCheckState(@RequestBody ClassCheckBean classCheckBean,HttpServletRequest request,Model model) throws Exception{
		// Both a missing and an empty classIdList are rejected before the session user is read.
		if(!PropertyUtil.objectNotEmpty(classCheckBean.getClassIdList()) || classCheckBean.getClassIdList().isEmpty()){
			throw new Exception("必须选择指定的班级");
		}
		SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// checkDate is set on the server, replacing any value in the JSON body, and the whole
		// session user is passed to the service.
		classCheckBean.setCheckDate(new Date());
		int checkNum = classBasicInfoService.updateClassCheckState(classCheckBean, thisUser);
		model.addAttribute(checkNum);
		return "";
	}

	/**
	 * 获取其他参数,如：是否启用地图  地图秘钥
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findShowMap")
	public String findShowMap(Model model,HttpServletRequest request) throws Exception {
		// Both values are read from the module config org.solvera.components.gtclasses.base on
		// each call and returned as raw strings without parsing.
		String canShowMap = ConfigHolder.getConfigValue("org.solvera.components.gtclasses.base","class_config_usemap");
		String baiduMapApi = ConfigHolder.getConfigValue("org.solvera.components.gtclasses.base", "class_config_baidu_apikey");
		model.addAttribute("canShowMap", canShowMap);
		model.addAttribute("baiduMapApi", baiduMapApi);
		return "";
	}

	/**
	 * 生成班级签到二维码，传入失效时间时将随机码放入缓存
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/createClassQrCode")
	public String createClassQrCode(String classId, Long failuretime, String randomcode, HttpServletRequest request, HttpServletResponse response, Model model) throws Exception{
		if(!PropertyUtil.objectNotEmpty(randomcode)){
			// Without a randomcode, the fixed code "static" is embedded, the same code that
			// downloadClassQrCode always uses.
			randomcode = "static";
		}
		String urls =request.getScheme() + "://" + request.getServerName() + ":" +request.getServerPort() + request.getContextPath() + "/";
		String classSignPath = ConfigHolder.getConfigValue("org.solvera.components.gtclasses.base","class_sign_path");
		BufferedImage createImage;
		// Locking the QRCodeUtil class keeps this drawing from overlapping downloadClassQrCode's
		// temporary change to the shared QRCODE_SIZE.
		synchronized (QRCodeUtil.class) {
			// The encoded text is class_sign_path followed by classId and randomcode parameters.
			// For example, path "/sign" with classId "c1" gives
			// "/sign?classId=c1&randomcode=static".
			createImage = QRCodeUtil.createImage(classSignPath+"?classId="+classId+"&randomcode="+randomcode, "", false);
		}
		// The JPG is written straight to the response before the cache entry is made, so caching
		// still happens after the image bytes are sent.
		ImageIO.write(createImage, "JPG", response.getOutputStream());
		if(PropertyUtil.objectNotEmpty(failuretime)){
			Map<String,String> qrcache = new HashMap<>();
			qrcache.put("randomcode", randomcode);
			// Only codes sent with a failuretime are cached. The key is the code, the value is a
			// map holding it under "randomcode", and failuretime is passed as the third argument
			// of put.
			solveRaCache.put(randomcode, qrcache, failuretime);
		}
		return "";
	}

	/**
	 * 下载班级签到图片
	 * @param classId
	 * @param request
	 * @param response
	 * @param model
	 * @throws Exception
	 */
	@RequestMapping(value="/downloadClassQrCode")
	public void fileDownload(String classId, HttpServletRequest request, HttpServletResponse response, Model model) throws Exception{
		// The file name embeds classId; for example, classId "c1" gives qrcode_for_c1.JPG, sent as
		// an attachment.
		String fileName = "qrcode_for_"+classId+"."+"JPG";
		String url = request.getServerName() + request.getRequestURI() + "?" + request.getQueryString();
		response.setContentType("multipart/form-data");
        response.setHeader("Content-Disposition", "attachment;fileName=" + fileName);
        String classSignPath = ConfigHolder.getConfigValue("org.solvera.components.gtclasses.base","class_sign_path");
		String urls =request.getScheme() + "://" + request.getServerName() + ":" +request.getServerPort() + request.getContextPath() + "/";
		BufferedImage createImage;
		synchronized (QRCodeUtil.class) {
			// Enlarges the shared static size to 344 only for this image and restores the previous
			// value in finally, even if drawing throws. Holding the class lock keeps
			// createClassQrCode from drawing at 344.
			int previousSize = QRCodeUtil.QRCODE_SIZE;
			QRCodeUtil.QRCODE_SIZE = 344;
			try {
				createImage = QRCodeUtil.createImage(classSignPath+"?classId="+classId+"&randomcode="+"static", "", false);
			} finally {
				QRCodeUtil.QRCODE_SIZE = previousSize;
			}
		}
		// The image is fully encoded in memory first, then copied to the response. The input
		// stream is closed in finally, and IOExceptions from the copy are rethrown unchanged.
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		ImageIO.write(createImage, "JPG", os);
		InputStream is = new ByteArrayInputStream(os.toByteArray());
		  //apache 文件流copy工具类
        try {
			IOUtils.copy(is, response.getOutputStream());
		} catch (IOException e) {
			throw e;
		} finally{
			is.close();
		}
	}
}
