/*
 * Web endpoints under /workbench/notifysender for listing, viewing, creating, editing and deleting
 * senders. Requests flow controller to sender service to DAO. The controller also reads the
 * template service so it can report whether templates still reference senders that are about to be
 * deleted. Each handler returns an empty view name and leaves its results in the Model or on the
 * query object.
 */
package org.solvera.components.message.notifysender.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.message.notifysender.extension.NotifySenderQuery;
import org.solvera.components.message.notifysender.extension.NotifySenderResult;
import org.solvera.components.message.notifysender.service.INotifySenderService;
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

@Controller("org.solvera.components.message.notifysender.web.NotifySenderController")
@RequestMapping(value = "/workbench/notifysender")
@ModuleResource(code="notifysender",name="发送机管理")
public class NotifySenderController {
    /**
     * Injected by the service implementation's bean name.
     */
    @Autowired
    @Qualifier("org.solvera.components.message.notifysender.service.impl.NotifySenderServiceImpl")
    private INotifySenderService notifySenderService;
    /**
     * Used only by checkDelete to look for templates that reference the senders.
     */
    @Autowired
    @Qualifier("org.solvera.components.message.notifytemplate.service.impl.NotifyTemplateServiceImpl")
    private INotifyTemplateService notifyTemplateService;

    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Request values bound to Date fields are parsed as yyyy-MM-dd, and the true flag makes an
        // empty value bind as null instead of failing.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    /**
     * 列表查询
     * @param query 查询信息
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping("/findNotifySenderList")
    @ModuleOperating(code="notifysender-find",name="列表查询",type= OperatingType.FindList,needAuth=false)
    public String findList(@ModelQuery("query") NotifySenderQuery query,HttpServletRequest request ,Model model) throws Exception{
        // Results go back on the query object itself instead of into the Model.
        query.setResultList(notifySenderService.findNotifySenderList(query));
        return "";
    }
    /***
     * 查询发送机实体
     * @param model
     * @param id
     * @param request
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/findNotifySender")
    @WebToken(handle= WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateNotifySender")
    @ModuleOperating(code="notifysender-find",name="查询",type= OperatingType.Find,needAuth=false)
    public String findNotifySender(Model model,String id,HttpServletRequest request ) throws Exception {
        // Declared as Object, but the runtime type comes from the service, so Spring names the
        // attribute from that class (notifySenderResult).
        Object notifySender = notifySenderService.findNotifySenderById(id);
        // An unknown id adds nothing to the model instead of a null attribute.
        if (notifySender != null) {
            model.addAttribute(notifySender);
        }
        return "";
    }
    /**
     * 预添加
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/preAdd")
    @WebToken(handle= WebToken.TokenHandleType.GENERATE,verifymethod="/saveOrUpdateNotifySender")
    public  String preAdd(Model model,HttpServletRequest request) throws Exception{
        // An empty NotifySenderResult under the same derived attribute name as findNotifySender,
        // so the same form can serve both add and edit.
        model.addAttribute(new NotifySenderResult());
        return "";
    }
    /***
     * 新增或编辑发送机
     * @param notifySender
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/saveOrUpdateNotifySender", method = RequestMethod.POST)
    @WebToken(handle= WebToken.TokenHandleType.VERIFY)
    @ModuleOperating(code="notifysender-manage",name="新增或更新",type=OperatingType.Save)
    public String saveOrUpdateInfo(@Valid(throwException = true) NotifySenderResult notifySender, Model model, HttpServletRequest request) throws Exception {
        // A senderId that is null or only whitespace means a new record. For example, "  " trims
        // to "" and takes the add branch, while any other value updates the existing row.
        String notifySenderId = notifySender.getSenderId();
        // The null check has to come before trim, or a new record with no id would throw.
        if(notifySenderId != null && !"".equals(notifySenderId.trim())){
            //修改
            notifySenderService.updateNotifySender(notifySender);
        }else{
            //新增
            model.addAttribute(notifySenderService.addNotifySender(notifySender));
        }
        // The update's row count is not put in the model; only the add branch returns the saved
        // object.
        return "";
    }
    /***
     * 批量删除发送机
     * @param request
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping("/deleteNotifySenderByIds")
    @ModuleOperating(code="notifysender-manage",name="删除",type= OperatingType.Delete)
    public String deleteNotifySenderByIds(HttpServletRequest request,Model model) throws Exception{
        // getParameterValues returns null when the request has no "ids" parameter, and repeated
        // ids=... values arrive as one array.
        String[] ids = request.getParameterValues("ids");
        if (ids != null && ids.length > 0) {
            // The deleted-row count is autoboxed, so Spring stores it under the derived name
            // "integer".
            model.addAttribute(notifySenderService.deleteNotifySender(ids));
        }
        // With no ids, nothing is deleted and nothing is added to the model.
        return "";
    }
    /**
    * 验证是否存在关联关系
    */
    @RequestMapping("/checkDelete")
    public String checkDelete(HttpServletRequest request,Model model) throws Exception{
        // Reads the same "ids" parameter as the delete endpoint, so it can be called with the same
        // request data before deleting.
        String[] ids = request.getParameterValues("ids");
        if (ids != null && ids.length > 0) {
            NotifyTemplateQuery query = new NotifyTemplateQuery();
            // Filters templates on the sender-id array, returning templates tied to any of these
            // senders.
            query.setQuerySenderIds(ids);
            List<NotifyTemplateResult> list = notifyTemplateService.findNotifyTemplateList(query);
            if(PropertyUtil.objectNotEmpty(list)){
                // A warning message is added only when matching templates exist.
                ClientMessage.addClientMessage(model, "温馨提示","该发送机下存在模板不能删除", ClientMessage.severity_level.warning);
            }
            // isExist is set only when ids were sent, so a request without ids leaves it absent
            // instead of false.
            model.addAttribute("isExist",PropertyUtil.objectNotEmpty(list));
        }
        return "";
    }
}
