/*
 * Reads the stored menu items, turns them into a WeChat menu, and sends that menu to the public
 * account, reporting the outcome as a boolean. Items come from the common menu service and pass
 * through the public-account OAuth menu service, which builds the WxMenu. They then go to the menu
 * API of the WxMpService that the factory supplies. Nothing is sent unless the builder returns a
 * menu.
 */
package org.solvera.components.weixin.mp.menu.service.impl;

import java.util.List;

import me.chanjar.weixin.common.bean.menu.WxMenu;
import me.chanjar.weixin.common.exception.WxErrorException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.weixin.common.menu.bean.GtWxMenu;
import org.solvera.components.weixin.common.menu.service.IGtWxMenuOauthService;
import org.solvera.components.weixin.common.menu.service.IGtWxMenuService;
import org.solvera.components.weixin.mp.access.service.IGtWxMpServiceFactory;
import org.solvera.components.weixin.mp.menu.service.IGtWxMpMenuService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.weixin.mp.menu.service.impl.GtWxMpMenuService")
public class GtWxMpMenuService implements IGtWxMpMenuService {
	@Autowired
	@Qualifier("org.solvera.components.weixin.common.menu.service.impl.GtWxMenuService")
	private IGtWxMenuService gtWxMenuService;
	@Autowired
	@Qualifier("org.solvera.components.weixin.mp.menu.service.impl.GtWxMpMenuOauthService")
	private IGtWxMenuOauthService gtWxMenuOauthService;
	@Autowired
	@Qualifier("org.solvera.components.weixin.mp.access.service.impl.GtWxMpServiceFactory")
	private IGtWxMpServiceFactory gtWxMpServiceFactory;
	private final Log logger = LogFactory.getLog(getClass());
	
	/**
	 * 同步菜单至微信公众号
	 */
	@Override
	public boolean syncMenu() throws Exception{
		// Starts as true, so when buildWxMenu returns null no request is made and the method still
		// reports success.
		boolean result = true;
		List<GtWxMenu> gtWxMpMenuList = gtWxMenuService.findListByAgent(null);
		WxMenu wxMpMenu = gtWxMenuOauthService.buildWxMenu(gtWxMpMenuList);
		if(wxMpMenu != null){
			try {
				gtWxMpServiceFactory.getWxMpService().getMenuService().menuCreate(wxMpMenu);
			} catch (WxErrorException e) {
				logger.error("微信公众号自定义菜单同步失败！"+e.getMessage(), e);
				result = false;
			}
		}
		return result;
	}
}
