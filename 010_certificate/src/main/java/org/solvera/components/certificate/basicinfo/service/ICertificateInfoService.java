package org.solvera.components.certificate.basicinfo.service;

import java.util.List;

import org.solvera.components.certificate.basicinfo.bean.CertificateInfoBean;
import org.solvera.components.certificate.basicinfo.bean.CertificateInfoQuery;

/**
 * Works on CertificateInfoBean instead of the entity. Unlike the DAO's add, addCertificateInfo
 * returns a bean, while update and delete still return int.
 */
public interface ICertificateInfoService {
	/**
	 * 添加
	 * @param certificateBasicBean
	 */
	public CertificateInfoBean addCertificateInfo(CertificateInfoBean certificateBasicBean);
	
	/**
	 * 修改
	 * @param certificateBasicBean
	 */
	public int updateCertificateInfo(CertificateInfoBean certificateBasicBean);
	
	/**
	 * 删除
	 * @param ids
	 */
	public int deleteCertificateInfo(String[] ids);

	/**
	 * 通过证书ID查找
	 * @param id
     */
	public CertificateInfoBean findCertificateInfoById(String id);
	
	/**
	 * 增强分页查找
	 * @param query
	 */
	public List<CertificateInfoBean> findCertificateInfoList(CertificateInfoQuery query);

	/**
	 * 通过证书来源ID查找证书
	 * @param srcId
	 */
	public List<CertificateInfoBean> findCertificateInfoBySrcId(String srcId);
}
