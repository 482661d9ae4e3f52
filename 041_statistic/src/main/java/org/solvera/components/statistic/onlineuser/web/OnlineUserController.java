/*
 * Spring MVC controller for online-month records under /workbench/onlineUser. The list endpoint
 * first reads the session registry's principal count and prints it, then fetches records through
 * the online-month service. preAdd puts an empty bean into the model, and a POST endpoint adds or
 * updates a bean depending on its id. By their annotations, preAdd generates a token for
 * /saveOrUpdateOnlineMonth and the save endpoint verifies one, so a form is expected to pass
 * through preAdd before it is saved.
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
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/onlineUser")
@Controller(value="org.solvera.components.statistic.onlineuser.web.OnlineUserController")
@ModuleResource(name="在线月管理",code="onlinemonth")
public class OnlineUserController {
	Log logger = LogFactory.getLog(this.getClass());
	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.service.impl.OnlineMonthServiceImpl")
	private IOnlineMonthService onlineMonthService;
	
	/**
	 * Spring Security registry of principals that hold sessions; it is read here only to count the
	 * users currently online.
	 */
	@Autowired
    @Qualifier("sessionRegistry")
	SessionRegistry sessionRegistryImpl;
	
    /**
     * Binds every Date request parameter with the year-month-day pattern; because allowEmpty is
     * true, a blank value binds to null instead of failing.
     */
    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception{
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"),true));
    }
	/**
	 * 查询OnlineMonth列表，并输出当前在线人数
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findOnlineMonthList")
	@ModuleOperating(code="onlinemonth.find",name ="列表查询",type=OperatingType.FindList)
	public String findList(@ModelQuery("query") OnlineMonthQuery query,HttpServletRequest request, Model model) throws Exception{
		// The count goes only to standard output, not into the model, and is printed only when the
		// utility's non-empty check passes.
		List<Object> allPrincipals = sessionRegistryImpl.getAllPrincipals();
		if(PropertyUtil.objectNotEmpty(allPrincipals)){
			System.out.println("在线人数="+allPrincipals.size());
		}
		List<OnlineMonthBean> resultList = onlineMonthService.findOnlineMonthList(query);
		// The results are stored back on the query object itself rather than added to the model
		// directly.
		query.setResultList(resultList);
		return "";
	}
	@RequestMapping("/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateOnlineMonth")
	public String preAdd(Model model,HttpServletRequest request) throws Exception{
		// A blank bean is added under the model name Spring derives from its class, so the form
		// starts from an empty record.
		OnlineMonthBean onlineMonth=new OnlineMonthBean();
		model.addAttribute(onlineMonth);
		return "";
	}
	/**
	 * 无ID时新增OnlineMonth，否则更新
	 * @param onlineMonth
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/saveOrUpdateOnlineMonth",method = RequestMethod.POST)
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="onlinemonth.manage",name = "新增或更新",type=OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException = true)OnlineMonthBean onlineMonth,Model model,HttpServletRequest request) throws Exception{
		String onlineMonthId=onlineMonth.getOnlineMonthId();
		// A null id, or one that trims to empty such as "   ", takes the insert path; any other
		// value is treated as an existing record and updated.
		if(onlineMonthId==null||"".equals(onlineMonthId.trim())){
			OnlineMonthBean result = onlineMonthService.addOnlineMonth(onlineMonth);
			// Only the insert path exposes the bean the service returns; the update path adds
			// nothing to the model.
			model.addAttribute(result);
		}
		else{
			onlineMonthService.updateOnlineMonth(onlineMonth);
		}
		return "";
	}

}
