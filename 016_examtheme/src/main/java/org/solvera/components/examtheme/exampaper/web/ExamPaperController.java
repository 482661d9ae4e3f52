/*
 * Spring MVC endpoints under /workbench/examtheme/paper for editing, saving, listing,
 * soft-deleting and publishing exam papers, and for storing a paper's exam rule as a JSON
 * attachment. Each handler reads request data into ExamPaperInfo, ExamPaperQuery or plain
 * parameters and forces state fields to fixed codes. It then delegates to the paper, config, paper
 * cache or attachment service. Deletion only sets activeState to NO, and listing always filters to
 * YES, so the two together act as a soft delete. Every handler returns an empty view name.
 */
package org.solvera.components.examtheme.exampaper.web;

import java.net.URLDecoder;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.examtheme.exam.bean.ExamRuleBean;
import org.solvera.components.examtheme.exampaper.bean.ExamPaperInfo;
import org.solvera.components.examtheme.exampaper.bean.ExamPaperQuery;
import org.solvera.components.examtheme.exampaper.service.IExamPaperService;
import org.solvera.components.examtheme.exampaperconfig.service.IExamPaperConfigService;
import org.solvera.components.examtheme.papercache.service.IPaperCacheService;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.token.WebToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 试卷
 */
@Controller("org.solvera.components.examtheme.exampaper.web.ExamPaperController")
@RequestMapping(value = "/workbench/examtheme/paper")
@ModuleResource(name ="components.examtheme.paper")
public class ExamPaperController {
    /**
     * Used only by addExamPaperAllInfo to log save failures before rethrowing.
     */
    Log logger= LogFactory.getLog(getClass());
    @Autowired
    @Qualifier("org.solvera.components.examtheme.exampaper.service.imp.ExamPaperService")
    private IExamPaperService examPaperService;
    @Autowired
    @Qualifier("org.solvera.components.examtheme.exampaperconfig.service.imp.ExamPaperConfigService")
    private IExamPaperConfigService examPaperConfigService;
    @Autowired
    @Qualifier("org.solvera.components.examtheme.papercache.service.impl.PaperCacheServiceImpl")
    private IPaperCacheService papercacheService;
    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

    /**
     * Loads a paper for the edit form, or an empty bean when none matches. It then attaches the
     * paper's configs for the given theme and the current cache count.
     */
    @WebToken(handle = WebToken.TokenHandleType.GENERATE)
    @RequestMapping(value="/preAddExamPaper")
    public String viewExamPaper(@RequestParam(name = "paperId") String examPaperId,
                                @RequestParam(required = true, name = "themeId") String examThemeId, Model model, HttpServletRequest request) throws Exception {
        ExamPaperInfo examPaperInfo =examPaperService.queryExamPaperInfo(examPaperId);
        // Falls back to a fresh bean so the same form can create a new paper; configs and cache
        // count are still queried with the given paperId.
        if(!PropertyUtil.objectNotEmpty(examPaperInfo)){
            examPaperInfo = new ExamPaperInfo();
        }
        examPaperInfo.setCalQuestionMode(ExamPaperInfo.CALQUESTIONMODE_RANDOM);//默认计算题目方式
        examPaperInfo.setConfigList(examPaperConfigService.queryExamPaperConfig(examPaperId,examThemeId));
        // paperCacheNum is seeded with the existing cache count, so saving the form unchanged
        // through addExamPaper recreates the same number of caches.
        examPaperInfo.setPaperCacheNum(papercacheService.queryPaperCacheList(examPaperId).size());
        //放进请求属性中
        model.addAttribute("paperInfo",examPaperInfo);
        return "";
    }

