/*
 * Spring MVC controller under /workbench/gtuserpreferentialticket that exposes list, add, update,
 * delete and find-by-id actions over the ticket service. Every handler except preAdd builds a
 * JsonObject that starts with success false and calls the service. It sets success to true only if
 * no exception escapes; otherwise it logs the error and sets a message. The result goes into the
 * model, and the handler returns an empty view name. preAdd and the find handler are annotated to
 * generate a web token, and the add handler is annotated to verify one.
 */
package org.solvera.components.preferential.userticket.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.preferential.userticket.bean.GtUserPreferentialTicketBean;
import org.solvera.components.preferential.userticket.bean.GtUserPreferentialTicketQuery;
import org.solvera.components.preferential.userticket.service.IGtUserPreferentialTicketService;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/workbench/gtuserpreferentialticket")
@Controller("org.solvera.components.preferential.userticket.web.GtUserPreferentialTicketController")
public class GtUserPreferentialTicketController {
	/**
	 * Package-private and non-static, so each controller instance has its own log, named after its
	 * runtime class.
	 */
	Log logger = LogFactory.getLog(getClass());

	@Autowired
	@Qualifier("org.solvera.components.preferential.userticket.service.GtUserPreferentialTicketServiceImpl")
	private IGtUserPreferentialTicketService gtUserPreferentialTicketService;

	@RequestMapping("/findGtUserPreferentialTicketList")
	public String findList(@ModelQuery("query")GtUserPreferentialTicketQuery gtUserPreferentialTicketQuery, HttpServletRequest request, Model model){
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try{
			List<GtUserPreferentialTicketBean> resultList = gtUserPreferentialTicketService.findGtUserPreferentialTicketList(gtUserPreferentialTicketQuery);
			gtUserPreferentialTicketQuery.setResultList(resultList);
			jsonResult.setSuccess(true);
		}catch(Exception e){
			logger.error("findGtUserPreferentialTicketList error",e);
			jsonResult.setMessage("findGtUserPreferentialTicketList error!");
		}
		// Added without a name, so Spring derives the attribute key from the class name, giving
		// jsonObject.
		model.addAttribute(jsonResult);
		return "";
	}

	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE)
	public String preAdd(Model model,HttpServletRequest request) {
		// An empty bean is placed in the model under gtUserPreferentialTicket; nothing is read or
		// stored here.
		GtUserPreferentialTicketBean gtUserPreferentialTicket = new GtUserPreferentialTicketBean();
		model.addAttribute("gtUserPreferentialTicket", gtUserPreferentialTicket);
		return "";
	}

	@RequestMapping("/addGtUserPreferentialTicket")
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	public String addInfo(GtUserPreferentialTicketBean gtUserPreferentialTicket,Model model, HttpServletRequest request) {
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try{
			gtUserPreferentialTicketService.addGtUserPreferentialTicket(gtUserPreferentialTicket);
			jsonResult.setSuccess(true);
		}catch (Exception e) {
			logger.error("addGtUserPreferentialTicket error",e);
			jsonResult.setMessage("addGtUserPreferentialTicket error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}

	/**
	 * Unlike add, this handler checks no web token.
	 */
	@RequestMapping("/updateGtUserPreferentialTicket")
	public String updateInfo(GtUserPreferentialTicketBean gtUserPreferentialTicket,Model model,HttpServletRequest request) {
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try{
			gtUserPreferentialTicketService.updateGtUserPreferentialTicket(gtUserPreferentialTicket);
			jsonResult.setSuccess(true);
		}catch (Exception e) {
			logger.error("updateGtUserPreferentialTicket error",e);
			jsonResult.setMessage("updateGtUserPreferentialTicket error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}

	@RequestMapping("/deleteGtUserPreferentialTicketByIds")
	public String deleteGtUserPreferentialTicketByIds(HttpServletRequest request, Model model) {
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try {
			// Collects every value of a repeated ids parameter; for example, ids=a&ids=b gives two
			// ids in one delete call.
			String ids[] = request.getParameterValues("ids");
			// With no ids the service is skipped, yet success is still reported, so an empty
			// delete looks successful to the client.
			if (ids != null && ids.length > 0) {
				gtUserPreferentialTicketService.deleteGtUserPreferentialTicket(ids);
			}
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("deleteGtUserPreferentialTicket error",e);
			jsonResult.setMessage("deleteGtUserPreferentialTicket error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}

	@RequestMapping("/findGtUserPreferentialTicket")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE)
	public String findGtUserPreferentialTicket(Model model, String id,HttpServletRequest request) {
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try {
			GtUserPreferentialTicketBean gtUserPreferentialTicket = gtUserPreferentialTicketService.findGtUserPreferentialTicketById(id);
			jsonResult.setData(gtUserPreferentialTicket);
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("deleteGtUserPreferentialTicket error",e);
			jsonResult.setMessage("deleteGtUserPreferentialTicket error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}



}
