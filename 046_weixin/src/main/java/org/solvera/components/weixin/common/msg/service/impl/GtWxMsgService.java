/*
 * Looks up auto-reply messages for the official account by delegating each query to the injected
 * DAO. getMsgListByRule passes its arguments through unchanged. getMsgByTypeAndID chooses one DAO
 * lookup from the type string and returns the type-specific bean, or a news list, as a plain
 * Object.
 */
package org.solvera.components.weixin.common.msg.service.impl;

import java.util.List;

import org.solvera.components.weixin.common.msg.bean.GtWxMsg;
import org.solvera.components.weixin.common.msg.dao.IGtWxMsgDao;
import org.solvera.components.weixin.common.msg.service.IGtWxMsgService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service(value = "org.solvera.components.weixin.common.msg.service.impl.GtWxMsgService")
public class GtWxMsgService implements IGtWxMsgService{

	/**
	 * The qualifier selects the DAO bean registered under its full interface name, so the DAO must
	 * be registered under exactly that name.
	 */
	@Autowired
	@Qualifier(value = "org.solvera.components.weixin.common.msg.dao.IGtWxMsgDao")
	private IGtWxMsgDao gtWxMsgDao;
	
	
	@Override
	public List<GtWxMsg> getMsgListByRule(String routing_rule_id,String relation_flag) throws Exception{
		return gtWxMsgDao.getMsgListByRule(routing_rule_id,relation_flag);
	}

	@Override
	public Object getMsgByTypeAndID(String msg_type, String msg_id) throws Exception {
		// Stays null when msg_type is null or not one of the six exact, case-sensitive strings, so
		// "Text" also gives null and callers must handle a null result.
		Object result = null;
		if(msg_type!=null){
			if("image".equals(msg_type)){
				result = gtWxMsgDao.getMsgImageByMsgId(msg_id);
			}else if("text".equals(msg_type)){
				result = gtWxMsgDao.getMsgTextByMsgId(msg_id);
			}else if("video".equals(msg_type)){
				result = gtWxMsgDao.getMsgVideoByMsgId(msg_id);
			}else if("voice".equals(msg_type)){
				result = gtWxMsgDao.getMsgVoiceByMsgId(msg_id);
			}else if("news".equals(msg_type)){
				// News is the one type that yields a list rather than a single bean, which is the
				// shape the List branch of GtWxMessageUtil.buildWxMpCustomMessage consumes.
				result = gtWxMsgDao.getMsgNewsListByMsgId(msg_id);
			}else if("file".equals(msg_type)){
				result = gtWxMsgDao.getMsgFileByMsgId(msg_id);
			}
		}
		return result;
	}
	
}
