/*
 * Holds a certificate id and a certificate name. Both are plain Strings, stored and returned as
 * given, and both are null until set.
 */
package org.solvera.components.gtclasses.classcertificate.bean;

/**
 * @Description: 班级关联的证书（证书ID与名称）
 */
public class RealCertificateInfo {
	private String certificateId;
	private String certificateName;
	public String getCertificateId() {
		return certificateId;
	}
	public void setCertificateId(String certificateId) {
		this.certificateId = certificateId;
	}
	public String getCertificateName() {
		return certificateName;
	}
	public void setCertificateName(String certificateName) {
		this.certificateName = certificateName;
	}
}