    /**
     * 保存试卷的所有信息
     * @param request
     * @param examPaperInfo
     * @return
     */
    @RequestMapping(value="/addExamPaperAllInfo",method = RequestMethod.POST)
    public String addExamPaperAllInfo(Model model,HttpServletRequest request, @RequestBody ExamPaperInfo examPaperInfo) {
        try{
            // Saves the paper as active but unpublished and stores its configs, without touching
            // paper caches. addExamPaper is the path that publishes and rebuilds caches.
            examPaperInfo.setActiveState(ExamPaperInfo.YES);
            examPaperInfo.setPublishState(ExamPaperInfo.NO);
            examPaperInfo.setCalQuestionMode(ExamPaperInfo.CALQUESTIONMODE_RANDOM);
            examPaperInfo.setCreateDate(new Date());
            if(PropertyUtil.objectNotEmpty(examPaperInfo.getExamPaperId())){
                examPaperService.updateExamPaper(examPaperInfo);
            }else{
                examPaperService.addExamPaper(examPaperInfo);
            }
            // Runs after the insert or update so the configs use the paper id then on the bean.
            examPaperConfigService.addExamPaperConfigList(examPaperInfo.getExamPaperId(),examPaperInfo.getConfigList());
        }catch (Exception e){
            // Any failure is logged and rethrown unchecked, so the request fails instead of
            // returning the empty view.
            logger.error("save exam paper fail,",e);
            throw new RuntimeException("save exam paper fail", e);
        }
        return "";
    }
    // 保存ExamPaper
    @RequestMapping(value="/addExamPaper",method = RequestMethod.POST)
    public String addExamPaper(Model model,HttpServletRequest request, @RequestBody ExamPaperInfo examPaperInfo) {
        // Unlike addExamPaperAllInfo, this marks the paper published (YES) and goes through
        // addOrUpdate, which also replaces the paper caches.
        examPaperInfo.setActiveState(ExamPaperInfo.YES);
        examPaperInfo.setPublishState(ExamPaperInfo.YES);
        examPaperInfo.setCalQuestionMode(ExamPaperInfo.CALQUESTIONMODE_RANDOM);
        examPaperInfo.setCreateDate(new Date());
        examPaperService.addOrUpdate(examPaperInfo);
        model.addAttribute("examPaperInfo",examPaperInfo);
        return "";
    }
    // 试卷查询——根据条件分页
    @RequestMapping(value="/listExamPaperInfoByPage")
    public String listExamPaperInfoByPage(Model model,HttpServletRequest request,ExamPaperQuery examPaperQuery) {
        // Overrides any client value so soft-deleted papers never appear.
        examPaperQuery.setQueryActiveState(ExamPaperInfo.YES);
        // Results travel back on the query object itself, which Spring exposes to the view as a
        // model attribute.
        examPaperQuery.setResultList(examPaperService.listExamPaperInfoByPage(examPaperQuery));
        return "";
    }
    //删除
    @RequestMapping("/deleteExamPaper")
    public String deleteExamPaper(Model model,HttpServletRequest request){
        // Papers are marked inactive rather than removed; a request without ids changes nothing.
        String[] ids = request.getParameterValues("ids");
        if(PropertyUtil.objectNotEmpty(ids)){
            examPaperService.updateActiveState(ids,ExamPaperInfo.NO);//状态为失效
        }
        return "";
    }
    //修改状态
    @RequestMapping("/updatePublishState")
    public String updatePublishState(Model model,HttpServletRequest request){
        String[] ids = request.getParameterValues("ids");
        // When ids are present, publishState must be an integer string such as "1" or "2", because
        // Integer.parseInt throws NumberFormatException on a missing or non-numeric value.
        String publishState = request.getParameter("publishState");
        if(PropertyUtil.objectNotEmpty(ids)){
            examPaperService.updatePublishState(ids,Integer.parseInt(publishState));
        }
        return "";
    }

    //查询规则
    @RequestMapping(value="/findExamRule")
    public String findExamRule(String examRuleId,Model model,HttpServletRequest request) throws Exception{
        // The rule id is an attachment id whose stored content is the rule JSON written by
        // saveExamRule. The model gets examRule only when that content is non-empty.
        String examRuleJson = attachmentService.readAttachmentToString(examRuleId);
        if(PropertyUtil.objectNotEmpty(examRuleJson)) {
            ExamRuleBean examRuleBean = JSONUtils.jsonToObj(examRuleJson, ExamRuleBean.class);
            model.addAttribute("examRule",examRuleBean);
        }
        return "";
    }

    //保存规则
    @RequestMapping(value="/saveExamRule")
    public String saveExamRule(Model model,HttpServletRequest request) throws Exception{
        String examRuleJson = request.getParameter("examRuleJson");
        // The rule JSON arrives URL-encoded and is decoded as UTF-8 before it is stored or parsed.
        examRuleJson= URLDecoder.decode(examRuleJson,"utf-8");
        String examRuleId = request.getParameter("examRuleId");
        String paperId = request.getParameter("paperId");
        // Saving replaces rather than edits: the previous rule attachment is deleted first and a
        // new one is created, so the rule id changes on every save.
        if(PropertyUtil.objectNotEmpty(examRuleId)){
            attachmentService.deleteAttachment(new String[]{examRuleId});
        }
        AttachmentBean attachment = new AttachmentBean();
        attachment.setUpload_time(System.currentTimeMillis());
        // Stores the JSON in the default bucket. The new id is then read from the same attachment
        // bean after this call.
        attachmentService.saveAttachmentJson(attachment,examRuleJson, AttachmentBucketStorageConfig.getDefaultBucket());
        // The parsed rule is also handed to the paper cache service for this paper id, so the
        // cache side gets the rule without reading the attachment back.
        papercacheService.savePaperCache(paperId,JSONUtils.jsonToObj(examRuleJson, ExamRuleBean.class));
        // The client must send this new id as examRuleId on the next save; without it, the
        // previous attachment is not deleted.
        model.addAttribute("examRuleId",attachment.getAttachid());
        return "";
    }


}
