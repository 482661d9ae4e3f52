/*
 * Exposes evaluation management under /workbench/postevaluation, with each handler calling the
 * service and putting its result in the Spring model or on the query object. preAdd and
 * findPostEvaluation issue a token naming saveOrUpdatePostEvaluation as the verifying method, and
 * that save handler checks it, so a save is expected to follow one of those two calls. Save
 * chooses between insert and update by whether the evaluation id is blank. Every handler returns
 * an empty view name.
 */
package org.solvera.components.community.postevaluation.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.community.postevaluation.bean.PostEvaluationBean;
import org.solvera.components.community.postevaluation.bean.PostEvaluationQuery;
import org.solvera.components.community.postevaluation.service.IPostEvaluationService;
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

@RequestMapping("/workbench/postevaluation")
@Controller("org.solvera.components.community.postevaluation.web.PostEvaluationController")
@ModuleResource(name = "帖子评价管理",code = "postevaluation")
public class PostEvaluationController {
	Log logger = LogFactory.getLog(this.getClass());

	@Autowired()
	@Qualifier("org.solvera.components.community.postevaluation.service.impl.PostEvaluationServiceImpl")
	private IPostEvaluationService postEvaluationService;
	
	/**
	 * Date request fields bind with the yyyy-MM-dd pattern. Because the editor allows empty
	 * values, a blank field becomes null instead of a binding error.
	 */
	@InitBinder
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {  
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
	}
	
    @ClientSuccessMessage
    @RequestMapping("/findPostEvaluationList")
    @ModuleOperating(code="postevaluation.find",name="列表查询",type= OperatingType.FindList)
    public String findList(@ModelQuery("query")PostEvaluationQuery query,HttpServletRequest request,Model model)throws Exception {
    	// The list goes onto the query object bound as "query", not into the model.
    	List<PostEvaluationBean> resultList = postEvaluationService.findPostEvaluationList(query);
    	query.setResultList(resultList);
    	return "";
    }

	@RequestMapping("/preAdd")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdatePostEvaluation")
	public String preAdd(Model model,HttpServletRequest request) throws Exception{
		// A fresh bean already wraps an empty entity, giving the form an object whose fields are
		// all null.
		PostEvaluationBean postEvaluation = new PostEvaluationBean();
		model.addAttribute(postEvaluation);
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping(value = "/saveOrUpdatePostEvaluation",method=RequestMethod.POST)
	@WebToken(handle = WebToken.TokenHandleType.VERIFY)
	@ModuleOperating(code="postevaluation.manage",name="新增或更新",type=OperatingType.Save)
	public String saveOrUpdateInfo(@Valid(throwException = true)PostEvaluationBean postEvaluation,Model model,HttpServletRequest request) throws Exception{
		String postEvaluationId = postEvaluation.getEvaluationId();
		// A null, empty or whitespace-only id such as "  " means a new evaluation and goes through
		// add, which also moves the post and thread counters; any other id is an update.
		if(postEvaluationId == null || "".equals(postEvaluationId.trim())){
			PostEvaluationBean result = postEvaluationService.addPostEvaluation(postEvaluation);
			model.addAttribute(result);
		}else{
			// The row count the update returns is ignored, and nothing is added to the model in
			// this branch.
			postEvaluationService.updatePostEvaluation(postEvaluation);
		}
		return "";
	}
	
	@ClientSuccessMessage
	@RequestMapping("/deletePostEvaluationByIds")
	@ModuleOperating(code="postevaluation.manage",name="删除",type=OperatingType.Delete)
	public String deletePostEvaluationByIds(HttpServletRequest request,Model model)throws Exception{
		// Ids come from every repeated ids request parameter. When none are sent, the service is
		// not called and the model gets no count.
		String[] ids = request.getParameterValues("ids");
		if(ids != null && ids.length > 0){
			int delCol = postEvaluationService.deletePostEvaluation(ids);
			model.addAttribute(delCol);
		}

		return "";
	}

	@ClientSuccessMessage
	@RequestMapping("/findPostEvaluation")
	@WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdatePostEvaluation")
	@ModuleOperating(code="postevaluation.find",name="查询",type=OperatingType.Find)
	public String findPostEvaluation(Model model,String id,HttpServletRequest request)throws Exception{
		// Whatever the lookup returns for this id is put in the model as is.
		PostEvaluationBean postEvaluation = postEvaluationService.findPostEvaluationById(id);
		model.addAttribute(postEvaluation);
		return "";
	}

}
