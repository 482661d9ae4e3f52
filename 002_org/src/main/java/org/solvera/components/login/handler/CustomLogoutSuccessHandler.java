/*
 * Finishes a logout by choosing a target URL, keeping it only when it stays on this site, and then
 * either rendering a JSON logout response for ajax clients or redirecting. Settings are read from
 * ConfigHolder on each call: determineTargetUrl runs initParam before delegating, so the
 * configured logout URL is in place when the parent picks its default. The client type always
 * comes from the fixed login_ct parameter, not from a configured name as in the failure handler.
 */
package org.solvera.components.login.handler;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.login.web.ILoginJsonRender;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.SimpleUrlLogoutSuccessHandler;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * 自定义注销成功处理器
 */
public class CustomLogoutSuccessHandler extends SimpleUrlLogoutSuccessHandler {

	/**
	 * The parent calls super.handle directly, which would skip the handle below.
	 */
	@Override
	public void onLogoutSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws IOException, ServletException {
		handle(request, response, authentication);
	}

	@Override
	protected void handle(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws IOException, ServletException {

		//获得登录客户端类型
		String clientType = request.getParameter("login_ct");
	    //获得注销成功后跳转页面
		String targetUrl = determineTargetUrl(request, response);
		// A rejected target falls back to the default URL that initParam has just refreshed.
		if (!isSameSiteUrl(request, targetUrl)) {
			targetUrl = getDefaultTargetUrl();
		}
		// A committed response stops here, so ajax clients get no JSON body either.
		if (response.isCommitted()) {
			logger.debug("Response has already been committed. Unable to redirect to " + targetUrl);
			return;
		}

		//json格式数据转换类
		String jsonRenderBean = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_jsonRenderBean");
		// The render class must be configured for every logout, whether or not a redirect follows.
		Assert.notNull(jsonRenderBean,"jsonRenderBean cannot be null");

		if(!StringUtils.isEmpty(clientType) && clientType.equals("ajax")){
		    try{
                // Created by class name on each call. Any failure, including one from
                // logoutSuccess, is wrapped in a RuntimeException.
                ILoginJsonRender jsonRender = (ILoginJsonRender) Class.forName(jsonRenderBean).newInstance();
                jsonRender.logoutSuccess(request,response);
            }catch (Exception e){
                throw new RuntimeException("登录json格式数据处理类实例化失败，请检查相关参数配置及接口实现是否正确。",e);
            }
        }else{
            getRedirectStrategy().sendRedirect(request, response, targetUrl);
        }

	}

	@Override
	protected String determineTargetUrl(HttpServletRequest request, HttpServletResponse response) {
		//初始参数
		this.initParam();
		return super.determineTargetUrl(request, response);
	}

	protected void initParam(){
		String defaultTargetUrl = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_logoutSuccessUrl");
		// An empty setting leaves the previous default in place on this shared instance.
		if (!StringUtils.isEmpty(defaultTargetUrl)) {
			super.setDefaultTargetUrl(defaultTargetUrl);
		}
	}

	/**
	 * Same rule as in the success handler. Blank and relative URLs pass, while absolute ones need
	 * http or https and a host matching the request's server name. Unparsable input passes only
	 * with a single leading slash.
	 */
	private boolean isSameSiteUrl(HttpServletRequest request, String url) {
		if (!StringUtils.hasText(url)) {
			return true;
		}
		String candidate = url.replaceAll("[\\x00-\\x20]", "").replace('\\', '/');
		try {
			URI uri = new URI(candidate);
			if (uri.getScheme() == null && uri.getRawAuthority() == null) {
				return true;
			}
			String scheme = uri.getScheme();
			return scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& uri.getHost() != null && uri.getHost().equalsIgnoreCase(request.getServerName());
		} catch (URISyntaxException e) {
			return candidate.startsWith("/") && !candidate.startsWith("//");
		}
	}
}
