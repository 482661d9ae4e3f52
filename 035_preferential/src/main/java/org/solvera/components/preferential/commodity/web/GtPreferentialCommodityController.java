/*
 * Handles the workbench HTTP endpoints for preferential-commodity records, each calling one
 * service method. Every handler except preAdd follows one pattern: a JsonObject starts with
 * success false, and the service call runs in a try block. Success is set only if no exception
 * escapes, and failures are logged with a fixed message. The result is then added to the model
 * before an empty string is returned.
 */
package org.solvera.components.preferential.commodity.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.preferential.commodity.bean.GtPreferentialCommodityBean;
import org.solvera.components.preferential.commodity.bean.GtPreferentialCommodityQuery;
import org.solvera.components.preferential.commodity.service.IGtPreferentialCommodityService;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/workbench/gtpreferentialcommodity")
@Controller("org.solvera.components.preferential.commodity.web.GtPreferentialCommodityController")
public class GtPreferentialCommodityController {
	
	/**
	 * Logger named after the runtime class, used only in the catch blocks.
	 */
	Log logger = LogFactory.getLog(getClass());
	@Autowired
	@Qualifier("org.solvera.components.preferential.commodity.service.GtPreferentialCommodityServiceImpl")
	private IGtPreferentialCommodityService  gtPreferentialCommodityService;

	@RequestMapping("/findGtPreferentialCommodityList")
	public String findList(@ModelQuery("query") GtPreferentialCommodityQuery query,HttpServletRequest request,Model model){
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try{
			List<GtPreferentialCommodityBean> resultList = gtPreferentialCommodityService.findGtPreferentialCommodityList(query);
			// The list is placed on the query object, not on the JSON result, which carries only
			// the success flag and message.
			query.setResultList(resultList);
			jsonResult.setSuccess(true);
		}catch(Exception e){
			logger.error("findGtPreferentialCommodityList error", e);
			jsonResult.setMessage("findGtPreferentialCommodityList error!");
		}
		// Added without a name, so Spring derives the attribute name from the JsonObject class.
		model.addAttribute(jsonResult);
		return "";
	}

	/**
	 * Builds an empty bean for the add form and is marked to generate a web token, matching the
	 * verify mark on addInfo.
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE)
	public String preAdd(Model model,HttpServletRequest request){
		GtPreferentialCommodityBean gtPreferentialCommodity = new GtPreferentialCommodityBean();
		model.addAttribute("gtPreferentialCommodity",gtPreferentialCommodity);
		return "";
	}
	
	@RequestMapping("/addGtPreferentialCommodity")
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	public String addInfo(GtPreferentialCommodityBean gtPreferentialCommodity,Model model,HttpServletRequest request){
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try{
			gtPreferentialCommodityService.addGtPreferentialCommodity(gtPreferentialCommodity);
			jsonResult.setSuccess(true);
		}catch(Exception e){
			logger.error("addGtPreferentialCommodity error", e);
			jsonResult.setMessage("addGtPreferentialCommodity error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
	
	/**
	 * Unlike addInfo, this handler carries no WebToken mark.
	 */
	@RequestMapping("/updateGtPreferentialCommodity")
	public String updateInfo(GtPreferentialCommodityBean gtPreferentialCommodity,Model model,HttpServletRequest request){
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try{
			gtPreferentialCommodityService.updateGtPreferentialCommodity(gtPreferentialCommodity);
			jsonResult.setSuccess(true);
		}catch(Exception e){
			logger.error("updateGtPreferentialCommodity error" , e);
			jsonResult.setMessage("updateGtPreferentialCommodity error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
	
	@RequestMapping("/deleteGtPreferentialCommodityByIds")
	public String deleteGtPreferentialCommodityByIds(HttpServletRequest request,Model model){
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try{
			// Each repeated ids parameter becomes one element, so ids=a&ids=b gives {"a","b"}.
			String[] ids = request.getParameterValues("ids");
			if(ids != null && ids.length>0){
				gtPreferentialCommodityService.deleteGtPreferentialCommodity(ids);
			}
			// Also reached when no ids were sent, so an empty request still reports success.
			jsonResult.setSuccess(true);
		}catch(Exception e){
			logger.error("deleteGtPreferentialCommodity error", e);
			jsonResult.setMessage("deleteGtPreferentialCommodity error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
	
	@RequestMapping("/findGtPreferentialCommodity")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE)
	public String findGtPreferentialCommodity(Model model,String id,HttpServletRequest request){
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try{
			// The service returns null when no row matches the id.
			GtPreferentialCommodityBean gtPreferentialCommodity = gtPreferentialCommodityService.findGtPreferentialCommodityById(id);
			// When no record matches, data stays null while success is still set to true.
			jsonResult.setData(gtPreferentialCommodity);
			jsonResult.setSuccess(true);
		}catch(Exception e){
			logger.error("findGtPreferentialCommodity error", e);
			jsonResult.setMessage("findGtPreferentialCommodity error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
	
}
