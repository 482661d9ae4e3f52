/*
 * Spring MVC controller for forum administration under /workbench/forum. Write requests read the
 * current user from the session, stamp audit fields, call IForumService, then rebuild
 * ForumCacheService's cache for the request's forumType. The tree endpoints read from that cache
 * rather than the service. preAdd and findForum generate a web token that saveOrUpdateInfo then
 * verifies, so an edit form must be opened through one of those two before it is saved. Image
 * endpoints delegate to IAttachmentService.
 */
package org.solvera.components.community.forum.web;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.community.CommunityConstants;
import org.solvera.components.community.cache.service.ForumCacheService;
import org.solvera.components.community.forum.bean.ForumBean;
import org.solvera.components.community.forum.bean.ForumQuery;
import org.solvera.components.community.forum.bean.dto.ForumNodeBean;
import org.solvera.components.community.forum.service.IForumService;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.BeanTransforUtil;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.dropdowntree.DropDownTreeBuilder;
import org.solvera.components.utils.dropdowntree.DropSelectTreeBean;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * 类描述 : 板块表
 */
@RequestMapping("/workbench/forum")
@Controller("org.solvera.components.community.forum.web.ForumController")
@ModuleResource(name = "板块管理", code = "forum")
public class ForumController
{
	Log logger = LogFactory.getLog(getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	
	@Autowired
	@Qualifier("org.solvera.components.community.forum.service.impl.ForumServiceImpl")
	private IForumService forumService;
	
	@Resource
	@Qualifier("org.solvera.components.community.cache.service.impl.ForumCacheServiceImpl")
	ForumCacheService forumCacheService;
	/**用于支持java字段映射页面上的date类型字段*/
	@InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception{
    	// Dates bind from "yyyy-MM-dd HH:mm:ss" text. Because allowEmpty is true, an empty field
    	// binds as null instead of failing, while text in any other format fails binding.
    	binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),true));
    }
	/**
	 * 板块管理列表查询
	 * @param query 查询对象
	 * @param request HTTP请求对象
	 * @param model 模型对象
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/findForumList")
	@ModuleOperating(code="forum.find",name="列表查询",type=OperatingType.FindList)
	public String findList(@ModelQuery("query")ForumQuery query,HttpServletRequest request,Model model) throws Exception
	{
		// The page of results is stored on the query object itself rather than in a separate model
		// attribute.
		List<ForumBean> resultList=forumService.findForumListByPage(query);
		query.setResultList(resultList);
		return "";
	}
	/**
	 * 打开添加页面
	 * @param model
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateForum")
	public String preAdd(Model model,HttpServletRequest request) throws Exception
	{
		//返回对象
		ForumBean forum = new ForumBean();
		model.addAttribute(forum);
		return "";
	}
	/**
	 * 增加或修改
	 * @param forum
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateForum",method = RequestMethod.POST)
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="forum.manage",name="新增或更新",type=OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException = true) ForumBean forum,Model model,HttpServletRequest request) throws Exception {
		// Needs a logged-in user stored in the session under this key, because its entity ID
		// supplies the audit member ID on both branches.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		//若ID为空时,用户为新增,状态为正常
		if(!PropertyUtil.objectNotEmpty(forum.getForumId())){
			forum.setCreateMemberId(thisUser.getEntityID());
			forum.setCreateTime(new Date());
			forum.setIsDeleted(CommunityConstants.DELETE_NO);
			forum.setEnableClass(CommunityConstants.ACTIVE_NO);
			forum.setMustClassify(CommunityConstants.ACTIVE_NO);
			forum.setAllowBrowseByClass(CommunityConstants.ACTIVE_NO);
			forum.setShowClassPre(CommunityConstants.ACTIVE_NO);
			forum.setCommunityOpenness(CommunityConstants.ACTIVE_YES);
			forum.setVisitorsPermissions(CommunityConstants.ACTIVE_YES);
			forum.setCheckContent(CommunityConstants.ACTIVE_NO);
			// Only the create branch puts the saved forum into the model. The update branch
			// discards the row count from updateForum.
			ForumBean result=forumService.addForum(forum);
			model.addAttribute(result);
		}else{
			forum.setLastUpdateMemberId(thisUser.getEntityID());
			forum.setLastUpdateTime(new Date());
			forumService.updateForum(forum);
		}
		// Runs after both branches, for the forumType carried by the submitted bean, so the cache
		// for that type reflects the change just written.
		forumCacheService.buildCache(forum.getForumType());
		return "";
	}
	/**
	 * 删除一个或多个
	 * @param request HTTP请求对象
	 * @param model
	 * @param forum 实体对象
	 * @return
	 * @throws Exception 
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/updateForumByIds")
	@ModuleOperating(code="forum.manage",name="删除",type=OperatingType.Update)
	public String updateForumByIds(HttpServletRequest request,Model model ,ForumBean forum) throws Exception{
		int delCol=0;//删除的行数
		// Nothing is written and no count is added to the model when forumId is empty, yet the
		// cache rebuild below still runs.
		if (PropertyUtil.objectNotEmpty(forum.getForumId())) {
			SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
			//记录最后维护人和维护时间
			forum.setLastUpdateMemberId(thisUser.getEntityID());
			forum.setLastUpdateTime(new Date());
			// The whole bean goes to updateForumDel, so whatever it carries besides forumId and
			// the audit stamps is available to the DAO's statement.
			delCol=forumService.updateForumDel(forum);
			model.addAttribute(delCol);
		}
		forumCacheService.buildCache(forum.getForumType());
		return "";
	}
	/**
	 * 更新排序
	 * @param request
	 * @param model
	 * @param forum
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/updateForumOrder")
	@ModuleOperating(code="forum.manage",name="修改排序",type=OperatingType.Update)
	public String updateForumOrder(HttpServletRequest request,Model model,ForumBean forum) throws Exception{
		int updatedCount=0;//更新的行数
		// Reordering uses the same updateForum call as a full edit, so the row is updated from
		// whatever fields this bean carries.
		if (PropertyUtil.objectNotEmpty(forum.getForumId())) {
			SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
			//记录最后维护人和维护时间
			forum.setLastUpdateMemberId(thisUser.getEntityID());
			forum.setLastUpdateTime(new Date());
			updatedCount=forumService.updateForum(forum);
			model.addAttribute(updatedCount);
		}
		forumCacheService.buildCache(forum.getForumType());
		return "";
	}
	/**
	 * 打开修改页面
	 * @param model 模型对象
	 * @param forumId 要修改的forumId
	 * @param request HTTP请求对象
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/findForumById")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateForum")
	@ModuleOperating(code="forum.find",name="查询",type=OperatingType.Find)
	public String  findForum(Model model,String forumId,HttpServletRequest request) throws Exception {
		ForumBean forum = forumService.findForumById(forumId);
		model.addAttribute(forum);
		return "";
	}
	/**
	 * 通过板块编码和板块类型查询
	 * @param forum
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/findForumTypeAndCode")
	public String findForumTypeAndCode(ForumQuery forum,Model model) {
		// isExist is true when at least one row matches the type and code in the query. A null
		// list and an empty list both give false.
		List<ForumBean> forumList=forumService.findForumTypeAndCode(forum);
		if (forumList!=null&&forumList.size()>0) {
			model.addAttribute("isExist",true);
		}else{
			model.addAttribute("isExist",false);
		}
		return "";
	}
	/**
	 * 查询板块树
	 * @param forumType
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/findTreeByCalType",method=RequestMethod.GET)
	public String findTreeByCalType(Integer forumType,Model model) {
		// Only the first element is exposed as treeList. For example, a result of three beans
		// publishes the bean at index 0, and an empty result publishes an empty string.
		List<ForumBean> forumList=forumService.findTreeByCalType(forumType);
		if (forumList!=null&&forumList.size()>0) {
			model.addAttribute("treeList",forumList.get(0));
		}else{
			model.addAttribute("treeList","");
		}
		return "";
	}

	/**
	 * 获取某类型的全部板块
	 * @param model
	 * @param queryType
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/getTreeByTypeCode",method=RequestMethod.GET)
	public String getTreeByTypeCode(Model model,Integer queryType) throws Exception
	{
		// Read from the forum cache, which the write endpoints rebuild, so this reflects the last
		// rebuild for that type.
		List<ForumBean> resultList = forumCacheService.findTreeByForumType(queryType);
		//如果需要使用树插件，必须进行下面的转换，否则元素文本为空
		Map<String,String> mapping=new HashMap<String,String>();
    	// Renames bean properties for the tree widget: forumId becomes id, forumName becomes title
    	// and children becomes nodes. Without this mapping the node text comes out empty.
    	mapping.put("id","forumId");
		mapping.put("title","forumName");
		mapping.put("nodes","children");
		List<ForumNodeBean> forumNodeList = BeanTransforUtil.transforList(resultList,ForumNodeBean.class,mapping,true);
		// The node list is serialized to a JSON string with Jackson and placed in the model as
		// text.
		model.addAttribute("resultList", new ObjectMapper().writeValueAsString(forumNodeList));
		return "";
	}
	
	/**
	 * 查询莫类型板块全部数据封装树形下拉框
	 * @param model
	 * @param forumType 
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/findClaTreeByClaTypeCode",method=RequestMethod.GET)
	public String findClaTreeByClaTypeCode(Model model,Integer forumType) throws Exception{
		List<ForumBean> list = forumCacheService.findForumByForumType(forumType);
		if (list!=null&&list.size()>0) {
			// The first forum in the cached list is used as the tree's root ID, and the tree is
			// built to the second depth level. When the list is null or empty, no forumList
			// attribute is set.
			Map<String, List<DropSelectTreeBean>> forumTree = DropDownTreeBuilder.buildTree(list, list.get(0).getForumId(), DropDownTreeBuilder.TreeDeep.second);
			model.addAttribute("forumList", forumTree);
		}
		return "";
	}

	/**
	 * 上传图片
	 * @param file
	 * @param attachId
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
    @RequestMapping(value="/uploadImg",method=RequestMethod.POST)
    public String uploadImg(@RequestParam("file") MultipartFile file,String attachId
            ,Model model,HttpServletRequest request) throws Exception {
	    SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
	    // The old attachment is deleted before the new file is saved, so a failed save still
	    // leaves the previous image removed. With no file, only the deletion happens.
	    if(PropertyUtil.objectNotEmpty(attachId)){
	        attachmentService.deleteAttachment(new String[]{attachId});
	    }
	    if(PropertyUtil.objectNotEmpty(file)){
	        AttachmentBean attachment = attachmentService.saveAttachment(file, thisUser);
	        model.addAttribute("attachment", attachment);
	    }
        return "";
    }

    /**
     * 以groupId查询img列表
     * @param groupId
     * @param model
     * @return
     */
    @RequestMapping(value="/findImgByGroupId",method=RequestMethod.GET)
    public String findImgListByGroupId(String groupId,Model model) {
        // No imgList attribute is set when groupId is empty. The type argument to the lookup is
        // passed as null.
        if(PropertyUtil.objectNotEmpty(groupId)){
            model.addAttribute("imgList", attachmentService.getAttachmentByGroupType(groupId, null));
        }
        return "";

    }

    /**
     * 删除图片
     * @param attachmentId
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value="/deleteImg",method=RequestMethod.GET)
    public String deleteImg(String attachmentId,Model model,HttpServletRequest request) throws Exception {
        // Only null is filtered here, unlike the objectNotEmpty checks elsewhere, so an empty
        // string is still passed to deleteAttachment.
        if(attachmentId != null){
            attachmentService.deleteAttachment(new String[] {attachmentId});
        }
        return "";
    }
}
