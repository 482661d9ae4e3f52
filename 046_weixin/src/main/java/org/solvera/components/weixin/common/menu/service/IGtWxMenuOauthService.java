package org.solvera.components.weixin.common.menu.service;

import java.util.List;

import me.chanjar.weixin.common.bean.menu.WxMenu;

import org.solvera.components.weixin.common.menu.bean.GtWxMenu;

/**
 * @Title: IGtWxMenuOauthService.java
 * @Package org.solvera.components.weixin.common.menu.service
 * @Description: 微信多服务号公共菜单，菜单跳转oauth2认证service
 */
public interface IGtWxMenuOauthService {
	
	/**
	 * 功能描述：根据菜单列表构建WxMenu对象（需要oauth2认证时会自动进行处理）
	 * @param gtWxMenuList
	 * @return
	 * @throws Exception
	 */
	public WxMenu buildWxMenu(List<GtWxMenu> gtWxMenuList) throws Exception;

}
