/*
 * Supplies this module's upload settings through the Configurable hook as a fresh list of items.
 * Each resource kind gets an upload directory and a list of allowed file types.
 */
package org.solvera.components.resource.config;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Service;

/**
 * 上传文件的格式配置项
 * @Class Name ResourceConfig
 */
@Service("org.solvera.components.resource.config.ResourceConfig")
public class ResourceConfig implements Configurable {
    @Override
    public List<ConfigItem> initConfig()
    {
        // Each item is built from a Chinese label, a camel-case key and a value. Path items give
        // directories under /data/media, and type items give comma-separated extensions without
        // dots.
        List<ConfigItem> configList=new ArrayList<ConfigItem>();
        configList.add(new ConfigItem("AICC的上传路径","aiccUploadPath","/data/media/aicc"));
        configList.add(new ConfigItem("AICC的上传文件要求","aiccRequiredType","zip"));
        configList.add(new ConfigItem("SCORM的上传路径","scormUploadPath","/data/media/scorm"));
        configList.add(new ConfigItem("SCORM的上传文件要求","scormRequiredType","zip"));
        configList.add(new ConfigItem("文档的临时上传路径","docUploadPath","/data/media/tempdoc"));
        configList.add(new ConfigItem("文档的上传文件要求","docRequiredType","doc,docx,ppt,pptx,pdf,txt"));
        configList.add(new ConfigItem("视频的临时上传路径","videoUploadPath","/data/media/tempvideo"));
        configList.add(new ConfigItem("视频的上传文件要求","videoRequiredType","mp4,wmv"));
        configList.add(new ConfigItem("图片的临时上传路径","picUploadPath","/data/media/temppic"));
        configList.add(new ConfigItem("图片的上传文件要求","picRequiredType","jpg,png"));
        // The other-format entry has no path item of its own, and it widens the document list with
        // spreadsheets and zip.
        configList.add(new ConfigItem("其他格式文件的上传要求","otherRequiredType","doc,docx,ppt,pptx,pdf,txt,xls,xlsx,zip"));
        return  configList;
    }
}
