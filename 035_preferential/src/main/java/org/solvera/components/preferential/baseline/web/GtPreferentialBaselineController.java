/*
 * Web endpoints for baseline create, read, update, delete and list, all under
 * /workbench/gtpreferentialbaseline. Each handler builds a JsonObject marked failed, calls the
 * service, and sets success only if no exception was thrown; otherwise it logs the error and sets
 * a message. It then adds the JsonObject to the model and returns an empty view name. preAdd and
 * findGtPreferentialBaseline are marked to generate a web token and addGtPreferentialBaseline to
 * verify one, so adds are meant to follow one of those calls.
 */
package org.solvera.components.preferential.baseline.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.preferential.baseline.bean.GtPreferentialBaselineBean;
import org.solvera.components.preferential.baseline.bean.GtPreferentialBaselineQuery;
import org.solvera.components.preferential.baseline.service.IGtPreferentialBaselineService;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 优惠基线 Controller
 * 
 */
@RequestMapping("/workbench/gtpreferentialbaseline")
@Controller("org.solvera.components.preferential.baseline.web.GtPreferentialBaselineController")
public class GtPreferentialBaselineController {

	/**
	 * The logger is named after the runtime class, so a subclass logs under its own name.
	 */
	Log logger = LogFactory.getLog(this.getClass());
    @Autowired
    @Qualifier("org.solvera.components.preferential.baseline.service.GtPreferentialBaselineServiceImpl")
    private IGtPreferentialBaselineService gtPreferentialBaselineService;

	/**
	 * 查询列表信息
	 * 
	 * @param query 查询条件及分页参数
	 * @return JsonObject
	 */
	@RequestMapping("/findGtPreferentialBaselineList")
	public String findList(@ModelQuery("query")
						   GtPreferentialBaselineQuery query, HttpServletRequest request,
						   Model model) {
		JsonObject jsonResult = new JsonObject();
		// Starting at false means any exception below leaves the response marked failed.
		jsonResult.setSuccess(false);
		try {
			List<GtPreferentialBaselineBean> resultList = gtPreferentialBaselineService.findGtPreferentialBaselineList(query);
			// Results go onto the query rather than into jsonResult's data, so the JSON object
			// here carries only the success flag.
			query.setResultList(resultList);
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("findGtPreferentialBaselineList error", e);
			jsonResult.setMessage("findGtPreferentialBaselineList error!");
		}
		// Added without a name, so Spring derives the attribute name from the object's type.
		model.addAttribute(jsonResult);
		return "";
	}

	/**
	 * 预添加优惠基线
	 * 
	 * @return gtPreferentialBaseline对象返回给前台
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE)
	public String preAdd(Model model, HttpServletRequest request) {
		// The new bean already holds an empty entity, so the client gets a blank baseline with
		// every field null.
		GtPreferentialBaselineBean gtPreferentialBaseline = new GtPreferentialBaselineBean();
		model.addAttribute("gtPreferentialBaseline",gtPreferentialBaseline);
		return "";
	}

	/**
	 * 添加优惠基线
	 * 
	 * @param gtPreferentialBaseline 优惠基线bean
	 * @return JsonObject
	 */
	@RequestMapping("/addGtPreferentialBaseline")
	@WebToken(handle=WebToken.TokenHandleType.VERIFY)
	public String addInfo(GtPreferentialBaselineBean gtPreferentialBaseline,Model model, HttpServletRequest request) {
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try {
			// Spring fills the bean from request parameters through its setters, which write into
			// the wrapped entity.
			gtPreferentialBaselineService.addGtPreferentialBaseline(gtPreferentialBaseline);
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("addGtPreferentialBaseline error", e);
			jsonResult.setMessage("addGtPreferentialBaseline error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}

	/**
	 * 更新优惠基线
	 * 
	 * @param gtPreferentialBaseline 优惠基线bean
	 * @return JsonObject
	 */
	@RequestMapping("/updateGtPreferentialBaseline")
	public String updateInfo(GtPreferentialBaselineBean gtPreferentialBaseline,Model model, HttpServletRequest request) {
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try {
			// Unlike add, this handler has no token annotation, so updates do not depend on a
			// prior preAdd or find call.
			gtPreferentialBaselineService.updateGtPreferentialBaseline(gtPreferentialBaseline);
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("updateGtPreferentialBaseline error", e);
			jsonResult.setMessage("updateGtPreferentialBaseline error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}

	/**
	 * 删除优惠基线
	 */
	@RequestMapping("/deleteGtPreferentialBaselineByIds")
	public String deleteGtPreferentialBaselineByIds(HttpServletRequest request, Model model) {
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try {
			// Collects every value of a repeated parameter; for example ids=a&ids=b gives
			// ["a","b"], and a missing parameter gives null.
			String[] ids = request.getParameterValues("ids");
			if(ids != null && ids.length > 0){
				gtPreferentialBaselineService.deleteGtPreferentialBaseline(ids);
			}
			// Success is set even when no ids were sent, so an empty delete request still reports
			// success.
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("deleteGtPreferentialBaseline error", e);
			jsonResult.setMessage("deleteGtPreferentialBaseline error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}

	/**
	 * 根据id查询对象信息
	 * 
	 * @param id 优惠基线id
	 * @return gtPreferentialBaseline对象返回给前台
	 */
	@RequestMapping("/findGtPreferentialBaseline")
	@WebToken(handle=WebToken.TokenHandleType.GENERATE)
	public String findGtPreferentialBaseline(Model model, String id,HttpServletRequest request) {
		JsonObject jsonResult = new JsonObject();
		jsonResult.setSuccess(false);
		try {
			GtPreferentialBaselineBean gtPreferentialBaseline = gtPreferentialBaselineService.findGtPreferentialBaselineById(id);
			// If no row matches the id, the data is null but success is still set to true.
			jsonResult.setData(gtPreferentialBaseline);
			jsonResult.setSuccess(true);
		} catch (Exception e) {
			logger.error("deleteGtPreferentialBaseline error", e);
			jsonResult.setMessage("deleteGtPreferentialBaseline error!");
		}
		model.addAttribute(jsonResult);
		return "";
	}
}
