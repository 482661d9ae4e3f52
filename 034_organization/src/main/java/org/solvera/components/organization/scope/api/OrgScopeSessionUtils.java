/*
 * Static helpers that keep the selected scope code in the HTTP session and resolve which scope
 * code a caller should use; OrgScopeInterceptor reads the session value on each request.
 */
package org.solvera.components.organization.scope.api;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;

public class OrgScopeSessionUtils {
	
	/**
	 * session的当前范围标识
	 */
	public final static String ORGSCOPE_SESSION_ID = "_orgScopeSesionId_";

	public final static String SCOPE_CODE_ROOT = "root";
	
	public static String getCurrentScope(HttpServletRequest request){
		return (String) request.getSession().getAttribute(ORGSCOPE_SESSION_ID);
	}
	
	public static void setCurrentScope(HttpServletRequest request,String scopeCode){
		request.getSession().setAttribute(ORGSCOPE_SESSION_ID, scopeCode);
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException if the configured value is missing or is not a
	 * whole number.
	 */
	public static int getOrgSerialLength(){
	    String serialLength = ConfigHolder.getConfigValue("org.solvera.components.organization",
	    		"organization_serial_number_length");
	    return Integer.parseInt(serialLength);
	}
	
	/**
	 * A non-empty explicit code wins. Otherwise, when SwbUtils.findIsAuthData() is true, the
	 * session scope is returned, which is null if none was set; in every other case the result is
	 * "root".
	 */
	public static String getScopeCode(String scopeCode, HttpServletRequest request){
		if(PropertyUtil.objectNotEmpty(scopeCode)){
			return scopeCode;
		}
		boolean isAuthData = SwbUtils.findIsAuthData();
		if(isAuthData){
			return getCurrentScope(request);
		}
		return SCOPE_CODE_ROOT;
	}
	
}
