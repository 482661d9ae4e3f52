package org.solvera.components.weixin.mp.access.service;

import java.util.Map;

import me.chanjar.weixin.common.exception.WxErrorException;
import me.chanjar.weixin.common.session.WxSessionManager;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;

import org.solvera.components.weixin.common.route.bean.GtWxRouteHandleResult;

/**
 * <p>File: IGtWxMpRouteHandler.java</p>
 * <p>Title: 微信公众号路由处理器处理类</p>
 * <p>Description:微信公众号路由处理器处理类</p>
 */
public interface IGtWxMpRouteHandler {

    /**
     * 程序处理的方法，会先处理此处执行结果需要生成1条新消息，会覆盖数据库设置中的所有消息设置，或者增加到最后，或者只回复一条即可，其它使用客服消息接口进行回复
     * @param wxMessage 微信请求数据
     * @param context 上下文
     * @param wxMpService 微信服务
     * @param sessionManager 微信session
     * @return
     * @throws WxErrorException
     */
    public GtWxRouteHandleResult handleAndGiveMessage(WxMpXmlMessage wxMessage, Map<String, Object> context, WxMpService wxMpService,
                                                      WxSessionManager sessionManager) throws WxErrorException;

    /**
     * The ID of the rule whose linked messages handle() loads and sends. It should be set before
     * messages are handled, or the wrong rule's messages are used.
     */
    public String getRouting_rule_id();

    /**
     * Each call replaces the rule for every later message this instance handles.
     */
    public void setRouting_rule_id(String routing_rule_id);
}
