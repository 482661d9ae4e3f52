/*
 * Carries the input for changing the state of several templates at once: the template ids, the
 * acting user, the target publish and active states, and an update time. It holds values only and
 * has no logic of its own.
 */
package org.solvera.components.certificate.temp.bean;

import java.util.Date;

import org.solvera.components.securityworkbench.bean.SwbAuthUser;

/**
 * <p>Description:证书模板状态</p>
 */
public class TempStateBean {
    
    /*******模板参数*******/
	private String [] tempIds;
    
    /**
     * Holds the user object itself, not just an id, unlike the string modifyUserId fields on the
     * template bean.
     */
    private SwbAuthUser swbUser;
    
    private Integer publishState;
    
    private Integer activeState;
    
    private Date updateDate;

	public String[] getTempIds() {
		return tempIds;
	}

	public void setTempIds(String[] tempIds) {
		this.tempIds = tempIds;
	}

	public SwbAuthUser getSwbUser() {
		return swbUser;
	}

	public void setSwbUser(SwbAuthUser swbUser) {
		this.swbUser = swbUser;
	}

	public Integer getPublishState() {
		return publishState;
	}

	public void setPublishState(Integer publishState) {
		this.publishState = publishState;
	}

	public Integer getActiveState() {
		return activeState;
	}

	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}


	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
    
}
