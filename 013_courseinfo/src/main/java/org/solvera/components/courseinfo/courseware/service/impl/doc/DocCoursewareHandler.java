/*
 * Builds the command chain for document courseware, which needs no unpacking: the received
 * multipart file is uploaded to its target file and then passed to the media service command.
 */
package org.solvera.components.courseinfo.courseware.service.impl.doc;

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
 * 课件格式处理链 -- doc文件处理链
 * </p>
 */
@Component("org.solvera.components.courseinfo.courseware.service.impl.doc.DocCoursewareHandler")
public class DocCoursewareHandler extends AbstractCoursewareHandler{

    @Override
    public void initCommand(CoursewareBean coursewareBean, MultipartFile file, File distFile) {
        // Assigning a new list discards commands from any earlier call, so each upload gets
        // exactly these two steps in this order.
        this.list = new ArrayList<>();
        //上传课件处理步骤
        this.list.add(new UploadCoursewareCommand(coursewareBean,file,distFile));
        //发送课件至远程服务器
        this.list.add(new MediaServiceCommand());
    }
}
