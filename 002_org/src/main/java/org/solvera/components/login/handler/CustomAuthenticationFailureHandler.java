/*
 * Handles failed logins by reading login settings from ConfigHolder on every call, running any
 * configured post-action beans, and then either rendering a JSON failure response or falling back
 * to the parent's redirect, forward or 401. The client type comes from the request parameter named
 * by targetUrlParameter, so under default settings a request with login_ct=ajax gets JSON.
 * initParam must run first because it can rename that parameter and change the parent's failure
 * URL and forward mode.
 */
package org.solvera.components.login.handler;

import com.mchange.v1.lang.BooleanUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.login.exception.LoginCaptchaException;
import org.solvera.components.login.service.IPostHandlerAction;
import org.solvera.components.login.web.ILoginJsonRender;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.SimpleUrlAuthenticationFailureHandler;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * 自定义登录失败处理器
 */
public class CustomAuthenticationFailureHandler extends SimpleUrlAuthenticationFailureHandler {

    /**
     * Name of the request parameter that selects the client type. initParam replaces it when
     * plugins_login_targetUrlParameter is set, which is the same key the success handler passes to
     * its parent.
     */
    private String targetUrlParameter ="login_ct";

    @Override
    public void onAuthenticationFailure(HttpServletRequest request, HttpServletResponse response, AuthenticationException exception) throws IOException,
            ServletException {
        //初始化参数
        this.initParam();
        //获得登录客户端类型
        String clientType = request.getParameter(targetUrlParameter);
        //登录失败后置处理
        String postActionBean = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_failurePostActionBean");
        //json格式数据转换类
        String jsonRenderBean = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_jsonRenderBean");
        // The render class is required even for non-ajax requests, so a missing setting makes
        // every failed login throw IllegalArgumentException before any post action runs.
        Assert.notNull(jsonRenderBean,"jsonRenderBean cannot be null");

        if(!StringUtils.isEmpty(postActionBean)){
            // Comma-separated bean names, run in the listed order. Names are trimmed, so "a,
            // b" looks up "b".
            String[] postActionArr = postActionBean.split(",");
            for (String action : postActionArr) {
                IPostHandlerAction postAction = (IPostHandlerAction) SpringBeanUtils.getBean(action.trim());
                postAction.loginPostHandler(request,response);
            }
        }

        if(exception instanceof LoginCaptchaException){
            request.setAttribute("captchafail", "false");
        }

        if(StringUtils.hasText(clientType) && clientType.equals("ajax")){
            // Stores the exception before rendering, in the place the parent would use: a request
            // attribute when forwarding, otherwise the session.
            super.saveException(request,exception);
            try{
                // A new instance is created by class name on each failure, so the class needs an
                // accessible no-argument constructor. Any lookup, construction or rendering error
                // is wrapped in a RuntimeException.
                ILoginJsonRender jsonRender = (ILoginJsonRender) Class.forName(jsonRenderBean).newInstance();
                jsonRender.loginFailure(request,response);
            }catch (Exception e){
                throw new RuntimeException("登录json格式数据处理类实例化失败，请检查相关参数配置及接口实现是否正确。",e);
            }
        }else{
            super.onAuthenticationFailure(request,response,exception);
        }

    }

    /**
     * Each setting is applied only when it is present, so clearing a key later leaves the last
     * applied value on this shared handler instance.
     */
    protected void initParam() {
        String defaultFailureUrl = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_defaultFailureUrl");
        if (StringUtils.hasText(defaultFailureUrl)) {
            super.setDefaultFailureUrl(defaultFailureUrl);
        }
        String forwardToDestination = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_forwardToDestination");
        if (StringUtils.hasText(forwardToDestination)) {
            boolean forwardToDestinationBoolean = false;
            try {
                // If parsing throws IllegalArgumentException, the error is logged and false is
                // still applied below.
                forwardToDestinationBoolean = BooleanUtils.parseBoolean(forwardToDestination);
            } catch (IllegalArgumentException e) {
                logger.error(e.getMessage(), e);
            }
            super.setUseForward(forwardToDestinationBoolean);
        }
        String targetUrlParameter = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_targetUrlParameter");
        if (StringUtils.hasText(targetUrlParameter)) {
            this.targetUrlParameter = targetUrlParameter;
        }
    }


}
