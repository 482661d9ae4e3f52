/*
 * Exposes the evaluation-config create, read, update and delete endpoints under
 * /workbench/evaluateconfig, each forwarding to the service bean injected by qualified name. Every
 * handler returns an empty string and hands its data back through the Model or, for the list,
 * through the bound query object. The token annotations pair the calls: preAdd generates the token
 * that /addEvaluateConfig verifies, and findEvaluateConfig generates the one that
 * /updateEvaluateConfig verifies. Each save must therefore follow its matching load.
 */
package org.solvera.components.evaluates.evaluateconfig.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigBean;
import org.solvera.components.evaluates.evaluateconfig.bean.EvaluateConfigQuery;
import org.solvera.components.evaluates.evaluateconfig.service.IEvaluateConfigService;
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

@RequestMapping("/workbench/evaluateconfig")
@Controller("org.solvera.components.evaluates.evaluateconfig.web.EvaluateConfigController")
@ModuleResource(name = "locale:module.resource.name",
				code = "evaluateconfig")
public class EvaluateConfigController {
	
	Log logger = LogFactory.getLog(this.getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.evaluates.evaluateconfig.service.impl.EvaluateConfigServiceImpl")
	private IEvaluateConfigService evaluateConfigService;
	
	/**
	 * 查询评价配置信息列表
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findEvaluateConfigList")
	@ModuleOperating(code = "gtevaluateconfiglist-find",
			name = "locale:module.operating.findList.name",
			type = OperatingType.FindList)
	public String findEvaluateConfigList(@ModelQuery("query") EvaluateConfigQuery query,HttpServletRequest request,Model model) throws Exception {
		// The results are stored on the bound query object rather than added to the model, so the
		// list travels with the object bound as "query".
		List<EvaluateConfigBean> resultList = evaluateConfigService.findEvaluateConfigList(query);
		query.setResultList(resultList);
		return "";
	}

	/**
	 * 进入评价配置信息新增页面
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,
			verifymethod = "/addEvaluateConfig")
	public String preAdd(Model model,HttpServletRequest request) throws Exception {
		EvaluateConfigBean evaluateConfig = new EvaluateConfigBean();
		// Added without a name, so Spring names the attribute after the class: evaluateConfigBean.
		model.addAttribute(evaluateConfig);
		return "";
	}
	
	/**
	 * 保存评价配置信息
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/addEvaluateConfig",
			method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "gtevaluateconfiglist-manage", 
			name = "locale:module.operating.addInfo.name", 
			type = OperatingType.Save)
	public String addInfo(EvaluateConfigBean evaluateConfig,Model model,HttpServletRequest request) throws Exception {
		// The service returns a bean rebuilt from the entity after the DAO add, and it goes into
		// the model under the same derived name, evaluateConfigBean.
		EvaluateConfigBean result = evaluateConfigService.addEvaluateConfig(evaluateConfig);
		model.addAttribute(result);
		return "";
	}
	
	/**
	 * 修改评价配置信息
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping(value = "/updateEvaluateConfig", 
					method = RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code = "gtevaluateconfiglist-manage", 
					name = "locale:module.operating.updateInfo.name", 
					type = OperatingType.Update)
	public String updateInfo(EvaluateConfigBean evaluateConfig,Model model,HttpServletRequest request) throws Exception {
		// The row count returned by the service is discarded, so an update that matches no row
		// still ends normally.
		evaluateConfigService.updateEvaluateConfig(evaluateConfig);
		return "";
	}
	
	/**
	 * 删除评价配置信息
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/deleteEvaluateConfigByIds")
	@ModuleOperating(code = "gtevaluateconfiglist-manage", 
			name = "locale:module.operating.deleteByIds.name", 
			type = OperatingType.Delete)
	public String deleteEvaluateConfigByIds(HttpServletRequest request,Model model,EvaluateConfigQuery evaluateConfigQuery) throws Exception {
		// A null query, null ids or an empty ids array skips the delete entirely and leaves the
		// model untouched; for example, a request whose ids array has length 0 deletes nothing.
		if(evaluateConfigQuery!=null&&null!=evaluateConfigQuery.getIds()&&evaluateConfigQuery.getIds().length>0){
			int delCol = evaluateConfigService.deleteEvaluateConfig(evaluateConfigQuery);
			// The count is boxed to Integer and, having no explicit name, is stored in the model
			// under "integer".
			model.addAttribute(delCol);
		}
		return "";
	}

	/**
	 * 查询评价配置信息
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findEvaluateConfig")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE,
				verifymethod = "/updateEvaluateConfig")
	@ModuleOperating(code = "gtevaluateconfiglist-find", 
					name = "locale:module.operating.find.name", 
					type = OperatingType.Find)
	public String findEvaluateConfig(Model model, String id, HttpServletRequest request) throws Exception {
		EvaluateConfigBean evaluateConfig = evaluateConfigService.findEvaluateConfigById(id);
		// An unknown id adds no attribute at all rather than a null one.
		if (null != evaluateConfig) {
			model.addAttribute(evaluateConfig);
		}
		return "";
	}

}
