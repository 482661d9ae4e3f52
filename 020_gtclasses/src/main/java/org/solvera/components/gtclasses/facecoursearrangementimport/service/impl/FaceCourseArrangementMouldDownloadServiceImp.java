/*
 * Serves the blank arrangement import template as a stream read from the classpath.
 */
package org.solvera.components.gtclasses.facecoursearrangementimport.service.impl;

import java.io.InputStream;

import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.springframework.stereotype.Service;

/**
 * 文件模板下载接口服务实现类
 */
@Service("facecoursearrangementmodledownload")
public class FaceCourseArrangementMouldDownloadServiceImp implements IDownloadFileModelService {

    /**
     * The leading slash makes the path absolute on the classpath. Class.getResourceAsStream
     * returns null if the file is absent, and the caller must close the stream.
     */
    public InputStream getFileInputStream(){
        String filePath =  "/org/solvera/components/gtclasses/workbench/facecoursearrangement/";
        return this.getClass().getResourceAsStream(filePath+getFileName());
    }

    @Override
    public String getFileName() {
        return "facecoursearrangementmodel.xlsx";
    }
}
