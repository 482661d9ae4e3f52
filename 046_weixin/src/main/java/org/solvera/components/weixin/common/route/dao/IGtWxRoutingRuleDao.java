package org.solvera.components.weixin.common.route.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.weixin.common.route.bean.GtWxRoutingRule;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * <p>File: IGtWxRoutingRuleDao.java</p>
 * <p>Description:微信消息与事件路由有序列表Dao</p>
 */
@MybatisRepository("org.solvera.components.weixin.common.route.dao.IGtWxRoutingRuleDao")
public interface IGtWxRoutingRuleDao {
    /**
     * 查询并获取规则列表
     * @param agentid  微信公众号ID
     * @param rule_status 规则可用状态码
     * @return 微信消息与事件路由有序列表
     */
    public List<GtWxRoutingRule> getRoutingRuleListByAgentID(@Param("agentid") Integer agentid, @Param("rule_status") Integer rule_status) throws Exception;
}
