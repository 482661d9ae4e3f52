/*
 * Spring MVC controller under /workbench/questionrepo for a question bank: it lists, views,
 * creates, edits, deletes and enables or disables questions, and checks whether a classification
 * still holds questions. Every handler returns an empty view name and hands its results back
 * through the Model or the query object. findQuestionRepo and preAdd generate a web token that
 * saveOrUpdateQuestionRepo verifies, so a save must follow a form opened by one of them. Saving
 * stores answer options as JSON in itemContent and findQuestionRepo parses it back into a list.
 * The same question text may not appear twice in one classification.
 */
package org.solvera.components.examtheme.questionrepository.web;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.solvera.components.examtheme.ExamConstants;
import org.solvera.components.examtheme.exception.QuestionException;
import org.solvera.components.examtheme.question.bean.QuestionItem;
import org.solvera.components.examtheme.questionrepository.extension.QuestionRepoQuery;
import org.solvera.components.examtheme.questionrepository.extension.QuestionRepoResult;
import org.solvera.components.examtheme.questionrepository.service.IQuestionRepoService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.annotation.ModuleOperating;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientMessage;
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

/**
 * <p>Title:QuestionRepoController </p>
 * <p>Description:题库Controller </p>
 *
 */

@Controller("org.solvera.components.examtheme.questionrepository.web.QuestionRepoController")
@RequestMapping(value = "/workbench/questionrepo")
@ModuleResource(name = "题库管理", code = "questionrepo")
public class QuestionRepoController {
    /**
     * Injected by its bean name, so the service bean must be registered under exactly this
     * qualifier.
     */
    @Autowired
    @Qualifier("org.solvera.components.examtheme.questionrepository.service.impl.QuestionRepoServiceImpl")
    private IQuestionRepoService questionRepoService;


    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Date fields bind only in yyyy-MM-dd form; with allowEmpty true, an empty field binds to
        // null instead of failing the request.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(
                new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    @ModuleOperating(code = "questionrepo-find"
            , name = "列表查询"
            , type = OperatingType.FindList)
    @RequestMapping(value = "/findQuestionRepoList")
    public String findList(@ModelQuery("query") QuestionRepoQuery query, HttpServletRequest request, Model model)
            throws Exception {
        // The result list is stored on the query object itself rather than added to the model as a
        // separate attribute.
        query.setResultList(questionRepoService.findQuestionRepoList(query));
        return "";
    }

    @ClientSuccessMessage
    @ModuleOperating(code = "questionrepo-find"
            , name = "查询"
            , type = OperatingType.Find)
    @WebToken(
            handle = WebToken.TokenHandleType.GENERATE
            , verifymethod = "/saveOrUpdateQuestionRepo"
    )
    @RequestMapping(value = "/findQuestionRepo")
    public String findQuestionRepo(Model model, String id, HttpServletRequest request) throws Exception {
        QuestionRepoResult questionRepo = questionRepoService.findQuestionRepoById(id);
        // An unknown or deleted id gives a warning message and no question in the model, not an
        // exception.
        if (questionRepo == null) {
            ClientMessage.addClientMessage(model, "温馨提示", "该试题不存在或已被删除", ClientMessage.severity_level.warning);
            return "";
        }
        // itemContent holds the options as a JSON list of QuestionItem; it is parsed only when
        // present, so the list stays unset for questions without options.
        if (PropertyUtil.objectNotEmpty(questionRepo.getItemContent())) {
            questionRepo.setQuestionItemList(JSONUtils.strToObjList(questionRepo.getItemContent(), QuestionItem.class));
        }
        // The stored modify time is not sent back; a save always stamps a fresh one.
        questionRepo.setModifyTime(null);
        model.addAttribute(questionRepo);
        return "";
    }

    @WebToken(
            handle = WebToken.TokenHandleType.GENERATE
            , verifymethod = "/saveOrUpdateQuestionRepo"
    )
    @RequestMapping(value = "/preAdd")
    public String preAdd(Model model, HttpServletRequest request) throws Exception {
        // The new result has no questionId, so its later save takes the insert branch.
        QuestionRepoResult questionRepo = new QuestionRepoResult();
        model.addAttribute(questionRepo);
        return "";
    }

