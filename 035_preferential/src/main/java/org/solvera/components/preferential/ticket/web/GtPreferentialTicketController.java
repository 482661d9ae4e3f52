/*
 * Spring MVC controller under /workbench/gtpreferentialticket that exposes list, add, update,
 * delete and find-by-id actions over the ticket service. Every action but preAdd starts a
 * JsonObject marked as failed and calls the service. It sets success only if no exception escaped;
 * otherwise it logs the error and sets a message. It then adds the JsonObject to the model and
 * returns an empty view name. preAdd and the find action carry the token GENERATE annotation and
 * addInfo carries VERIFY, pairing an add with an earlier request.
 */
package org.solvera.components.preferential.ticket.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.preferential.ticket.bean.GtPreferentialTicketBean;
import org.solvera.components.preferential.ticket.bean.GtPreferentialTicketQuery;
import org.solvera.components.preferential.ticket.service.IGtPreferentialTicketService;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/workbench/gtpreferentialticket")
@Controller("org.solvera.components.preferential.ticket.web.GtPreferentialTicketController")
public class GtPreferentialTicketController {
	/**
	 * The logger is named after the controller's runtime class through getClass().
	 */
	Log logger = LogFactory.getLog(getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.preferential.ticket.service.GtPreferentialTicketServiceImpl")
	private IGtPreferentialTicketService gtPreferentialTicketService;
	
	/**
	 * 查询
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/findGtPreferentialTicketList")
	public String findList(@ModelQuery(value = "query")  GtPreferentialTicketQuery query,HttpServletRequest request, Model model) {
		JsonObject jsonResult = new JsonObject();
		// Starts as failed, so any exception thrown before the success line leaves the reply
		// marked false.
		jsonResult.setSuccess(false);
		try {
            List<GtPreferentialTicketBean> resultList =gtPreferentialTicketService.findGtPreferentialTicketList(query);
            // The results are stored on the query object, not in jsonResult, which carries only
            // the success flag and any message.
            query.setResultList(resultList);
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("findGtPreferentialTicketList error", e);
			jsonResult.setMessage("findGtPreferentialTicketList error!");
		}
		// Added without a name, so Spring derives the attribute name from the value's type.
		model.addAttribute(jsonResult);
		return "";
	}

	/**
	 * 准备添加
	 * @param model
	 * @param request
	 * @return
	 */
	@WebToken(handle = WebToken.TokenHandleType.GENERATE)
	@RequestMapping(value = "/preAdd")
	public String preAdd(Model model,HttpServletRequest request){
		// Puts an empty bean in the model under gtPreferentialTicket; no service call is made.
		GtPreferentialTicketBean gtPreferentialTicket = new GtPreferentialTicketBean();
		model.addAttribute("gtPreferentialTicket",gtPreferentialTicket);
		return "";
	}
	
	/**
	 * 添加
	 * @param request
	 * @param model
	 * @return
	 */
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@RequestMapping(value = "/addGtPreferentialTicket")
	public String addInfo(GtPreferentialTicketBean gtPreferentialTicket,Model model,HttpServletRequest request){
		JsonObject jsonResult = new JsonObject();
	    jsonResult.setSuccess(false);
		try
		{
			// Spring binds the bean from request parameters, and the service then forces its
			// handled count to 0 before the insert.
			gtPreferentialTicketService.addGtPreferentialTicket(gtPreferentialTicket);
			jsonResult.setSuccess(true);
		}
		catch (Exception e)
		{
			logger.error("addGtPreferentialTicket error",e);
			jsonResult.setMessage("addGtPreferentialTicket error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}

    /**
     * 更新
     * @param request
     * @param model
     * @return
     */
	@RequestMapping(value = "/updateGtPreferentialTicket")
	public String updateInfo(GtPreferentialTicketBean gtPreferentialTicket,Model model,HttpServletRequest request){
		JsonObject jsonResult = new JsonObject();
	    jsonResult.setSuccess(false);
		try
		{
			// Unlike addInfo, this action has no token annotation, so no token is checked on
			// update.
			gtPreferentialTicketService.updateGtPreferentialTicket(gtPreferentialTicket);
			jsonResult.setSuccess(true);
		}
		catch (Exception e)
		{
			logger.error("updateGtPreferentialTicket error",e);
			jsonResult.setMessage("updateGtPreferentialTicket error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
	
	/**
	 * 根据ID删除
	 * @param request
	 * @return
	 */
    @RequestMapping(value ="/deleteGtPreferentialTicketByIds")
	public String deleteGtPreferentialTicketByIds(HttpServletRequest request,Model model){
		JsonObject jsonResult = new JsonObject();
	    jsonResult.setSuccess(false);
		try
		{
			// ids may be sent several times, as ids=a&ids=b, and getParameterValues collects them
			// all; it returns null when the parameter is absent.
			String[] ids = request.getParameterValues("ids");
			// A missing or empty ids parameter skips the service call but still reports success.
			if(ids != null&& ids.length >0){
				gtPreferentialTicketService.deleteGtPreferentialTicket(ids);
			}
			jsonResult.setSuccess(true);
		}
		catch (Exception e)
		{
			logger.error("deleteGtPreferentialTicket error",e);
			jsonResult.setMessage("deleteGtPreferentialTicket error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
	
    /**
     * 根据主键ID查询
     * @param model
     * @param id
     * @param request
     * @return
     */
    @WebToken(handle = WebToken.TokenHandleType.GENERATE)
	@RequestMapping(value = "/findGtPreferentialTicket")
	public String findGtPreferentialTicket(Model model, String id, HttpServletRequest request) {
    	JsonObject jsonResult = new JsonObject();
	    jsonResult.setSuccess(false);
		try
		{
			// The service returns null when no row is found, so an unknown id gives no data.
			GtPreferentialTicketBean gtPreferentialTicket = gtPreferentialTicketService.findGtPreferentialTicketById(id);
			jsonResult.setData(gtPreferentialTicket);
			// Success is reported whether or not a row was found.
			jsonResult.setSuccess(true);
		}
		catch (Exception e)
		{
			logger.error("deleteGtPreferentialTicket error",e);
			jsonResult.setMessage("deleteGtPreferentialTicket error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
	
}
