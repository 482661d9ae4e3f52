/*
 * MyBatis mapper for the variables attached to certificate templates, injected by its fully
 * qualified name. Inserts and updates take the entity form, lookups return beans, and update and
 * delete return the number of affected rows.
 */
package org.solvera.components.certificate.temp.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.certificate.temp.bean.CertificateTempVariableBean;
import org.solvera.components.certificate.temp.bean.CertificateTempVariableQuery;
import org.solvera.components.certificate.temp.entity.CertificateTempVariableEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.certificate.temp.dao.ICertificateTempVariableDao")
public interface ICertificateTempVariableDao {

    void addCertificateTempVariable(CertificateTempVariableEntity certificateTempVariablesEntity);

    int updateCertificateTempVariable(CertificateTempVariableEntity certificateTempVariablesEntity);

    int deleteCertificateTempVariable(@Param("ids")String[] ids);

    CertificateTempVariableBean findCertificateTempVariableById(@Param("id")String id);

    /**
     * Looks a variable up by its owning template id but returns a single bean, so the mapped query
     * must yield at most one row for that template.
     */
    CertificateTempVariableBean findTempVariableByTempId(@Param("tempId")String tempId);
    List<CertificateTempVariableBean> findCertificateTempVariableListByPage(@Param("query")CertificateTempVariableQuery query);

    CertificateTempVariableBean findSingleCertificateTempVarByName(CertificateTempVariableBean tempVarBean);
}
