/*
 * Extends Spring's web authentication details with a client type taken from the login request.
 */
package org.solvera.components.login.authentication;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.web.authentication.WebAuthenticationDetails;
import org.springframework.util.StringUtils;

/**
 * 自定义web扩展类，增加客户端类型
 */
public class CustomWebAuthenticationDetails extends WebAuthenticationDetails {

	private static final long serialVersionUID = 400L;
	
	private String client;

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public CustomWebAuthenticationDetails(HttpServletRequest request) {
		super(request);
		// The "client" parameter is lowercased, so "Android" becomes "android"; a missing or blank
		// value defaults to "pc".
		this.client = request.getParameter("client");
		if (StringUtils.hasText(this.client)){
			//接口参数为小写
			this.client = client.toLowerCase();
		}
		else
		{
			//默认
			this.client = "pc";
		}
	}	

}
