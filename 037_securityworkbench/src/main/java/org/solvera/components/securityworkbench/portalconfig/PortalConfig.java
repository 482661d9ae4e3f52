/*
 * Declares the portal site settings as ConfigItem entries of label, key and default value for the
 * module configuration framework. Every default is an empty string, so each field starts blank
 * until someone sets it on the workbench portal configuration page.
 */
package org.solvera.components.securityworkbench.portalconfig;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Component;

/**
 * 门户（网站）配置项，在工作台门户配置页面维护（模块id org.solvera.components.securityworkbench.portalconfig）
 */
@Component("org.solvera.components.securityworkbench.portalconfig.PortalConfig")
public class PortalConfig implements Configurable {

	@Override
	public List<ConfigItem> initConfig() {
		List<ConfigItem> itemList = new ArrayList<ConfigItem>();
		// Keys are used exactly as written and mix lower-case forms with upper-case PORTAL_ forms;
		// code reading a setting must use the same spelling.
		itemList.add(new ConfigItem("网站标题", "websitetitle", ""));
		itemList.add(new ConfigItem("网站关键字", "websitekeywords", ""));
		itemList.add(new ConfigItem("版权技术支持", "footersupport", ""));
		itemList.add(new ConfigItem("首页右下方文字", "footerright", ""));
		itemList.add(new ConfigItem("首页底部右下角信息", "manager_contact_information", ""));
		itemList.add(new ConfigItem("浏览器标题", "PORTAL_BROWSER_TITLE", ""));
		itemList.add(new ConfigItem("电子邮箱", "PORTAL_EMAIL", ""));
		itemList.add(new ConfigItem("电话号码/服务热线", "PORTAL_PHONE", ""));
		itemList.add(new ConfigItem("ICP证书", "PORTAL_ICP", ""));
		itemList.add(new ConfigItem("计算机网络状态备案", "PORTAL_COMPUTER_NETWORK", ""));
		itemList.add(new ConfigItem("联网单位", "PORTAL_CONNECTION_WAY", ""));
		return itemList;
	}
}
