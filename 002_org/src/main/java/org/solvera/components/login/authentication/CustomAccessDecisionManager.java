/*
 * Decides whether the current web request may proceed by matching the request's configured
 * attributes against the user's authorities. On a match, the extension of the request URI selects
 * an IAccessDecisionAction from an injected map, falling back to the "*" entry. That action makes
 * the final call, given the request URL without its query string and the user's AuthorizedDetails.
 * The map must be set through setAccessDecisionActionMap before decide runs.
 */
package org.solvera.components.login.authentication;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.access.AccessDecisionManager;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.access.ConfigAttribute;
import org.springframework.security.authentication.InsufficientAuthenticationException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.web.FilterInvocation;

/**登录用户鉴权管理器
 */
public class CustomAccessDecisionManager implements AccessDecisionManager{
	
	/** 不同鉴权类型的实现
	 */
	private Map<String, IAccessDecisionAction> accessDecisionActionMap;
	
	private Log logger = LogFactory.getLog(this.getClass());
	
	/**
	 * Access is granted as soon as one attribute is ROLE_ANONYMOUS or IS_AUTHENTICATED_ANONYMOUSLY
	 * (open to everyone, logged in or not), or when an authority matches
	 * an attribute and the action picked by the URI extension approves. Otherwise access is
	 * denied, so an empty attribute collection always ends in denial.
	 */
	public void decide(Authentication authentication,
			Object object,
			Collection<ConfigAttribute>configAttributes) throws AccessDeniedException,InsufficientAuthenticationException{
		//强转成FilterInvocation,获取HttpRequest，HttpResponse
		FilterInvocation filterInvocation = (FilterInvocation)object;
		HttpServletRequest httpRequest = filterInvocation.getHttpRequest();
		HttpServletResponse httpResponse = filterInvocation.getHttpResponse();
		StringBuffer authorizedURL = new StringBuffer();
		Iterator<ConfigAttribute> iterator = configAttributes.iterator();
		while (iterator.hasNext()){
			ConfigAttribute configAttribute = iterator.next();
			if ("ROLE_ANONYMOUS".equals(configAttribute.getAttribute()) || "IS_AUTHENTICATED_ANONYMOUSLY".equals(configAttribute.getAttribute())){
				return;
			}
			// Every authority is tested against this attribute; if an authority matches but its
			// action refuses, the loop moves on to the next authority and then the next attribute.
			for (GrantedAuthority  authority : authentication.getAuthorities()) {
				if (authority.getAuthority().equals(configAttribute.toString())){
					//根据访问资源类型获取实现类鉴权
					IAccessDecisionAction accessDecisionAction = getDecisionActionByAccessType(filterInvocation.getHttpRequest().getRequestURI());
					String requestUrl = filterInvocation.getRequestUrl();
					// The query string is cut off, so "/order/list.do?page=2" reaches the action
					// as "/order/list.do".
					int index =  requestUrl.indexOf("?");
					if(index!=-1){
						requestUrl = requestUrl.substring(0, index);
					}
					// If the details are not an AuthorizedDetails, the check fails without calling
					// the action and the loop goes on.
					boolean accessGranted = authentication.getDetails() instanceof AuthorizedDetails
							&& accessDecisionAction.doAccessDecision(requestUrl,(AuthorizedDetails)authentication.getDetails(),httpRequest,httpResponse);
					if (accessGranted){
						return;
					}
				}
			}
		}
		throw new AccessDeniedException("访问拒绝：" + filterInvocation.getFullRequestUrl());
	}
	
	/**根据请求访问类型获取鉴权实现
	 * @param requestURI 请求URI，其扩展名作为访问类型
	 * @return 鉴权实现
	 */
	private IAccessDecisionAction getDecisionActionByAccessType(String requestURI){
		// Because lastIndex must be above 0, a dot at position 0 does not count.
		// "/report/Summary.JSP" gives "jsp", while a URI without a dot leaves the type null, so
		// only the "*" entry can match.
		int lastIndex =requestURI.lastIndexOf(".");
		String accessType = null;
		if(lastIndex>0){
			accessType = requestURI.substring(lastIndex+1).toLowerCase();
		}
		IAccessDecisionAction accessDecisionAction = accessDecisionActionMap.get(accessType);
		if(accessDecisionAction==null){
			accessDecisionAction = accessDecisionActionMap.get("*");
		}
		if(accessDecisionAction==null){
			throw new NullPointerException("accessDecisionAction not be null for access type :" + accessType);
		}
		return accessDecisionAction;
	}

	/**
	 * Accepts every attribute and every secured-object type, though decide still casts its object
	 * to FilterInvocation.
	 */
	public boolean supports(ConfigAttribute attribute) {
		return true;
	}

	public boolean supports(Class<?> clazz) {
		return true;
	}

	public Map<String, IAccessDecisionAction> getAccessDecisionActionMap() {
		return accessDecisionActionMap;
	}

	public void setAccessDecisionActionMap(
			Map<String, IAccessDecisionAction> accessDecisionActionMap) {
		this.accessDecisionActionMap = accessDecisionActionMap;
	}

}
