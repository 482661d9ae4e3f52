/*
 * Manages stored notification records for both administrators and recipients. Queries take a
 * NotifyRecordQuery and get results back on its result list. The inbox variant pins the filter to
 * visible "notify" records addressed to the session user. Opening a record marks it read and
 * writes it back, which feeds the read and unread counts reported by the delete endpoint. Sending
 * follows the same template-by-recipient pipeline as NotifyRecordAddController. Hiding a record
 * sets visible to 2, so the inbox filter drops it while the row stays stored.
 */
package org.solvera.components.message.notifyrecord.web;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.message.MessageConstant;
import org.solvera.components.message.notifymodel.extension.NotifyModelResult;
import org.solvera.components.message.notifymodel.service.INotifyModelService;
import org.solvera.components.message.notifyrecord.bean.NotifyParam;
import org.solvera.components.message.notifyrecord.bean.NotifyUserInfo;
import org.solvera.components.message.notifyrecord.extension.NotifyRecordQuery;
import org.solvera.components.message.notifyrecord.extension.NotifyRecordResult;
import org.solvera.components.message.notifyrecord.service.INotifyRecordService;
import org.solvera.components.message.notifytemplate.extension.NotifyTemplateResult;
import org.solvera.components.message.notifytemplate.service.INotifyTemplateService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.sms.send.service.ISendSms;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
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

@RequestMapping("/workbench/notifyrecord")
@Controller(value = "org.solvera.components.message.notifyrecord.web.NotifyRecordController")
@ModuleResource(name="通知信息管理",code = "notifyrecord")
public class NotifyRecordController {

    @Autowired
    @Qualifier(value = "org.solvera.components.message.notifyrecord.service.impl.NotifyRecordServiceImpl")
    private INotifyRecordService notifyRecordService;

    @Autowired
    @Qualifier(value = "org.solvera.components.message.notifytemplate.service.impl.NotifyTemplateServiceImpl")
    private INotifyTemplateService notifyTemplateService;

    @Autowired
    @Qualifier(value = "org.solvera.components.message.notifymodel.service.impl.NotifyModelServiceImpl")
    private INotifyModelService notifyModelService;

    /**
     * The SMS gateway and the two user services are used only by the send handler, for phone
     * lookup and delivery.
     */
    @Autowired
    @Qualifier(value = "org.solvera.components.sms.send.service.impl.SendSmsManager")
    private ISendSms sendSmsManager;

    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

    @Autowired
    @Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
    private ISwbUserService swbUserService;

