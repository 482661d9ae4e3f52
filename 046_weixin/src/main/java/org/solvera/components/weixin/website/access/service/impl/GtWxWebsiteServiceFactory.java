/*
 * Holds a single WxMpService for the website app. runInit builds it from the app id and secret in
 * the parameter cache and stores it. getWxMpService only returns the stored field, so it is null
 * until runInit completes once without error.
 */
package org.solvera.components.weixin.website.access.service.impl;

import me.chanjar.weixin.mp.api.WxMpInMemoryConfigStorage;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.api.impl.WxMpServiceImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.weixin.common.parameter.bean.GtWxParameter;
import org.solvera.components.weixin.common.parameter.service.IGtWxParameterService;
import org.solvera.components.weixin.website.access.service.IGtWxWebsiteServiceFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * @Description 微信网站应用（扫码登录）服务管理类
 */
@Service("org.solvera.components.weixin.website.access.service.impl.GtWxWebsiteServiceFactory")
public class GtWxWebsiteServiceFactory implements IGtWxWebsiteServiceFactory {

	@Autowired
	@Qualifier("org.solvera.components.weixin.common.parameter.service.impl.GtWxParameterService")
	private IGtWxParameterService gtWxParameterService;

	private final Log logger = LogFactory.getLog(getClass());

	/**
	 * Written only by runInit; read through getWxMpService, for example by the OAuth service.
	 */
	private WxMpService wxMpService;

	@Override
	public WxMpService getWxMpService() {
		return wxMpService;
	}

	/**
	 * 用缓存中的网站应用参数创建WxMpService（参数缓存由公众号服务工厂的初始化先行加载）；失败只记录日志
	 */
	@Override
	public void runInit() {
		try {
			WxMpInMemoryConfigStorage wxMpInMemoryConfigStorage = new WxMpInMemoryConfigStorage();
			wxMpInMemoryConfigStorage.setAppId(this.gtWxParameterService.getParameterValueInCache(GtWxParameter.KEY_GT_WX_WEBSITE_APP_ID));
			wxMpInMemoryConfigStorage.setSecret(this.gtWxParameterService.getParameterValueInCache(GtWxParameter.KEY_GT_WX_WEBSITE_APP_SECRET));
			WxMpServiceImpl wxMpServiceImpl = new WxMpServiceImpl();
			wxMpServiceImpl.setWxMpConfigStorage(wxMpInMemoryConfigStorage);
			// Assigned as the last step, so if anything above throws, the previous instance (or
			// null) stays in place.
			this.wxMpService = wxMpServiceImpl;
		} catch (Exception e) {
			// Errors are logged and swallowed, so callers of runInit see no exception.
			logger.error("微信网站应用基本信息初始化失败："+e.getMessage(),e);
		}
	}
}
