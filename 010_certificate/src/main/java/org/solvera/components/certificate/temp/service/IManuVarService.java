package org.solvera.components.certificate.temp.service;

import org.solvera.components.certificate.stu.bean.CertificateStuIssueBean;

/**
 * 自定义证书变量接口
 */
public interface IManuVarService {
    /**
     * 获取默认证书变量值
     */
    String getDefaultVarValue();

    /**
     * 根据发证信息获取真实变量值
     */
    String getRealVarValue(CertificateStuIssueBean certificateStuBean);

}
