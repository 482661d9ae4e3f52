/*
 * Passes the account id and the status code straight to the MyBatis DAO and returns its list as it
 * comes, with no filtering, sorting or caching here; any ordering of the rules comes from the DAO
 * query.
 */
package org.solvera.components.weixin.common.route.service.impl;

import java.util.List;

import org.solvera.components.weixin.common.route.bean.GtWxRoutingRule;
import org.solvera.components.weixin.common.route.dao.IGtWxRoutingRuleDao;
import org.solvera.components.weixin.common.route.service.IGtWxRoutingRuleService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * <p>File: GtWxRoutingRuleService.java</p>
 * <p>Description:微信消息与事件路由有序列表实现类</p>
 */
@Service("org.solvera.components.weixin.common.route.service.impl.GtWxRoutingRuleService")
public class GtWxRoutingRuleService implements IGtWxRoutingRuleService{

    /**
     * Injected by the DAO's full interface name, which has to match the name given in the DAO's
     * MybatisRepository annotation.
     */
    @Autowired
    @Qualifier("org.solvera.components.weixin.common.route.dao.IGtWxRoutingRuleDao")
    private IGtWxRoutingRuleDao gtWxRoutingRuleDao;
    /**
     * 查询并获取规则列表
     * @param agentid  微信公众号ID
     * @param rule_status 规则可用状态码
     * @return 微信消息与事件路由有序列表
     */
    @Override
    public List<GtWxRoutingRule> getRoutingRuleListByAgentID(Integer agentid, Integer rule_status) throws Exception{
        // Null arguments are forwarded unchanged, and the mapper alone decides how they affect the
        // query.
        return gtWxRoutingRuleDao.getRoutingRuleListByAgentID(agentid,rule_status);
    }
}
