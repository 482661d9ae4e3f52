/*
 * Spring SessionInformation extended with a client string, which can be set at construction or
 * later through a setter.
 */
package org.solvera.components.login.session;

import java.util.Date;

import org.springframework.security.core.session.SessionInformation;

public class CustomSessionInformation extends SessionInformation{
	private static final long serialVersionUID = 400L;

	/**
	 * Stays null when the three-argument constructor is used and setClient has not been called.
	 */
	private String client;
	
    public CustomSessionInformation(Object principal, String sessionId, Date lastRequest) {
        super(principal, sessionId, lastRequest);
    }
    
    public CustomSessionInformation(Object principal, String sessionId, Date lastRequest, String client){
    	super(principal,sessionId,lastRequest);
    	this.client = client;
    	// The client value is printed to standard output each time this constructor runs.
    	System.out.println(client);
    }
    
	public String getClient() {
		return client;
	}
	public void setClient(String client) {
		this.client = client;
	}
    
}
