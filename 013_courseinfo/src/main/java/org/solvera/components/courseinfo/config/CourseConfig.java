/*
 * Supplies the course module's default settings as ConfigItem entries of display label, key and
 * default value. They cover the course pass standard and, for AICC, SCORM, document and video
 * content, the upload path and accepted file types, plus play and media paths for AICC and SCORM.
 */
package org.solvera.components.courseinfo.config;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.config.CourseConfig")
public class CourseConfig implements Configurable {
    @Override
    public List<ConfigItem> initConfig() {
        // A new list is built on every call, so a caller can change the returned list without
        // affecting later calls.
        List<ConfigItem> configList = new ArrayList<ConfigItem>();
        //课程的通过标准
        configList.add(new ConfigItem("课程的通过标准（学习时长C，考试E）", "coursePassStandard", "C||E"));

        //AICC的上传路径
        configList.add(new ConfigItem("AICC的上传路径", "aiccUploadPath", "/data/media/aicc"));
        //AICC的文件类型
        configList.add(new ConfigItem("AICC的上传文件要求", "aiccRequiredType", "zip"));
        //AICC的播放路径
        configList.add(new ConfigItem("AICC的播放路径", "aiccPlayPath", "http://{serverIp}/aicc"));
        //AICC的媒体文件路径
        configList.add(new ConfigItem("AICC的媒体文件路径", "aiccMediaPath", "/inchen/media"));

        //SCORM的上传路径
        configList.add(new ConfigItem("SCORM的上传路径", "scormUploadPath", "/data/media/scorm"));
        //SCORM的文件类型
        configList.add(new ConfigItem("SCORM的上传文件要求", "scormRequiredType", "zip"));
        //SCORM的播放路径
        configList.add(new ConfigItem("SCORM的播放路径", "scormPlayPath", "http://{serverIp}/scorm"));
        //SCORM的媒体文件路径
        configList.add(new ConfigItem("SCORM的媒体文件路径", "scormMediaPath", "/media"));


        //文档的上传路径
        configList.add(new ConfigItem("文档的上传路径", "docUploadPath", "/data/media/doc"));
        //文档的文件类型
        configList.add(new ConfigItem("文档的上传文件要求", "docRequiredType", "doc,docx,ppt,pptx,pdf,txt"));

        //视频的上传路径
        configList.add(new ConfigItem("视频的上传路径", "videoUploadPath", "/data/media/video"));
        //视频的文件类型
        configList.add(new ConfigItem("视频的上传文件要求", "videoRequiredType", "mp4"));

        return configList;
    }
}
