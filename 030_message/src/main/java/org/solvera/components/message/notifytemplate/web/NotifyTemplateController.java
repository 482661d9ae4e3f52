/*
 * Spring MVC controller for notify templates: listing, viewing, adding or updating, deleting,
 * switching the active state, and checking for a duplicate sender and model pair. Every handler
 * returns an empty view name and reports its result through the Model. The view and add-form
 * handlers are annotated to generate a web token named for the save path, and the POST save
 * handler is annotated to verify it. So a form is expected to be loaded through one of them before
 * it is saved.
 */
package org.solvera.components.message.notifytemplate.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.message.notifytemplate.NotifyTemplateConstant;
import org.solvera.components.message.notifytemplate.extension.NotifyTemplateQuery;
import org.solvera.components.message.notifytemplate.extension.NotifyTemplateResult;
import org.solvera.components.message.notifytemplate.service.INotifyTemplateService;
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
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/workbench/notifytemplate")
@Controller("org.solvera.components.message.notifytemplate.web.NotifyTemplateController")
@ModuleResource(name = "通知模板管理", code = "notifytemplate")
public class NotifyTemplateController
{

    @Autowired
    @Qualifier("org.solvera.components.message.notifytemplate.service.impl.NotifyTemplateServiceImpl")
    private INotifyTemplateService notifyTemplateService;

    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Date fields are parsed with the yyyy-MM-dd pattern; the true flag lets an empty value
        // bind as null instead of failing.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    /**
     * 查询通知模板列表
     * @param queryEntity
     * @param httpServletRequest
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping("/findNotifyTemplateList")
    @ModuleOperating(code = "notifytemplate-find", name = "列表查询", type = OperatingType.FindList)
    public String findList(@ModelQuery(value = "query")NotifyTemplateQuery queryEntity, HttpServletRequest httpServletRequest, Model model) throws Exception{
        // Stores the result list back on the query object itself instead of adding a separate
        // model attribute.
        queryEntity.setResultList(notifyTemplateService.findNotifyTemplateList(queryEntity));
        return "";
    }

    /**
     * 查询通知模板信息
     * @param model
     * @param id
     * @param request
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/findNotifyTemplate")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateNotifyTemplate")
    @ModuleOperating(code = "notifytemplate-find", name = "查询", type = OperatingType.Find)
    public String findNotifyTemplate(Model model,String id,HttpServletRequest request) throws Exception{
        NotifyTemplateResult notifyTemplate = notifyTemplateService.findNotifyTemplateById(id);
        // An unknown id produces a warning message for the client instead of an exception, and no
        // template attribute is added to the model.
        if (notifyTemplate != null) {
            model.addAttribute(notifyTemplate);
        } else {
            ClientMessage.addClientMessage(model, "温馨提示", "通知模板不存在", ClientMessage.severity_level.warning);
        }
        return "";
    }

    @RequestMapping("/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE,verifymethod = "/saveOrUpdateNotifyTemplate")
    public String preAdd(Model model,HttpServletRequest request) throws Exception{
        // An empty template goes on the model so the add form binds against the same type the save
        // handler receives.
        model.addAttribute(new NotifyTemplateResult());
        return "";
    }

    @ClientSuccessMessage
    @RequestMapping(value = "/saveOrUpdateNotifyTemplate",method = RequestMethod.POST)
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code = "notifytemplate-manage", name = "新增或更新", type = OperatingType.Save)
    public String saveOrUpdateInfo(@Valid(throwException = true) NotifyTemplateResult notifyTemplate, Model model, HttpServletRequest request) throws Exception {
        String notifyTemplateId = notifyTemplate.getTemplateId();
        // A null or blank id such as "  " counts as new: the template is forced to the active
        // state and inserted. Any other id goes to the update.
        if(notifyTemplateId == null || "".equals(notifyTemplateId.trim())) {
            //新增的模板默认为激活状态
            notifyTemplate.setState(NotifyTemplateConstant.ACTIVE_STATE_C);
            // Only the insert path puts the saved template on the model; the update count is
            // discarded.
            model.addAttribute(notifyTemplateService.addNotifyTemplate(notifyTemplate));
        } else {
            notifyTemplateService.updateNotifyTemplate(notifyTemplate);
        }
        return "";
    }

    /**
     * 校验模型代码和发送器类型代码是否存在
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/checkUrl")
    public String checkUrl(HttpServletRequest request, Model model, String notifySenderCode,String notifyModelId,String templateId) throws Exception{
        // If either the sender code or the model id is empty, nothing is checked and no isExist
        // attribute is set.
        if(PropertyUtil.objectNotEmpty(notifySenderCode) && PropertyUtil.objectNotEmpty(notifyModelId)){
            if(PropertyUtil.objectNotEmpty(templateId)){
                NotifyTemplateResult bean=notifyTemplateService.findNotifyTemplateById(templateId);
                // When a template is being edited and its pair is unchanged, the only match would
                // be the template itself, so the check reports false and stops here.
                if(PropertyUtil.objectNotEmpty(bean) && (bean.getNotifySenderCode().equals(notifySenderCode)
                        && bean.getNotifyModelId().equals(notifyModelId))){
                    model.addAttribute("isExist",false);
                    return "";
                }
            }
            NotifyTemplateQuery notifyTemplateQuery = new NotifyTemplateQuery();
            notifyTemplateQuery.setQueryNotifySenderCode(notifySenderCode);
            notifyTemplateQuery.setQueryNotifyModelId(notifyModelId);
            // Any template found with the same sender code and model id means the pair is taken.
            // Example: template T1 holds (S, M); a request editing T1 with (S, M) returns false
            // early. A request with (S, M2), while another template holds (S, M2), finds a match,
            // adds the warning and sets isExist to true.
            List<NotifyTemplateResult> list = notifyTemplateService.findNotifyTemplateList(notifyTemplateQuery);
            if (PropertyUtil.objectNotEmpty(list)){
                ClientMessage.addClientMessage(model, "温馨提示", "同一个系统通知模型，同一个发送器，仅能维护一个模版", ClientMessage.severity_level.warning);
            }
            model.addAttribute("isExist",PropertyUtil.objectNotEmpty(list));
        }
        return "";
    }

    /**
     * 通知模板删除
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/deleteNotifyTemplateByIds")
    @ModuleOperating(code = "notifytemplate-manage", name = "删除", type = OperatingType.Delete)
    public String deleteNotifyTemplateByIds(HttpServletRequest request, Model model) throws Exception {
        String[] ids = request.getParameterValues("ids");
        // A request without any ids parameter skips the delete, so no count is put on the model.
        if (ids != null && ids.length > 0) {
            model.addAttribute(notifyTemplateService.deleteNotifyTemplate(ids));
        }
        return "";
    }
    
    @ClientSuccessMessage
    @RequestMapping("/enableOrDisable")
    @ModuleOperating(code = "notifytemplate-manage", name = "启用停用", type = OperatingType.Update)
    public String enableOrDisable(HttpServletRequest request, Model model) throws Exception {
        String[] ids = request.getParameterValues("ids");
        // activeState is passed on as received and is null if the parameter is absent; only the
        // ids are tested before the update.
        String activeState = request.getParameter("activeState");
        if (PropertyUtil.objectNotEmpty(ids)) {
            // Adds to the model the count the DAO returns for the state update.
            model.addAttribute(notifyTemplateService.updateActiveState(ids,activeState));
        }
        return "";
    }
}
