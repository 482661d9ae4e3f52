/*
 * Spring MVC interceptor that guards workbench requests. Paths matching a configured fragment pass
 * without checks. Requests with no session user get 403. A login older than the configured timeout
 * gets 403 for .json paths and a redirect to the login URL otherwise. For users other than admin,
 * handlers marked with ModuleOperating and needAuth require their code in the resource map that
 * login stored, or the request gets 405.
 */
package org.solvera.components.securityworkbench.login.web;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.gtauth.auth.bean.dto.AuthResourceDto;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.web.annotation.ModuleOperating;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerMapping;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class SwbSecurityInterceptor extends HandlerInterceptorAdapter {

    //每个请求前进行的验证
	@Override
	public boolean preHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler) throws Exception {
        String mvcPath = (String)request.getAttribute(HandlerMapping.PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE);
        //登录页面的地址
        ConfigItem loginConfig = ConfigHolder.getConfig("org.solvera.components.securityworkbench.login","plugins_swblogin_loginUrl");
        //获取配置 不需要认证的请求
        String no_directory = ConfigHolder.getConfigValue("org.solvera.components.securityworkbench.login","plugins_swblogin_no_directory");
        // The config value is a comma-separated list of path fragments matched as substrings.
        String[] noAuthDirList = no_directory.split(",");
        //判断当前的请求是否需要进行认证
        //按映射的路径模式判断，路径变量和后缀不参与匹配
        String mvcPattern = (String)request.getAttribute(HandlerMapping.BEST_MATCHING_PATTERN_ATTRIBUTE);
        // Without a best-matching pattern, the raw path within the handler mapping is used
        // instead.
        if (mvcPattern==null){
            mvcPattern = mvcPath;
        }
        for(String directory : noAuthDirList){
            // indexOf must be above zero, so a fragment only counts when it appears after the
            // first character: "/login" passes "/workbench/login" (index 10) but not the pattern
            // "/login" itself (index 0).
            if (mvcPattern.indexOf(directory)>0){
                return true;
            }
        }

        //未登录时拒绝访问
        if (SwbSessionUtils.getAuthUser(request)==null){
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            return false;
        }

        //获取配置的登录认证超时（分钟）
        ConfigItem timeoutConfig = ConfigHolder.getConfig("org.solvera.components.securityworkbench.login","plugins_swblogin_timeout");
        String timeout = timeoutConfig.getValue();
        // Converts minutes to milliseconds, for example 30 becomes 1,800,000.
        long timeoutMs = Integer.parseInt(timeout)*60*1000;
        long currentTimeStamp = System.currentTimeMillis();
        //获取当前Session中用户信息对象
        SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
        //判断时间是否已经超时
        if (currentTimeStamp-authUser.getAuthTimeStamp()>timeoutMs){
            // The .json test uses the actual request path, not the mapping pattern.
            if (mvcPath.endsWith(".json")){
                response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            }else {
                response.sendRedirect(loginConfig.getValue());
            }
            return false;
        }
        //权限处理
        HandlerMethod handlerMethod = (HandlerMethod) handler;
        ModuleOperating moduleOperating = handlerMethod.getMethodAnnotation(ModuleOperating.class);
        Map<String, AuthResourceDto> resourceMap = (Map<String, AuthResourceDto>) request.getSession().getAttribute("_$CURRENT_SWB_USER_RES$_");

        // Access is refused only when the user is not admin, the method carries ModuleOperating
        // with needAuth set, and its code is missing from the session resource map or that map is
        // absent.
        if(!"admin".equals(authUser.getSwbUserId()) && moduleOperating!=null && moduleOperating.needAuth()&&(resourceMap==null||resourceMap.get(moduleOperating.code())==null)){
            response.setStatus(405);
            return false;
        }
        return true;
    }

}