    @WebToken(
            handle = WebToken.TokenHandleType.VERIFY
    )
    @ModuleOperating(code = "questionrepo-manage"
            , name = "新增或更新"
            , type = OperatingType.Save)
    @RequestMapping(value = "/saveOrUpdateQuestionRepo")
    public String saveOrUpdateInfo(@Valid(throwException = true) QuestionRepoResult questionRepo, Model model, HttpServletRequest request)
            throws Exception {
        // Modifier name and id come from the logged-in session user, not from the submitted form.
        SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
        String questionRepoId = questionRepo.getQuestionId();
        questionRepo.setModifyTime(new Date());
        questionRepo.setModifyUserName(authUser.getUserName());
        questionRepo.setModifyUserId(authUser.getEntityID());
        // Looks up a question with the same classification and text before branching, so both
        // insert and update can reject duplicates.
        QuestionRepoResult oldQuestion = questionRepoService.findQuestionRepo(questionRepo.getClassifyId(), questionRepo.getDescription());
        // For these two types, commas are stripped and every remaining character becomes its own
        // choice, rejoined with commas. A null answer throws here.
        if (questionRepo.getQuestionType() == ExamConstants.TYPE_OPTIONS_FILL || questionRepo.getQuestionType() == ExamConstants.TYPE_MOREOPTIONS) {
            //多选答案切割
            String join = StringUtils.join(questionRepo.getAnswer().replaceAll("\\,", "").split(""), ",");
            questionRepo.setAnswer(join);
        }
        // itemContent is rebuilt only when options were submitted; otherwise whatever itemContent
        // the form sent is kept.
        if (PropertyUtil.objectNotEmpty(questionRepo.getQuestionItemList())) {
            questionRepo.setItemContent(JSONUtils.objToJson(questionRepo.getQuestionItemList()));
        }
        // A non-blank id means update; a null or blank id means insert.
        if (questionRepoId != null && !"".equals(questionRepoId.trim())) {
            // On update a match is a duplicate only if it is another question; matching its own id
            // means the text was left unchanged.
            if (PropertyUtil.objectNotEmpty(oldQuestion) && !oldQuestion.getQuestionId().equals(questionRepo.getQuestionId())) {
                ClientMessage.addClientMessage(model, "温馨提示", "同一个分类下题干不能重复", ClientMessage.severity_level.warning);

                return "";
            }
            questionRepoService.updateQuestionRepo(questionRepo);
        } else {
            // On insert any existing question with the same text in the classification is a
            // duplicate.
            if (PropertyUtil.objectNotEmpty(oldQuestion)) {
                ClientMessage.addClientMessage(model, "温馨提示", "同一个分类下题干不能重复", ClientMessage.severity_level.warning);
                return "";
            }
            // The service's return value for the new question is put in the model.
            model.addAttribute(questionRepoService.addQuestionRepo(questionRepo));
        }
        ClientMessage.addOptSuccessClientMessage(model);
        return "";
    }

    @ClientSuccessMessage
    @ModuleOperating(code = "questionrepo-manage"
            , name = "删除"
            , type = OperatingType.Delete)
    @RequestMapping(value = "/deleteQuestionRepoByIds")
    public String deleteQuestionRepoByIds(HttpServletRequest request, Model model) throws Exception {
        // Ids arrive as repeated "ids" parameters; with none, nothing is deleted and no warning is
        // added.
        String[] ids = request.getParameterValues("ids");
        if (ids != null && ids.length > 0) {

            model.addAttribute(questionRepoService.deleteQuestionRepo(ids));
        }
        return "";
    }


    @ClientSuccessMessage
    @ModuleOperating(code = "questionrepo-manage"
            , name = "启用停用"
            , type = OperatingType.Update)
    @RequestMapping(value = "/enableOrDisable")
    public String enableOrDisable(HttpServletRequest request, Model model) throws Exception {
        String[] ids = request.getParameterValues("ids");
        String activeState = request.getParameter("activeState");
        SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
        //修改题库启用状态
        QuestionRepoResult questionRepo = new QuestionRepoResult();
        // A missing or non-numeric activeState makes parseInt throw NumberFormatException.
        questionRepo.setActiveState(Integer.parseInt(activeState));
        questionRepo.setModifyTime(new Date());
        questionRepo.setModifyUserName(authUser.getUserName());
        questionRepo.setModifyUserId(authUser.getEntityID());
        try {
            // All listed ids get the same state and modifier data in one service call.
            questionRepoService.updateQuestionRepoState(questionRepo, ids);
        } catch (QuestionException e) {
            // A QuestionException from the service becomes a warning asking the user to select
            // questions, instead of an error.
            ClientMessage.addClientMessage(model, "温馨提示", "请选择需要启用、停用的试题", ClientMessage.severity_level.warning);
            return "";
        }

        return "";
    }

    /**
     * 检测分类下是否存在试题
     * <p>Title: checkClassUrl</p>
     *
     * @param classifyId
     * @throws Exception
     */
    @RequestMapping(value = "/checkQuestionUrl")
    public String checkClassUrl(String classifyId, Model model) throws Exception {
        long count = questionRepoService.findCountByClassifyId(classifyId);
        // A positive count adds a warning that the classification cannot be deleted, and isExist
        // tells the caller the same as a boolean.
        if (count > 0) {
            ClientMessage.addClientMessage(model, "温馨提示", "该分类下存在试题不能删除", ClientMessage.severity_level.warning);
        }
        model.addAttribute("isExist", count > 0);
        return "";
    }


}
