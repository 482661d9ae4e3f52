/*
 * Serializable record of one routing rule for an account: the mechanism (message or event) and
 * type it matches, its flag, the name of the bean linked to it, its priority and its status.
 */
package org.solvera.components.weixin.common.route.bean;

import java.io.Serializable;

/**
 * <p>File: GtWxRoutingRule.java</p>
 * <p>Title: 微信消息与事件路由有序列表bean</p>
 * <p>Description:微信消息与事件路由有序列表bean</p>
 */
public class GtWxRoutingRule implements Serializable{
    private static final long serialVersionUID = 8387473177036353787L;
    /**
     * The two values routing_mechanism is compared against; they decide how routing_type is read.
     */
    public static final String ROUTING_MECHANISM_MSG = "msg" ;  //规则类型是微信消息类型
    public static final String ROUTING_MECHANISM_EVENT = "event" ; //规则类型是微信事件类型

    /**
     * Kept as a String, the same type route handlers store as routing_rule_id and pass on to look
     * up the messages linked to a rule.
     */
    private String routing_rule_id;  //规则ID
    private Integer agentid;    //微信公众号ID
    private String routing_mechanism;  //规则机制，目前是(ROUTING_MECHANISM_MSG,ROUTING_MECHANISM_EVENT)
    private String routing_type;  //规则类型，此时根据规则机制设置，目前规则机制是ROUTING_MECHANISM_MSG，可以设置text、image、voice等；规则机制是ROUTING_MECHANISM_EVENT，可以设置参与 EventType
    private String routing_flag;  //规则标识
    /**
     * Holds a bean name as plain text rather than a reference.
     */
    private String rule_handle_bean;  //规则关联的处理bean
    /**
     * Boxed, so a row may leave the priority unset as null, and any code that sorts by it must
     * handle that case.
     */
    private Integer order_num;   //优先级
    /**
     * The DAO's getRoutingRuleListByAgentID takes agentid and rule_status arguments of the same
     * Integer types as these fields.
     */
    private Integer rule_status;  //规则状态

    public String getRouting_rule_id() {
        return routing_rule_id;
    }

    public void setRouting_rule_id(String routing_rule_id) {
        this.routing_rule_id = routing_rule_id;
    }

    public Integer getAgentid() {
        return agentid;
    }

    public void setAgentid(Integer agentid) {
        this.agentid = agentid;
    }

    public String getRouting_mechanism() {
        return routing_mechanism;
    }

    public void setRouting_mechanism(String routing_mechanism) {
        this.routing_mechanism = routing_mechanism;
    }

    public String getRouting_type() {
        return routing_type;
    }

    public void setRouting_type(String routing_type) {
        this.routing_type = routing_type;
    }

    public String getRouting_flag() {
        return routing_flag;
    }

    public void setRouting_flag(String routing_flag) {
        this.routing_flag = routing_flag;
    }

    public String getRule_handle_bean() {
        return rule_handle_bean;
    }

    public void setRule_handle_bean(String rule_handle_bean) {
        this.rule_handle_bean = rule_handle_bean;
    }

    public Integer getOrder_num() {
        return order_num;
    }

    public void setOrder_num(Integer order_num) {
        this.order_num = order_num;
    }

    public Integer getRule_status() {
        return rule_status;
    }

    public void setRule_status(Integer rule_status) {
        this.rule_status = rule_status;
    }
}
