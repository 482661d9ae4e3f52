/*
 * Base handler registered with the WeChat message router: a subclass's handleAndGiveMessage
 * decides what to do, and handle turns that decision into replies. handle reads the deal method
 * and loads the messages linked to this instance's routing rule id through the message service. It
 * then appends the custom message or takes out the first linked message, sends what remains as
 * customer-service messages and may return one direct XML reply. The rule id has to be set before
 * handle runs, because it selects the linked messages.
 */
package org.solvera.components.weixin.mp.access.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.chanjar.weixin.common.exception.WxErrorException;
import me.chanjar.weixin.common.session.WxSessionManager;
import me.chanjar.weixin.mp.api.WxMpMessageHandler;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.kefu.WxMpKefuMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.weixin.common.msg.bean.GtWxMsg;
import org.solvera.components.weixin.common.msg.service.IGtWxMsgService;
import org.solvera.components.weixin.common.msg.utils.GtWxMessageUtil;
import org.solvera.components.weixin.common.route.bean.GtWxRouteHandleResult;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * <p>File: AbstractGtWxMpRouteHandler.java</p>
 * <p>Title:抽像出来的微信公众号路由处理类 </p>
 * <p>Description:主要用来处理规则里关联的消息列表，还有根据handleAndGiveMessage生成需要回复的新消息和需要重新处理的动作</p>
 */
public abstract class AbstractGtWxMpRouteHandler implements WxMpMessageHandler, IGtWxMpRouteHandler{

    /**
     * Set from outside through setRouting_rule_id; a null id is passed to getMsgListByRule
     * unchanged.
     */
    private String routing_rule_id;
    @Autowired
    @Qualifier("org.solvera.components.weixin.common.msg.service.impl.GtWxMsgService")
    private IGtWxMsgService gtWxMsgService;

    /**
     * getClass is evaluated on each instance, so log lines carry the name of the concrete
     * subclass.
     */
    private final Log logger = LogFactory.getLog(this.getClass());
    /**
     * 处理请求的方法,主要是获得自定义处理动作、和自定义消息，优先处理自定义消息，处理完毕以后，再处理关联的消息
     * @param wxMessage 微信请求数据
     * @param context 上下文
     * @param wxMpService 微信服务
     * @param sessionManager 微信session
     * @return
     * @throws WxErrorException
     */
    @Override
    public WxMpXmlOutMessage handle(WxMpXmlMessage wxMessage, Map<String, Object> context, WxMpService wxMpService, WxSessionManager sessionManager) throws WxErrorException {
        WxMpXmlOutMessage outMessage = null;
        // The subclass hook runs first, and its result may be null.
        GtWxRouteHandleResult gtWxRouteHandleResult = this.handleAndGiveMessage(wxMessage,context,wxMpService,sessionManager);
        Object msgObj  = gtWxRouteHandleResult == null ? null : gtWxRouteHandleResult.getMsgObj();  //自定义消息
        String dealMethod = "";   //自定义处理方法
        // A null result, a null method and an empty method all fall to DONOTHING.
        if(gtWxRouteHandleResult != null && gtWxRouteHandleResult.getDealMethod() != null && !"".equals(gtWxRouteHandleResult.getDealMethod())){
            dealMethod = gtWxRouteHandleResult.getDealMethod();
        }else{
            dealMethod = GtWxRouteHandleResult.DEAL_METHOD_DONOTHING;
        }
        //自定义处理方法为GtWxRouteHandleResult.DEAL_METHOD_DONOTHING，表示啥都不干，不回复
        if(dealMethod.equals(GtWxRouteHandleResult.DEAL_METHOD_DONOTHING)){
            return null;
        }
        //自定义处理方法为GtWxRouteHandleResult.DEAL_METHOD_REPLY，表示使用自定义消息进行回复
        if(dealMethod.equals(GtWxRouteHandleResult.DEAL_METHOD_REPLY)){
            // REPLY never loads the rule's linked messages. If there is no custom message nothing
            // is sent, and in every case null is returned, so any answer goes only through the
            // customer-service channel.
            if(msgObj != null){
                WxMpKefuMessage wxMpCustomMessage = GtWxMessageUtil.buildWxMpCustomMessage(msgObj,wxMessage);
                wxMpService.getKefuService().sendKefuMessage(wxMpCustomMessage);
            }
            return null;
        }
        // Reached only with DEFAULT, REPLY_ADD, ROUTING or an unrecognised method string, and the
        // result cannot be null here because a null result was already turned into DONOTHING.
        String msgFlag = gtWxRouteHandleResult.getMsgFlag();
        // Blank and whitespace-only flags become null, so the message service receives a single
        // form for "no flag".
        msgFlag = (msgFlag == null || "".equals(msgFlag.trim()))?null:msgFlag;
        // The helper returns a list on every path, which may be empty even when loading fails.
        List<WxMpKefuMessage> ruleMsglist = this.getWxMpCustomMessageByRuleId(wxMessage,msgFlag);  //通过关联表获取可以用来处理的消息
        // Under DEFAULT or ROUTING the custom message is never sent, but its presence alone keeps
        // the flow going, and with no linked messages the method then returns null.
        if(msgObj == null && (ruleMsglist == null || ruleMsglist.size() == 0)){  //自定义消息和规则里关联的消息都没有生成，则不需要处理
            return null;
        }
        //非默认处理方式时，按自定义处理方法处理消息
        if(!dealMethod.equals(GtWxRouteHandleResult.DEAL_METHOD_DEFAULT)){
            if(dealMethod.equals(GtWxRouteHandleResult.DEAL_METHOD_REPLY_ADD)){    //自定义处理方法为GtWxRouteHandleResult.DEAL_METHOD_REPLY_ADD，添加自定义消息到关联的消息列表最后
                if(msgObj != null){
                    WxMpKefuMessage wWxMpCustomMessage = GtWxMessageUtil.buildWxMpCustomMessage(msgObj,wxMessage);
                    ruleMsglist.add(wWxMpCustomMessage);//放到最后
                }
            }else if(dealMethod.equals(GtWxRouteHandleResult.DEAL_METHOD_ROUTING)){   //使用关联的第一条消息直接回复，其余关联消息用客服消息发送
                // With three linked messages under ROUTING, the first becomes the direct XML reply
                // and the other two are sent as customer-service messages below.
                if(ruleMsglist != null && ruleMsglist.size() > 0 && ruleMsglist.size() >= 1) {
                    WxMpKefuMessage message = ruleMsglist.get(0);
                    outMessage = GtWxMessageUtil.buildWxMpXmlOutMessage(message,wxMessage);
                    ruleMsglist.remove(0); //去除第一个
                }
            }
        }
        //使用客服消息的方式进行回复，每个绑定消息都回复一次
        if(ruleMsglist != null && ruleMsglist.size() > 0 ) {
            // Messages are sent in list order, one call each; under REPLY_ADD the custom message
            // goes last.
            for(WxMpKefuMessage message : ruleMsglist){
                wxMpService.getKefuService().sendKefuMessage(message);
            }
        }
        // Non-null only under ROUTING when at least one linked message was loaded.
        return outMessage;
    }

