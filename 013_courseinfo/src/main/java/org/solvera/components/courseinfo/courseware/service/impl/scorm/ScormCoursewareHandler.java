/*
 * Builds the command chain for SCORM courseware: upload the multipart file to its target file,
 * unpack the package and confirm that its imsmanifest.xml exists, then pass it to the media
 * service command.
 */
package org.solvera.components.courseinfo.courseware.service.impl.scorm;

import java.io.File;
import java.util.ArrayList;

import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.service.impl.AbstractCoursewareHandler;
import org.solvera.components.courseinfo.courseware.service.impl.MediaServiceCommand;
import org.solvera.components.courseinfo.courseware.service.impl.UploadCoursewareCommand;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 课件格式处理链 -- SCORM文件处理链
 * </p>
 */
@Component("org.solvera.components.courseinfo.courseware.service.impl.scorm.ScormCoursewareHandler")
public class ScormCoursewareHandler extends AbstractCoursewareHandler{

    @Override
    public void initCommand(CoursewareBean coursewareBean, MultipartFile file, File distFile) {
        // The extractor comes after the upload step because it reads filePath and
        // fileTempParentPath from the shared step map without setting them itself; a fresh list
        // replaces any earlier chain.
        this.list = new ArrayList<>();
        //上传课件处理步骤
        this.list.add(new UploadCoursewareCommand(coursewareBean,file,distFile));
        //解压SCORM文件
        this.list.add(new ScormExtractorCommand());
        //发送课件至远程服务器
        this.list.add(new MediaServiceCommand());
    }
}
