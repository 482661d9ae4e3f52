/*
 * Handles the workbench HTTP endpoints for forum members. Each handler turns request parameters
 * and bound beans into calls on the forum member service and puts the results on the model. Every
 * handler returns an empty view name, so the response depends on model attributes and the
 * framework annotations. preAdd and findForumMember both generate a token that names
 * /saveOrUpdateForumMember as its verify method, and that endpoint is annotated VERIFY, so a save
 * is expected to follow one of them. Save, delete and moderator changes share the operating code
 * forummember.manage.
 */
package org.solvera.components.community.forummember.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.community.forummember.bean.ForumMemberBean;
import org.solvera.components.community.forummember.bean.ForumMemberQuery;
import org.solvera.components.community.forummember.service.IForumMemberService;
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

/**
 * @Description: 论坛成员管理
 */
@RequestMapping("/workbench/forummember")
@Controller("org.solvera.components.community.forummember.web.ForumMemberController")
@ModuleResource(name = "板块人员管理", code = "forummember")
public class ForumMemberController {
	
	Log logger = LogFactory.getLog(getClass()); 
	@Autowired
	@Qualifier("org.solvera.components.community.forummember.service.impl.ForumMemberServiceImpl")
	private IForumMemberService forumMemberService;

	/**
	 * Registers a yyyy-MM-dd parser for Date properties with empty values allowed, so a blank date
	 * field binds as null instead of causing a binding error.
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception {
		// 对于需要转换为Date类型的属性，使用DateEditor进行处理
		binder.registerCustomEditor(Date.class, new CustomDateEditor(
				new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	/**
	 * 
	 * @Title: findList
	 * @Description: 列表查询
	 * @param query
	 * @param request
	 * @param model
	 * @return String
	 */
	@ClientSuccessMessage
	@RequestMapping("/findForumMemberList")
	@ModuleOperating(code = "forummember.find", name = "列表查询", type = OperatingType.FindList)
	public String findList(
			@ModelQuery("query") ForumMemberQuery query,
			HttpServletRequest request, Model model) throws Exception {
		// Puts the list onto the incoming query object rather than adding a new model attribute,
		// so one object carries both the filters and the results.
		List<ForumMemberBean> resultList = forumMemberService.findForumMemberList(query);
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 
	 * @Title preAdd
	 * @Description 添加论坛成员
	 * @param model
	 * @param request
	 * @return String
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateForumMember")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// Adds a bean whose new entity has every field null, giving the add form a blank record.
		// Spring derives the attribute name from the class, here forumMemberBean.
		ForumMemberBean forumMember = new ForumMemberBean();
		model.addAttribute(forumMember);
		return "";
	}

	/**
	 * 
	 * @Title: saveOrUpdateInfo
	 * @Description:保存及修改方法
	 * @param forumMember
	 * @param model
	 * @param request
	 * @return String
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateForumMember", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "forummember.manage", name = "新增或更新", type = OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException = true) ForumMemberBean forumMember, Model model,
									HttpServletRequest request) throws Exception {
		// The id alone decides the branch. A null id, an empty id, or one made only of spaces
		// means a new record. For example, an id of three spaces trims to empty and goes to
		// addForumMember, while any other text is treated as an existing id to update.
		String forumMemberId = forumMember.getForumMemberId();
		if (forumMemberId == null || "".equals(forumMemberId.trim())) {
			ForumMemberBean result = forumMemberService
					.addForumMember(forumMember);
			// Only the add branch puts the saved bean on the model. The update branch discards the
			// row count returned by the service.
			model.addAttribute(result);
		} else {
			forumMemberService.updateForumMember(forumMember);
		}
		return "";
	}

	/**
	 * 
	 * @Title: deleteForumMemberByIds
	 * @Description: 删除
	 * @param request
	 * @param model
	 * @return String
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteForumMemberByIds")
	@ModuleOperating(code = "forummember.manage", name = "删除", type = OperatingType.Delete)
	public String deleteForumMemberByIds(HttpServletRequest request, Model model)throws Exception {
		// Reads every value of ids, so a request such as ids=a&ids=b deletes two members in one
		// DAO call.
		String[] ids = request.getParameterValues("ids");
		// With no ids parameter, or an empty array, no delete is attempted and no count is added
		// to the model.
		if (ids != null && ids.length > 0) {
			int delCol = forumMemberService.deleteForumMember(ids);
			model.addAttribute(delCol);
		}
		return "";
	}
	

	/**
	 * 
	 * @Title: updateModerator
	 * @Description: 更新版主标识
	 * @param request
	 * @param forumMemberId
	 * @param isModerator
	 * @param forumMember
	 * @param model
	 * @return String
	 */
	@ClientSuccessMessage
	@RequestMapping("/updateModerator")
	@ModuleOperating(code = "forummember.manage", name = "删除", type = OperatingType.Update)
	public String updateModerator(HttpServletRequest request,String forumMemberId,Integer isModerator,ForumMemberBean forumMember, Model model)
			throws Exception {
			
			// Both values bind from the request parameters forumMemberId and isModerator and are
			// passed on unchecked, so a missing parameter reaches the DAO as null.
			int updatedCount = forumMemberService.updateModerator(forumMemberId,isModerator);
			model.addAttribute(updatedCount);
			
		return "";
	}

	/**
	 * 
	 * @Title: findForumMember
	 * @Description: 查询论坛成员
	 * @param model
	 * @param id
	 * @param request
	 * @return String
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findForumMember")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateForumMember")
	@ModuleOperating(code = "forummember.find", name = "查询", type = OperatingType.Find)
	public String findForumMember(Model model, String id, HttpServletRequest request) throws Exception {
		// Looks up by the id request parameter. If the lookup yields null, Spring's addAttribute
		// rejects it with an IllegalArgumentException instead of adding an empty attribute.
		ForumMemberBean forumMember = forumMemberService.findForumMemberById(id);
		model.addAttribute(forumMember);
		return "";
	}
}
