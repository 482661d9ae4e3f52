/*
 * Spring Security concurrent-session filter whose expired-session redirect URL comes from the
 * login module's configuration. A non-empty setting takes precedence over the expiredUrl passed to
 * the constructor.
 */
package org.solvera.components.login.filter;

import javax.servlet.http.HttpServletRequest;

import org.solvera.core.module.config.ConfigHolder;
import org.springframework.security.core.session.SessionInformation;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.security.web.session.ConcurrentSessionFilter;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

public class CustomConcurrentSessionFilter extends ConcurrentSessionFilter {

    public CustomConcurrentSessionFilter(SessionRegistry sessionRegistry) {
        super(sessionRegistry);
    }

    public CustomConcurrentSessionFilter(SessionRegistry sessionRegistry, String expiredUrl) {
        super(sessionRegistry, expiredUrl);
    }

    @Override
    protected String determineExpiredUrl(HttpServletRequest request, SessionInformation info) {

        String expiredUrlString = ConfigHolder.getConfigValue("org.solvera.components.login",
                "plugins_session_sessionExpiredUrl");
        // A missing setting fails this assertion with IllegalArgumentException. An empty string
        // passes it and falls through to the parent's URL, which is the one given to the
        // constructor.
        Assert.notNull(expiredUrlString, "expiredUrlString is " + expiredUrlString);
        if (!StringUtils.isEmpty(expiredUrlString)) {
            return expiredUrlString;
        } else
            return super.determineExpiredUrl(request, info);
    }
}
