/*
 * Web endpoints under /workbench/suggestion for listing, viewing, creating, updating, reviewing
 * and deleting suggestions. Each handler reads request data, calls ISuggestionService and puts the
 * results on the Model or the query, and then returns an empty view name. The list and detail
 * handlers turn createTime into the "yyyy-MM-dd HH:mm" display string before returning. The preAdd
 * and findSuggestion handlers generate a web token that names /saveOrUpdateSuggestion, and
 * saveOrUpdateInfo verifies it. A form must therefore be opened through one of those two handlers
 * before it can be saved.
 */
package org.solvera.components.suggestion.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.suggestion.bean.SuggestionBean;
import org.solvera.components.suggestion.bean.SuggestionQuery;
import org.solvera.components.suggestion.service.ISuggestionService;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * <p>Title: SuggestionController.java</p>
 * <p>Description:意见建议列表controller</p>
 */

@RequestMapping("/workbench/suggestion")
@Controller("org.solvera.components.suggestion.web.SuggestionController")
@ModuleResource(name = "意见建议管理", code = "suggestion")
public class SuggestionController {

	/**
	 * This field is not private and not static, so each controller instance creates its own
	 * logger.
	 */
	Log logger = LogFactory.getLog(getClass());

	@Autowired
	@Qualifier("org.solvera.components.suggestion.service.impl.SuggestionServiceImpl")
	private ISuggestionService suggestionService;

	// request 请求时的页面转换
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {

		// 对于需要转换为Date类型的属性，使用DateEditor进行处理
		SimpleDateFormat datepattern = new SimpleDateFormat("yyyy-MM-dd");
		// Applies to every Date field bound in this controller. The second argument,
		// allowEmpty=true, turns a blank value into null instead of a binding error, and a value
		// such as "2-3" that does not match yyyy-MM-dd is rejected.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(datepattern, true));
	}

	/**
	 * 取得意见建议列表
	 */
	@ClientSuccessMessage
	@RequestMapping("/findSuggestionList")
	@ModuleOperating(code = "suggestion.find", name = "列表", type = OperatingType.FindList)
	public String findList(@ModelQuery("query") SuggestionQuery query, HttpServletRequest request,
			Model model) throws Exception {
		// The list may be null or empty. In that case the loop below is skipped and that value is
		// stored on the query as is.
		List<SuggestionBean> resultList = suggestionService.findSuggestionList(query);
		if (null != resultList && resultList.size() > 0) {
			for (int i = 0; i < resultList.size(); i++) {
				// This creates a new formatter for each row. Seconds are dropped, so a time of
				// 14:07:59 renders as the date followed by "14:07".
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				// Rows without a createTime keep whatever createTimeStr they came back with.
				if (resultList.get(i).getCreateTime() != null) {
					Date createTime = resultList.get(i).getCreateTime();
					String createTimeStr = sdf.format(createTime);
					resultList.get(i).setCreateTimeStr(createTimeStr);
				}
			}
		}

		// The inherited Query field carries the rows back to the caller. Nothing is added to the
		// model here.
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 模型初始化(新增)
	 * 
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateSuggestion")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		// An empty bean with its own new entity gives the form a blank model to bind against.
		SuggestionBean suggestion = new SuggestionBean();
		// Without an explicit name, Spring stores this under "suggestionBean", the name it derives
		// from the class.
		model.addAttribute(suggestion);
		return "";
	}

	/**
	 * 审核建议
	 * 
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/auditingSuggestion")
	@ModuleOperating(code = "suggestion.manage", name = "审核", type = OperatingType.Update)
	public String auditingSuggestion(String id, int code, Model model, HttpServletRequest request) throws Exception {

		// Both method arguments are replaced by the raw request values, so only the request
		// parameters named id and code matter.
		id = request.getParameter("id");
		// Integer.parseInt throws NumberFormatException when code is absent or not a number,
		// before any lookup happens.
		code = Integer.parseInt(request.getParameter("code"));

		SuggestionBean suggestionBean = suggestionService.findSuggestionById(id);

		// An unknown id updates nothing and still returns normally.
		if (null != suggestionBean) {
			suggestionBean.setAuditingState(code); // 审核状态
			// The whole bean loaded above is written back, so every field except auditingState
			// keeps its stored value.
			suggestionService.updateSuggestion(suggestionBean); // 更新建议
		}

		return "";
	}

	/**
	 * 保存或更新意见建议信息
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateSuggestion", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "suggestion.manage", name = "新增/修改", type = OperatingType.Save)
	public String saveOrUpdateInfo(SuggestionBean suggestion, Model model, HttpServletRequest request) throws Exception {

		String suggestionId = suggestion.getSuggestionId();
		// A null, empty or whitespace-only id such as "  " counts as new and goes to
		// addSuggestion. Any other value is treated as an update, whether or not that row exists.
		if (null != suggestionId && !"".equals(suggestionId.trim())) { // 更新
			suggestionService.updateSuggestion(suggestion);
		} else {
			SuggestionBean result = suggestionService.addSuggestion(suggestion);// 新增
			// Only the add path puts its result on the model, as "suggestionBean". The update path
			// adds nothing.
			model.addAttribute(result);
		}
		return "";
	}

	/**
	 * 根据Id删除意见建议
	 * 
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteSuggestionByIds")
	@ModuleOperating(code = "suggestion.manage", name = "删除", type = OperatingType.Delete)
	public String deleteSuggestionByIds(HttpServletRequest request, Model model) throws Exception {
		// getParameterValues returns every repeated value. For example, ids=a&ids=b gives
		// ["a","b"], and it returns null when no ids parameter is sent.
		String[] ids = request.getParameterValues("ids");
		if (null != ids && ids.length > 0) {
			int delCol = suggestionService.deleteSuggestion(ids);
			// The deleted-row count goes into the model under Spring's derived name "integer".
			model.addAttribute(delCol);
		}
		return "";
	}

	/**
	 * 根据Id查找意见建议信息
	 * 
	 * @param model
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findSuggestion")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateSuggestion")
	@ModuleOperating(code = "suggestion.find", name = "详情", type = OperatingType.Find)
	public String findSuggestion(Model model, String id, HttpServletRequest request) throws Exception {
		// A missing id or an unknown id both lead to the null branch below.
		SuggestionBean suggestion = suggestionService.findSuggestionById(id);
		// Formatting happens only when the record exists and has a creation time, using the same
		// pattern as the list.
		if (null != suggestion && suggestion.getCreateTime() != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date createTime = suggestion.getCreateTime();
			String createTimeStr = sdf.format(createTime);
			suggestion.setCreateTimeStr(createTimeStr);
		}

		// When no record is found, nothing is added and the model holds no suggestion.
		if (null != suggestion) {
			model.addAttribute(suggestion);
		}
		return "";
	}

}
