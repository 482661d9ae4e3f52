/*
 * Spring MVC handlers for creating and editing commodities and managing their pictures, videos,
 * description text and related resources. Request data is bound to CommodityBean, ComResRelBean or
 * CommodityQuery and passed to ICommodityService. Pictures, videos and description text go through
 * IAttachmentService and IMediaServices instead. The save and upload handlers read the logged-in
 * SwbAuthUser from the HTTP session to stamp operator fields or to name the uploader. Every
 * handler returns an empty string and hands its results back through Model attributes or, for the
 * list query, through the query object itself.
 */
package org.solvera.components.commodity.commodity.web;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.commodity.CommodityConstants;
import org.solvera.components.commodity.commodity.bean.ComResRelBean;
import org.solvera.components.commodity.commodity.bean.CommodityBean;
import org.solvera.components.commodity.commodity.bean.CommodityQuery;
import org.solvera.components.commodity.commodity.service.ICommodityService;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * Every mapping below is relative to this prefix, so the commodity save handler answers at
 * /workbench/commodity/addCommodity.
 */
@RequestMapping("/workbench/commodity")
@Controller("org.solvera.components.commodity.commodity.web.CommodityController")
public class CommodityController {
	Log logger = LogFactory.getLog(getClass());

	/**
	 * Each Qualifier names the exact implementation bean to inject, so a second implementation of
	 * the same interface does not make injection ambiguous.
	 */
	@Qualifier("org.solvera.components.commodity.commodity.service.impl.CommodityServiceImpl")
	@Autowired
	private ICommodityService commodityService;
	
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	@Autowired
	private IAttachmentService attachmentService;
	
	@Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
	@Autowired
	private IMediaServices mediaServices;
	
