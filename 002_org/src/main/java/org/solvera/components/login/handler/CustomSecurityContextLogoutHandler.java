/*
 * Logs a user out after refreshing the parent's session-invalidation and authentication-clearing
 * flags from ConfigHolder. Before that, it publishes a session-destroyed event for the current
 * session. The publisher arrives through setApplicationEventPublisher, so the container must
 * inject it before the first logout.
 */
package org.solvera.components.login.handler;

import com.mchange.v1.lang.BooleanUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.core.module.config.ConfigHolder;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.SecurityContextLogoutHandler;
import org.springframework.security.web.session.HttpSessionDestroyedEvent;
import org.springframework.util.StringUtils;

/**
 * 自定义注销处理器
 */
public class CustomSecurityContextLogoutHandler extends SecurityContextLogoutHandler implements ApplicationEventPublisherAware {

    /**
     * Null until the container calls setApplicationEventPublisher; until then logout fails with a
     * NullPointerException.
     */
    private ApplicationEventPublisher eventPublisher;

    @Override
    public void logout(HttpServletRequest request, HttpServletResponse response, Authentication authentication) {
        // 初始化参数
        this.initParam();
        //手动触发session失效
        eventPublisher.publishEvent(new HttpSessionDestroyedEvent(request.getSession()));
        // The event is published before this call, so listeners receive it while the session is
        // still valid. The getSession() call above creates a session if the request has none.
        super.logout(request, response, authentication);
    }

    /**
     * Each flag changes only when its key is present. A value whose parsing throws
     * IllegalArgumentException is logged and applied as false, which turns that behaviour off.
     */
    protected void initParam(){
        String invalidateHttpSession = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_invalidateHttpSession");
        if (!StringUtils.isEmpty(invalidateHttpSession)) {
            boolean invalidateHttpSessionBoolean = false;
            try {
                invalidateHttpSessionBoolean = BooleanUtils.parseBoolean(invalidateHttpSession);
            } catch (IllegalArgumentException e) {
                logger.error(e.getMessage(), e);
            }
            super.setInvalidateHttpSession(invalidateHttpSessionBoolean);
        }

        String clearAuthentication = ConfigHolder.getConfigValue("org.solvera.components.login", "plugins_login_clearAuthentication");
        if (!StringUtils.isEmpty(clearAuthentication)) {
            boolean clearAuthenticationBoolean = false;
            try {
                clearAuthenticationBoolean = BooleanUtils.parseBoolean(clearAuthentication);
            } catch (IllegalArgumentException e) {
                logger.error(e.getMessage(), e);
            }
            super.setClearAuthentication(clearAuthenticationBoolean);
        }
    }

    @Override
    public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
        this.eventPublisher = applicationEventPublisher;
    }

}
