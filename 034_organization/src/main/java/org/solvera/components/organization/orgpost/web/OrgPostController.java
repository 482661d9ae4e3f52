/*
 * HTTP endpoints under /workbench/orgpost that list, save, delete and show posts through
 * IOrgPostService. Each handler returns an empty view name and leaves its result on the model or
 * on the query object. preAdd and findOrgPost generate a form token for /addOrgPost, and addInfo
 * verifies it, so a save is expected to follow one of those two calls. A single save endpoint
 * handles both insert and update.
 */
package org.solvera.components.organization.orgpost.web;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.organization.orgpost.bean.OrgPostBean;
import org.solvera.components.organization.orgpost.bean.OrgPostQuery;
import org.solvera.components.organization.orgpost.service.IOrgPostService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.token.WebToken.TokenHandleType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/orgpost")
@Controller("org.solvera.components.organization.orgpost.web.OrgPostController")
@ModuleResource(name="岗位管理",code = "orgpost")
public class OrgPostController {
	/**
	 * Declared but never used by any handler in this class.
	 */
	Log logger = LogFactory.getLog(this.getClass());
	@Autowired
	@Qualifier("org.solvera.components.organization.orgpost.service.impl.OrgPostServiceImpl")
	private IOrgPostService orgPostService;
	
	/**
	 * 分页查询岗位列表
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findOrgPostList")
	@ModuleOperating(code="orgpostlist-find", name="列表")
	public String findList(@ModelQuery("query") OrgPostQuery query, HttpServletRequest request, Model model) throws Exception{
		// The results are stored on the bound query object itself rather than added to the model.
		query.setResultList(orgPostService.findOrgPostList(query));
		return "";
	}
	
	@RequestMapping("/preAdd")
	@WebToken(handle = TokenHandleType.GENERATE,verifymethod = "/addOrgPost")
	public String preAdd(Model model, HttpServletRequest request) throws Exception{
		// An empty bean gives the add form an object to fill; the token generated for /addOrgPost
		// goes with it.
		model.addAttribute(new OrgPostBean());
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value = "/addOrgPost", method = RequestMethod.POST)
	@WebToken(handle = TokenHandleType.VERIFY)
	@ModuleOperating(code="orgpostlist-manage", name="新增/修改")
	public String addInfo(OrgPostBean orgPost, Model model, HttpServletRequest request) throws Exception{
		// When PropertyUtil.objectNotEmpty reports a postId, the existing post is updated by that
		// ID; otherwise a new post is inserted. An edit form therefore has to send the postId
		// back, or the save creates a duplicate post.
		if(PropertyUtil.objectNotEmpty(orgPost.getPostId())){
			orgPostService.updateOrgPost(orgPost);
		}else{
			orgPostService.addOrgPost(orgPost);
		}
		return "";
	}
	
	/**
	 * 根据entityIDs批量删除岗位信息
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteOrgPostByIds")
	@ModuleOperating(code="orgpostlist-manage", name="删除")
	public String deleteOrgPostByIds(HttpServletRequest request, Model model) throws Exception{
		// Repeated parameters collect into one array; for example ids=a&ids=b gives two IDs, and
		// getParameterValues returns null when no ids parameter is sent.
		String[] ids = request.getParameterValues("ids");
		// With no IDs the service is not called and no count goes into the model.
		if(ids != null && ids.length > 0){
			int delCol = orgPostService.deleteOrgPost(ids);
			// addAttribute without a name lets Spring derive the attribute name from the value's
			// type.
			model.addAttribute(delCol);
		}
		return "";
	}

	/**
	 * 根据entityID查询一个岗位信息
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findOrgPost")
	@WebToken(handle = TokenHandleType.GENERATE,verifymethod = "/addOrgPost")
	@ModuleOperating(code="orgpostlist-find", name="详情")
	public String findOrgPost(Model model, String id, HttpServletRequest request) throws Exception{
		// The result is held as Object because it only goes into the model; an unknown id yields
		// null and leaves the model without it.
		Object orgPost = orgPostService.findOrgPostById(id);
		if(orgPost != null){
			model.addAttribute(orgPost);
		}
		return "";
	}
}
