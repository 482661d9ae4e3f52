/*
 * Builds the two-step command chain for video courseware: upload the received multipart file to
 * its target file, then pass it to the media service command without any unpacking.
 */
package org.solvera.components.courseinfo.courseware.service.impl.video;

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
 * 课件格式处理链 -- 视频处理链
 * </p>
 */
@Component("org.solvera.components.courseinfo.courseware.service.impl.video.VideoCoursewareHandler")
public class VideoCoursewareHandler extends AbstractCoursewareHandler{

    @Override
    public void initCommand(CoursewareBean coursewareBean, MultipartFile file, File distFile) {
        // A new list is created on each call, so a handler reused for another upload does not keep
        // the previous file's commands.
        this.list = new ArrayList<>();
        //上传课件处理步骤
        this.list.add(new UploadCoursewareCommand(coursewareBean,file,distFile));
        //发送课件至远程服务器
        this.list.add(new MediaServiceCommand());
    }
}
