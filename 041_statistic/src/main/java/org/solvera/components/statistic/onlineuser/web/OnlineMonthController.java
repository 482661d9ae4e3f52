/*
 * Handles online-month records over web requests under the workbench path, covering listing, a
 * blank form, save, delete by ids and lookup by id through the online-month service. The blank
 * form and the lookup each generate a token that the save request must present. Save decides
 * between adding and updating from whether the record id is blank. Output is put in the Spring
 * model or on the query object, and each handler returns an empty string.
 */
package org.solvera.components.statistic.onlineuser.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.statistic.onlineuser.bean.OnlineMonthBean;
import org.solvera.components.statistic.onlineuser.bean.OnlineMonthQuery;
import org.solvera.components.statistic.onlineuser.service.IOnlineMonthService;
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

@RequestMapping(value={"/workbench/onlinemonth"})
@Controller("org.solvera.components.statistic.onlineuser.web.OnlineMonthController")
@ModuleResource(name="在线月管理",code="onlinemonth")
public class OnlineMonthController {
	
	// Logger for this controller.
	Log logger = LogFactory.getLog(getClass());
	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.service.impl.OnlineMonthServiceImpl")
	private IOnlineMonthService onlineMonthService;

	/**
	 * 绑定参数转换器
	 * 
	 * @param request
	 * @param binder
	 * @throws Exception
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {

	    // Dates arrive as year-month-day text; allowEmpty true turns an empty value into null.
	    binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	
	// The list found is stored on the query bound as query rather than added to the model.
	@ClientSuccessMessage
	@RequestMapping(value={"/findOnlineMonthList"})
	@ModuleOperating(code="onlinemonth.find",name="列表查询",type = OperatingType.FindList)
	public String findList(@ModelQuery("query") OnlineMonthQuery query,
	                       HttpServletRequest request,Model model) throws Exception {
		List<OnlineMonthBean> resultList=onlineMonthService.findOnlineMonthList(query);
		query.setResultList(resultList);
		return "";
	}
	
    // Supplies an empty record and the token later checked by saveOrUpdateOnlineMonth.
    @RequestMapping(value={"/preAdd"})
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateOnlineMonth")
	public String preAdd(Model model, HttpServletRequest request)throws Exception {
        OnlineMonthBean onlineMonth = new OnlineMonthBean();
		model.addAttribute(onlineMonth);
		return "";
	}
	
    // POST only, behind a check of the token from preAdd or findOnlineMonth. A null id, or one
    // that trims to "" such as "   ", adds the record; otherwise it is updated. Only an add puts
    // the result into the model.
    @ClientSuccessMessage
	@RequestMapping(value={"/saveOrUpdateOnlineMonth"},method={RequestMethod.POST})
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="onlinemonth.manage",name="新增或更新",type = OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException=true)OnlineMonthBean onlineMonth,Model model, HttpServletRequest request) throws Exception {
	    String onlineMonthId = onlineMonth.getOnlineMonthId();
		if (onlineMonthId == null || "".equals(onlineMonthId.trim()))
		{
			OnlineMonthBean result=onlineMonthService.addOnlineMonth(onlineMonth);
			model.addAttribute(result);
		} else {
		    onlineMonthService.updateOnlineMonth( onlineMonth);
		}
		return "";
	}
	
    @ClientSuccessMessage
	@RequestMapping(value={"/deleteOnlineMonthByIds"})
	@ModuleOperating(code="onlinemonth.manage",name="删除",type = OperatingType.Delete)
	public String deleteOnlineMonthByIds(HttpServletRequest request, Model model) throws Exception {
		// Several ids can be sent as repeated ids parameters; without any, the service is not
		// called.
		String[] ids = request.getParameterValues("ids");
		if ((ids != null) && (ids.length > 0))
		{
		    // The service returns a count, which goes into the model.
		    int delCol = onlineMonthService.deleteOnlineMonth(ids);
			model.addAttribute(delCol);
		}
		return "";
	}

    // Looks up one record by id and generates a token so its edit can be saved.
    @ClientSuccessMessage
	@RequestMapping(value={"/findOnlineMonth"})
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateOnlineMonth")
	@ModuleOperating(code="onlinemonth.find",name="查询",type = OperatingType.Find)
	public String findOnlineMonth(Model model,String id, HttpServletRequest request)throws Exception {
        OnlineMonthBean onlineMonth = onlineMonthService.findOnlineMonthById(id);
		model.addAttribute(onlineMonth);
		return "";
	}
}
