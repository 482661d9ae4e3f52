/*
 * Exposes HTTP endpoints under /workbench/gtpreferentialobject for listing, preparing, adding,
 * updating, deleting and fetching preferential objects, each delegating to
 * IGtPreferentialObjectService. Every data endpoint follows one pattern: a JsonObject starts with
 * success false, the service call runs in a try block, and success becomes true only if that call
 * returns. Any exception is logged and turned into a fixed message, and the JsonObject is then
 * added to the model. The preAdd and findGtPreferentialObject endpoints carry the token-generating
 * annotation, while addGtPreferentialObject carries the verifying one.
 */
package org.solvera.components.preferential.object.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.preferential.object.bean.GtPreferentialObjectBean;
import org.solvera.components.preferential.object.bean.GtPreferentialObjectQuery;
import org.solvera.components.preferential.object.service.IGtPreferentialObjectService;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/workbench/gtpreferentialobject")
@Controller("org.solvera.components.preferential.object.web.GtPreferentialObjectController")
public class GtPreferentialObjectController {

	/**
	 * Instance logger keyed on the runtime class, used only in the catch blocks.
	 */
	Log logger = LogFactory.getLog(this.getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.preferential.object.service.GtPreferentialObjectServiceImpl")
	private IGtPreferentialObjectService gtPreferentialObjectService;

	/** 
	* 分页查询所有优惠目标(基础数据)
	* @param query
	* @param request
	* @param model
	* @return
	*/
	@RequestMapping("/findGtPreferentialObjectList")
	public String findList(
			@ModelQuery("query")GtPreferentialObjectQuery query,HttpServletRequest request,Model model) {
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try {
			// The results are stored on the bound query object, not in the JsonObject, whose
			// payload here carries only the success flag and any message.
			List<GtPreferentialObjectBean> resultList = this.gtPreferentialObjectService.findGtPreferentialObjectList(query);
			query.setResultList(resultList);
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("findGtPreferentialObjectList error",e);
			jsonResult.setMessage("findGtPreferentialObjectList error!");
		}
		// Model.addAttribute without a name registers the JsonObject under a name derived from its
		// class, here and in each endpoint below.
		model.addAttribute(jsonResult);
		return "";
	}
	
	/** 
	* 获取要新增的实体引用
	* @param model
	* @param request
	* @return
	*/
	@RequestMapping("/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE)
	public String preAdd(Model model, HttpServletRequest request) {
		// A bean from the no-arg constructor wraps a fresh empty entity, so the form gets all
		// fields unset but readable without a null check.
		GtPreferentialObjectBean gtPreferentialObject = new GtPreferentialObjectBean();
		model.addAttribute("gtPreferentialObject", gtPreferentialObject);
		return "";
	}
	
	/** 
	* 添加实体引用
	* @param gtPreferentialObject
	* @param model
	* @param request
	* @return
	*/
	@RequestMapping("/addGtPreferentialObject")
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	public String addInfo(GtPreferentialObjectBean gtPreferentialObject, Model model, HttpServletRequest request) {
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try {
			// Any exception from the service or DAO leaves success false and sets the fixed error
			// message.
			this.gtPreferentialObjectService.addGtPreferentialObject(gtPreferentialObject);
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("addGtPreferentialObject error",e);
			jsonResult.setMessage("addGtPreferentialObject error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
	/** 
	* 更新实体引用
	* @param gtPreferentialObject
	* @param model
	* @param request
	* @return
	*/
	@RequestMapping("/updateGtPreferentialObject")
	public String updateInfo(GtPreferentialObjectBean gtPreferentialObject,Model model, HttpServletRequest request) {
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try {
			// The bean is bound from request parameters and passed on unchanged, so its entity
			// goes to the DAO's update as filled.
			this.gtPreferentialObjectService.updateGtPreferentialObject(gtPreferentialObject);
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("updateGtPreferentialObject error",e);
			jsonResult.setMessage("updateGtPreferentialObject error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
	/** 
	* 删除实体引用
	* @param request
	* @param model
	* @return
	*/
	@RequestMapping("/deleteGtPreferentialObjectByIds")
	public String deleteGtPreferentialObjectByIds(HttpServletRequest request,Model model) {
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try {
			String[] ids = request.getParameterValues("ids");
			// A missing or empty ids parameter skips the service call yet still reports success,
			// so deleting nothing is not an error. For ids=a&ids=b, both values go to one batch
			// delete.
			if (ids != null && ids.length > 0) {
				this.gtPreferentialObjectService.deleteGtPreferentialObject(ids);
			}
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("deleteGtPreferentialObject error",e);
			jsonResult.setMessage("deleteGtPreferentialObject error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
	/** 
	* 查询实体引用
	* @param model
	* @param id
	* @param request
	* @return
	*/
	@RequestMapping("/findGtPreferentialObject")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE)
	public String findGtPreferentialObject(Model model,String id, HttpServletRequest request){
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try {
			// For an id with no row, the service returns null and the data stays empty.
			GtPreferentialObjectBean gtPreferentialObject = this.gtPreferentialObjectService.findGtPreferentialObjectById(id);
			jsonResult.setData(gtPreferentialObject);
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("deleteGtPreferentialObject error",e);
			jsonResult.setMessage("deleteGtPreferentialObject error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
}
