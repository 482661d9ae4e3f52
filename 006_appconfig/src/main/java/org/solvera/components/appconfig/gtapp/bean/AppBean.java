/*
 * Wraps an AppEntity so the web layer can read and write its fields through getters and setters.
 * It adds the app's parameter list, which lives only on the bean. Validation annotations on the
 * getters mark appId, appSecret, origin and support type as required.
 */
package org.solvera.components.appconfig.gtapp.bean;

import java.util.List;

import org.solvera.components.appconfig.gtapp.entity.AppEntity;
import org.solvera.components.appconfig.parameter.bean.AppParameterBean;
import org.solvera.core.web.validator.annotation.NotNull;

/*******************************************************************************
 * 
 * <p>Description: 第三方应用bean</p>
 *
 ******************************************************************************/
public class AppBean {

	public String getAppName() {
		return appEntity.getAppName();
	}

	public void setAppName(String appName) {
		appEntity.setAppName(appName);
	}

	private AppEntity appEntity;
	
	private List<AppParameterBean> parameterList;
		
	/**
	 * Returns the wrapped entity itself, so changes made through the bean's setters are already in
	 * it.
	 */
	public AppEntity toEntity(){
		return appEntity;
	}
	
	/**
	 * Gives a fresh empty entity so setters can be called right away. The other constructor keeps
	 * the given entity, and a null one would make every field accessor throw NullPointerException.
	 */
	public AppBean() {
		appEntity = new AppEntity();
	}
	
	public AppBean(AppEntity appEntity){
		this.appEntity = appEntity;
	}
	
	@NotNull(fieldDesc="应用Id(appId)",message="应用Id(appId)不能为空")
	public String getAppId() {
		return appEntity.getAppId();
	}

	public void setAppId(String appId) {
		appEntity.setAppId(appId);
	}

	@NotNull(fieldDesc="应用Secret(appSecret)",message="应用Secret(appSecret)不能为空")
	public String getAppSecret() {
		return appEntity.getAppSecret();
	}

	public void setAppSecret(String appSecret) {
		appEntity.setAppSecret(appSecret);
	}

	@NotNull(fieldDesc="来源",message="来源不能为空")
	public String getAppOrigin() {
		return appEntity.getAppOrigin();
	}

	public void setAppOrigin(String appOrigin) {
		appEntity.setAppOrigin(appOrigin);;
	}

	@NotNull(fieldDesc="类型",message="类型不能为空")
	public String getAppTypeSupport() {
		return appEntity.getAppTypeSupport();
	}

	public void setAppTypeSupport(String appTypeSupport) {
		appEntity.setAppTypeSupport(appTypeSupport);
	}

	public List<AppParameterBean> getParameterList() {
		return parameterList;
	}

	public void setParameterList(List<AppParameterBean> parameterList) {
		this.parameterList = parameterList;
	}
}
