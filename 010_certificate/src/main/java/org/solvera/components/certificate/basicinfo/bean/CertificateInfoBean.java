/*
 * Wraps a CertificateInfoEntity so the web layer can bind and validate certificate fields while
 * persistence works on the entity itself. Every property accessor except the template bean pair
 * forwards straight to the wrapped entity, so the bean keeps no copy of those values. toEntity
 * hands back that same instance, and later setter calls on the bean still change it. The template
 * bean is the only value kept on the wrapper alone.
 */
package org.solvera.components.certificate.basicinfo.bean;

import org.solvera.components.certificate.basicinfo.entity.CertificateInfoEntity;
import org.solvera.components.certificate.temp.bean.CertificateTempBean;
import org.solvera.core.web.validator.annotation.NotNull;

public class CertificateInfoBean {

	/**
	 * The no-argument constructor fills this field, but the other constructor stores its argument
	 * as given. A null entity there makes every forwarding accessor fail with
	 * NullPointerException.
	 */
	private CertificateInfoEntity certificateInfoEntity;
	private CertificateTempBean certificateTempBean;

	/**
	 * Returns the wrapped object itself, not a copy, so the caller and this bean share one
	 * instance.
	 */
	public CertificateInfoEntity toEntity(){
		return this.certificateInfoEntity;
	}
	
	public CertificateInfoBean() {
		this.certificateInfoEntity = new CertificateInfoEntity();
	}

	public CertificateInfoBean(CertificateInfoEntity certificateInfoEntity) {
		this.certificateInfoEntity = certificateInfoEntity;
	}

	/**
	 * 获取 主键
	 */ 
	public String getCertificateId() {
		return certificateInfoEntity.getCertificateId();
	}
	
	/**
	 * 设置 主键
	 */
	public void setCertificateId(String certificateId) {
		certificateInfoEntity.setCertificateId(certificateId);
	}
	
	/**
	 * 获取 证书名称
	 */ 
	@NotNull(fieldDesc = "证书名称", message = "证书名称不能为空")
	public String getCertificateName() {
		// The @NotNull rule sits on the getter, so validation reads the name from the wrapped
		// entity; the rule on the certificate rule getter works the same way.
		return certificateInfoEntity.getCertificateName();
	}
	
	/**
	 * 设置 证书名称
	 */
	public void setCertificateName(String certificateName) {
		certificateInfoEntity.setCertificateName(certificateName);
	}
	
	/**
	 * 获取 证书规则
	 */
	@NotNull(fieldDesc = "证书规则", message = "证书规则不能为空")
	public Integer getCertificateRule() {
		return certificateInfoEntity.getCertificateRule();
	}
	
	/**
	 * 设置 证书规则
	 */
	public void setCertificateRule(Integer certificateRule) {
		certificateInfoEntity.setCertificateRule(certificateRule);
	}
	
	/**
	 * 获取 证书来源编码
	 */ 
	public String getCertificateSrcCode() {
		return certificateInfoEntity.getCertificateSrcCode();
	}
	
	/**
	 * 设置 证书来源编码
	 */
	public void setCertificateSrcCode(String certificateSrcCode) {
		certificateInfoEntity.setCertificateSrcCode(certificateSrcCode);
	}
	
	/**
	 * 获取 证书来源ID
	 */ 
	public String getCertificateSrcId() {
		return certificateInfoEntity.getCertificateSrcId();
	}
	
	/**
	 * 设置 证书来源ID
	 */
	public void setCertificateSrcId(String certificateSrcId) {
		certificateInfoEntity.setCertificateSrcId(certificateSrcId);
	}
	
	/**
	 * 获取 证书编码前缀
	 */ 
	public String getCertificateCodePrefix() {
		return certificateInfoEntity.getCertificateCodePrefix();
	}
	
	/**
	 * 设置 证书编码前缀
	 */
	public void setCertificateCodePrefix(String certificateCodePrefix) {
		certificateInfoEntity.setCertificateCodePrefix(certificateCodePrefix);
	}
	
	/**
	 * 获取 证书编码后缀位数
	 */ 
	public Integer getCertificateCodeSuffixNum() {
		return certificateInfoEntity.getCertificateCodeSuffixNum();
	}
	
	/**
	 * 设置 证书编码后缀位数
	 */
	public void setCertificateCodeSuffixNum(Integer certificateCodeSuffixNum) {
		certificateInfoEntity.setCertificateCodeSuffixNum(certificateCodeSuffixNum);
	}
	
	/**
	 * 获取 其他参数
	 */ 
	public String getOthersParams() {
		return certificateInfoEntity.getOthersParams();
	}
	
	/**
	 * 设置 其他参数
	 */
	public void setOthersParams(String othersParams) {
		certificateInfoEntity.setOthersParams(othersParams);
	}
	
	/**
	 * 获取 模板ID
	 */ 
	public String getTempId() {
		return certificateInfoEntity.getTempId();
	}
	
	/**
	 * 设置 模板ID
	 */
	public void setTempId(String tempId) {
		certificateInfoEntity.setTempId(tempId);
	}

	/**
	 * Not stored in the entity, so it is absent from what toEntity returns.
	 */
	public CertificateTempBean getCertificateTempBean() {
		return certificateTempBean;
	}

	public void setCertificateTempBean(CertificateTempBean certificateTempBean) {
		this.certificateTempBean = certificateTempBean;
	}
}
