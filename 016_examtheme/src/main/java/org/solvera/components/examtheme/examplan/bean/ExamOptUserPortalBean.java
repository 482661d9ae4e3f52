/*
 * Serializable holder for an exam plan id, optUserImpl and examOrgSrcId, with plain accessors and
 * no logic.
 */
package org.solvera.components.examtheme.examplan.bean;

import java.io.Serializable;

public class ExamOptUserPortalBean implements Serializable{
    
    
	/**
	 * A fixed serialVersionUID keeps the serialized form tied to this value instead of one the
	 * runtime computes from the class shape.
	 */
	private static final long serialVersionUID = 263262751549112472L;
	
	
	private String examPlanId;
	private String optUserImpl;
	private String examOrgSrcId;
	public String getExamPlanId() {
		return examPlanId;
	}
	public void setExamPlanId(String examPlanId) {
		this.examPlanId = examPlanId;
	}
	public String getOptUserImpl() {
		return optUserImpl;
	}
	public void setOptUserImpl(String optUserImpl) {
		this.optUserImpl = optUserImpl;
	}
	public String getExamOrgSrcId() {
		return examOrgSrcId;
	}
	public void setExamOrgSrcId(String examOrgSrcId) {
		this.examOrgSrcId = examOrgSrcId;
	}

}
