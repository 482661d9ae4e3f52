/*
 * Spring MVC controller under /workbench/notifymodel for listing, viewing, creating, updating and
 * deleting notify models, plus two checks a client calls before acting. checkDelete asks the
 * template service for templates attached to the given model ids, and checkModelCode looks for
 * models already using a unique code; both report through an isExist flag and a warning message in
 * the Model. findNotifyModel and preAdd issue the token that the save handler verifies. The delete
 * handler does no template check of its own, so the template guard holds only when checkDelete is
 * called before deleteNotifyModelByIds.
 */
package org.solvera.components.message.notifymodel.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.message.notifymodel.extension.NotifyModelQuery;
import org.solvera.components.message.notifymodel.extension.NotifyModelResult;
import org.solvera.components.message.notifymodel.service.INotifyModelService;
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

@Controller("org.solvera.components.message.notifymodel.web.NotifyModelController")
@ModuleResource(name = "通知模型对象管理", code = "notifymodel")
@RequestMapping("/workbench/notifymodel")
public class NotifyModelController{

    @Autowired
    @Qualifier("org.solvera.components.message.notifymodel.service.impl.NotifyModelServiceImpl")
    private INotifyModelService notifyModelService;

    @Autowired
    @Qualifier("org.solvera.components.message.notifytemplate.service.impl.NotifyTemplateServiceImpl")
    private INotifyTemplateService notifyTemplateService;

    /**
     * Binds Date fields from text in yyyy-MM-dd form; the true flag lets an empty value bind as
     * null, while text in any other form makes binding fail.
     */
    @InitBinder
    public void initBinder(HttpServletRequest request,
                           ServletRequestDataBinder binder) throws Exception {
        // 对于需要转换为Date类型的属性，使用DateEditor进行处理
        binder.registerCustomEditor(Date.class, new CustomDateEditor(
                new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    /**
     * Paging is left as the request bound it on the query, and the result list goes back on the
     * query object.
     */
    @RequestMapping("/findNotifyModelList")
    @ModuleOperating(code = "notifymodel-find", name = "列表查询", type = OperatingType.FindList, needAuth = false)
    public String findList(@ModelQuery("query") NotifyModelQuery notifyModelQuery,HttpServletRequest request,
            Model model) throws Exception {
        notifyModelQuery.setResultList(notifyModelService.findNotifyModelList(notifyModelQuery));
        return "";
    }

    @RequestMapping("/findNotifyModel")
    @ClientSuccessMessage
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateNotifyModel")
    @ModuleOperating(code = "notifymodel-find", name = "查询", type = OperatingType.Find, needAuth = false)
    public String findNotifyModel(Model model,String id,HttpServletRequest request) throws Exception {
        // Typed as Object, so the Model attribute name is derived from the runtime class of the
        // result; nothing is added when the id is unknown.
        Object notifyModel = notifyModelService.findNotifyModelById(id);
        if (notifyModel != null) {
            model.addAttribute(notifyModel);
        }
        return "";
    }

    @RequestMapping("/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateNotifyModel")
    public String preAdd(Model model,HttpServletRequest request) throws Exception {
        model.addAttribute(new NotifyModelResult());
        return "";
    }

    @RequestMapping(value = "/saveOrUpdateNotifyModel", method = RequestMethod.POST)
    @ClientSuccessMessage
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code = "notifymodel-manage", name = "新增或更新", type = OperatingType.Save)
    public String saveOrUpdateInfo(@Valid(throwException = true) NotifyModelResult notifyModel,Model model,HttpServletRequest request) throws Exception {
        // An id that is non-null and not blank after trimming means update; null, "" or "   " mean
        // add. Only the add path puts the saved model into the Model, and the update count is
        // dropped.
        String notifyModelId = notifyModel.getNotifyModelId();
        if (notifyModelId != null && !"".equals(notifyModelId.trim())) {
            notifyModelService.updateNotifyModel(notifyModel);
        } else {
            model.addAttribute(notifyModelService.addNotifyModel(notifyModel));
        }
        return "";
    }

    @RequestMapping("/deleteNotifyModelByIds")
    @ClientSuccessMessage
    @ModuleOperating(code = "notifymodel-manage", name = "删除", type = OperatingType.Delete)
    public String deleteNotifyModelByIds(HttpServletRequest request,Model model) throws Exception {
        // Deletes whatever ids are posted, with no template check; with no ids the Model stays
        // empty.
        String[] ids = request.getParameterValues("ids");
        if (ids != null && ids.length > 0) {
            model.addAttribute(notifyModelService.deleteNotifyModel(ids));
        }
        return "";
    }


    /**
     * With no ids it returns before adding isExist, so the client gets no flag at all.
     */
    @RequestMapping(value = "/checkDelete")
    public String checkDelete(HttpServletRequest request,Model model) throws Exception {
        String[] ids = request.getParameterValues("ids");
        if (ids == null || ids.length == 0) {
            return "";
        }
        NotifyTemplateQuery notifyTemplateQuery = new NotifyTemplateQuery();
        // Asks for templates belonging to any of the given models; for ids {m1, m2} where only m2
        // has a template, the list is non-empty and the warning is raised.
        notifyTemplateQuery.setQueryModelIds(ids);
        List<NotifyTemplateResult> notifyTemplateList = notifyTemplateService.findNotifyTemplateList(notifyTemplateQuery);
        if (PropertyUtil.objectNotEmpty(notifyTemplateList)) {
            ClientMessage.addClientMessage(model, "温馨提示", "该模型下存在模板不能删除", ClientMessage.severity_level.warning);
        }
        // Set whenever ids were given, true exactly when at least one template was found.
        model.addAttribute("isExist",PropertyUtil.objectNotEmpty(notifyTemplateList));
        return "";
    }

    @RequestMapping(value = "/checkModelCode")
    public String checkModelCode(HttpServletRequest request,Model model,String modelCode) throws Exception {
        // When no code is sent, nothing is queried and isExist is not set.
        if(PropertyUtil.objectNotEmpty(modelCode)){
            NotifyModelQuery query = new NotifyModelQuery();
            // Only the unique-code filter is set, so any model with that code counts as a
            // duplicate and sets isExist to true.
            query.setQueryUniqueCode(modelCode);
            List<NotifyModelResult> notifyModelList = notifyModelService.findNotifyModelList(query);
            if (PropertyUtil.objectNotEmpty(notifyModelList)) {
                ClientMessage.addClientMessage(model, "温馨提示", "该模型编码重复，请重试", ClientMessage.severity_level.warning);
            }
            model.addAttribute("isExist",PropertyUtil.objectNotEmpty(notifyModelList));
        }
        return "";
    }
}
