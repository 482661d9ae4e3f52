package org.solvera.components.weixin.common.route.service;

import java.util.List;

import org.solvera.components.weixin.common.route.bean.GtWxRoutingRule;

/**
 * <p>File: IGtWxRoutingRuleService.java</p>
 * <p>Description:微信消息与事件路由有序列表Service</p>
 */
public interface IGtWxRoutingRuleService {
    /**
     * 查询并获取规则列表
     * @param agentid  微信公众号ID
     * @param rule_status 规则可用状态码
     * @return 微信消息与事件路由有序列表
     */
    public List<GtWxRoutingRule> getRoutingRuleListByAgentID(Integer agentid,Integer rule_status) throws Exception;
}
