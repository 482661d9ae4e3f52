/*
 * Plain holder for one class-certificate link: its own ID, the class ID and the certificate ID,
 * passed to the DAO for inserts and updates and wrapped by ClassCertificateBean.
 */
package org.solvera.components.gtclasses.classcertificate.entity;

public class ClassCertificateEntity {
	private String classCertificateId;
	private String classId;
	private String certificateId;
	
	public String getClassCertificateId() {
		return classCertificateId;
	}
	public void setClassCertificateId(String classCertificateId) {
		this.classCertificateId = classCertificateId;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getCertificateId() {
		return certificateId;
	}
	public void setCertificateId(String certificateId) {
		this.certificateId = certificateId;
	}
	
	
}
