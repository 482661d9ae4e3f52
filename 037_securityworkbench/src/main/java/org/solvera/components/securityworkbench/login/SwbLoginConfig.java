/*
 * Declares the workbench login and frame settings as ConfigItem entries of label, key and default
 * value for the module configuration framework. Each call builds and returns a new list, so a
 * caller changing it does not affect later calls. Every default is a string, so the code that
 * reads a setting must parse numbers and booleans itself.
 */
package org.solvera.components.securityworkbench.login;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Component;

/**
 * 工作台登录与框架的配置项（模块id org.solvera.components.securityworkbench.login）
 */
@Component("org.solvera.components.securityworkbench.login.SwbLoginConfig")
public class SwbLoginConfig implements Configurable {

	@Override
	public List<ConfigItem> initConfig() {
		List<ConfigItem> itemList = new ArrayList<ConfigItem>();
		// The default is the text "false", not a boolean, so readers compare or parse the string.
		itemList.add(new ConfigItem("登录是否需要验证码(true,false)", "is_login_captcha", "false"));
		itemList.add(new ConfigItem("工作台标题", "plugins_securityworkbench_title", "安全工作台"));
		itemList.add(new ConfigItem("登录后的起始页面状态", "plugins_securityworkbench_startstate", ""));
		itemList.add(new ConfigItem("自定义js(classpath路径)", "plugins_securityworkbench_customDirective", "org/solvera/components/securityworkbench/web/asserts/js/custom.js"));
		itemList.add(new ConfigItem("顶部导航页面", "plugins_securityworkbench_topnavbar_page", "asserts/html/views/common/topnavbar.html"));
		itemList.add(new ConfigItem("左侧导航图标样式", "plugins_securityworkbench_lefticon", "fa fa-th-large"));
		// The default is a full bean class name, given as text, for the login extension service.
		itemList.add(new ConfigItem("登录扩展服务bean", "plugins_swblogin_expandclass", "org.solvera.components.securityworkbench.service.impl.DefaultLoginExpandServiceImpl"));
		// 路径中包含其中一项（不在路径开头）的请求不需要登录：登录、验证码、框架页面和静态资源、app客户端的版本检查（008）
		itemList.add(new ConfigItem("不需要登录的请求(逗号分隔)", "plugins_swblogin_no_directory",
				"workbench/login,workbench/logout,workbench/generateCaptcha,workbench/index.html,workbench/getSwbConfig,workbench/custom.js,"
				+ "workbench/asserts/,workbench/components/,workbench/project/,workbench/module/,workbench/appversion/open/"));
		// Minutes held as a string; the default "120" means a session times out after two hours.
		itemList.add(new ConfigItem("登录超时(分钟)", "plugins_swblogin_timeout", "120"));
		// An absolute path from the web root, whereas the login page entry below is relative
		// ("index.html").
		itemList.add(new ConfigItem("超时后跳转的登录地址", "plugins_swblogin_loginUrl", "/workbench/index.html"));
		itemList.add(new ConfigItem("前台登录页面地址", "plugins_swblogin_loginPage", "index.html"));
		itemList.add(new ConfigItem("用户设为管理员时登录名的后缀", "plugins_swblogin_defaultsuff", ""));
		// Like the login extension entry, the default names a service implementation class in text
		// form.
		itemList.add(new ConfigItem("数据权限扩展服务bean", "auth_data_expandclass", "org.solvera.components.securityworkbench.service.impl.DefaultAuthDataServiceImpl"));
		itemList.add(new ConfigItem("左侧菜单底部文字", "leftfooter", "安全工作台"));
		// This default is computed each time initConfig runs: the directory portalimage under the
		// JVM's java.io.tmpdir, made absolute, so it differs between hosts and operating systems.
		// Nothing here creates the directory.
		itemList.add(new ConfigItem("门户图片zip存放目录", "websiteserverimage", new File(System.getProperty("java.io.tmpdir"), "portalimage").getAbsolutePath()));
		return itemList;
	}
}
