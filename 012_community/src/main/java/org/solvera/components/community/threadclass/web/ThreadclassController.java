/*
 * Serves the admin endpoints under /workbench/threadclass for listing, creating, editing and
 * deleting thread classes, plus one endpoint that updates a forum. Each handler calls
 * IThreadclassService or IForumService, puts results in the Model or on the query object, and
 * returns an empty view name. The edit flow has an order: preAdd or findThreadclass generates a
 * web token bound to /saveOrUpdateThreadclass, and the save handler is marked to verify it.
 */
package org.solvera.components.community.threadclass.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.community.forum.bean.ForumBean;
import org.solvera.components.community.forum.service.IForumService;
import org.solvera.components.community.threadclass.bean.ThreadclassBean;
import org.solvera.components.community.threadclass.bean.ThreadclassQuery;
import org.solvera.components.community.threadclass.service.IThreadclassService;
import org.solvera.components.utils.PropertyUtil;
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
 * The module code threadclass prefixes the operating codes below: threadclass.find for reads and
 * threadclass.manage for writes.
 */
@RequestMapping("/workbench/threadclass")
@Controller("org.solvera.components.community.threadclass.web.ThreadclassController")
@ModuleResource(name = "主题分类管理", code = "threadclass")
public class ThreadclassController {

	Log logger = LogFactory.getLog(getClass());

	@Autowired
	@Qualifier("org.solvera.components.community.threadclass.service.impl.ThreadclassServiceImpl")
	private IThreadclassService threadclassService;

	/**
	 * Used only by updateForumClass.
	 */
	@Autowired
	@Qualifier("org.solvera.components.community.forum.service.impl.ForumServiceImpl")
	private IForumService forumService;

	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
		// Date request parameters must read like yyyy-MM-dd HH:mm:ss, and the true flag lets an
		// empty value bind as null instead of failing.
		binder.registerCustomEditor(Date.class,new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),true));
	}

	/**
	 * 查询主题列表
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findThreadclassList")
	@ModuleOperating(code = "threadclass.find", name = "列表查询", type = OperatingType.FindList)
	public String findList(@ModelQuery("query")ThreadclassQuery query, HttpServletRequest request, Model model) throws Exception {
		List<ThreadclassBean> resultList = threadclassService.findThreadclassList(query);
		// The list goes back onto the same query object that @ModelQuery bound, so the caller
		// reads the results from it rather than from a separate model attribute.
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 跳转到新增页面
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateThreadclass")
	public String preAdd(Model model, HttpServletRequest request) throws Exception{
		// Puts an empty bean in the model, while the annotation's token is tied to the save
		// endpoint.
		ThreadclassBean threadclass = new ThreadclassBean();
		model.addAttribute(threadclass);
		return "";
	}

	/**
	 * 保存或更新
	 * @param threadclass
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateThreadclass", method={RequestMethod.POST})
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "threadclass.manage", name = "新增或更新", type = OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException = true) ThreadclassBean threadclass, Model model, HttpServletRequest request) throws Exception{
		//检查所属版块是否为空
		if(PropertyUtil.objectNotEmpty(threadclass.getForumId())){
			// Reached only when a forum id is present; otherwise nothing is saved and no error is
			// raised.
			String threadclassId = threadclass.getClassId();
			// A null or whitespace-only class id means a new record: "  " trims to "" and goes to
			// addThreadclass, while "c1" goes to updateThreadclass.
			if(threadclassId != null && !"".equals(threadclassId.trim())){
				// The updated row count is discarded, and this branch adds nothing to the model.
				threadclassService.updateThreadclass(threadclass);
			}else{
				ThreadclassBean result = threadclassService.addThreadclass(threadclass);
				// Only the insert branch returns the saved bean to the client.
				model.addAttribute(result);
			}
		}
		return "";
	}

	/**
	 * ids批量删除
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteThreadclassByIds")
	@ModuleOperating(code = "threadclass.manage", name = "删除", type = OperatingType.Delete)
	public String deleteThreadclassByIds(HttpServletRequest request, Model model) throws Exception {
		//获取管理分类的ids
		String ids[] = request.getParameterValues("ids");
		// ids comes from repeated parameters, so ids=a&ids=b gives {a, b}; when the parameter is
		// absent, nothing is deleted and the model stays empty.
		if(ids != null && ids.length > 0){
			int delCol = threadclassService.deleteThreadclass(ids);
			// The number of deleted rows is the only model entry.
			model.addAttribute(delCol);
		}
		return "";
	}

	/**
	 * 根据主键id查询主题分类
	 * @param model
	 * @param id
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findThreadclass")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateThreadclass")
	@ModuleOperating(code = "threadclass.find", name = "查询", type = OperatingType.Find)
	public String findThreadclass(Model model, String id, HttpServletRequest request) throws Exception{
		// id binds from the request parameter of that name; when no row matches, the model gets no
		// bean but the call still returns normally.
		ThreadclassBean threadclass = threadclassService.findThreadclassById(id);
		if(threadclass != null){
			model.addAttribute(threadclass);
		}
		return "";
	}

	/**
	 * 更新版块信息
	 * @param request
	 * @param model
	 * @param forumBean
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/updateForumClass")
	@ModuleOperating(code = "threadclass.manage", name = "更新", type = OperatingType.Update)
	public String updateForumClass(HttpServletRequest request, Model model, ForumBean forumBean) throws Exception {
		// Without a forum id, the forum update is skipped silently.
		if(PropertyUtil.objectNotEmpty(forumBean.getForumId())){
			forumService.updateForum(forumBean);
		}
		return "";
	}
}
