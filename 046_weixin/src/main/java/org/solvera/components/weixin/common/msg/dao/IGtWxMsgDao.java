package org.solvera.components.weixin.common.msg.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.weixin.common.msg.bean.GtWxMsg;
import org.solvera.components.weixin.common.msg.bean.GtWxMsgFile;
import org.solvera.components.weixin.common.msg.bean.GtWxMsgImage;
import org.solvera.components.weixin.common.msg.bean.GtWxMsgNews;
import org.solvera.components.weixin.common.msg.bean.GtWxMsgText;
import org.solvera.components.weixin.common.msg.bean.GtWxMsgVideo;
import org.solvera.components.weixin.common.msg.bean.GtWxMsgVoice;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * @Title: IGtWxMsgDao.java
 * @Package org.solvera.components.weixin.common.msg.dao
 * @Description: 微信通用关键字回复dao
 */
@MybatisRepository("org.solvera.components.weixin.common.msg.dao.IGtWxMsgDao")
public interface IGtWxMsgDao {
	
	/**
	 * 功能描述：根据关键字回复获取所属消息列表
	 * @param routing_rule_id
	 * @param relation_flag
	 * @return
	 * @throws Exception
	 */
	public List<GtWxMsg> getMsgListByRule(@Param("routing_rule_id")String routing_rule_id,@Param("relation_flag")String relation_flag) throws Exception;
	
	/**
	 * 功能描述：根据消息id获取文件消息实体类对象
	 * @param msg_id 消息id
	 * @return
	 * @throws Exception
	 */
	public GtWxMsgFile getMsgFileByMsgId(@Param("msg_id")String msg_id) throws Exception;
	
	/**
	 * 功能描述：根据消息id获取图片消息实体类对象
	 * @param msg_id 消息id
	 * @return
	 * @throws Exception
	 */
	public GtWxMsgImage getMsgImageByMsgId(@Param("msg_id")String msg_id) throws Exception;
	
	/**
	 * 功能描述：根据消息id获取文本消息实体类对象
	 * @param msg_id 消息id
	 * @return
	 * @throws Exception
	 */
	public GtWxMsgText getMsgTextByMsgId(@Param("msg_id")String msg_id) throws Exception;
	
	/**
	 * 功能描述：根据消息id获取视频消息实体类对象
	 * @param msg_id 消息id
	 * @return
	 * @throws Exception
	 */
	public GtWxMsgVideo getMsgVideoByMsgId(@Param("msg_id")String msg_id) throws Exception;
	
	/**
	 * 功能描述：根据消息id获取音频消息实体类对象
	 * @param msg_id 消息id
	 * @return
	 * @throws Exception
	 */
	public GtWxMsgVoice getMsgVoiceByMsgId(@Param("msg_id")String msg_id) throws Exception;
	
	/**
	 * 功能描述：根据消息id获取图文消息实体列表
	 * @param msg_id 消息id
	 * @return
	 * @throws Exception
	 */
	public List<GtWxMsgNews> getMsgNewsListByMsgId(@Param("msg_id")String msg_id) throws Exception;
}
