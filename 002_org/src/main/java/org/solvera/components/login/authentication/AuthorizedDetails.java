/*
 * Carries a user's authorized resources and role names, plus a free-form key/value map. The user
 * details service turns the resources and roles into granted authorities, and the access decision
 * manager hands the whole object to an IAccessDecisionAction.
 */
package org.solvera.components.login.authentication;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.api.IResource;

public class AuthorizedDetails implements Serializable{

	private static final long serialVersionUID = -8415596530139227441L;
	
	private List<IResource> userResources;
	
	private List<String> userRoles;
	
	/**
	 * Created eagerly so the custom-detail methods never meet a null map; a key that was never put
	 * reads back as null.
	 */
	private Map<String,Object> customDetails = new HashMap<String,Object>();
	
	public List<IResource> getUserResources() {
		return userResources;
	}

	public void setUserResources(List<IResource> userResources) {
		this.userResources = userResources;
	}

	public List<String> getUserRoles() {
		return userRoles;
	}

	public void setUserRoles(List<String> userRoles) {
		this.userRoles = userRoles;
	}

	public void putCustomDetails(String key, String value) {
		customDetails.put(key, value);
	}

	public Object getCustomDetails(String key) {
		return customDetails.get(key);
	}

	public void removeCustomDetails(String key) {
		customDetails.remove(key);
	}
	
	public void clearCustomDetails(){
		customDetails.clear();
	}

}
