/*
 * Supplies the spreadsheet template for the enterprise user import, read as a classpath resource
 * from a fixed package path.
 */
package org.solvera.components.enterprise.enterpriseuserimport.service.impl;

import java.io.InputStream;

import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.springframework.stereotype.Service;

/**
 * 单位用户信息导入模板下载
 */
@Service("epUserModelDownload")
public class EnterpriseUserModelDownloadService implements IDownloadFileModelService {
    /**
     * 从jar包中获取模板文件
     *
     * @return
     */
    public InputStream getFileInputStream(){
        //该路径为jar包中的路径
        String filePath="/org/solvera/components/enterprise/workbench/epuser/";
        // A path starting with a slash resolves from the classpath root, and the result is null if
        // the file is not present.
        return this.getClass().getResourceAsStream(filePath + getFileName());
    }

    public String getFileName(){
        return "epuserimportmodel.xlsx";
    }
}
