/*
 * Adds a captcha check to the username-password login filter, run before normal credential
 * handling when the login module's plugins_login_captcha_check setting is "true". The typed
 * captcha comes from the "captcha" parameter, and the expected value and its generation time come
 * from the session. Any failure throws LoginCaptchaException. Otherwise the session values are
 * blanked before the parent filter authenticates.
 */
package org.solvera.components.login.filter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.login.exception.LoginCaptchaException;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;
import org.springframework.util.StringUtils;

public class UsernamePasswordAuthenticationExtFilter extends UsernamePasswordAuthenticationFilter {

    /**
     * 验证验证码
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     * @return {@link Authentication}
     * @throws AuthenticationException
     */
    @Override
    public Authentication attemptAuthentication(HttpServletRequest request,
                                                HttpServletResponse response) throws AuthenticationException {

        String loginCaptchaCheck = ConfigHolder.getConfigValue("org.solvera.components.login",
                "plugins_login_captcha_check");

        // Only the exact lowercase value "true" turns the check on; any other value skips it.
        if (loginCaptchaCheck.equals("true")) {
            //验证验证码是否正确，获取用户填写的验证码
            String captcha = request.getParameter("captcha");
            //session中的验证码
            String sessionCaptcha = (String) request.getSession().getAttribute("_captcha_");
            //session中的生成时间
            String generateTime = (String) request.getSession().getAttribute("generateTime");
            //判断session中的验证码生成时间是否超时(5分钟)
            if (!StringUtils.isEmpty(generateTime)) {
                //转化生成时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // A missing or empty generation time skips the expiry test entirely, while an
                // unparsable one fails the login.
                Date generateDate = null;
                try {
                    generateDate = sdf.parse(generateTime);
                } catch (ParseException e) {
                    throw new LoginCaptchaException("验证码校验失败");
                }
                //获取当前时间
                Date date = new Date();
                //用当前时间减去生成时间
                long time = date.getTime() - generateDate.getTime();
                //判断生成时间是否已过5分钟
                if (time / 1000 / 60 > 5) {
                    // Elapsed minutes are truncated, so 5 min 59 s gives 5 and passes while 6 min
                    // fails; the stored time has no seconds, which widens the window by up to a
                    // minute.
                    throw new LoginCaptchaException("验证码校验失败");
                }
            }
            //验证验证码是否一致,不区分大小写
            if (captcha == null || StringUtils.isEmpty(sessionCaptcha) || !captcha.toUpperCase().equals(sessionCaptcha.toUpperCase())) {
                // Case is ignored, so "ab3d" matches "AB3D"; an absent parameter or an empty
                // session captcha always fails.
                throw new LoginCaptchaException("验证码校验失败");
            }
        }

        //清除session中的验证码和生成时间
        request.getSession().setAttribute("_captcha_", "");
        // Reached only after a passed or disabled check; a failed check throws above and leaves
        // the captcha in the session.
        request.getSession().setAttribute("generateTime", "");

        return super.attemptAuthentication(request, response);
    }
}
