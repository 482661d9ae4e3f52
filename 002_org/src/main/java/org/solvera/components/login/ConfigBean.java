/*
 * Declares every configurable setting of the login module, with its default, as a list of
 * ConfigItem objects built anew on each initConfig call. Each item pairs a display label with a
 * key prefixed plugins_login_, plugins_session_ or plugins_headerWriter_, plus a default string.
 * Flags on each item mark it as required, as needing a restart, or both. Boolean and numeric
 * settings are kept as strings such as "false" and "-1", and most class-name defaults come from
 * Class.getName, so they follow the referenced classes if those are renamed.
 */
package org.solvera.components.login;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.login.authentication.impl.AuthenticateDetailsImpl;
import org.solvera.components.login.authentication.impl.PropertiesAuthenticateAction;
import org.solvera.components.login.web.DefaultLoginJsonRenderImpl;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Service;

/**
 * Registered under this explicit bean name, so any lookup by name must use this exact string
 * rather than Spring's default bean name for the class.
 */
@Service("org.solvera.componemts.login.ConfigBean")
public class ConfigBean implements Configurable{

	@Override
	public List<ConfigItem> initConfig() {
		List<ConfigItem> configList = new ArrayList<ConfigItem>();
		// The default is the fully qualified name of DefaultLoginJsonRenderImpl; the item is both
		// required and flagged as needing a restart.
		ConfigItem jsonRenderConfigItem = new ConfigItem("“login_ct”请求返回的json格式的数据处理类", "plugins_login_jsonRenderBean",DefaultLoginJsonRenderImpl.class.getName());
		jsonRenderConfigItem.setRequired(true);
		jsonRenderConfigItem.setNeedRestart(true);
		configList.add(jsonRenderConfigItem);
		// The success and failure post-action items default to an empty string and, unlike most
		// items, are not marked required.
		configList.add(new ConfigItem("登录成功后处理类", "plugins_login_successPostActionBean",""));
		configList.add(new ConfigItem("登录失败后处理类", "plugins_login_failurePostActionBean",""));
		// Boolean settings are stored as the strings "true" or "false", not as booleans.
		ConfigItem alwaysUseDefaultTargetUrlConfigItem =  new ConfigItem("登录成功后是否总是跳到默认的目标URL", "plugins_login_alwaysUseDefaultTargetUrl","false");
		alwaysUseDefaultTargetUrlConfigItem.setRequired(true);
		configList.add(alwaysUseDefaultTargetUrlConfigItem);
		ConfigItem defaultTargetUrl =  new ConfigItem("登录成功后跳转的URL", "plugins_login_defaultTargetUrl","/main.jsp");
		defaultTargetUrl.setRequired(true);
		configList.add(defaultTargetUrl);
		ConfigItem loginFormUrlItem = new ConfigItem("登录入口界面", "plugins_login_loginFormUrl","/adminconsole/login");
		loginFormUrlItem.setRequired(true);
		configList.add(loginFormUrlItem);
		ConfigItem targetUrlParameterlItem = new ConfigItem("登录成功后通过URL默认参数跳转到指定界面", "plugins_login_targetUrlParameter","login_ct");
		targetUrlParameterlItem.setRequired(true);
		configList.add(targetUrlParameterlItem);
		ConfigItem defaultFailureUrl =  new ConfigItem("登录失败后跳转的URL", "plugins_login_defaultFailureUrl","/errorPages/message.jsp");
		defaultFailureUrl.setRequired(true);
		configList.add(defaultFailureUrl);
		ConfigItem forwardToDestination =  new ConfigItem("登录失败后是否以forward形式到目标URL", "plugins_login_forwardToDestination","false");
		forwardToDestination.setRequired(true);
		configList.add(forwardToDestination);
		ConfigItem logoutSuccessUrl = new ConfigItem("登出成功后跳转的URL", "plugins_login_logoutSuccessUrl","/logout.jsp");
		logoutSuccessUrl.setRequired(true);
		configList.add(logoutSuccessUrl);
		// The logout URL defaults to an empty string and is left unrequired, unlike the logout
		// success URL above it.
		ConfigItem logoutUrl = new ConfigItem("登出操作的请求URL路径", "plugins_login_logoutUrl","");
		configList.add(logoutUrl);
		ConfigItem invalidateHttpSessionConfigItem = new ConfigItem("登出成功后是否作废HttpSession", "plugins_login_invalidateHttpSession","true");
		invalidateHttpSessionConfigItem.setRequired(true);
		configList.add(invalidateHttpSessionConfigItem);
		ConfigItem clearAuthenticationConfigItem = new ConfigItem("登出成功后是否清除Authentication", "plugins_login_clearAuthentication","true");
		clearAuthenticationConfigItem.setRequired(true);
		configList.add(clearAuthenticationConfigItem);
		// The authentication action and details defaults are class names taken from Class.getName,
		// and both items are required.
		ConfigItem authenticateActionConfigItem = new ConfigItem("登录验证实现类AuthenticateAction", "plugins_login_authenticateAction",PropertiesAuthenticateAction.class.getName());
		authenticateActionConfigItem.setRequired(true);
		configList.add(authenticateActionConfigItem);
		ConfigItem authenticateDetailsConfigItem = new ConfigItem("授权访问验证实现类AuthenticateDetails", "plugins_login_authenticateDetails",AuthenticateDetailsImpl.class.getName());
		authenticateDetailsConfigItem.setRequired(true);
		configList.add(authenticateDetailsConfigItem);
		ConfigItem expiredUrlConfigItem = new ConfigItem("Session过期后跳转的界面", "plugins_session_sessionExpiredUrl","/errorPages/message.jsp");
		expiredUrlConfigItem.setRequired(true);
		configList.add(expiredUrlConfigItem);
		ConfigItem exceptionIfMaximumExceededItem = new ConfigItem("Session达到最大值是否算异常", "plugins_session_exceptionIfMaximumExceeded","false");
		exceptionIfMaximumExceededItem.setRequired(true);
		configList.add(exceptionIfMaximumExceededItem);
		// The numeric default is stored as the string "-1".
		ConfigItem maximumSessionsItem = new ConfigItem("同一账号同时在线最大Session数", "plugins_session_maximumSessions","-1");
		maximumSessionsItem.setRequired(true);
		configList.add(maximumSessionsItem);
		// Optional. Takes either comma-separated URLs or the class name of an
		// ICustomRequestMatcher implementation. The default exempts the workbench (own login) and the
		// open endpoints.
		ConfigItem notRequiredSecurityRequestMatcherItem = new ConfigItem("免过滤的URL或ICustomRequestMatcher实现类", "plugins_login_notRequiredSecurityURL","/workbench/**,/components/**/open/**,/portal/**,/plugins/**");
		// Explicitly marked optional, while the items around it are required.
		notRequiredSecurityRequestMatcherItem.setRequired(false);
		notRequiredSecurityRequestMatcherItem.setDescription("字符器的URL通过“,”进行分隔；或是自行实现ICustomRequestMatcher接口的类路径。");
		configList.add(notRequiredSecurityRequestMatcherItem);
		ConfigItem allowFromItem = new ConfigItem("iframe的授权域名，多个域名用','号分隔","plugins_headerWriter_allow-from","http://localhost");
		allowFromItem.setRequired(true);
		allowFromItem.setDescription("allow-from需要是以http://或https://开头，用来判断该域是否允许加载到iframe中");
		configList.add(allowFromItem);
		// Name of the parameter to add to an iframe's src, used together with the allow-from
		// domains above.
		ConfigItem allowFromParameterNameItem = new ConfigItem("iframe中src中需要加入参数名称，用于配合allow-from使用","plugins_headerWriter_allowFromParameterName","x-frames-allow-from");
		allowFromParameterNameItem.setRequired(true);
		configList.add(allowFromParameterNameItem);
		// Unlike the other class-name defaults, this one is a literal string rather than a
		// Class.getName call, so it does not follow a rename of that class; the item is required
		// and flagged as needing a restart.
		ConfigItem securityMetadataSourceItem = new ConfigItem("系统资源扩展类，用于获取应用中配置的资源和权限securityMetadataSource","plugins_login_securityMetadataSource","org.solvera.components.login.authentication.impl.DefaultRequestMapServiceImpl");
		securityMetadataSourceItem.setRequired(true);
		securityMetadataSourceItem.setNeedRestart(true);
		configList.add(securityMetadataSourceItem);
		// A comma-separated list of authentication providers, empty by default and not required,
		// but flagged as needing a restart.
		ConfigItem authenticationProvidersItem = new ConfigItem("多个认证提供者，使用\",\"进行分隔","plugins_login_authenticationProviders","");
		authenticationProvidersItem.setNeedRestart(true);
		configList.add(authenticationProvidersItem);
		ConfigItem loginCaptchaCheckItem = new ConfigItem("登录是否开启验证码校验","plugins_login_captcha_check", "false");
		// Captcha checking defaults to "false", and this is the only item explicitly flagged as
		// not needing a restart.
		loginCaptchaCheckItem.setNeedRestart(false);
		configList.add(loginCaptchaCheckItem);
		return configList;
	}


}
