/*
 * Service contract for template variables: create, update, delete and lookups over variable beans,
 * plus a check that a variable name is not yet taken.
 */
package org.solvera.components.certificate.temp.service;

import java.util.List;

import org.solvera.components.certificate.temp.bean.CertificateTempVariableBean;
import org.solvera.components.certificate.temp.bean.CertificateTempVariableQuery;

public interface ICertificateTempVariableService {

    CertificateTempVariableBean addCertificateTempVariable(CertificateTempVariableBean certificateTempVariable);

    int updateCertificateTempVariable(CertificateTempVariableBean certificateTempVariable);

    int deleteCertificateTempVariable(String[] certificateTempVariablesIds);

    CertificateTempVariableBean findCertificateTempVariableById(String certificateTempVariablesId);

    List<CertificateTempVariableBean> findCertificateTempVariableList(CertificateTempVariableQuery certificateTempVariablesQuery);

    /**
     * True means no existing variable matched the given bean, so the name may be used; false means
     * a match was found.
     */
    boolean verifyTmpVarName(CertificateTempVariableBean tempVarBean) throws Exception;
}
