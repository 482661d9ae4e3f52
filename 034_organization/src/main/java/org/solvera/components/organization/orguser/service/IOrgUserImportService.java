/*
 * Contract for importing users from a spreadsheet stream, returning an ImportResult that carries a
 * success flag and message.
 */
package org.solvera.components.organization.orguser.service;

import java.io.InputStream;

import org.solvera.components.organization.orguser.bean.OrgUserExcelBean;

public interface IOrgUserImportService {
    /**
     * 以excel的方式导入用户信息
     * @param is
     * @return
     */
    OrgUserExcelBean.ImportResult saveExcelUserList(InputStream is)throws Exception;
}
