/*
 * Resolves the pluggable auth-data service. Every method reads the auth_data_expandclass value
 * from the securityworkbench login config, looks up the Spring bean with that name and casts it to
 * IAuthDataService. It then either returns the service or forwards one call to it. The lookup is
 * repeated on every call, and nothing is cached here.
 */
package org.solvera.components.securityworkbench.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.securityworkbench.service.IAuthDataService;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;

/**
 * @ClassName: SwbUtils 
 * @Description: 公共的安全工作台工具类
 *
 */
public class SwbUtils {

	/**
	 * Static and shared across threads as a ConcurrentHashMap; only the outer map is concurrent,
	 * and the inner maps are whatever callers store.
	 */
	public static Map<String, Map<String, Object>> unUsedMediaMap = new ConcurrentHashMap<String, Map<String, Object>>();

	/** 
	 * 判断扩展该功能的用户是否有相关权限
	 * @return  
	 */
	public static boolean findIsAuthData() {
		String authDataExpandClass = ConfigHolder.getConfigValue(
				"org.solvera.components.securityworkbench.login", "auth_data_expandclass");
		IAuthDataService authDataService = (IAuthDataService) SpringBeanUtils.getBean(authDataExpandClass);
		return authDataService.findIsAuthData();
	}

	/** 
	 * 获取配置的权限数据扩展service
	 * @return  
	 */
	public static IAuthDataService findAuthDataService() {
		String authDataExpandClass = ConfigHolder.getConfigValue(
				"org.solvera.components.securityworkbench.login", "auth_data_expandclass");
		return (IAuthDataService) SpringBeanUtils.getBean(authDataExpandClass);
	}

	/** 
	 * 获取当前请求的权限范围编码
	 * @param request
	 * @return  
	 */
	public static String findCurrentCode(HttpServletRequest request) {
		String authDataExpandClass = ConfigHolder.getConfigValue(
				"org.solvera.components.securityworkbench.login", "auth_data_expandclass");
		IAuthDataService authDataService = (IAuthDataService) SpringBeanUtils.getBean(authDataExpandClass);
		return authDataService.findCurrentScopeCode(request);
	}
}
