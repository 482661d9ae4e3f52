package org.solvera.components.certificate.stu.service;

import java.util.List;

import org.solvera.components.certificate.stu.bean.CertificateStuBean;
import org.solvera.components.certificate.stu.bean.CertificateStuIssueBean;
import org.solvera.components.certificate.stu.bean.CertificateStuQuery;

/**
 * 学员证书Service接口
 * 
 */
public interface ICertificateStuService {
	
	/**
	 * 添加学员证书信息
	 * @param certificateStu	学员证书信息
	 */
	public CertificateStuBean addCertificateStu(CertificateStuBean certificateStu);

	/**
	 * 修改学员证书信息
	 * 
	 * @param certificateStu	学员证书信息
	 * @return 返回修改记录条数
	 */
	public int updateCertificateStu(CertificateStuBean certificateStu);

	/**
	 * 删除学员证书
	 * 
	 * @param certificateStuListIds	要删除的证书ID数组
	 * @return 返回删除记录条数
	 */
	public int deleteCertificateStu(String[] certificateStuListIds);

	/**
	 * 根据证书ID查询学员证书
	 * 
	 * @param certificateStuId	学员证书ID
	 * @return CertificateStuBean
	 */
	public CertificateStuBean findCertificateStuById(String certificateStuId);

	/**
	 * 分页查询学员证书信息列表
	 * @param certificateStuQuery 查询对象
	 * @return 颁发证书信息List
	 */
	public List<CertificateStuBean> findCertificateStuList(CertificateStuQuery certificateStuQuery);
	
	/**
	 * 根据组织资源ID和学员ID，批量生成颁发证书实例
	 * @param certificateStuIssueBean	批量颁发证书信息bean
	 * @return 返回颁发证书的记录数
	 * @throws Exception
	 */
	public int addIssueStuCertificateInBatch(CertificateStuIssueBean certificateStuIssueBean) throws Exception;
	
	/**
	 * 证书预览方法
	 * @param certificateStuIssueBean	批量颁发证书信息bean
	 */
	public void previewCertificateInfo(CertificateStuIssueBean certificateStuIssueBean);
}
