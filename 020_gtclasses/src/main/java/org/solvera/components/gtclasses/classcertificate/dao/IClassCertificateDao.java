/*
 * MyBatis mapper interface for class-certificate link rows, with the SQL in the mapper statements
 * bound to this repository name. The @Param names ids, id, query and classId are the names those
 * statements refer to, so renaming one means changing the mapping too.
 */
package org.solvera.components.gtclasses.classcertificate.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classcertificate.bean.ClassCertificateBean;
import org.solvera.components.gtclasses.classcertificate.bean.ClassCertificateQuery;
import org.solvera.components.gtclasses.classcertificate.bean.RealCertificateInfo;
import org.solvera.components.gtclasses.classcertificate.entity.ClassCertificateEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.classcertificate.dao.IClassCertificateDao")
public interface IClassCertificateDao {
	public void addClassCertificate(ClassCertificateEntity classCertificateEntity);

	public int updateClassCertificate(ClassCertificateEntity classCertificateEntity);

	/**
	 * Takes the whole ID array as one parameter and returns the number of rows the statement
	 * affected.
	 */
	public int deleteClassCertificate(@Param("ids") String[] classCertificateIds);

	public ClassCertificateBean findClassCertificateById(@Param("id") String classCertificateId);

	public List<ClassCertificateBean> findClassCertificateListByPage(@Param("query") ClassCertificateQuery query);
	
	public List<String> findCertificateIdListByClassId(@Param("classId") String classId);
	
	public List<RealCertificateInfo> findCertificateListByClassId(@Param("classId") String classId);
	
	public int deleteCertificatesByClassId(@Param("classId") String classId);
}
