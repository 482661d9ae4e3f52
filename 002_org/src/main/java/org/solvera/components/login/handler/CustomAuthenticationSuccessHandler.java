/*
 * Completes a successful login by storing the account's extended info in the session, choosing
 * where to send the user, running any configured post-action beans, and then either rendering JSON
 * or redirecting. The parent's determineTargetUrl picks the target after initParam refreshes its
 * settings. The target is reset to the default when isSameSiteUrl rejects it, and a cached saved
 * request replaces it. JSON is chosen only when the target is literally "ajax". For example, with
 * targetUrlParameter set to login_ct, a request with login_ct=ajax and no saved request yields
 * "ajax", which passes the check because it has neither scheme nor authority.
 */
package org.solvera.components.login.handler;

import com.mchange.v1.lang.BooleanUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.login.authentication.CustomUserDatails;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.login.service.IPostHandlerAction;
import org.solvera.components.login.web.ILoginJsonRender;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.SimpleUrlAuthenticationSuccessHandler;
import org.springframework.security.web.savedrequest.HttpSessionRequestCache;
import org.springframework.security.web.savedrequest.RequestCache;
import org.springframework.security.web.savedrequest.SavedRequest;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * 自定义登录成功处理器
 */
public class CustomAuthenticationSuccessHandler extends SimpleUrlAuthenticationSuccessHandler {

    protected final Log logger = LogFactory.getLog(getClass());
    /**
     * Source of the saved request that overrides the computed target. It can be replaced through
     * setRequestCache.
     */
    private RequestCache requestCache = new HttpSessionRequestCache();

    public CustomAuthenticationSuccessHandler() {
    }

    public void setRequestCache(RequestCache requestCache) {
        this.requestCache = requestCache;
    }

    /**
     * The parent's onAuthenticationSuccess calls this and afterwards clears the authentication
     * attributes from the session.
     */
    @Override
    protected void handle(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws IOException,ServletException {
        //初始化参数
        this.initParam();
        // Both casts throw ClassCastException unless the principal is a CustomUserDatails whose
        // extended info implements IAuthenticatedUser.
        CustomUserDatails customUserDatails = (CustomUserDatails) authentication.getPrincipal();
        IAuthenticatedUser authenticatedUser = (IAuthenticatedUser) customUserDatails.getExtendAccountInfo();
        request.getSession().setAttribute("LOGIN_PLUGIN_SESSION_NAME", authenticatedUser);
        String targetUrl = determineTargetUrl(request, response);
        if (!isSameSiteUrl(request, targetUrl)) {
            targetUrl = getDefaultTargetUrl();
        }
        String hash = request.getParameter("hash");

        // A saved request wins over the checked target, and the optional hash parameter is
        // appended as a fragment. For example, hash=list turns a saved URL ending in /orders into
        // /orders#list.
        SavedRequest savedRequest = requestCache.getRequest(request, response);
        if (savedRequest != null) {
            targetUrl = savedRequest.getRedirectUrl();
            if(hash!=null && !"".equals(hash.trim())){
                targetUrl += "#"+hash;
            }
        }
        // Returning here skips the post actions and the JSON render as well as the redirect.
        if (response.isCommitted()) {
            logger.debug("Response has already been committed. Unable to redirect to " + targetUrl);
            return;
        }

        //登录成功后置处理
        String postActionBean = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_successPostActionBean");
        //json格式数据转换类
        String jsonRenderBean = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_jsonRenderBean");
        // This is required even when a redirect follows, so a missing setting makes every
        // successful login throw after the session attribute has been set.
        Assert.notNull(jsonRenderBean,"jsonRenderBean cannot be null");

        if(!StringUtils.isEmpty(postActionBean)){
            // Ordered, trimmed bean names, the same rule as in the failure handler.
            String[] postActionArr = postActionBean.split(",");
            for (String action : postActionArr) {
                IPostHandlerAction postAction = (IPostHandlerAction) SpringBeanUtils.getBean(action.trim());
                postAction.loginPostHandler(request,response);
            }
        }

        if(StringUtils.hasText(targetUrl) && targetUrl.equals("ajax")){
            try{
                // Instantiated by class name on each success. Failures of construction or of
                // loginSuccess are wrapped in a RuntimeException.
                ILoginJsonRender jsonRender = (ILoginJsonRender) Class.forName(jsonRenderBean).newInstance();
                jsonRender.loginSuccess(request,response);
            }catch (Exception e){
                throw new RuntimeException("登录json格式数据处理类实例化失败，请检查相关参数配置及接口实现是否正确。",e);
            }
        }else{
            getRedirectStrategy().sendRedirect(request, response, targetUrl);
        }
    }

    /**
     * Values reach the parent only when present, so an emptied key keeps the previous setting on
     * this shared instance. An unparsable boolean is logged and applied as false.
     */
    protected void initParam() {
        String alwaysUseDefaultTargetUrl = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_alwaysUseDefaultTargetUrl");
        if (!StringUtils.isEmpty(alwaysUseDefaultTargetUrl)) {
            boolean alwaysUseDefaultTargetUrlBoolean = false;
            try {
                alwaysUseDefaultTargetUrlBoolean = BooleanUtils.parseBoolean(alwaysUseDefaultTargetUrl);
            } catch (IllegalArgumentException e) {
                logger.error(e.getMessage(), e);
            }
            super.setAlwaysUseDefaultTargetUrl(alwaysUseDefaultTargetUrlBoolean);
        }

        String defaultTargetUrl = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_defaultTargetUrl");
        if (!StringUtils.isEmpty(defaultTargetUrl)) {
            super.setDefaultTargetUrl(defaultTargetUrl);
        }

        String targetUrlParameter = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_targetUrlParameter");
        if (!StringUtils.isEmpty(targetUrlParameter)) {
            super.setTargetUrlParameter(targetUrlParameter);
        }
    }

    /**
     * Accepts blank values and relative URLs. Absolute URLs pass only with an http or https scheme
     * and a host equal to the request's server name, compared ignoring case.
     */
    private boolean isSameSiteUrl(HttpServletRequest request, String url) {
        if (!StringUtils.hasText(url)) {
            return true;
        }
        // Control characters and spaces are removed and backslashes become slashes. So "
        // /\other-host" is checked as "//other-host", which has an authority but no scheme and is
        // rejected.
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
            // Input the URI parser refuses passes only with a single leading slash, so "/a|b"
            // passes and "a|b" does not.
            return candidate.startsWith("/") && !candidate.startsWith("//");
        }
    }

}
