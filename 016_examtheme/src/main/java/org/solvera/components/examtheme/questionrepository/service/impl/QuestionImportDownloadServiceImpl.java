/*
 * Serves the question import Excel template, as bean questionRepoImportDownload, by opening the
 * file named by getFileName from the classpath.
 */
package org.solvera.components.examtheme.questionrepository.service.impl;

import java.io.InputStream;

import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.springframework.stereotype.Service;

@Service("questionRepoImportDownload")
public class QuestionImportDownloadServiceImpl implements IDownloadFileModelService {
    @Override
    public String getFileName() {
        return "questionRepoImport.xls";
    }
    @Override
    public InputStream getFileInputStream() {
        String filePath = "/org/solvera/components/examtheme/workbench/questionrepo/";
        // The leading slash resolves the path from the classpath root; the stream is null if the
        // resource is absent.
        return this.getClass().getResourceAsStream(filePath +getFileName());
    }
}
