/*
 * Supplies the WxMpService for the website application and declares a runInit initialisation hook.
 */
package org.solvera.components.weixin.website.access.service;

import me.chanjar.weixin.mp.api.WxMpService;

public interface IGtWxWebsiteServiceFactory {

	/**
	 * 获取网站应用的WxMpService
	 */
	public WxMpService getWxMpService();

	/**
	 * 初始化方法
	 */
	void runInit();
}
