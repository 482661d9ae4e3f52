/*
 * MyBatis mapper interface for certificate template rows, registered under its fully qualified
 * name so services can inject it by that qualifier; the SQL lives in the mapper bound to that
 * name. Writes take entities, reads return beans, and the update and delete methods return an
 * affected-row count.
 */
package org.solvera.components.certificate.temp.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.certificate.temp.bean.CertificateTempBean;
import org.solvera.components.certificate.temp.bean.CertificateTempQuery;
import org.solvera.components.certificate.temp.bean.TempStateBean;
import org.solvera.components.certificate.temp.entity.CertificateTempEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.certificate.temp.dao.ICertificateTempDao")
public interface ICertificateTempDao {

    void addCertificateTemp(CertificateTempEntity certificateTempEntity);

    int updateCertificateTemp(CertificateTempEntity certificateTempEntity);

    int deleteCertificateTemp(@Param("ids")String[] ids);

    CertificateTempBean findCertificateTempById(@Param("id")String id);

    List<CertificateTempBean> findCertificateTempListByPage(@Param("query")CertificateTempQuery query);

    int updateTemplateState(TempStateBean tempState);
}
