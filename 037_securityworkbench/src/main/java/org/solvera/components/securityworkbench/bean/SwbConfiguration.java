/*
 * Data holder for the workbench front-end settings: the page title, a directive and page names,
 * the logged-in SwbAuthUser and whether login uses a captcha.
 */
package org.solvera.components.securityworkbench.bean;

/**
 * 安全工作台的前台配置信息
 */
public class SwbConfiguration {

	private String title;

	private String customDirective;

	private String topNavBarPage;

	private String indexPage;

	private SwbAuthUser authUser;

	private boolean isLoginCaptcha;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCustomDirective() {
		return customDirective;
	}

	public void setCustomDirective(String customDirective) {
		this.customDirective = customDirective;
	}

	public String getTopNavBarPage() {
		return topNavBarPage;
	}

	public void setTopNavBarPage(String topNavBarPage) {
		this.topNavBarPage = topNavBarPage;
	}

	public String getIndexPage() {
		return indexPage;
	}

	public void setIndexPage(String indexPage) {
		this.indexPage = indexPage;
	}

	public SwbAuthUser getAuthUser() {
		return authUser;
	}

	public void setAuthUser(SwbAuthUser authUser) {
		this.authUser = authUser;
	}

	/**
	 * Named getIsLoginCaptcha, so JavaBeans introspection exposes the property as isLoginCaptcha,
	 * matching setIsLoginCaptcha.
	 */
	public boolean getIsLoginCaptcha() {
		return isLoginCaptcha;
	}

	public void setIsLoginCaptcha(boolean isLoginCaptcha) {
		this.isLoginCaptcha = isLoginCaptcha;
	}
}
