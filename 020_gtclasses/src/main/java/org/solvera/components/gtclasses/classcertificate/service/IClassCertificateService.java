/*
 * Service contract the controller calls for class-certificate links. Single-link methods take and
 * return beans, while the classId methods read or remove every link of one class.
 * addClassCertificateByBatch expects both the bean's certificateIds and its classId to be set.
 */
package org.solvera.components.gtclasses.classcertificate.service;

import java.util.List;

import org.solvera.components.gtclasses.classcertificate.bean.ClassCertificateBean;
import org.solvera.components.gtclasses.classcertificate.bean.ClassCertificateQuery;
import org.solvera.components.gtclasses.classcertificate.bean.RealCertificateInfo;

public interface IClassCertificateService {
	public ClassCertificateBean addClassCertificate(ClassCertificateBean classCertificate);

	public int updateClassCertificate(ClassCertificateBean classCertificate);

	public int deleteClassCertificate(String[] classCertificateIds);

	public ClassCertificateBean findClassCertificateById(String classCertificateId);

	public List<ClassCertificateBean> findClassCertificateList(ClassCertificateQuery classCertificateQuery);

	public List<String> findCertificateIdListByClassId(String classId);
	
	public void addClassCertificateByBatch(ClassCertificateBean classCertificateBean);
	
	public List<RealCertificateInfo> findCertificateListByClassId(String classId);
	
	public int deleteCertificatesByClassId(String classId);
}
