/*
 * Declares the MyBatis operations on certificate records. Insert returns nothing, while update and
 * delete by an ID array return counts. Lookups by ID and by source ID return beans, and a paged
 * list is filtered by CertificateInfoQuery.
 */
package org.solvera.components.certificate.basicinfo.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.certificate.basicinfo.bean.CertificateInfoBean;
import org.solvera.components.certificate.basicinfo.bean.CertificateInfoQuery;
import org.solvera.components.certificate.basicinfo.entity.CertificateInfoEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.certificate.basicinfo.dao.ICertificateInfoDao")
public interface ICertificateInfoDao{
	/**
	 * 添加
	 * @param certificateBasicEntity
	 */
	public void addCertificateInfo(CertificateInfoEntity certificateBasicEntity);
	
	/**
	 * 修改
	 * @param certificateBasicEntity
	 */
	public int updateCertificateInfo(CertificateInfoEntity certificateBasicEntity);
	
	/**
	 * 删除
	 * @param ids
	 */
	public int deleteCertificateInfo(@Param("ids")String[] ids);
	
	/**
	 * 通过ID查找
	 * @param id
	 */
	public CertificateInfoBean findCertificateInfoById(@Param("id")String id);
	
	/**
	 * 增强分页查找
	 * @param query
	 */
	public List<CertificateInfoBean> findCertificateInfoListByPage(@Param("query")CertificateInfoQuery query);

	/**
	 * 通过证书来源ID查找
	 * @param srcId
	 */
	public List<CertificateInfoBean> findCertificateInfoBySrcId(@Param("srcId") String srcId);
}
