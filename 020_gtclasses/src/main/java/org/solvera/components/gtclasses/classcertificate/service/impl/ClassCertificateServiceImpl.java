/*
 * Thin service over IClassCertificateDao: most methods convert beans to entities with toEntity and
 * forward them, returning the DAO's results or counts unchanged. addClassCertificateByBatch has
 * its own logic, turning one bean that holds a class ID and several certificate IDs into one
 * insert per certificate.
 */
package org.solvera.components.gtclasses.classcertificate.service.impl;

import java.util.List;

import org.solvera.components.gtclasses.classcertificate.bean.ClassCertificateBean;
import org.solvera.components.gtclasses.classcertificate.bean.ClassCertificateQuery;
import org.solvera.components.gtclasses.classcertificate.bean.RealCertificateInfo;
import org.solvera.components.gtclasses.classcertificate.dao.IClassCertificateDao;
import org.solvera.components.gtclasses.classcertificate.entity.ClassCertificateEntity;
import org.solvera.components.gtclasses.classcertificate.service.IClassCertificateService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.classcertificate.service.impl.ClassCertificateServiceImpl")
public class ClassCertificateServiceImpl implements IClassCertificateService {

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classcertificate.dao.IClassCertificateDao")
	private IClassCertificateDao classCertificateDao;
	

	@Override
	public ClassCertificateBean addClassCertificate(ClassCertificateBean classCertificate) {
		// The same entity is handed to the DAO and then wrapped in the returned bean, so the
		// caller gets back whatever the entity holds after the insert. The caller's bean also
		// shares this entity.
		ClassCertificateEntity classCertificateEntity = classCertificate.toEntity();
		classCertificateDao.addClassCertificate(classCertificateEntity);
		return new ClassCertificateBean(classCertificateEntity);
	}

	@Override
	public int updateClassCertificate(ClassCertificateBean classCertificate) {
		return classCertificateDao.updateClassCertificate(classCertificate.toEntity());
	}

	@Override
	public int deleteClassCertificate(String[] classCertificateIds) {
		return classCertificateDao.deleteClassCertificate(classCertificateIds);
	}

	@Override
	public List<ClassCertificateBean> findClassCertificateList(ClassCertificateQuery classCertificateQuery) {
		return classCertificateDao.findClassCertificateListByPage(classCertificateQuery);
	}

	@Override
	public ClassCertificateBean findClassCertificateById(String classCertificateId) {
		return classCertificateDao.findClassCertificateById(classCertificateId);
	}

	@Override
	public List<String> findCertificateIdListByClassId(String classId) {
		return classCertificateDao.findCertificateIdListByClassId(classId);
	}

	@Override
	public void addClassCertificateByBatch(ClassCertificateBean classCertificateBean) {
		// Each pass builds a fresh entity, so no field carries over from one insert into the next,
		// and classCertificateId is left unset. With certificateIds {"c1","c2"} and classId "k",
		// two rows are inserted: (k,c1) and (k,c2). A null certificateIds array makes the loop
		// throw NullPointerException, and an empty one inserts nothing. Inserts run one at a time
		// in array order.
		ClassCertificateEntity classCertificateEntity = null;
		for (String certificateId : classCertificateBean.getCertificateIds()) {
			classCertificateEntity = new ClassCertificateEntity();
			classCertificateEntity.setCertificateId(certificateId);
			classCertificateEntity.setClassId(classCertificateBean.getClassId());
			classCertificateDao.addClassCertificate(classCertificateEntity);
		}
	}

	@Override
	public List<RealCertificateInfo> findCertificateListByClassId(String classId) {
		return classCertificateDao.findCertificateListByClassId(classId);
	}

	@Override
	public int deleteCertificatesByClassId(String classId) {
		return classCertificateDao.deleteCertificatesByClassId(classId);
	}


}
