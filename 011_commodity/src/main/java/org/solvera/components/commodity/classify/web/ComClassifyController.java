/*
 * Spring MVC controller under /workbench/comclassify that adds, updates, reorders, flags, deletes
 * and lists commodity classifications, passing results to views through the Model and returning an
 * empty view name. Every handler that writes data calls buildCache with a fresh ComClassifyQuery
 * afterwards, so the cached list read by findClassifyTree reflects the change. The add/update
 * handler parses a JSON string, stamps it with the session user and the current time, and may
 * store an uploaded image as an attachment. It then updates the record if it has an id and inserts
 * it otherwise. preAdd and findComClassify generate a web token that /addComClassify verifies, so
 * a save must follow one of those two pages.
 */
package org.solvera.components.commodity.classify.web;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.commodity.classify.bean.ComClassifyBean;
import org.solvera.components.commodity.classify.bean.ComClassifyQuery;
import org.solvera.components.commodity.classify.service.IComClassifyService;
import org.solvera.components.commodity.commodity.bean.ComClassifyRelBean;
import org.solvera.components.commodity.commodity.service.ICommodityService;
import org.solvera.components.commodity.comtype.service.IComTypeService;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.dropdowntree.DropDownTreeBuilder;
import org.solvera.components.utils.dropdowntree.DropSelectTreeBean;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.json.ClientMessage;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * 分类操作集
 * */

@RequestMapping("/workbench/comclassify")
@Controller(value = "org.solvera.components.commodity.classify.web.ComClassifyController")
public class ComClassifyController {
	//注入ComClassifyService实例
	@Autowired
	@Qualifier(value = "org.solvera.components.commodity.classify.service.impl.ComClassifyServiceImpl")
	private IComClassifyService comClassifyService;
	
	//	注入ComTypeService实例
	@Autowired
	@Qualifier(value = "org.solvera.components.commodity.comtype.service.impl.ComTypeServiceImpl")
	IComTypeService comTypeService;
	
	//	注入CommodityService实例
	@Autowired
	@Qualifier(value ="org.solvera.components.commodity.commodity.service.impl.CommodityServiceImpl")
	ICommodityService commodityService;
	
	/**
	 * Stores uploaded classification images as attachments and deletes an image that an update
	 * removes.
	 */
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	@Autowired
	private IAttachmentService attachmentService;
	
	/**
	 * 功能：跳转至分类添加页面
	 * */
	@RequestMapping(value = "/preAdd", method = RequestMethod.GET)
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/addComClassify")
	@ModuleOperating(code="comclassifymng-manage",needAuth=true)
	public String preAdd(Model model) {
		// Model.addAttribute(Object) stores the empty bean under a name Spring derives from its
		// class, comClassifyBean, which the add form binds to.
		model.addAttribute(new ComClassifyBean());
		return "";
	}
	
