package org.solvera.components.certificate.basicinfo.service;

/**
 * 检查证书是否已被使用（由使用证书的模块实现，如班级证书）
 */
public interface ICheckCertificateUsedService {

	/**
	 * 任一证书已被使用时返回true
	 * @param certificateIds 证书ID数组
	 */
	public boolean checkCertificateIsUserd(String[] certificateIds);
}
