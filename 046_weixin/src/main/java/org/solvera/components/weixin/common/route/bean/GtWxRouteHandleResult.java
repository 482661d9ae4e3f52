/*
 * Carries a route handler's decision back to the shared handle flow: one of the five deal-method
 * strings, an optional custom message object and an optional flag that narrows which rule-linked
 * messages are loaded.
 */
package org.solvera.components.weixin.common.route.bean;

import java.io.Serializable;

/**
 * <p>File: GtWxRouteHandleResult.java</p>
 * <p>Title: 微信路由处理后返回的结果</p>
 * <p>Description:微信路由处理后返回的结果</p>
 */
public class GtWxRouteHandleResult implements Serializable{
    private static final long serialVersionUID = 8925214405430161542L;

    public static final String DEAL_METHOD_DEFAULT = "DEFAULT" ;  //默认采用关联消息设置，发送消息的方式
    public static final String DEAL_METHOD_DONOTHING = "DONOTHING" ;  //啥都不干，不回复
    public static final String DEAL_METHOD_REPLY = "REPLY" ;   //单独设置要回复的消息进行回复，没有从数据库配置表中获取的消息
    public static final String DEAL_METHOD_REPLY_ADD = "REPLY_ADD" ;   //在原有配置表中设置的消息基础上，添加回复的消息
    public static final String DEAL_METHOD_ROUTING = "ROUTING" ;   //使用配置表中设置的第一条消息进行回复，其它消息使用客服消息的方式进行回复
    /**
     * The abstract route handler treats a null or empty value as DONOTHING, not as DEFAULT, so a
     * handler must set a method to get any reply.
     */
    private String dealMethod;   //自定义消息处理方式，具体取值DEFAULT、DONOTHING、REPLY、REPLY_ADD、ROUTING，具体意思查看上面的说明
    /**
     * It is turned into a customer-service message; under REPLY it is the only message sent.
     */
    private Object msgObj; //自定义消息的具体内容(新生成的或者在数据库中取出来修改的)
    private String msgFlag; // 复用以前设置回复消息的标识，为了区分该自定义消息复用规则哪个关联的消息内容

    public String getDealMethod() {
        return dealMethod;
    }

    public void setDealMethod(String dealMethod) {
        this.dealMethod = dealMethod;
    }

    public Object getMsgObj() {
        return msgObj;
    }

    public void setMsgObj(Object msgObj) {
        this.msgObj = msgObj;
    }

    public String getMsgFlag() {
        return msgFlag;
    }

    public void setMsgFlag(String msgFlag) {
        this.msgFlag = msgFlag;
    }
}
