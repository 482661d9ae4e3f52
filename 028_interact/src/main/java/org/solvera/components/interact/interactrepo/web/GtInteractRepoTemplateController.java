/*
 * Spring MVC controller for questionnaire templates, their questions and answer options, and a
 * review workflow, delegating every read and write to four injected services. Handlers return an
 * empty string and leave their output either in the Model or in the bound query object's result
 * list. Template saves read the review state from the submitted bean's isadmin flag, submitCheck
 * moves templates to state 4, and checkTemplate writes any caller-given state plus one review
 * record per template. Form tokens generated by preAdd, findGtInteractRepoTemplate, preAddQuestion
 * and findQuestion are consumed by the matching save endpoints, so a save needs one of those calls
 * first.
 */
package org.solvera.components.interact.interactrepo.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoOptionBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoOptionQuery;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoQuestionBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoQuestionQuery;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoTemplateBean;
import org.solvera.components.interact.interactrepo.bean.GtInteractRepoTemplateQuery;
import org.solvera.components.interact.interactrepo.service.IGtInteractRepoOptionService;
import org.solvera.components.interact.interactrepo.service.IGtInteractRepoQuestionService;
import org.solvera.components.interact.interactrepo.service.IGtInteractRepoTemplateService;
import org.solvera.components.interact.interactrepocheckstream.bean.InteractRepoCheckstreamBean;
import org.solvera.components.interact.interactrepocheckstream.bean.InteractRepoCheckstreamQuery;
import org.solvera.components.interact.interactrepocheckstream.service.IInteractRepoCheckstreamService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.solvera.core.web.json.JsonObject;
import org.solvera.core.web.token.WebToken;
import org.solvera.core.web.token.WebToken.TokenHandleType;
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

/**
 * 
 * @Title: GtInteractRepoTemplateController
 * @Desc: 模板类
 */
@RequestMapping("/workbench/gtinteractrepotemplate")
@Controller("org.solvera.components.interact.interactrepo.web.GtInteractRepoTemplateController")
@ModuleResource(name = "问卷模板管理", code = "gtinteractrepotemplate")
public class GtInteractRepoTemplateController {
	Log logger = LogFactory.getLog(this.getClass());
	
    /**
     * Each service is picked by its bean qualifier, so a renamed implementation bean must be
     * renamed here too.
     */
    @Autowired
	@Qualifier("org.solvera.components.interact.interactrepo.service.impl.GtInteractRepoTemplateServiceImpl")
	private IGtInteractRepoTemplateService gtInteractRepoTemplateService;

    @Autowired
    @Qualifier("org.solvera.components.interact.interactrepo.service.impl.GtInteractRepoOptionServiceImpl")
    private IGtInteractRepoOptionService interactRepoOptionService;

    @Autowired
    @Qualifier("org.solvera.components.interact.interactrepo.service.impl.GtInteractRepoQuestionServiceImpl")
    private IGtInteractRepoQuestionService interactRepoQuestionService;

    /**
     * Holds the review records per template; the template delete handler clears these before
     * deleting templates.
     */
    @Autowired
    @Qualifier("org.solvera.components.interact.interactrepocheckstream.service.impl.InteractRepoCheckstreamServiceImpl")
    private IInteractRepoCheckstreamService interactRepoCheckstreamService;

    @InitBinder
    public void initBinder(HttpServletRequest request,ServletRequestDataBinder binder)
            throws Exception {
        // Request date fields are parsed as yyyy-MM-dd, and the true flag makes an empty field
        // bind as null instead of failing.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
    }
    
