/*
 * Plain holder for one issued certificate row: the record, student and certificate ids, the issue
 * time, the background attachment id, and the filled placeholder text.
 */
package org.solvera.components.certificate.stu.entity;

import java.util.Date;

public class CertificateStuEntity {
	private String certificateStuId;
	private String stuId;
	private Date issueDate;
	/**
	 * Holds the placeholder JSON array as a string, written by the batch issue service after it
	 * fills in each user's values.
	 */
	private String othersParams;
	private String bgAttrId;
	private String certificateId;
	
	public String getCertificateStuId() {
		return certificateStuId;
	}
	public void setCertificateStuId(String certificateStuId) {
		this.certificateStuId = certificateStuId;
	}
	public String getStuId() {
		return stuId;
	}
	public void setStuId(String stuId) {
		this.stuId = stuId;
	}
	public Date getIssueDate() {
		return issueDate;
	}
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}
	public String getOthersParams() {
		return othersParams;
	}
	public void setOthersParams(String othersParams) {
		this.othersParams = othersParams;
	}
	public String getBgAttrId() {
		return bgAttrId;
	}
	public void setBgAttrId(String bgAttrId) {
		this.bgAttrId = bgAttrId;
	}
	public String getCertificateId() {
		return certificateId;
	}
	public void setCertificateId(String certificateId) {
		this.certificateId = certificateId;
	}
	
    
}
