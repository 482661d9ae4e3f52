package org.solvera.components.weixin.mp.access.service;

import me.chanjar.weixin.mp.api.WxMpInMemoryConfigStorage;
import me.chanjar.weixin.mp.api.WxMpMessageRouter;
import me.chanjar.weixin.mp.api.WxMpService;

/**
 * <p>File: IGtWxMpServiceFactory.java</p>
 * <p>Title: 接收消息回调服务工厂接口</p>
 * <p>Description: 接收消息回调服务工厂接口</p>
 */
public interface IGtWxMpServiceFactory {
    /**
     * 获取 WxMpService
     * @return 返回 WxMpService
     */
    public WxMpService getWxMpService();

    /**
     * 获取 WxMpMessageRouter
     * @return 返回 WxMpMessageRouter
     */
    public WxMpMessageRouter getWxMpMessageRouter();

    /**
     * 获取 WxMpInMemoryConfigStorage
     * @return 返回 WxMpInMemoryConfigStorage
     */
    public WxMpInMemoryConfigStorage getWxMpInMemoryConfigStorage();

    /**
     * 用于初始化WxMpConfigStorage、WxMpService、WxMpMessageRouter
     */
    public void runInit();
}
