/*
 * Spring MVC controller under /workbench/evaluate that lists, adds, updates, deletes and shows
 * evaluations by calling the evaluation service. Results go onto the bound query object or the
 * Model, and every handler returns an empty view name. preAdd and findEvaluate are annotated to
 * generate a web token, with verifymethod pointing at /addEvaluate and /updateEvaluate. Those two
 * POST handlers are annotated to verify a token. ModuleOperating codes put the read handlers under
 * evaluatelist-find and the write handlers under evaluatelist-manage.
 */
package org.solvera.components.evaluates.evaluate.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.evaluates.evaluate.bean.EvaluateBean;
import org.solvera.components.evaluates.evaluate.bean.EvaluateQuery;
import org.solvera.components.evaluates.evaluate.service.IEvaluateService;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/evaluate")
@Controller("org.solvera.components.evaluates.evaluate.web.EvaluateController")
@ModuleResource(name = "评价管理", code = "evaluate")
public class EvaluateController {
	Log logger = LogFactory.getLog(getClass());
	@Autowired
	@Qualifier("org.solvera.components.evaluates.evaluate.service.impl.EvaluateServiceImpl")
	private IEvaluateService evaluateService;

	// 查询列表数据
	@ClientSuccessMessage
	@RequestMapping("/findEvaluateList")
	@ModuleOperating(code = "evaluatelist-find", name = "列表", type =  OperatingType.FindList)
	public String findList(@ModelQuery("query") EvaluateQuery query, HttpServletRequest request, Model model)
	throws Exception {
		List<EvaluateBean> resultList = evaluateService.findEvaluateList(query);
		// Results travel on the query bound as "query" rather than as a separate model attribute.
		query.setResultList(resultList);
		return "";
	}

	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/addEvaluate")
	public String preAdd(Model model, HttpServletRequest request) throws Exception {
		EvaluateBean evaluate = new EvaluateBean();
		// Model.addAttribute without a name uses Spring's naming convention, so the empty bean is
		// stored as "evaluateBean".
		model.addAttribute(evaluate);
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value = "/addEvaluate", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "evaluatelist-manage", name = "新增", type = OperatingType.Save)
	public String addInfo(EvaluateBean evaluate, Model model,HttpServletRequest request) throws Exception {
		// The model receives the bean the service rebuilt from the stored entity, not the
		// submitted one.
		EvaluateBean result = evaluateService.addEvaluate(evaluate);
		model.addAttribute(result);
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping(value = "/updateEvaluate", method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "evaluatelist-manage", name = "修改", type = OperatingType.Update)
	public String updateInfo(EvaluateBean evaluate, Model model,HttpServletRequest request) throws Exception {
		// The updated-row count is discarded, and nothing is added to the model.
		evaluateService.updateEvaluate(evaluate);
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping("/deleteEvaluateByIds")
	@ModuleOperating(code = "evaluatelist-manage", name = "删除", type = OperatingType.Delete)
	public String deleteEvaluateByIds(HttpServletRequest request,Model model) throws Exception {
		// ids arrive as repeated "ids" request parameters; when there are none, no delete runs and
		// the model stays empty.
		String[] ids = request.getParameterValues("ids");
		if(ids!=null && ids.length>0){
			int delCol = evaluateService.deleteEvaluate(ids);
			// An unnamed Integer attribute is stored under Spring's conventional name "integer".
			model.addAttribute(delCol);
		}
		return "";
	}

	@ClientSuccessMessage
	@RequestMapping("/findEvaluate")
	@WebToken( handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/updateEvaluate")
	@ModuleOperating(code = "evaluatelist-find", name = "详情", type = OperatingType.Find)
	public String findEvaluate(Model model, String id, HttpServletRequest request)
	throws Exception {
		EvaluateBean evaluate = evaluateService.findEvaluateById(id);
		// When no record matches the id, the model is left without an evaluation attribute rather
		// than holding null.
		if (null != evaluate) {
			model.addAttribute(evaluate);
		}
		return "";
	}
}
