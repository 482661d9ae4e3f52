/*
 * Holds the parameters for listing class-certificate links, and the inherited Query type carries
 * the result list. certificateIds is set by the controller's certificate usage check.
 */
package org.solvera.components.gtclasses.classcertificate.bean;

import org.solvera.core.service.Query;

public class ClassCertificateQuery extends Query<ClassCertificateBean> {
	
	private String classCertificateId;
	//证书id,检验证书是被删除时使用,可以判读是否存在此证书
	private String[] certificateIds;
	public String getClassCertificateId() {
		return classCertificateId;
	}

	public void setClassCertificateId(String classCertificateId) {
		this.classCertificateId = classCertificateId;
	}

	public String[] getCertificateIds() {
		return certificateIds;
	}

	public void setCertificateIds(String[] certificateIds) {
		this.certificateIds = certificateIds;
	}
	
	
}
