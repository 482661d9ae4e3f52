package org.solvera.components.certificate.stu.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.certificate.stu.bean.CertificateStuBean;
import org.solvera.components.certificate.stu.bean.CertificateStuQuery;
import org.solvera.components.certificate.stu.entity.CertificateStuEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 颁发证书Dao接口
 * 
 */
@MybatisRepository("org.solvera.components.certificate.stu.dao.ICertificateStuDao")
public interface ICertificateStuDao {

	/**
	 * 添加颁发证书信息
	 * 
	 * @param certificateStu
	 *            颁发证书信息实体
	 */
	public void addCertificateStu(CertificateStuEntity certificateStu);

	/**
	 * 修改颁发证书信息 
	 * @param certificateStu
	 *            颁发证书信息实体
	 * @return 返回的影响行数
	 */
	public int updateCertificateStu(CertificateStuEntity certificateStu);

	/**
	 * 删除颁发证书
	 * 
	 * @param certificateStuIds
	 *            颁发证书信息ID数组
	 * @return 返回的影响行数
	 */
	public int deleteCertificateStu(@Param("ids")String[] certificateStuIds);

	/**
	 * 根据id查询颁发证书
	 * 
	 * @param certificateStuId
	 *            颁发证书信息ID
	 * @return 颁发证书
	 */
	public CertificateStuBean findCertificateStuById(@Param("id")String certificateStuId);

	/**
	 * 分页查询颁发证书信息列表
	 * @param certificateStuQuery
	 *            分页参数
	 * @return 颁发证书信息列表
	 */
	public List<CertificateStuBean> findCertificateStuListByPage(@Param("query")CertificateStuQuery certificateStuQuery);

}
