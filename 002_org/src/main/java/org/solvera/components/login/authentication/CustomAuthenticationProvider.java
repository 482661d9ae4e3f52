/*
 * Spring Security authentication provider that hands credential checking to a pluggable
 * IAuthenticateAction and turns the returned user into a UsernamePasswordAuthenticationToken
 * carrying role authorities. Both delegates are created lazily from class names in the login
 * component's configuration, unless a setter supplies them first. An optional IAuthenticateDetails
 * builds the token's details; otherwise the user object itself is used.
 */
package org.solvera.components.login.authentication;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigHolder;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * 自定义登录验证逻辑
 *
 */
@Component("authenticationProvider")
public class CustomAuthenticationProvider implements AuthenticationProvider {

    private IAuthenticateAction authenticateAction;

    private IAuthenticateDetails authenticateDetails;

    @Override
    public Authentication authenticate(Authentication authentication) throws AuthenticationException {
        //获取用户输入的信息
        String loginName = (String) authentication.getPrincipal();
        String password = (String) authentication.getCredentials();

        //根据用户输入的信息进行登录验证（通过接口获取认证用户信息）
        IAuthenticatedUser authenticatedUser = getAuthenticateAction().doAuthenticate(loginName, password);

        //验证失败抛出异常
        if (authenticatedUser == null) {
            // A null user from the delegate means rejection; the message carries the login name as
            // typed.
            throw new BadCredentialsException("authenticate fail:" + loginName);
        }

        //验证通过，封装用户信息
        List<GrantedAuthority> grantedAuths = new ArrayList<GrantedAuthority>();
        // Every successful login gets this authority first, then the user's roles in array order,
        // so roles {"ADMIN","USER"} yield three authorities.
        grantedAuths.add(new SimpleGrantedAuthority("IS_AUTHENTICATED_ANONYMOUSLY"));
        String[] userRoles = authenticatedUser.getUserRoles();
        if (userRoles != null) {
            for (String role : userRoles) {
                grantedAuths.add(new SimpleGrantedAuthority(role));
            }
        }
        if (authenticatedUser.getLoginID() != null) {
            loginName = authenticatedUser.getLoginID();
        }

        //创建认证对象（将用户信息放入这个认证对象）
        UsernamePasswordAuthenticationToken authenticationToken = new UsernamePasswordAuthenticationToken(authenticatedUser, password, grantedAuths);

        //获取额外的用户信息（未配置时使用认证用户本身）
        if (getAuthenticateDetails() != null) {
            // This getter may instantiate the details class on first use; it returns null when the
            // configured class name is empty, which selects the fallback branch.
            Object details = getAuthenticateDetails().doDetails(authenticatedUser);
            authenticationToken.setDetails(details);
        } else {
            authenticationToken.setDetails(authenticatedUser);
        }
        return authenticationToken;
    }

    @Override
    public boolean supports(Class<?> authentication) {
        // Only UsernamePasswordAuthenticationToken and its subclasses are routed to authenticate.
        return UsernamePasswordAuthenticationToken.class.isAssignableFrom(authentication);
    }

    public IAuthenticateAction getAuthenticateAction() {
        if (authenticateAction == null) {
            // A missing key fails the assertion with IllegalArgumentException. An empty value
            // leaves the field null, so the lookup repeats on each call.
            String authenticateActionString = (String) ConfigHolder.getConfigValue("org.solvera.components.login","plugins_login_authenticateAction");
            Assert.notNull(authenticateActionString,"authenticateAction cannot be null");
            if(!StringUtils.isEmpty(authenticateActionString)){
                try {
                    // The configured class needs an accessible no-argument constructor; any
                    // reflection or cast failure is wrapped in a RuntimeException.
                    authenticateAction = (IAuthenticateAction)Class.forName(authenticateActionString).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException("验证账号接口实例化失败，请检查相关参数配置及接口实现是否正确。",e);
                }
            }
        }
        return authenticateAction;
    }

    /**
     * Setting a non-null instance skips the configuration lookup entirely.
     */
    public void setAuthenticateAction(IAuthenticateAction authenticateAction) {
        this.authenticateAction = authenticateAction;
    }

    public IAuthenticateDetails getAuthenticateDetails() {
        if (authenticateDetails == null) {
            // An empty value here disables the details hook, making the user object the token's
            // details.
            String authenticateDetailsString = (String) ConfigHolder.getConfigValue("org.solvera.components.login","plugins_login_authenticateDetails");
            Assert.notNull(authenticateDetailsString,"authenticateDetails cannot be null");
            if(!StringUtils.isEmpty(authenticateDetailsString)){
                try {
                    authenticateDetails = (IAuthenticateDetails)Class.forName(authenticateDetailsString).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException("验证资源授权类实例化失败，请检查相关参数配置及接口实现是否正确。",e);
                }
            }
        }
        return authenticateDetails;
    }

    /**
     * A non-null instance set here takes precedence over the configured class name.
     */
    public void setAuthenticateDetails(IAuthenticateDetails authenticateDetails) {
        this.authenticateDetails = authenticateDetails;
    }
}
