/*
 * Sample IManuVarService returning fixed strings; a custom template variable whose default value
 * holds this bean's registered name is shown with demo3 as its default.
 */
package org.solvera.components.certificate.temp.service.impl;

import org.solvera.components.certificate.stu.bean.CertificateStuIssueBean;
import org.solvera.components.certificate.temp.service.IManuVarService;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.certificate.temp.service.impl.DefaultManuVarServiceImpl")
public class DefaultManuVarServiceImpl implements IManuVarService {
    @Override
    public String getDefaultVarValue() {
        return "demo3";
    }

    @Override
    public String getRealVarValue(CertificateStuIssueBean certificateStuBean) {
        return "realDemo";
    }
}
