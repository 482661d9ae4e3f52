/*
 * Serves the blank Excel import template from the classpath, joining a fixed package folder with
 * getFileName; getResourceAsStream returns null if the resource is missing.
 */
package org.solvera.components.organization.orguserimport.service.impl;

import java.io.InputStream;

import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.springframework.stereotype.Service;

@Service("orgUserModelDownload")
public class OrganizationUserModelDownloadService implements IDownloadFileModelService {

    @Override
    public InputStream getFileInputStream() {
        String filePath = "/org/solvera/components/organization/workbench/organizationuser/";
        return this.getClass().getResourceAsStream(filePath + getFileName());
    }

    @Override
    public String getFileName() {
        return "userorgimportmodel.xlsx";
    }
}
