/*
 * Exposes menu synchronisation as an HTTP endpoint at /components/weixin/mp/menu/syncMenu whose
 * response body is the text "true" or "false". It delegates to the public-account menu service. It
 * catches every exception, so a failure is reported only through that text.
 */
package org.solvera.components.weixin.mp.menu.web;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.weixin.mp.menu.service.IGtWxMpMenuService;
import org.solvera.core.web.annotation.ModuleResource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("org.solvera.components.weixin.mp.menu.web.GtWxMpMenuController")
@RequestMapping("/components/weixin/mp/menu")
@ModuleResource(name="微信公众号（订阅号、服务号）自定义菜单Controller")
public class GtWxMpMenuController {

	@Autowired
	@Qualifier("org.solvera.components.weixin.mp.menu.service.impl.GtWxMpMenuService")
	private IGtWxMpMenuService gtWxMpMenuService;
	private final Log logger = LogFactory.getLog(getClass());
	
	/**
	 * 同步菜单至微信公众号
	 */
	@ResponseBody
	@RequestMapping("syncMenu")
	public String syncMenu(){
		// Starts as false, so any exception the service throws is logged below and answered with
		// "false" instead of propagating out of the handler.
		boolean result = false;
		try {
			result = gtWxMpMenuService.syncMenu();
		} catch (Exception e) {
			logger.error("微信公众号自定义菜单同步失败！"+e.getMessage(), e);
		}
		return String.valueOf(result);
	}
	
}
