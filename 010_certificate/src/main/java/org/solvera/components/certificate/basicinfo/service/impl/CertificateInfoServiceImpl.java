/*
 * Delegates certificate basic-info operations to the DAO. Writes convert the incoming bean to an
 * entity first, while reads hand their argument to the DAO unchanged and return the beans the DAO
 * produces.
 */
package org.solvera.components.certificate.basicinfo.service.impl;

import java.util.List;

import org.solvera.components.certificate.basicinfo.bean.CertificateInfoBean;
import org.solvera.components.certificate.basicinfo.bean.CertificateInfoQuery;
import org.solvera.components.certificate.basicinfo.dao.ICertificateInfoDao;
import org.solvera.components.certificate.basicinfo.entity.CertificateInfoEntity;
import org.solvera.components.certificate.basicinfo.service.ICertificateInfoService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.certificate.basicinfo.service.impl.CertificateInfoServiceImpl")
public class CertificateInfoServiceImpl implements ICertificateInfoService {
	
	@Autowired
	@Qualifier("org.solvera.components.certificate.basicinfo.dao.ICertificateInfoDao")
	private ICertificateInfoDao certificateInfoDao;
	
	@Override
	public CertificateInfoBean addCertificateInfo(CertificateInfoBean certificateInfo) {
		// The returned bean is built from this same entity after the insert, so anything the DAO
		// sets on the entity during the add also appears in the result.
		CertificateInfoEntity certificateInfoEntity = certificateInfo.toEntity();
		certificateInfoDao.addCertificateInfo(certificateInfoEntity);
		return new CertificateInfoBean(certificateInfoEntity);
	}

	@Override
	public int updateCertificateInfo(CertificateInfoBean certificateInfo) {
		// The DAO's int result is returned unchanged; the controller discards it.
		return certificateInfoDao.updateCertificateInfo(certificateInfo.toEntity());
	}

	@Override
	public int deleteCertificateInfo(String[] certificateInfoIds) {
		// The id array is passed as given. The controller only calls this with a non-null,
		// non-empty array.
		return certificateInfoDao.deleteCertificateInfo(certificateInfoIds);
	}

	@Override
	public List<CertificateInfoBean> findCertificateInfoList(CertificateInfoQuery certificateInfoQuery) {
		// The whole query object, including its paging settings, goes to the paged finder.
		return certificateInfoDao.findCertificateInfoListByPage(certificateInfoQuery);
	}

	@Override
	public CertificateInfoBean findCertificateInfoById(String certificateInfoId) {
		return certificateInfoDao.findCertificateInfoById(certificateInfoId);
	}

	@Override
	public List<CertificateInfoBean> findCertificateInfoBySrcId(String srcId) {
		// May return several certificates for one source id; both callers in this code use only
		// the first element.
		return certificateInfoDao.findCertificateInfoBySrcId(srcId);
	}

}
