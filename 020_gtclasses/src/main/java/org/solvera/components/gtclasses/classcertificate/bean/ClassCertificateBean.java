/*
 * Wraps a ClassCertificateEntity so that each class-certificate getter and setter reads and writes
 * that one entity directly. certificateIds lives only on the bean and lets one request carry
 * several certificate IDs for a single class.
 */
package org.solvera.components.gtclasses.classcertificate.bean;

import org.solvera.components.gtclasses.classcertificate.entity.ClassCertificateEntity;

public class ClassCertificateBean {
	private ClassCertificateEntity classCertificateEntity;
	//insert期间,查询证书id使用
	private String[] certificateIds;
	
	/**
	 * Returns the wrapped entity itself, not a copy, so later setter calls on this bean still
	 * change the returned object.
	 */
	public ClassCertificateEntity toEntity(){
		return this.classCertificateEntity;
	}
	
	public ClassCertificateBean(){
		this.classCertificateEntity = new ClassCertificateEntity();
	}
	
	/**
	 * A null entity here makes every delegating getter and setter throw NullPointerException.
	 */
	public ClassCertificateBean(ClassCertificateEntity classCertificateEntity){
		this.classCertificateEntity = classCertificateEntity;
	}
	
	
	public String getClassCertificateId() {
		return this.classCertificateEntity.getClassCertificateId();
	}

	public void setClassCertificateId(String classCertificateId) {
		this.classCertificateEntity.setClassCertificateId(classCertificateId);
	}

	public String getClassId() {
		return this.classCertificateEntity.getClassId();
	}
	
	public void setClassId(String classId) {
		this.classCertificateEntity.setClassId(classId);
	}
	
	public String getCertificateId() {
		return this.classCertificateEntity.getCertificateId();
	}
	
	public void setCertificateId(String certificateId) {
		this.classCertificateEntity.setCertificateId(certificateId);
	}

	public String[] getCertificateIds() {
		return certificateIds;
	}

	public void setCertificateIds(String[] certificateIds) {
		this.certificateIds = certificateIds;
	}

	
}
