/*
 * Spring MVC controller for daily page-view records under /workbench/pvday that passes each
 * request straight to the PV-day service. It handles list queries, an empty bean for a new form,
 * add-or-update by id on POST, and deletion by a list of ids. By their annotations, preAdd
 * generates a token tied to /saveOrUpdatePvDay and that POST verifies it, so a save is expected to
 * follow preAdd. Each handler writes its result either onto the query object or into the model.
 */
package org.solvera.components.statistic.pv.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.statistic.pv.bean.PvDayBean;
import org.solvera.components.statistic.pv.bean.PvDayQuery;
import org.solvera.components.statistic.pv.service.IPvDayService;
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

@RequestMapping("/workbench/pvday")
@Controller(value="org.solvera.components.statistic.pv.web.PvDayController")
@ModuleResource(name="PV天管理",code="pvday")
public class PvDayController {
	Log logger = LogFactory.getLog(this.getClass());
	@Autowired
	@Qualifier("org.solvera.components.statistic.pv.service.impl.PvDayServiceImpl")
	private IPvDayService pvDayService;
	
    /**
     * Converts year-month-day text to Date for any Date parameter; blank text becomes null because
     * allowEmpty is true.
     */
    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception{
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"),true));
    }
	/**
	 * 查询PvDay列表
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findPvDayList")
	@ModuleOperating(code="pvday.find",name ="列表查询",type=OperatingType.FindList)
	public String findList(@ModelQuery("query") PvDayQuery query,HttpServletRequest request, Model model) throws Exception{
		List<PvDayBean> resultList = pvDayService.findPvDayList(query);
		// The list is attached to the query object, which carries the results back instead of a
		// model attribute.
		query.setResultList(resultList);
		return "";
	}
	@RequestMapping("/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdatePvDay")
	public String preAdd(Model model,HttpServletRequest request) throws Exception{
		PvDayBean pvDay=new PvDayBean();
		model.addAttribute(pvDay);
		return "";
	}
	/**
	 * 无ID时新增PvDay，否则更新
	 * @param pvDay
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value="/saveOrUpdatePvDay",method = RequestMethod.POST)
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="pvday.manage",name = "新增或更新",type=OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException = true)PvDayBean pvDay,Model model,HttpServletRequest request) throws Exception{
		String pvDayId=pvDay.getPvDayId();
		// A null or whitespace-only id creates a new record, and only that path puts the service's
		// returned bean into the model; any other id updates the record and returns nothing.
		if(pvDayId==null||"".equals(pvDayId.trim())){
			PvDayBean result = pvDayService.addPvDay(pvDay);
			model.addAttribute(result);
		}
		else{
        	pvDayService.updatePvDay(pvDay);
		}
		return "";
	}
	
	/**
	 * 删除PvDay
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deletePvDayByIds")
	@ModuleOperating(code="pvday.manage",name="删除",type=OperatingType.Delete)
	public String deletePvDayByIds(HttpServletRequest request, Model model) throws Exception{
		// The ids come from repeated parameters, so ids=a&ids=b yields two elements;
		// getParameterValues returns null when no ids parameter is sent.
		String[] ids = request.getParameterValues("ids");
        // With a null or empty array the service is never called and no count reaches the model.
        if (ids != null && ids.length > 0) {
        	int delCol = pvDayService.deletePvDay(ids);
            // The number the service reports for the deletion is stored in the model for the
            // response.
            model.addAttribute(delCol);
        }
		return "";
	}
}
