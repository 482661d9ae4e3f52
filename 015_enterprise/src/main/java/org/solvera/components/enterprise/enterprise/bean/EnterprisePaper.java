/*
 * Holds one identity document of an enterprise as a plain mutable bean. It is linked to its
 * enterprise only through enterpriseId.
 */
package org.solvera.components.enterprise.enterprise.bean;

/**
 * 企业证件
 */
public class EnterprisePaper {
	private String enterprisePaperId;//证件id
	private String enterpriseId;//企业id
	private String paperType;//证件类型（字典certificate_type的键）
	private String paperCode;//证件编码

	public String getEnterprisePaperId() {
		return enterprisePaperId;
	}

	public void setEnterprisePaperId(String enterprisePaperId) {
		this.enterprisePaperId = enterprisePaperId;
	}

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	/**
	 * Returns the dictionary key rather than a display label, so showing the type to a user needs
	 * a lookup in that dictionary.
	 */
	public String getPaperType() {
		return paperType;
	}

	public void setPaperType(String paperType) {
		this.paperType = paperType;
	}

	public String getPaperCode() {
		return paperCode;
	}

	public void setPaperCode(String paperCode) {
		this.paperCode = paperCode;
	}
}
