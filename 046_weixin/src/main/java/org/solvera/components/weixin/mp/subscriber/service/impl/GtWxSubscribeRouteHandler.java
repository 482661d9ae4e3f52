/*
 * Handles an incoming event message by fetching the sender's profile from WeChat and upserting it
 * as a follower record. Prototype scope makes the container create a new instance on each lookup.
 * A WxErrorException from the profile fetch propagates to the caller. A persistence error is
 * logged and swallowed, so the same "DONOTHING" result is returned either way.
 */
package org.solvera.components.weixin.mp.subscriber.service.impl;

import java.util.Map;

import me.chanjar.weixin.common.exception.WxErrorException;
import me.chanjar.weixin.common.session.WxSessionManager;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.result.WxMpUser;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.weixin.common.GtWxConstant;
import org.solvera.components.weixin.common.route.bean.GtWxRouteHandleResult;
import org.solvera.components.weixin.mp.access.service.AbstractGtWxMpRouteHandler;
import org.solvera.components.weixin.mp.subscriber.bean.GtWxSubscriber;
import org.solvera.components.weixin.mp.subscriber.service.IGtWxSubscriberService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.weixin.mp.subscriber.service.impl.GtWxSubscribeRouteHandler")
@Scope("prototype")
public class GtWxSubscribeRouteHandler extends AbstractGtWxMpRouteHandler {
	@Autowired
	@Qualifier("org.solvera.components.weixin.mp.subscriber.service.impl.GtWxSubscriberService")
	private IGtWxSubscriberService gtWxSubscriberService;
	private final Log logger = LogFactory.getLog(getClass());
	
	/**
	 * 记录微信用户关注信息
	 */
	@Override
	public GtWxRouteHandleResult handleAndGiveMessage(WxMpXmlMessage wxMessage, Map<String, Object> context,
			WxMpService wxMpService, WxSessionManager sessionManager) throws WxErrorException {
		GtWxSubscriber gtWxSubscriber = new GtWxSubscriber();
		// Uses the sender's openid to request the profile in zh_CN. This is a remote call, and an
		// API error surfaces as the declared WxErrorException, which ends the handler before
		// anything is saved.
		WxMpUser wxMpUser = wxMpService.getUserService().userInfo(wxMessage.getFromUser(), "zh_CN");
		// openid is always copied, so an unfollow event updates the stored follower; for a user
		// who is not subscribed, none of the other fields are copied.
		gtWxSubscriber.setOpenid(wxMpUser.getOpenId());
		if(wxMpUser.getSubscribe()){
			//若用户已关注，则记录关注微信用户信息
			gtWxSubscriber.setCity(wxMpUser.getCity());
			gtWxSubscriber.setCountry(wxMpUser.getCountry());
			gtWxSubscriber.setGroup_id(wxMpUser.getGroupId());
			gtWxSubscriber.setHeadimgurl(wxMpUser.getHeadImgUrl());
			gtWxSubscriber.setLanguage(wxMpUser.getLanguage());
			gtWxSubscriber.setNickname(wxMpUser.getNickname());
			gtWxSubscriber.setProvince(wxMpUser.getProvince());
			gtWxSubscriber.setRemark(wxMpUser.getRemark());
			gtWxSubscriber.setSex(wxMpUser.getSexId());
			gtWxSubscriber.setSubscribe_time(wxMpUser.getSubscribeTime());
			gtWxSubscriber.setUnionid(wxMpUser.getUnionId());
		}
		// Records the state with the shared constants. A followed user ends up with YES_ON and the
		// full profile; an unfollowed user ends up with NO_OFF and only the openid set.
		gtWxSubscriber.setSubscribe(wxMpUser.getSubscribe()?GtWxConstant.YES_ON:GtWxConstant.NO_OFF);
		// A failed save is only logged, so the router still receives a normal result and cannot
		// tell that the record was not written.
		try {
			gtWxSubscriberService.saveOrUpdate(gtWxSubscriber);
		} catch (Exception e) {
			logger.error("微信用户关注信息修改错误："+e.getMessage(), e);
		}
		GtWxRouteHandleResult gtWxRouteHandleResult = new GtWxRouteHandleResult();
		// The deal method is the same on every path that returns, including after a failed save.
		gtWxRouteHandleResult.setDealMethod("DONOTHING");
		return gtWxRouteHandleResult;
	}

}