    /**
	 * @Title: findList
	 * @Desc: 分页列表
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findGtInteractRepoTemplateList")
	@ModuleOperating(code="template.find", name="列表", type=OperatingType.FindList)
	public String findList(@ModelQuery("query")GtInteractRepoTemplateQuery query,HttpServletRequest request,Model model) throws Exception{
        // Raw templates from the service; the loop below rewrites their codes in place before they
        // go back to the caller.
        List<GtInteractRepoTemplateBean> resultList=gtInteractRepoTemplateService.findGtInteractRepoTemplateList(query);
        // Entries of the "template_code" dictionary, each pairing a stored key with a display
        // value.
        List<DictDto> templateCodeDictList = DictHelper.findListDictByCode("template_code");
        //将模板编码替换为字典值
        for (GtInteractRepoTemplateBean template:resultList){
            for (DictDto dictDto:templateCodeDictList){
                // The emptiness check skips templates without a code, so equals is never called on
                // null; a code with no matching key is left unchanged.
                if(PropertyUtil.objectNotEmpty(template.getTemplateCode())&&template.getTemplateCode().equals(dictDto.getDictKey()))
                {
                    // Only the returned copy is changed, so a template whose code equals a
                    // dictionary key is shown with that key's value instead.
                    template.setTemplateCode(dictDto.getDictValue());
                }
            }
        }
        // Results travel back inside the query object bound under the name "query", not as a
        // separate model attribute.
        query.setResultList(resultList);
		return "";
	}
	
	 /**
     * @Title: preAdd
     * @Desc: 新增前准备空模板
     * @param model
     * @param request
     * @return
     * @throws Exception
     * @return String
     */
    @RequestMapping("/preAdd")
    @WebToken(handle = TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateGtInteractRepoTemplate")
    public String preAdd(Model model, HttpServletRequest request) throws Exception {
        // A blank bean gives the form its empty fields; the token generated here must reach
        // saveOrUpdateGtInteractRepoTemplate.
        GtInteractRepoTemplateBean gtInteractRepoTemplate = new GtInteractRepoTemplateBean();
        model.addAttribute(gtInteractRepoTemplate);
        return "";
    }

    
    /**
     * @Title: saveOrUpdateInfo
     * @Desc: 新增/修改模板
     * @param gtInteractRepoTemplate
     * @param model
     * @param request
     * @return
     * @throws Exception
     * @return String
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/saveOrUpdateGtInteractRepoTemplate", method = RequestMethod.POST)
    @WebToken(handle = TokenHandleType.VERIFY)
    @ModuleOperating(code="template.manage", name="新增/修改", type=OperatingType.Save)
    public String saveOrUpdateInfo(GtInteractRepoTemplateBean gtInteractRepoTemplate,Model model,HttpServletRequest request) throws Exception{
    	String gtInteractRepoTemplateId=gtInteractRepoTemplate.getRepoTemplateId();
    	// A null or all-whitespace id selects insert, so an id of "  " creates a new template
    	// rather than updating one.
    	if(gtInteractRepoTemplateId!=null&&!("".equals(gtInteractRepoTemplateId.trim()))){
    	    // The review state is chosen from the isadmin flag carried by the bound bean: 1 when
    	    // set, 2 otherwise.
    	    if(gtInteractRepoTemplate.isIsadmin()){
    	        //如果是管理员直接改成审核通过
    	        gtInteractRepoTemplate.setCheckState(1);
            }else {
    	        //如果不是管理员改成审核中
    	        gtInteractRepoTemplate.setCheckState(2);
            }
    	    // The update path leaves operator, operatorId and createDate as submitted and adds
    	    // nothing to the model.
    	    gtInteractRepoTemplateService.updateGtInteractRepoTemplate(gtInteractRepoTemplate);
    	}else {
    		// Requires a logged-in user stored under this session key; if it is missing, the next
    		// line throws a NullPointerException.
    		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
            gtInteractRepoTemplate.setOperator(thisUser.getUserName());
            gtInteractRepoTemplate.setOperatorId(thisUser.getSwbUserId());
            gtInteractRepoTemplate.setCreateDate(new Date());
            if(gtInteractRepoTemplate.isIsadmin()){
                //如果是管理员直接改成审核通过
                gtInteractRepoTemplate.setCheckState(1);
            }else {
                //如果不是管理员改成审核中
                gtInteractRepoTemplate.setCheckState(2);
            }
	        // The bean is replaced by what the service returns, so the model carries the service's
	        // saved copy rather than the request values.
	        gtInteractRepoTemplate=gtInteractRepoTemplateService.addGtInteractRepoTemplate(gtInteractRepoTemplate);
	        model.addAttribute(gtInteractRepoTemplate); 		
    	}
		return "";
	}

    /**
     * @Title: deleteGtInteractRepoTemplateByIds
     * @Desc: 批量删除
     * @param request
     * @param model
     * @param ids
     * @return
     * @throws Exception
     * @return String
     */
    @ClientSuccessMessage
	@RequestMapping("/deleteGtInteractRepoTemplateByIds")
	@ModuleOperating(code="template.manage", name="删除", type=OperatingType.Delete)
	public String deleteGtInteractRepoTemplateByIds(HttpServletRequest request,Model model,String[] ids) throws Exception {
		// With no ids, no JsonObject is added to the model at all.
		if (PropertyUtil.objectNotEmpty(ids)) {
			JsonObject jo = new JsonObject();
			jo.setData("");
			// Review records are deleted before the templates; if either call throws, the
			// exception message is reported and delCol keeps its last value, 0 if the template
			// delete did not finish.
			if (ids != null && ids.length > 0) {
				int delCol = 0;
				try {
					//删除审核流程
					interactRepoCheckstreamService.deleteByTemplateIds(ids);
					delCol = gtInteractRepoTemplateService.deleteGtInteractRepoTemplate(ids);
				} catch (Exception e) {
					jo.setMessage(e.getMessage());
					jo.setSuccess(false);
				}
				// Overwrites the initial empty data with the deleted row count, also after a
				// failure.
				jo.setData(delCol);
				model.addAttribute(jo);
			}
		}
		return "";
	}
    
    /**
     * @Title: findGtInteractRepoTemplate
     * @Desc: 查询单个
     * @param model
     * @param id
     * @param request
     * @return
     * @throws Exception
     * @return String
     */
    @ClientSuccessMessage
	@RequestMapping("/findGtInteractRepoTemplate")
    @WebToken(handle = TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateGtInteractRepoTemplate")
	@ModuleOperating(code="template.find", name="详情", type=OperatingType.Find)
	public String findGtInteractRepoTemplate(Model model,String id,HttpServletRequest request) throws Exception{
    	// The id is passed through unchecked; the result is added under the model's default name
    	// for the bean type.
    	GtInteractRepoTemplateBean gtInteractRepoTemplate=gtInteractRepoTemplateService.findGtInteractRepoTemplateById(id);
        model.addAttribute(gtInteractRepoTemplate);
		return "";
	}

    @RequestMapping("/preAddQuestion")
    @WebToken(handle = TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateQuestion")
    public String preAddQuestion(Model model, HttpServletRequest request) throws Exception {
        // Stored as "instanceQuestion", and the token generated here is verified by
        // saveOrUpdateQuestion.
        model.addAttribute("instanceQuestion", new GtInteractRepoQuestionBean());
        return "";
    }

    /**
     * 新增/修改
     * @param question
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/saveOrUpdateQuestion", method = RequestMethod.POST)
    @WebToken(handle = TokenHandleType.VERIFY)
    @ModuleOperating(code="template.manage", name="新增/修改", type=OperatingType.Save)
    public String saveOrUpdateInfo(@Valid(throwException = true)GtInteractRepoQuestionBean question, Model model, HttpServletRequest request) throws Exception{
        // A non-empty question id means update, otherwise the question is added as new.
        if(PropertyUtil.objectNotEmpty(question.getRepoQuestionId())){
            interactRepoQuestionService.updateGtInteractRepoQuestion(question);
        }else {
            interactRepoQuestionService.addGtInteractRepoQuestion(question);
        }
        // The same question object passed to the service is added to the model after the save.
        model.addAttribute(question);
        return "";
    }

    /**
     * 根据模板id查询issue
     * @param query
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/findQuestionList")
    @ModuleOperating(code="template.find", name="列表", type= OperatingType.FindList)
    public String findList(@ModelQuery("query") GtInteractRepoQuestionQuery query, HttpServletRequest request,Model model) throws Exception{
        // Without a template id the result list is never set, so callers get an unfilled query
        // rather than all questions.
        if(PropertyUtil.objectNotEmpty(query.getQueryTemplateId())){
            query.setResultList(interactRepoQuestionService.findGtInteractRepoQuestionList(query));
        }
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping("/findQuestion")
    @WebToken(handle = TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateQuestion")
    @ModuleOperating(code="template.find", name="详情", type=OperatingType.Find)
    public String findQuestion(Model model,String id,HttpServletRequest request) throws Exception{
        // Exposed as "questionInfo", and it generates the token for a later saveOrUpdateQuestion.
        model.addAttribute("questionInfo",interactRepoQuestionService.findGtInteractRepoQuestionById(id));
        return "";
    }

    /**
     * @Title: deleteQuestionByIds
     * @Desc: 批量删除 - Issue
     * @param request
     * @param model
     * @return
     * @throws Exception
     * @return String
     */
    @ClientSuccessMessage
    @RequestMapping("/deleteQuestionByIds")
    @ModuleOperating(code="template.manage", name="删除", type=OperatingType.Delete)
    public String deleteQuestionByIds(HttpServletRequest request,Model model) throws Exception {
        // Ids are taken as repeated "ids" parameters only; unlike submitCheck, a single
        // comma-joined value is not split here.
        String[] ids=request.getParameterValues("ids");
        if(ids!=null&&ids.length>0){
            int delCol=interactRepoQuestionService.deleteGtInteractRepoQuestion(ids);
            // The deleted count is added under the model's default attribute name for an integer.
            model.addAttribute(delCol);
        }
        return "";
    }

    /**
     * find options by question id
     * @param id:question id
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/findOptionListByQuestionId")
    @ModuleOperating(code = "template.find", name = "列表", type = OperatingType.FindList)
    public String findOptionListByQuestionId(String id, HttpServletRequest request, Model model) throws Exception{
        // Options are filtered only by question id; an empty id leaves "optionList" absent from
        // the model.
        if (PropertyUtil.objectNotEmpty(id)){
            GtInteractRepoOptionQuery query = new GtInteractRepoOptionQuery();
            query.setQueryQuestionId(id);
            model.addAttribute("optionList", interactRepoOptionService.findGtInteractRepoOptionList(query));
        }
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping("/addRepoOption")
    public String addRepoOption(HttpServletRequest request, Model model) throws Exception{
        String questionId = request.getParameter("questionId");
        String optionStr = request.getParameter("optionStr");
        // optionStr is parsed as a JSON list of option beans, and the whole list is handed to the
        // service together with the questionId parameter.
        interactRepoOptionService.addRepoOption(JSONUtils.strToObjList(optionStr, GtInteractRepoOptionBean.class), questionId);
        return "";
    }

    /**
     * save as template
     * @param model
     * @param request
     * @return
     */
    @RequestMapping("/saveAsTemplate")
    public String saveAsTemplate(GtInteractRepoTemplateBean bean, Model model, HttpServletRequest request) throws Exception{
        // The bean is bound from request parameters and passed on unchanged; no model attribute is
        // set.
        gtInteractRepoTemplateService.saveAsTemplate(bean);
        return "";
    }

    /**
     * submit check
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/submitCheck")
    public String submitCheck(Model model, HttpServletRequest request) throws Exception{
        // Missing or empty ids abort the request with an exception.
        String ids[] = request.getParameterValues("ids");
        if(!PropertyUtil.objectNotEmpty(ids)){
            throw new Exception("必须选择模板");
        }
        // A single value is treated as a comma-joined list, so "a,b,c" becomes three ids, while
        // two separate values "a" and "b" are used as sent.
        if(ids.length == 1){
            ids = ids[0].split(",");
        }
        for(String id:ids){
            // A new bean with only the id and state 4 is sent to the same update method the save
            // handler uses.
            GtInteractRepoTemplateBean bean = new GtInteractRepoTemplateBean();
            bean.setRepoTemplateId(id);
            bean.setCheckState(4);
            gtInteractRepoTemplateService.updateGtInteractRepoTemplate(bean);
        }
        return "";
    }

    /**
     * template check
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/checkTemplate")
    public String checkTemplate(String content, Integer state, Model model, HttpServletRequest request) throws Exception{
        // Same id rules as submitCheck: at least one id, and a lone value is split on commas.
        String ids[] = request.getParameterValues("ids");
        if(!PropertyUtil.objectNotEmpty(ids)){
            throw new Exception("必须选择模板");
        }
        if(ids.length == 1){
            ids = ids[0].split(",");
        }
        // The reviewer comes from the session and must be present, since its fields are read for
        // each review record.
        SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        // One timestamp is shared by every review record in the batch.
        Date now = new Date();
        for(String id:ids){
            GtInteractRepoTemplateBean bean = new GtInteractRepoTemplateBean();
            bean.setRepoTemplateId(id);
            // The requested state is written to the template first, then recorded in a review
            // record for the same template.
            bean.setCheckState(state);
            gtInteractRepoTemplateService.updateGtInteractRepoTemplate(bean);
            InteractRepoCheckstreamBean checkBean = new InteractRepoCheckstreamBean();
            checkBean.setCheckContent(content);
            checkBean.setCheckState(state);
            checkBean.setCheckDatetime(now);
            checkBean.setCheckUserId(thisUser.getEntityID());
            checkBean.setCheckUsername(thisUser.getUserName());
            checkBean.setRepoTemplateId(id);
            // Each template gets its own review record with the same content, state, reviewer and
            // time.
            interactRepoCheckstreamService.addInteractRepoCheckstream(checkBean);
        }
        return "";
    }

    /**
     * select check detail by template id
     * @param query
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/findInteractRepoCheckstreamList")
    @ModuleOperating(code="interactrepocheckstream.find", name="列表查询", type=OperatingType.FindList)
    public String findList(@ModelQuery("query") InteractRepoCheckstreamQuery query, HttpServletRequest request, Model model) throws Exception{
        // The query is passed straight to the service, and its results are returned inside that
        // same query object.
        List<InteractRepoCheckstreamBean> resultList = interactRepoCheckstreamService.findInteractRepoCheckstreamList(query);
        query.setResultList(resultList);
        return "";
    }

}
