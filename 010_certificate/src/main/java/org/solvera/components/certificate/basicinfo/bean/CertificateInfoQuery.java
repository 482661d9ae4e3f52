/*
 * Adds three filters to the base Query for the paged certificate list: a name, a certificate key
 * and a source ID. The DAO receives this object under the parameter name query, so its SQL reaches
 * these fields through that name.
 */
package org.solvera.components.certificate.basicinfo.bean;

import org.solvera.core.service.Query;

public class CertificateInfoQuery extends Query<CertificateInfoBean> {
    //证书名称
    private String queryCertificateName;
    //证书主键
    private String certificateId;
    //证书来源ID
    private String querySrcId;
    public String getQueryCertificateName() {
        return queryCertificateName;
    }
    public void setQueryCertificateName(String queryCertificateName) {
        this.queryCertificateName = queryCertificateName;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getQuerySrcId() {
        return querySrcId;
    }

    public void setQuerySrcId(String querySrcId) {
        this.querySrcId = querySrcId;
    }
}
