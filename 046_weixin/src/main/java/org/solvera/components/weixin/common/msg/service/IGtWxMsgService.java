package org.solvera.components.weixin.common.msg.service;

import java.util.List;

import org.solvera.components.weixin.common.msg.bean.GtWxMsg;

/**
 * 微信公众号消息服务接口
 * 
 */
public interface IGtWxMsgService {
	
	/**
	 * 通过微信公众号自动回复规则id获取相关联的所有消息
	 * @param routing_rule_id 自动回复规则id
	 * @param relation_flag 规则与微信公众号消息关联类型
	 * @return
	 */
	public List<GtWxMsg> getMsgListByRule(String routing_rule_id,String relation_flag) throws Exception;

	
	/**
	 * 根据消息类型和消息id获取具体的消息
	 * @param msg_type 消息类型（image、text、video、voice、news、file）
	 * @param msg_id  消息id
	 * @return
	 * @throws Exception
	 */
	public Object getMsgByTypeAndID(String msg_type,String msg_id) throws Exception;
		
	
}
