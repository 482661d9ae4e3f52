/*
 * Spring bean that builds the SCORM upload chain: upload the file, unpack it and verify its
 * manifest, then run the media service step.
 */
package org.solvera.components.resource.resourceadmin.service.impl.scorm;

import java.util.ArrayList;

import org.solvera.components.resource.resourceadmin.bean.ResourceBasicBean;
import org.solvera.components.resource.resourceadmin.service.impl.AbstractResourceHandler;
import org.solvera.components.resource.resourceadmin.service.impl.MediaServiceCommand;
import org.solvera.components.resource.resourceadmin.service.impl.UploadResourceCommand;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * Scorm资源处理流程
 * 1、上传处理，生成文件访问路径
 * 2、scorm文件解析，获取资源属性信息
 */
@Component("org.solvera.components.resource.resourceadmin.service.impl.scorm.ScormResourceHandler")
public class ScormResourceHandler extends AbstractResourceHandler {
    /**
     * 初始化Scorm可执行命令
     *
     * @param resourceBasicBean
     * @param file
     */
    public void initCommand(ResourceBasicBean resourceBasicBean, MultipartFile file) {
        // The extractor sits between the other two commands. It reads filePath and
        // fileTempParentPath from the step map and adds newFilePath, SCORMPath and mediaFileType
        // to it.
        list = new ArrayList<>();
        list.add(new UploadResourceCommand(resourceBasicBean, file));
        list.add(new ScormExtractorCommand());
        list.add(new MediaServiceCommand());
    }

}
