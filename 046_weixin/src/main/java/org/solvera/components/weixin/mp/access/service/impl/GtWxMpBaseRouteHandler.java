/*
 * Provides the default handler for routing rules that name no handler bean of their own: it does
 * nothing with the incoming message and answers only with a result whose deal method is ROUTING,
 * so the caller treats the message as one to pass on. Prototype scope makes the Spring container
 * create a new instance each time this bean is requested.
 */
package org.solvera.components.weixin.mp.access.service.impl;

import java.util.Map;

import me.chanjar.weixin.common.exception.WxErrorException;
import me.chanjar.weixin.common.session.WxSessionManager;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;

import org.solvera.components.weixin.common.route.bean.GtWxRouteHandleResult;
import org.solvera.components.weixin.mp.access.service.AbstractGtWxMpRouteHandler;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * @Title GtWxMpBaseRouteHandler
 * @Description 微服平台消息处理的基础类型,全部为路由出去
 */
@Service("org.solvera.components.weixin.mp.access.service.impl.GtWxMpBaseRouteHandler")
@Scope("prototype")
public class GtWxMpBaseRouteHandler extends AbstractGtWxMpRouteHandler
{
    @Override
    public GtWxRouteHandleResult handleAndGiveMessage(WxMpXmlMessage wxMessage, Map<String, Object> context, WxMpService wxMpService, WxSessionManager sessionManager) throws WxErrorException {
        //基础的路由,需要到下一级处理,故返回路由指令
        GtWxRouteHandleResult gtWxRouteHandleResult = new GtWxRouteHandleResult();
        gtWxRouteHandleResult.setDealMethod("ROUTING");
        return gtWxRouteHandleResult;
    }
}
