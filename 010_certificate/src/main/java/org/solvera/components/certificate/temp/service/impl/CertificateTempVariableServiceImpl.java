/*
 * Thin service over the template-variable mapper: each method converts between bean and entity
 * where needed and passes straight through to one mapper call, adding no validation of its own.
 */
package org.solvera.components.certificate.temp.service.impl;

import java.util.List;

import org.solvera.components.certificate.temp.bean.CertificateTempVariableBean;
import org.solvera.components.certificate.temp.bean.CertificateTempVariableQuery;
import org.solvera.components.certificate.temp.dao.ICertificateTempVariableDao;
import org.solvera.components.certificate.temp.entity.CertificateTempVariableEntity;
import org.solvera.components.certificate.temp.service.ICertificateTempVariableService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.certificate.temp.service.impl.CertificateTempVariableServiceImpl")
public class CertificateTempVariableServiceImpl implements ICertificateTempVariableService {
	
	@Autowired
	@Qualifier("org.solvera.components.certificate.temp.dao.ICertificateTempVariableDao")
	private ICertificateTempVariableDao certificateTempVariablesDao;
	
	@Override
	public CertificateTempVariableBean addCertificateTempVariable(CertificateTempVariableBean certificateTempVariable) {
		// The bean is converted first because the mapper's insert takes the entity; the returned
		// bean is rebuilt from that entity after the insert, so values the insert sets on it are
		// reflected.
		CertificateTempVariableEntity certificateTempVariablesEntity = certificateTempVariable.toEntity();
		certificateTempVariablesDao.addCertificateTempVariable(certificateTempVariablesEntity);
		return new CertificateTempVariableBean(certificateTempVariablesEntity);
	}
	
	@Override
	public int updateCertificateTempVariable(CertificateTempVariableBean certificateTempVariable) {
		// Returns the affected row count from the mapper; zero means no row was changed.
		return certificateTempVariablesDao.updateCertificateTempVariable(certificateTempVariable.toEntity());
	}
	
	@Override
	public int deleteCertificateTempVariable(String[] certificateTempVariablesIds) {
		// The whole id array goes to the mapper in one call as the ids parameter; the result is
		// the number of rows removed.
		return certificateTempVariablesDao.deleteCertificateTempVariable(certificateTempVariablesIds);
	}
	
	@Override
	public List<CertificateTempVariableBean> findCertificateTempVariableList(CertificateTempVariableQuery certificateTempVariablesQuery) {
		return certificateTempVariablesDao.findCertificateTempVariableListByPage(certificateTempVariablesQuery);
	}

	@Override
	public CertificateTempVariableBean findCertificateTempVariableById(String certificateTempVariablesId) {
		return certificateTempVariablesDao.findCertificateTempVariableById(certificateTempVariablesId);
	}

	@Override
	public boolean verifyTmpVarName(CertificateTempVariableBean tempVarBean) throws Exception {
		// Which fields the lookup matches on is set by the mapper query, and any row found counts
		// as a clash; when no row is found the method returns true.
		CertificateTempVariableBean dbTempVarBean = certificateTempVariablesDao.findSingleCertificateTempVarByName(tempVarBean);
		if(PropertyUtil.objectNotEmpty(dbTempVarBean)){
			return false;
		}else{
			return true;
		}
	}

}
