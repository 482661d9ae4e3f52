/*
 * Spring MVC controller under /workbench/messagerecord that lists, shows, adds and deletes message
 * records for the workbench user held in the session attribute "_$CURRENT_SWB_USER$_". Listing a
 * dialogue's records also marks the ones addressed to that user as received, on both the record
 * and the dialogue. Saving takes the sender from the session, not the request. Deleting first
 * checks that the user took part in every chosen record. Handlers that read the session user throw
 * a NullPointerException when it is absent, and each handler returns an empty string.
 */
package org.solvera.components.message.messagerecord.web;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.message.MessageConstant;
import org.solvera.components.message.messagedialogue.MessageDialogueConstant;
import org.solvera.components.message.messagedialogue.extension.MessageDialogueResult;
import org.solvera.components.message.messagedialogue.service.IMessageDialogueService;
import org.solvera.components.message.messagerecord.extension.MessageRecordQuery;
import org.solvera.components.message.messagerecord.extension.MessageRecordResult;
import org.solvera.components.message.messagerecord.service.IMessageRecordService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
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

@Controller("org.solvera.components.message.messagerecord.web.MessageRecordController")
@ModuleResource(name = "消息记录管理", code = "messagerecord")
@RequestMapping("/workbench/messagerecord")
public class MessageRecordController{

    @Autowired
    @Qualifier("org.solvera.components.message.messagerecord.service.impl.MessageRecordServiceImpl")
    private IMessageRecordService messageRecordService;
    @Autowired
    @Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
    private ISwbUserService swbUserService;
    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;
    @Autowired
    @Qualifier("org.solvera.components.message.messagedialogue.service.impl.MessageDialogueServiceImpl")
    private IMessageDialogueService messageDialogueService;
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
     * Loads the queried dialogue's records that involve the session user, then marks those
     * received by that user before handing the list back.
     */
    @RequestMapping("/findMessageRecordList")
    public String findList(@ModelQuery("query") MessageRecordQuery messageRecordQuery,HttpServletRequest request,
            Model model) throws Exception {
        //不分页查询
        messageRecordQuery.setPageSize(-1);
        //当前对话人
        SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        //查询本人的对话记录
        List<MessageRecordResult> list = messageRecordService.findUserMsgDialogueRecordList(messageRecordQuery,thisUser.getEntityID());
        if(list != null && list.size() != 0){
           // Records the user sent are left as they are; a record whose receiver id is null makes
           // the equals check below throw.
           for(MessageRecordResult messageRecordResult:list){
                //接受者为当前会话人
                if(messageRecordResult.getReceiverId().equals(thisUser.getEntityID())){
                    // The dialogue is found by the query's dialogue id, not the record's, and is
                    // loaded and saved once per received record, so three received records cause
                    // three dialogue updates.
                    MessageDialogueResult messageDialogue = messageDialogueService.findMessageDialogueById(messageRecordQuery.getQueryDialogueId());
                    //更新会话的最后状态
                    messageDialogue.setLastDialogueState(MessageConstant.RECEIVE_STATE_YES);
                    messageDialogueService.updateMessageDialogue(messageDialogue);
                    //更新消息记录的状态
                    messageRecordResult.setMessageState(MessageConstant.RECEIVE_STATE_YES);
                    messageRecordService.updateMessageRecord(messageRecordResult);
                }
           }
        }
        // The list, which may be null or empty, goes back on the query object rather than through
        // the Model.
        messageRecordQuery.setResultList(list);
        return "";
    }

    /**
     * Adds the record to the Model only when it exists, so an unknown id leaves the Model empty;
     * it also issues the token that saveOrUpdateMessageRecord verifies.
     */
    @RequestMapping("/findMessageRecord")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateMessageRecord")
    @ModuleOperating(code = "messagerecord-find", name = "查询", type = OperatingType.Find, needAuth = false)
    public String findMessageRecord(Model model,String id,HttpServletRequest request) throws Exception {
        MessageRecordResult messageRecord = messageRecordService.findMessageRecordById(id);
        if (messageRecord != null) {
            model.addAttribute(messageRecord);
        }
        return "";
    }

    /**
     * Supplies an empty record for the entry form, with the token the save handler verifies.
     */
    @RequestMapping("/preAdd")
    @WebToken(handle = WebToken.TokenHandleType.GENERATE, verifymethod = "/saveOrUpdateMessageRecord")
    public String preAdd(Model model,HttpServletRequest request) throws Exception {
        model.addAttribute(new MessageRecordResult());
        return "";
    }

    /**
     * Only addMessageRecord is called, so each post stores a new record whatever id the bound
     * record carries.
     */
    @RequestMapping(value = "/saveOrUpdateMessageRecord", method = RequestMethod.POST)
    @ClientSuccessMessage
    @WebToken(handle = WebToken.TokenHandleType.VERIFY)
    public String saveOrUpdateInfo(@Valid(throwException = true) MessageRecordResult messageRecord,Model model,HttpServletRequest request) throws Exception {
        //当前对话人
        SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
        // Sender id, name and type are overwritten from the session user, so sender values posted
        // by the client never reach storage.
        messageRecord.setSenderId(thisUser.getEntityID());
        messageRecord.setSenderName(thisUser.getDisplayName());
        messageRecord.setSenderType(MessageDialogueConstant.PARTICIPANT_TYPE_SWBUSER);
        messageRecordService.addMessageRecord(messageRecord);
        return "";
    }

    @RequestMapping("/deleteMessageRecordByIds")
    @ClientSuccessMessage
    @ModuleOperating(code = "messagerecord-manage", name = "删除", type = OperatingType.Delete, needAuth = false)
    public String deleteMessageRecordByIds(HttpServletRequest request,Model model) throws Exception {
        String[] ids = request.getParameterValues("ids");
        if (ids != null && ids.length > 0) {
            //当前对话人
            SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
            //只能删除本人参与的消息记录
            for (String id : ids) {
                MessageRecordResult record = messageRecordService.findMessageRecordById(id);
                // Every id is checked before anything is deleted: if one is unknown or neither
                // sent nor received by the user, the handler returns with nothing removed. For ids
                // {a, b} where only a involves the user, neither is deleted.
                if (record == null || !(thisUser.getEntityID().equals(record.getSenderId())
                        || thisUser.getEntityID().equals(record.getReceiverId()))) {
                    return "";
                }
            }
            // Whatever the service returns for the deletion is added to the Model.
            model.addAttribute(messageRecordService.deleteMessageRecord(ids));
        }
        return "";
    }
}