	/**
	 * 添加、编辑商品基本信息
	 * @param commodity
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/addCommodity",method = RequestMethod.POST)
	@ClientSuccessMessage
	@ModuleOperating(code="commoditymng-manage")
	public String addOrUpdateInfo(@RequestBody CommodityBean commodity,Model model,HttpServletRequest request) throws Exception{
		// The session must hold the current SwbAuthUser under this key, because the cast result is
		// dereferenced right away. The operator name, operator id and update time are set on both
		// the create and the update path and overwrite whatever the client sent.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		commodity.setOperationName(thisUser.getUserName());
		commodity.setOperationId(thisUser.getSwbUserId());
		commodity.setUpdateTime(Calendar.getInstance().getTime());
		// A non-empty id means update. Only new records are forced into draft state with buy and
		// mark counters at 0. An update passes the bean's own fields to the service as sent.
		if(commodity.getCommodityId()!=null && !commodity.getCommodityId().isEmpty()){
			commodityService.updateCommodity(commodity);
		}else{
			commodity.setCommodityState(CommodityConstants.COMMODIFY_STATE_DRAFT);
			commodity.setBuyTime(0);
			commodity.setMarkTime(0);
			commodityService.addCommodity(commodity);
		}
		// The bean as stamped here is put back into the model as commodity, so the client sees the
		// server-set operator, time, state and counters.
		model.addAttribute("commodity", commodity);
		return "";
	}
	
	/**
	 * 获取商品相册图片列表
	 * @param groupId
	 * @param model
	 * @return
	 */
	@RequestMapping(value="/findImgListByGroupId",method = RequestMethod.GET)
	public String findImgListByGroupId(String groupId,Model model){
		// The group id comes straight from the query string and may be null when absent; the null
		// second argument leaves the lookup keyed by group id only.
		model.addAttribute("imgList",attachmentService.getAttachmentByGroupType(groupId,null));
		return "";
	}
	/**
	 * 上传商品相册图片
	 * @param file
	 * @param commodityId 商品id
	 * @param model
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/uploadCommodityImg",method = RequestMethod.POST)
	public String uploadCommodityImg(@RequestParam("file") MultipartFile file,@RequestParam(name="commodityId",required=true)String commodityId,Model model,HttpServletRequest request) throws Exception{
		// The session user is handed to saveAttachment as the uploader, together with the
		// commodity id and the default bucket from AttachmentBucketStorageConfig.
		SwbAuthUser user = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		// An empty upload is skipped and the handler still returns normally.
		if(PropertyUtil.objectNotEmpty(file)){ //上传图片
			attachmentService.saveAttachment(file,user,commodityId,AttachmentBucketStorageConfig.getDefaultBucket());
		}
		return "";
	}
	
	/**
	 * 删除商品相册图片
	 * @param attachmentId
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/deleteCommodityImg",method = RequestMethod.GET)
	public String deleteCommodityImg(String attachmentId,Model model) throws Exception{
		// Only null is filtered here; an empty string still reaches the service, wrapped in a
		// one-element array because deleteAttachment takes a batch of ids.
		if(attachmentId!=null){
			attachmentService.deleteAttachment(new String[]{attachmentId});
		}
		return "";
	}
	
	
	/**
	 * 保存商品相册图片列表，并更新商品信息
	 * @param commodity
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/saveImgList",method = RequestMethod.POST)
	public String saveImgList(@RequestBody CommodityBean commodity,Model model) throws Exception{
		// The bean arrives as a JSON body and goes whole to updateCommodityByInfo, the same
		// service call saveDesc makes.
		commodityService.updateCommodityByInfo(commodity);
		return "";
	}
	
	/**
	 *查询视频列表信息
	 * @param groupId
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/findVideoList")
	public String findVideoList(String groupId,Model model) throws Exception {
		model.addAttribute("videoList",attachmentService.getAttachmentByGroupType(groupId,null));
		// The configured video media code is added beside the list; uploadCommodityVideo reads the
		// same config key to pick the media service.
		model.addAttribute("videoMediaCode",ConfigHolder.getConfigValue("org.solvera.components.commodity","video_media_code"));
		return "";
	}
	
	/**
	 * 上传视频
	 * @param file
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/uploadCommodityVideo",method = RequestMethod.POST)
	public String uploadCommodityVideo(MultipartFile file,Model model,HttpServletRequest request) throws Exception{
		// The group id is read raw from the request and may be null. It is passed to
		// addUploadFile, and the group id that call returns is what the model reports.
		String groupId = request.getParameter("groupId");
		String mediaServiceCode = ConfigHolder.getConfigValue("org.solvera.components.commodity", "video_media_code");
		// An empty upload writes nothing to disk and adds no groupId to the model.
		if(!file.isEmpty()){
			// Each upload gets its own folder named by the current millisecond under the JVM temp
			// dir. For example, tmpdir /tmp at 123456789 gives /tmp/commodiyt/123456789, so two
			// uploads with the same file name only collide within one millisecond.
			String tempPath=new File(System.getProperty("java.io.tmpdir"), "commodiyt").getPath() + File.separator +Calendar.getInstance().getTimeInMillis();
			File folderFile=new File(tempPath);
			// mkdirs also creates the shared commodiyt folder on first use.
			if(!folderFile.exists()){
				folderFile.mkdirs();
			}
			// 只取文件名部分，防止客户端文件名中的路径跳出临时目录
			File tempFile=new File(folderFile, new File(((CommonsMultipartFile) file).getFileItem().getName()).getName());
			// The upload must be on disk before addUploadFile runs, which is why transferTo comes
			// first.
			file.transferTo(tempFile);
			model.addAttribute("groupId", mediaServices.addUploadFile(tempFile, mediaServiceCode,groupId));
		}
		return "";
	}
	
	/**
	 * 保存视频
	 */
	@ClientSuccessMessage
	@RequestMapping("/saveVideo")
	public String saveVideo(CommodityBean commodity,Model model) throws Exception {
		commodityService.updateCommodityAttaById(commodity);
		return "";
	}
	
	/**
	 * 获取商品描述
	 * @param descAttaId 商品描述附件ID
	 * @param model
	 * @return
	 */
	@RequestMapping(value="/findDescByAttaid",method = RequestMethod.GET)
	public String findDescByAttaid(String descAttaId,Model model)throws Exception{
		// The description defaults to an empty string, so a null or empty id yields "" without
		// calling the attachment service.
		String description ="";
		if(descAttaId!=null&&!"".equals(descAttaId)){
			description = attachmentService.readAttachmentToString(descAttaId);
		}
		model.addAttribute("description",description);
		return "";
	}
	