    /**
     * Loads the rule's message rows for the flag and skips repeated msg_ids, so ids A, B, A give
     * two messages, A then B. Each message is built once, in first-seen order, into a
     * customer-service message for the incoming request. Any exception is logged and the messages
     * built so far are returned, so a failure yields a partial or empty list instead of an error.
     */
    private List<WxMpKefuMessage> getWxMpCustomMessageByRuleId(WxMpXmlMessage wxMessage,String msgFlag){
        List<WxMpKefuMessage> resultList = new ArrayList<>();
        try {
            List<GtWxMsg> msgList = gtWxMsgService.getMsgListByRule(this.getRouting_rule_id(), msgFlag);
            List<String> msgIdList = new ArrayList<>();
            if(msgList != null && msgList.size() > 0){
                for(GtWxMsg gtWxMsg : msgList){  //对每一个消息进行处理
                    String rmsgType = gtWxMsg.getMsg_type();
                    String rmsgId = gtWxMsg.getMsg_id();
                    if(msgIdList.contains(rmsgId)){   //去除重复设置:同一条消息在同一个规则里多次添加
                        continue;
                    }
                    msgIdList.add(rmsgId);  //添加到已处理列表中，同一条消息在同一个规则里只会存在一次被执行
                    Object msgResult = gtWxMsgService.getMsgByTypeAndID(rmsgType,rmsgId);
                    WxMpKefuMessage sendMessage = GtWxMessageUtil.buildWxMpCustomMessage(msgResult,wxMessage);
                    resultList.add(sendMessage);
                }
            }
        } catch (Exception e) {
            logger.error("获取规则关联消息数据错误："+e.getMessage(),e);
        }
        return resultList;
    }
    @Override
    public String getRouting_rule_id() {
        return routing_rule_id;
    }

    /**
     * Binds this instance to a rule; the id is kept on the instance, so one instance serves one
     * rule at a time.
     */
    @Override
    public void setRouting_rule_id(String routing_rule_id) {
        this.routing_rule_id = routing_rule_id;
    }
}
