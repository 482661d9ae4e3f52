/*
 * Maps the comment admin requests under /workbench/informationmsg onto the service: list, prepare
 * a new form, save or update, delete, view one and change audit state. Form views are opened with
 * a generated web token that the save request verifies. The save chooses add or update from
 * whether the bean already has a msgId. Delete and state change read comma-separated ids from the
 * ids request parameter and do nothing when it is empty. Results go into the model or, for the
 * list, into the query object; every handler returns an empty view name.
 */
package org.solvera.components.information.informationmsg.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.information.informationmsg.bean.InformationMsgBean;
import org.solvera.components.information.informationmsg.bean.InformationMsgQuery;
import org.solvera.components.information.informationmsg.service.IInformationMsgService;
import org.solvera.components.utils.PropertyUtil;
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

@RequestMapping("/workbench/informationmsg")
@Controller("org.solvera.components.information.informationmsg.web.InformationMsgController")
@ModuleResource(name = "资讯留言管理", code = "informationmsg")
public class InformationMsgController
{
	/**
	 * Used only by updateInformationMsgState, to record failures before rethrowing.
	 */
	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier("org.solvera.components.information.informationmsg.service.impl.InformationMsgServiceImpl")
	private IInformationMsgService informationMsgService;

	@InitBinder
	public void initBinder(HttpServletRequest request,
			ServletRequestDataBinder binder) throws Exception
	{
		// Date fields bind from year-month-day text; the true flag lets an empty value bind as
		// null instead of failing.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(
				new SimpleDateFormat("yyyy-MM-dd"), true));
	}

	@RequestMapping(value = "/findInformationMsgList")
	@ModuleOperating(code = "informationmsg-find", name = "列表查询", type = OperatingType.FindList)
	public String findList(@ModelQuery("query") InformationMsgQuery query,
			HttpServletRequest request, Model model) throws Exception
	{
		// 查询评论的列表
		List<InformationMsgBean> resultList = informationMsgService.findInformationMsgList(query);
		// The rows travel back inside the query itself rather than as a separate model attribute.
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * Generates a token that /saveOrUpdateInformationMsg later verifies, so the save request is
	 * checked against a token issued here or by findInformationMsg.
	 */
	@RequestMapping(value = "/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateInformationMsg")
	public String preAdd(Model model, HttpServletRequest request)
			throws Exception
	{
		InformationMsgBean informationMsg = new InformationMsgBean();
		model.addAttribute(informationMsg);
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdateInformationMsg", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "informationmsg-manage", name = "新增或更新", type = OperatingType.Save)
	public String saveOrUpdateInfo(InformationMsgBean informationMsg,
			Model model, HttpServletRequest request) throws Exception
	{
		String informationMsgId = informationMsg.getMsgId();
		// A null, empty or whitespace-only msgId such as "  " means a new comment; any other value
		// updates the existing row.
		if (informationMsgId == null || "".equals(informationMsgId.trim()))
		{
			InformationMsgBean result = informationMsgService
					.addInformationMsg(informationMsg);
			// Only the add path puts a result in the model; the update's row count is discarded.
			model.addAttribute(result);
		} else
		{
			informationMsgService.updateInformationMsg(informationMsg);
		}
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value = "/deleteInformationMsgByIds")
	@ModuleOperating(code = "informationmsg-manage", name = "删除", type = OperatingType.Delete)
	public String deleteInformationMsgByIds(HttpServletRequest request,
			Model model) throws Exception
	{
		// ids is comma-separated: "a,b" becomes two ids, each looked up before its row is deleted,
		// and the deleted row count is added to the model.
		String ids = request.getParameter("ids");
		if (PropertyUtil.objectNotEmpty(ids))
		{
			int delCol = informationMsgService.deleteInformationMsg(ids.split(","));
			model.addAttribute(delCol);
		}
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value = "/findInformationMsg")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateInformationMsg")
	@ModuleOperating(code = "informationmsg-find", name = "查询", type = OperatingType.Find)
	public String findInformationMsg(Model model, String id,
			HttpServletRequest request) throws Exception
	{
		// id binds from the request parameter of the same name.
		InformationMsgBean informationMsg = informationMsgService.findInformationMsgById(id);
		model.addAttribute(informationMsg);
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value = "/updateInformationMsgState")
	@ModuleOperating(code = "informationmsg-manage", name = "修改状态", type = OperatingType.Update)
	public String updateInformationMsgState(HttpServletRequest request,
			Model model) throws Exception
	{
		String ids = request.getParameter("ids");
		String auditState = request.getParameter("auditState");
		// Both parameters are required; if either is missing or empty, nothing is changed and
		// nothing is added to the model.
		if (PropertyUtil.objectNotEmpty(ids)&&PropertyUtil.objectNotEmpty(auditState))
		{
			// Starts at 0 but reaches the model only after a successful call.
			int updateCol = 0;
			try
			{
				// A non-numeric auditState throws NumberFormatException. It is logged and
				// passed on to the caller, so no count is added to the model.
				updateCol=informationMsgService.updateInformationMsgState(ids.split(","),Integer.parseInt(auditState));
			}catch(Exception e)
			{
				// Service failures, such as a wrapped count error, are logged the same way and
				// rethrown.
				logger.error("updateInformationMsgState failed", e);
				throw e;
			}
			model.addAttribute(updateCol);
		}
		return "";
	}
}