	/**
	 * 保存商品描述
	 * @param commodity
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/saveDesc",method = RequestMethod.POST)
	public String saveDesc(@RequestBody CommodityBean commodity,Model model) throws Exception{
		// The same service call as saveImgList; the bean is echoed back as commodity.
		commodityService.updateCommodityByInfo(commodity);
		model.addAttribute("commodity", commodity);
		return "";
	}
	
	/**
	 * 获取商品关联资源列表
	 * @param commodityId
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/findComResByCommodityId",method = RequestMethod.GET)
	public String findComResByCommodityId(String commodityId,Model model)throws Exception{
		// The commodity id is not checked here and goes to the service as received, null included.
		model.addAttribute("resList",commodityService.findComResRelListByCommodityId(commodityId));
		return "";
	}
	
	/**
	 * 保存、修改商品关联资源
	 * @param comResRel
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/addComResRel",method = RequestMethod.POST)
	public String addOrUpdateInfo(@RequestBody ComResRelBean comResRel,Model model) throws Exception{
		// Every request goes to addComResRel; this handler does not branch on an existing id. It
		// shares the Java name addOrUpdateInfo with the commodity save, and Spring tells the two
		// apart by their request mappings.
		commodityService.addComResRel(comResRel);
		return "";
	}
	
	/**
	 * 商品发布、下架，商品再次发布取消下架
	 * @param commodity
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/updatePublish",method=RequestMethod.GET)
	@ClientSuccessMessage
	@ModuleOperating(code="commoditymng-manage")
	public String updatePublish(CommodityBean commodity,Model model) throws Exception{
		// Query-string parameters fill the bean. Only the update time is set on the server; which
		// commodity and what change come from the request.
		commodity.setUpdateTime(Calendar.getInstance().getTime());
		commodityService.updatePublish(commodity);
		return "";
	}
	
	/**
	 * 商品删除
	 * @param commodity
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value="/deleteIs",method=RequestMethod.GET)
	@ClientSuccessMessage
	@ModuleOperating(code="commoditymng-manage")
	public String deleteIs(CommodityBean commodity,Model model) throws Exception{
		// Same pattern as updatePublish: the update time is stamped here and every other field
		// comes from the query string.
		commodity.setUpdateTime(Calendar.getInstance().getTime());
		commodityService.deleteIs(commodity);
		return "";
	}
	
	/**
	 * 
	 * @Description  获取商品
	 * @Params @param commodityId
	 * @Params @param model
	 * @Params @return
	 * @Params @throws Exception
	 */
	@RequestMapping(value="/findCommodityAttrById",method=RequestMethod.GET)
	public String findCommodityAttrById(String commodityId,Model model) throws Exception{
		model.addAttribute("commodity", commodityService.findCommodityAttrById(commodityId));
		return "";
	}
	
	/**
	 * 分页查询商品列表数据
	 * @param query 查询条件
	 * @return
	 * @throws Exception
	 */
	@ModuleOperating(code = "commoditymng-find")
	@RequestMapping(value = "/findCommodityList", method = RequestMethod.GET)
	public String findCommodityList(@ModelQuery("query") CommodityQuery query, HttpServletRequest request, Model model)
			throws Exception {
		// newHot is forced to 1 on every list request, overriding any value the client supplied.
		query.setNewHot(1);
		List<CommodityBean> resultList = commodityService.findCommodityList(query);
		// Results are stored on the query object, not added to the model, so the Model parameter
		// stays unused here.
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 查询售卖商品类型
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/findSellProduct")
	public String findSellProduct( HttpServletRequest request, Model model) throws Exception {
		// Lists the dictionary entries registered under the code commodity_sell_product.
		model.addAttribute("productList", DictHelper.findListDictByCode("commodity_sell_product"));
		return "";
	}
	
}
