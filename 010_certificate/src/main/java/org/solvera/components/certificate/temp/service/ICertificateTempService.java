/*
 * Service contract for certificate templates: create and update accept an optional uploaded
 * background file alongside the template bean, while delete, lookup, list and state change take
 * plain ids, queries or a state bean.
 */
package org.solvera.components.certificate.temp.service;

import java.util.List;

import org.solvera.components.certificate.temp.bean.CertificateTempBean;
import org.solvera.components.certificate.temp.bean.CertificateTempQuery;
import org.solvera.components.certificate.temp.bean.TempStateBean;
import org.springframework.web.multipart.MultipartFile;

public interface ICertificateTempService {

    /**
     * Returns the stored template, which may carry a background attachment id set from the file.
     */
    CertificateTempBean addCertificateTemp(CertificateTempBean certificateTemp,MultipartFile file) throws Exception;

    int updateCertificateTemp(CertificateTempBean certificateTemp,MultipartFile file) throws Exception;

    int deleteCertificateTemp(String[] certificateTempIds);

    CertificateTempBean findCertificateTempById(String certificateTempId);

    List<CertificateTempBean> findCertificateTempList(CertificateTempQuery certificateTempQuery);

    int updateTemplateState(TempStateBean tempState);
}
