/*
 * Serves list, new-form, save, delete and single-record requests for online-day records under the
 * workbench path, passing each to the online-day service. The new-form and single-record requests
 * issue a token that the save request then checks. Saving chooses between add and update from the
 * record id alone. Results go into the Spring model or onto the query object, and every handler
 * returns an empty string.
 */
package org.solvera.components.statistic.onlineuser.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.statistic.onlineuser.bean.OnlineDayBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineDayQuery;
import org.solvera.components.statistic.onlineuser.service.IOnlineDayService;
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

@RequestMapping(value={"/workbench/onlineday"})
@Controller("org.solvera.components.statistic.onlineuser.web.OnlineDayController")
@ModuleResource(name="在线日管理",code="onlineday")
public class OnlineDayController {
	
	// Logger for this controller.
	Log logger = LogFactory.getLog(getClass());
	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.service.impl.OnlineDayServiceImpl")
	private IOnlineDayService onlineDayService;

	/**
	 * 绑定参数转换器
	 * 
	 * @param request
	 * @param binder
	 * @throws Exception
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {

	    // Date fields in requests are parsed in year-month-day form; with allowEmpty set to true,
	    // an empty value binds as null rather than failing.
	    binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	
	// Results are set on the query bound under the name query, not added to the model separately.
	@ClientSuccessMessage
	@RequestMapping(value={"/findOnlineDayList"})
	@ModuleOperating(code="onlineday.find",name="列表查询",type = OperatingType.FindList)
	public String findList(@ModelQuery("query") OnlineDayQuery query,
	                       HttpServletRequest request,Model model) throws Exception {
		List<OnlineDayBean> resultList=onlineDayService.findOnlineDayList(query);
		query.setResultList(resultList);
		return "";
	}
	
    // Hands a blank record to the form and issues the token that the save request verifies.
    @RequestMapping(value={"/preAdd"})
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateOnlineDay")
	public String preAdd(Model model, HttpServletRequest request)throws Exception {
        OnlineDayBean onlineDay = new OnlineDayBean();
		model.addAttribute(onlineDay);
		return "";
	}
	
    // POST only, with the token issued by preAdd or findOnlineDay verified first. A null, empty or
    // all-space id such as "  " trims to "" and adds a new record; any other id updates. Only the
    // add path puts the saved record in the model.
    @ClientSuccessMessage
	@RequestMapping(value={"/saveOrUpdateOnlineDay"},method={RequestMethod.POST})
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="onlineday.manage",name="新增或更新",type = OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException=true)OnlineDayBean onlineDay,Model model, HttpServletRequest request) throws Exception {
	    String onlineDayId = onlineDay.getOnlineDayId();
		if (onlineDayId == null || "".equals(onlineDayId.trim()))
		{
			OnlineDayBean result=onlineDayService.addOnlineDay(onlineDay);
			model.addAttribute(result);
		} else {
		    onlineDayService.updateOnlineDay( onlineDay);
		}
		return "";
	}
	
    @ClientSuccessMessage
	@RequestMapping(value={"/deleteOnlineDayByIds"})
	@ModuleOperating(code="onlineday.manage",name="删除",type = OperatingType.Delete)
	public String deleteOnlineDayByIds(HttpServletRequest request, Model model) throws Exception {
		// ids may be sent as a repeated parameter; with none, nothing is deleted and the model is
		// left unchanged.
		String[] ids = request.getParameterValues("ids");
		if ((ids != null) && (ids.length > 0))
		{
		    // delCol is the count the service returns, and it is placed in the model.
		    int delCol = onlineDayService.deleteOnlineDay(ids);
			model.addAttribute(delCol);
		}
		return "";
	}

    // Loads one record by id and issues a fresh token, so the loaded record can be edited and
    // saved.
    @ClientSuccessMessage
	@RequestMapping(value={"/findOnlineDay"})
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateOnlineDay")
	@ModuleOperating(code="onlineday.find",name="查询",type = OperatingType.Find)
	public String findOnlineDay(Model model,String id, HttpServletRequest request)throws Exception {
        OnlineDayBean onlineDay = onlineDayService.findOnlineDayById(id);
		model.addAttribute(onlineDay);
		return "";
	}
}
