/*
 * Plain data holder for one certificate's stored fields: key, name, rule code, source code and
 * source ID, code prefix, the digit count of the numeric suffix, free-form extra parameters and
 * template ID. It has no logic. CertificateInfoBean wraps an instance and forwards its accessors
 * here, and the DAO inserts and updates with it.
 */
package org.solvera.components.certificate.basicinfo.entity;

public class CertificateInfoEntity {

	/** 主键 */
	private String certificateId;
	/** 证书名称 */
	private String certificateName;
	/** 证书规则 */
	private Integer certificateRule;
	/** 证书来源编码 */
	private String certificateSrcCode;
	/** 证书来源ID */
	private String certificateSrcId;
	/** 证书编码前缀 */
	private String certificateCodePrefix;
	/** 证书编码后缀位数 */
	private Integer certificateCodeSuffixNum;
	/** 其他参数 */
	private String othersParams;
	/** 模板ID */
	private String tempId;
	
	/**
	 * 获取 主键
	 */ 
	public String getCertificateId() {
		// The key has no initial value and nothing here generates one, so it stays null until a
		// caller sets it.
		return certificateId;
	}
	
	/**
	 * 设置 主键
	 */
	public void setCertificateId(String certificateId) {
		this.certificateId = certificateId;
	}
	
	/**
	 * 获取 证书名称
	 */ 
	public String getCertificateName() {
		return certificateName;
	}
	
	/**
	 * 设置 证书名称
	 */
	public void setCertificateName(String certificateName) {
		this.certificateName = certificateName;
	}
	
	/**
	 * 获取 证书规则
	 */ 
	public Integer getCertificateRule() {
		return certificateRule;
	}
	
	/**
	 * 设置 证书规则
	 */
	public void setCertificateRule(Integer certificateRule) {
		// Any Integer is stored as given, with no check against a set of allowed rule codes.
		this.certificateRule = certificateRule;
	}
	
	/**
	 * 获取 证书来源编码
	 */ 
	public String getCertificateSrcCode() {
		return certificateSrcCode;
	}
	
	/**
	 * 设置 证书来源编码
	 */
	public void setCertificateSrcCode(String certificateSrcCode) {
		this.certificateSrcCode = certificateSrcCode;
	}
	
	/**
	 * 获取 证书来源ID
	 */ 
	public String getCertificateSrcId() {
		return certificateSrcId;
	}
	
	/**
	 * 设置 证书来源ID
	 */
	public void setCertificateSrcId(String certificateSrcId) {
		this.certificateSrcId = certificateSrcId;
	}
	
	/**
	 * 获取 证书编码前缀
	 */ 
	public String getCertificateCodePrefix() {
		return certificateCodePrefix;
	}
	
	/**
	 * 设置 证书编码前缀
	 */
	public void setCertificateCodePrefix(String certificateCodePrefix) {
		this.certificateCodePrefix = certificateCodePrefix;
	}
	
	/**
	 * 获取 证书编码后缀位数
	 */ 
	public Integer getCertificateCodeSuffixNum() {
		return certificateCodeSuffixNum;
	}
	
	/**
	 * 设置 证书编码后缀位数
	 */
	public void setCertificateCodeSuffixNum(Integer certificateCodeSuffixNum) {
		// No range check is made, so null, zero and negative counts are all kept as they are.
		this.certificateCodeSuffixNum = certificateCodeSuffixNum;
	}
	
	/**
	 * 获取 其他参数
	 */ 
	public String getOthersParams() {
		return othersParams;
	}
	
	/**
	 * 设置 其他参数
	 */
	public void setOthersParams(String othersParams) {
		this.othersParams = othersParams;
	}
	
	/**
	 * 获取 模板ID
	 */ 
	public String getTempId() {
		return tempId;
	}
	
	/**
	 * 设置 模板ID
	 */
	public void setTempId(String tempId) {
		this.tempId = tempId;
	}
}