	/**
	 * 功能：添加和修改分类
	 * */
	@ClientSuccessMessage
	@RequestMapping(value = "/addComClassify", method = RequestMethod.POST)
	@ModuleOperating(code="comclassifymng-manage")
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	public String addOrUpdateClassify(@RequestParam("comClassifyStr") String comClassifyStr,@RequestParam(name = "file", required = false) MultipartFile file,Model model,HttpServletRequest request) throws Exception{
		// The classification arrives as a JSON string rather than bound fields because the same
		// multipart request may also carry the image file.
		ComClassifyBean comClassify = JSONUtils.jsonToObj(comClassifyStr,ComClassifyBean.class);
		// A logged-in user must be in the session: the user's name and id are recorded as the
		// operator on every add and update.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
    	// The update time is stamped on both the insert and the update path.
    	comClassify.setUpdateTime(new Date());
        comClassify.setOperationName(thisUser.getUserName());
        comClassify.setOperationId(thisUser.getSwbUserId());
    
        //上传文件
		if(PropertyUtil.objectNotEmpty(file)){
			// A new upload replaces any image reference in the request: the saved attachment's id
			// becomes classifyImage.
			AttachmentBean attachment = attachmentService.saveAttachment(file, thisUser);
			comClassify.setClassifyImage(attachment.getAttachid());
		}
		
		// A non-empty classifyId selects update, otherwise insert; for example {"classifyId":"c1"}
		// updates c1, while JSON without classifyId creates a new record.
		if(PropertyUtil.objectNotEmpty(comClassify.getClassifyId())){
			//如果修改时没有上传图片,就把图片Id设置为null
			if(!PropertyUtil.objectNotEmpty(comClassify.getClassifyImage())){
				//当修改分类时,如果分类图片原先是上传过的,现在没有添加图片
				//需要删除图片
				ComClassifyBean storedClassify = comClassifyService.findComClassifyById(comClassify.getClassifyId());
				// Cleanup runs only when the request has no image and the stored record has one;
				// for example, stored image a1 with no file and no classifyImage sent deletes
				// attachment a1.
				if(PropertyUtil.objectNotEmpty(storedClassify.getClassifyImage())){
					//删除图片
					attachmentService.deleteAttachment(
							new String[]{storedClassify.getClassifyImage()});
					// Runs after the attachment is deleted, so the stored record no longer points
					// at the removed attachment; it receives only the classification id.
					comClassifyService.updateClassifyImage(comClassify.getClassifyId());
				}
			}
			// The general update runs after the image cleanup, so it writes the request's values
			// last.
			comClassifyService.updateComClassify(comClassify);
		}else{
			comClassifyService.addComClassify(comClassify);
		}
		// The saved bean is returned under "classify"; on insert it holds whatever the add call
		// set on it.
		model.addAttribute("classify", comClassify);
		// Rebuilding with an empty query refreshes the cache that findCacheClassifyList reads.
		comClassifyService.buildCache(new ComClassifyQuery());
        return "";
	}
	/**
	 * 功能：改变分类排序
	 * @param comClassify
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/updateClassifyOrder")
	public String updateClassifyOrder(ComClassifyBean comClassify,Model model) throws Exception{
		// The bean is bound from the request parameters, and whatever fields they carry go through
		// the same general update as a full edit.
		comClassifyService.updateComClassify(comClassify);
		comClassifyService.buildCache(new ComClassifyQuery());
		return "";
	}
	
	/**
	 * Same path as updateClassifyOrder: a general update followed by a cache rebuild, used here
	 * for the hot flag.
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/updateClassifyIsHot")
	public String classifyIsHot(ComClassifyBean comClassify,Model model) throws Exception{
		comClassifyService.updateComClassify(comClassify);
		comClassifyService.buildCache(new ComClassifyQuery());
		return "";
	}
	
	/**
	 * 功能：根据id删除分类
	 * @param classifyId
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/deleteClassifyById")
	public String deleteComClassifyByIds(String classifyId,Model model) throws Exception{
		//查询商品分类中间表,判断该分类是否被商品使用
		ComClassifyRelBean ComClassifyRel = commodityService.findComClassifyRelByClassifyId(classifyId);
		// Any relation row for this classification blocks deletion; the client gets a warning
		// message and isSuccess false, and the cache is left as it was.
		if(ComClassifyRel != null){
			ClientMessage.addClientMessage(model,"温馨提示","该分类下存在商品不能删除",ClientMessage.severity_level.warning);
			model.addAttribute("isSuccess", false);
		}else{
			// Deletes first, then rebuilds the cache so the removed classification drops out of
			// cached reads.
			comClassifyService.deleteComClassifyById(classifyId);
			ComClassifyQuery comClassifyQuery = new ComClassifyQuery();
			comClassifyService.buildCache(comClassifyQuery);
			model.addAttribute("isSuccess", true);
			ClientMessage.addOptSuccessClientMessage(model);
		}
		return "";
	}

	//根据classifyId查找对应的分类
	@RequestMapping(value = "/findComClassify", method = RequestMethod.GET)
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/addComClassify")
	public String findComClassify(Model model,String classifyId) throws Exception {
		// The edit page gets the stored classification and the type list; the token generated here
		// lets that page submit to /addComClassify.
		model.addAttribute("comClassify",comClassifyService.findComClassifyById(classifyId));
		model.addAttribute("comTypeList", comTypeService.findComTypeList());
		return "";
	}
	
	//分类修改页面获取所有类别
	@RequestMapping(value = "/findComTypeList", method = RequestMethod.GET)
	public String findComTypeList(Model model) throws Exception {
		// This page reads the types under "comTypeLists", a different key from the "comTypeList"
		// set by findComClassify.
		model.addAttribute("comTypeLists", comTypeService.findComTypeList());
		return "";
	}

	/**
	 * 功能：查询子类别列表
	 * */
	@RequestMapping(value = "/findClassifyChildList", method = RequestMethod.GET)
	public String findList(ComClassifyQuery comClassifyQuery, Model model) throws Exception {
		// The query object bound from the request is passed to the service unchanged.
		model.addAttribute("classifyChildList",comClassifyService.findClassifyChildList(comClassifyQuery));
		return "";
	}

	/**
	 * 功能：分类树(仅一级大类)
	 * */
	@RequestMapping(value = "/findClassifyTree")
	public String findClaTreeByClaTypeCode(Model model) throws Exception {
		// The cached list is read with a null query. The first element's classifyId is used as the
		// tree root, so the order of the cached list decides the root. An empty list adds no
		// "classifyList" attribute.
		List<ComClassifyBean> cachedClassifyList = comClassifyService.findCacheClassifyList(null);
		//获取的是第一级对应下一级的map对象
		if(cachedClassifyList.size()>0){
			//只需要获取第一级至第二级的数据
			Map<String,List<DropSelectTreeBean>> classifyTree = DropDownTreeBuilder.buildTree(cachedClassifyList, cachedClassifyList.get(0).getClassifyId(), DropDownTreeBuilder.TreeDeep.second);
			model.addAttribute("classifyList",classifyTree);
		}
		return "";
	}
	
	/**
	 * Paged listing: the bound query goes to findClassifyListByPage and the page is returned under
	 * "resultList".
	 */
	@RequestMapping(value = "/findClassifyList", method = RequestMethod.GET)
	public String findClassifyList(ComClassifyQuery comClassifyQuery, Model model) throws Exception {
		model.addAttribute("resultList",comClassifyService.findClassifyListByPage(comClassifyQuery));
		return "";
	}
	

}
