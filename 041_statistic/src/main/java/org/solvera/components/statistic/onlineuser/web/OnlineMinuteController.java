/*
 * Exposes the online-minute records over web requests under the workbench path: listing, a blank
 * form, saving, deleting by ids and loading one by id, each handled by the online-minute service.
 * Form requests issue a token that the save request verifies before it runs. A save adds a record
 * when its id is blank and updates it otherwise. Results are placed in the Spring model or on the
 * query object, and every handler returns an empty string.
 */
package org.solvera.components.statistic.onlineuser.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.statistic.onlineuser.bean.OnlineMinuteBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineMinuteQuery;
import org.solvera.components.statistic.onlineuser.service.IOnlineMinuteService;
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

@RequestMapping(value={"/workbench/onlineminute"})
@Controller("org.solvera.components.statistic.onlineuser.web.OnlineMinuteController")
@ModuleResource(name="在线分钟管理",code="onlineminute")
public class OnlineMinuteController {
	
	// Logger for this controller.
	Log logger = LogFactory.getLog(getClass());
	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.service.impl.OnlineMinuteServiceImpl")
	private IOnlineMinuteService onlineMinuteService;

	/**
	 * 绑定参数转换器
	 * 
	 * @param request
	 * @param binder
	 * @throws Exception
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {

	    // Incoming date fields use the year-month-day pattern, and because allowEmpty is true an
	    // empty value becomes null instead of a binding error.
	    binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	
	// The service's list is stored on the query object bound as query; nothing else is put into
	// the model.
	@ClientSuccessMessage
	@RequestMapping(value={"/findOnlineMinuteList"})
	@ModuleOperating(code="onlineminute.find",name="列表查询",type = OperatingType.FindList)
	public String findList(@ModelQuery("query") OnlineMinuteQuery query,
	                       HttpServletRequest request,Model model) throws Exception {
		List<OnlineMinuteBean> resultList=onlineMinuteService.findOnlineMinuteList(query);
		query.setResultList(resultList);
		return "";
	}
	
    // Puts an empty record in the model and generates the token that saveOrUpdateOnlineMinute will
    // check.
    @RequestMapping(value={"/preAdd"})
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateOnlineMinute")
	public String preAdd(Model model, HttpServletRequest request)throws Exception {
        OnlineMinuteBean onlineMinute = new OnlineMinuteBean();
		model.addAttribute(onlineMinute);
		return "";
	}
	
    // Accepts POST only and checks the token from preAdd or findOnlineMinute. The id decides the
    // action: null, "" or only spaces adds, any other value updates. The saved record is added to
    // the model only when adding.
    @ClientSuccessMessage
	@RequestMapping(value={"/saveOrUpdateOnlineMinute"},method={RequestMethod.POST})
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="onlineminute.manage",name="新增或更新",type = OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException=true)OnlineMinuteBean onlineMinute,Model model, HttpServletRequest request) throws Exception {
	    String onlineMinuteId = onlineMinute.getOnlineMinuteId();
		if (onlineMinuteId == null || "".equals(onlineMinuteId.trim()))
		{
			OnlineMinuteBean result=onlineMinuteService.addOnlineMinute(onlineMinute);
			model.addAttribute(result);
		} else {
		    onlineMinuteService.updateOnlineMinute( onlineMinute);
		}
		return "";
	}
	
    @ClientSuccessMessage
	@RequestMapping(value={"/deleteOnlineMinuteByIds"})
	@ModuleOperating(code="onlineminute.manage",name="删除",type = OperatingType.Delete)
	public String deleteOnlineMinuteByIds(HttpServletRequest request, Model model) throws Exception {
		// The ids parameter can repeat; when it is absent or empty, no delete call is made.
		String[] ids = request.getParameterValues("ids");
		if ((ids != null) && (ids.length > 0))
		{
		    // The count returned by the service is put into the model.
		    int delCol = onlineMinuteService.deleteOnlineMinute(ids);
			model.addAttribute(delCol);
		}
		return "";
	}

    // Loads a record by id and generates a token so that an edit of it can be saved.
    @ClientSuccessMessage
	@RequestMapping(value={"/findOnlineMinute"})
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateOnlineMinute")
	@ModuleOperating(code="onlineminute.find",name="查询",type = OperatingType.Find)
	public String findOnlineMinute(Model model,String id, HttpServletRequest request)throws Exception {
        OnlineMinuteBean onlineMinute = onlineMinuteService.findOnlineMinuteById(id);
		model.addAttribute(onlineMinute);
		return "";
	}
}
