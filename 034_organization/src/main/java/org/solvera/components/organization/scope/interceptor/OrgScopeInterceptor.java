/*
 * Spring MVC interceptor that copies the session's scope code into a thread-local holder before
 * each handler and clears it afterwards. Code running on the request thread, such as
 * OrgScopeHandlerInterceptor, can then read the scope without access to the request.
 */
package org.solvera.components.organization.scope.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.organization.scope.api.OrgScopeSessionUtils;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class OrgScopeInterceptor extends HandlerInterceptorAdapter {
	
	
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // 将当前scopeCode设置到ThreadLocal中
        OrgScopeHolder.setScopeCode(OrgScopeSessionUtils.getCurrentScope(request));
        return super.preHandle(request, response, handler);
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
                           ModelAndView modelAndView) throws Exception {
        // 拦截器结束后清除当前线程的scopeCode
    	OrgScopeHolder.resetScopeCode();
        super.postHandle(request, response, handler, modelAndView);
    }
    
    /**
     * Setting and clearing are package-private, so only this interceptor changes the value;
     * getScopeCode returns null when nothing was set on the thread.
     */
    public static class OrgScopeHolder {
        private static final ThreadLocal<String> orgScopeHolder = new ThreadLocal<String>();
        static void setScopeCode(String scopeCode){
        	orgScopeHolder.set(scopeCode);
        }
        static void resetScopeCode(){
        	// Clearing matters because servlet threads are reused across requests: without it, the
        	// next request on this thread would still see this scope.
        	orgScopeHolder.remove();
        }
        public static String getScopeCode(){
        	return orgScopeHolder.get();
        }
    }

}