    /**
     * @Title：initBinder
     * @Description:用于日期转换
     */
    @InitBinder
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // 对于需要转换为Date类型的属性，使用DateEditor进行处理
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd"), true));
    }

    /**
     * 通知记录列表
     *
     * @param query
     * @return
     */
    @RequestMapping(value = "/findNotifyRecordList")
    @ModuleOperating(code="notifyrecord-find",name="列表查询",type= OperatingType.FindList)
    public String findList(@ModelQuery("query") NotifyRecordQuery query,
                                      HttpServletRequest request, Model model) throws Exception {
        // No filter is forced here, so hidden records and both channels come back exactly as the
        // query asks.
        query.setResultList(notifyRecordService.findNotifyRecordList(query));
        return "";
    }

    /**
     * 查询显示当前用户的 消息列表
     *
     * @param query
     * @return
     */
    @RequestMapping(value = "/findNotifyRecordListSelf")
    public String findListSelf(@ModelQuery("query") NotifyRecordQuery query,
                          HttpServletRequest request, Model model) throws Exception {
        // Overrides whatever the client sent. Only visible 1 is listed, so records hidden by
        // deleteNotifyRecordByIds (visible 2) drop out.
        query.setQueryVisible(1);   //只查询显示的
        // Needs a session user under this key; without one the next line throws
        // NullPointerException.
        SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        query.setQueryReceiverId(thisUser.getSwbUserId());//只显示 当前用户 需要发给他的消息
        // SMS records are kept out of the inbox, which lists only the "notify" channel.
        query.setQueryNotifySenderCode("notify");  //只查询通知方式
        query.setResultList(notifyRecordService.findNotifyRecordList(query));
        return "";
    }

    /**
     * find通知详情（点进去）
     * @return
     */
    @RequestMapping(value = "/findNotifyRecord")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateNotifyRecord")
    public String findNotifyRecord(Model model, String id,HttpServletRequest request) throws Exception {
        // If the lookup returns null for an unknown id, the next line throws.
        NotifyRecordResult notifyRecord = notifyRecordService.findNotifyRecordById(id);
        notifyRecord.setReceiverState(MessageConstant.RECEIVE_STATE_YES);  //查看后更改为已查看状态
        // The model receives the record already marked read, and the change is then persisted.
        // Opening the same record again just rewrites the same state.
        model.addAttribute(notifyRecord);
        notifyRecordService.updateNotifyRecord(notifyRecord);
        return "";
    }

    /**
     * 添加通知记录时使用
     * @return
     */
    @RequestMapping(value = "/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateNotifyRecord")
    public String preAdd(Model model, HttpServletRequest request) throws Exception {
        // A blank result bean gives the send form an object to bind to; Spring names the attribute
        // from its type, notifyRecordResult.
        model.addAttribute(new NotifyRecordResult());
        return "";
    }

    /**
     * Runs the same send pipeline as NotifyRecordAddController.saveOrUpdateInfo under this
     * controller's mapping and operation code. It writes one record per template and recipient,
     * attempts SMS delivery and logs the outcome on the record.
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/saveOrUpdateNotifyRecord", method = RequestMethod.POST)
    @ModuleOperating(code="notifyrecord-manage",name="新增或更新",type=OperatingType.Save)
    public String saveOrUpdateInfo(
            @Valid(throwException = true) NotifyRecordResult notifyRecord, Model model,
            HttpServletRequest request) throws Exception {
        SwbAuthUser thisUser = (SwbAuthUser)request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        notifyRecord.setSenderId(thisUser.getSwbUserId()); //发送者ID
        notifyRecord.setSenderName(thisUser.getDisplayName()); //发送者名称
        notifyRecord.setSendTime(new Date());  //发送时间
        // Starting state 1 means sent; SMS failures below switch it to 2.
        notifyRecord.setState(1); //发送状态为成功
        //通过modelId find对应的modelDesc
        if (PropertyUtil.objectNotEmpty(notifyRecord.getModelId())) {
            NotifyModelResult modelResult = new NotifyModelResult();
            modelResult = notifyModelService.findNotifyModelById(notifyRecord.getModelId());
            // The scheme's description is copied onto every record saved by this request.
            notifyRecord.setModelDesc(modelResult.getDescription());
        }
        //获取userList集合准备发送
        if (PropertyUtil.objectNotEmpty(notifyRecord.getUserList())) {
            // Templates run in the outer loop and recipients in the inner one, so two templates
            // and three users give six records, all saved from the same mutated object.
            for (String templateId : notifyRecord.getTemplateIds()) {   //循环将配置的所有类型（通知和短信）都发送一次
                //根据模板ID查询通知模版的发送方式
                NotifyTemplateResult templateResult = new NotifyTemplateResult();
                templateResult = notifyTemplateService.findNotifyTemplateById(templateId);
                notifyRecord.setTemplateId(templateResult.getTemplateId());
                notifyRecord.setNotifySenderCode(templateResult.getNotifySenderCode());
                // Fresh per template, so SMS values never leak between templates.
                Map<String, Object> paramMap = new HashMap<String, Object>();
                //发送内容中的参数替换
                String content = templateResult.getContent().toString();
                // For "notify" each key is replaced literally in list order, e.g. "Dear ${name}"
                // with "${name}"→"Li" gives "Dear Li". For "sms" the values are collected into
                // paramMap and the text is left unchanged.
                if (PropertyUtil.objectNotEmpty(notifyRecord.getParamList())) {
                    for (NotifyParam obj : notifyRecord.getParamList()) {
                        try {
                            if ("notify".equals(templateResult.getNotifySenderCode())) {   //通知方式，确切参数消息内容
                                content = content.replace(obj.getKey(), obj.getValue());
                            }
                            else if ("sms".equals(templateResult.getNotifySenderCode())) {//短信方式，参数集合
                                String mapparam = "";
                                mapparam = obj.getKey();
                                // "${code}" becomes "code". A non-empty key of one or two
                                // characters makes substring throw, and the exception leaves the
                                // handler.
                                if (PropertyUtil.objectNotEmpty(mapparam)) {
                                    mapparam = mapparam.substring(2);  //去掉${
                                    mapparam = mapparam.substring(0, mapparam.length() - 1);   //去掉}
                                }
                                paramMap.put(mapparam, obj.getValue());
                            }
                        }catch (Exception e){
                            throw e;
                        }
                    }
                }
                // SMS records store the unreplaced template text.
                notifyRecord.setContent(content);
                for (NotifyUserInfo notifyUser : notifyRecord.getUserList()) {  //根据用户集合一对一发送信息
                    //每个接收者重新从成功状态开始
                    notifyRecord.setState(1);
                    // Clears the state and log left by the previous recipient before this one is
                    // saved.
                    notifyRecord.setNotifyLog(null);
                    notifyRecord.setReceiverId(notifyUser.getUserId());
                    notifyRecord.setReceiverName(notifyUser.getDisplayName());
                    notifyRecord.setReceiverState(MessageConstant.RECEIVE_STATE_NO); //初始化给的是未阅读状态
                    if ("notify".equals(templateResult.getNotifySenderCode())) { //通知方式
                        notifyRecordService.addNotifyRecord(notifyRecord);
                    }
                    else if ("sms".equals(templateResult.getNotifySenderCode())) { //短信方式
                        // The base user's phone is used first, and the Swb user's phone only when
                        // the first is absent.
                        BaseUserBean baseUser = baseUserService.findBaseUserById(notifyUser.getUserId());//查询出此用户的手机号码
                        SwbUserEntity swbUser = swbUserService.findSwbUserById(notifyUser.getUserId());
                        String sendresult = "";
                        // A non-empty string from the gateway counts as failure and becomes the
                        // record's log.
                        if (PropertyUtil.objectNotEmpty(baseUser) && PropertyUtil.objectNotEmpty(baseUser.getMobilePhone()))
                            sendresult = sendSmsManager.addSMSNotify(baseUser.getMobilePhone(), templateResult.getContent(), paramMap);
                        else if (PropertyUtil.objectNotEmpty(swbUser) && PropertyUtil.objectNotEmpty(swbUser.getMobilePhone()))
                            sendresult = sendSmsManager.addSMSNotify(swbUser.getMobilePhone(), templateResult.getContent(), paramMap);
                        else {
                            // No phone in either store: nothing is sent, and a failed record is
                            // written.
                            notifyRecord.setState(2);
                            notifyRecord.setNotifyLog("手机号不存在");
                        }
                        if (PropertyUtil.objectNotEmpty(sendresult)) {
                            notifyRecord.setState(2);
                            notifyRecord.setNotifyLog(sendresult); //发送失败-添加发送错误日志
                        }
                        // Only successful SMS records are saved as read; notify records wait for
                        // findNotifyRecord.
                        if (notifyRecord.getState().intValue() == 1) {
                            //更改消息记录里面的接收者阅读状态字段
                            notifyRecord.setReceiverState(MessageConstant.RECEIVE_STATE_YES);
                        }
                        notifyRecordService.addNotifyRecord(notifyRecord);
                    }
                }
            }
        }
        return "";
    }

    /**
     * 批量逻辑删除
     *
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/deleteNotifyRecordByIds")
    public String deleteNotifyRecordByIds(HttpServletRequest request, Model model) throws Exception {
        // Missing or empty ids do nothing. Each id is loaded and hidden one at a time by setting
        // visible to 2, so the rows remain but findListSelf no longer returns them.
        String[] ids = request.getParameterValues("ids");
        if (ids != null && ids.length > 0) {
            for (String id : ids) {
                // If a lookup returns null, the setter call throws and the remaining ids are not
                // processed.
                NotifyRecordResult notifyRecord = notifyRecordService.findNotifyRecordById(id);
                notifyRecord.setVisible(2);
                notifyRecordService.updateNotifyRecord(notifyRecord);
            }
        }
        return "";
    }

    /**
     * 删除未读消息
     *
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/deleteUnReadeRecorde")
    @ModuleOperating(code="notifyrecord-manage",name="删除",type= OperatingType.Delete)
    public String deleteUnReadeRecorde(HttpServletRequest request, Model model) throws Exception {
        String[] ids = request.getParameterValues("ids");
        int result = 0;
        if (ids != null && ids.length > 0) {
            // The service returns how many of the given ids it deleted, and the rest are reported
            // as read. For 5 ids and a result of 3, the message says 3 unread deleted and 2 read
            // kept.
            result = notifyRecordService.deleteNotifyRecord(ids);
            System.out.println(result);
            // Added without a name, so Spring stores the message under a name derived from its
            // type, "string".
            model.addAttribute(result + "条未读消息已删除，" + (ids.length - result) + "条消息已读不可删除");
        }
        return "";
    }

    /**
     * 系统用户列表
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/listSwbUser")
    public String listSwbUser(HttpServletRequest request, Model model) throws Exception {
        String[] ids = request.getParameterValues("ids");
        List<NotifyUserInfo> list = new ArrayList<>();
        // With no ids an empty list is returned as "data"; otherwise the service maps the given
        // ids to NotifyUserInfo entries.
        if (PropertyUtil.objectNotEmpty(ids)) {
            list = notifyRecordService.listSwbUser(ids);
        }
        model.addAttribute("data",list);
        return "";
    }

    /**
     * 基本用户列表
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @ClientSuccessMessage
    @RequestMapping(value = "/listAccountUser")
    public String listAccountUser(HttpServletRequest request, Model model) throws Exception {
        String[] ids = request.getParameterValues("ids");
        List<NotifyUserInfo> list = new ArrayList<>();
        if (PropertyUtil.objectNotEmpty(ids)) {
            // Same shape as listSwbUser, but the ids are resolved through listAccountUser.
            list = notifyRecordService.listAccountUser(ids);
        }
        model.addAttribute("data",list);
        return "";
    }

}
