/*
 * Builds the three-step command chain for AICC courseware: upload the received multipart file to
 * its target file, unpack and check the AICC package, then pass the result to the media service
 * command.
 */
package org.solvera.components.courseinfo.courseware.service.impl.aicc;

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
 * 课件格式处理链 -- aicc文件处理链
 * </p>
 */
@Component("org.solvera.components.courseinfo.courseware.service.impl.aicc.AiccCoursewareHandler")
public class AiccCoursewareHandler extends AbstractCoursewareHandler{

    @Override
    public void initCommand(CoursewareBean coursewareBean, MultipartFile file, File distFile) {
        // A new list replaces any earlier one, so calling initCommand twice does not stack a
        // second chain.
        this.list = new ArrayList<>();
        //上传课件处理步骤
        this.list.add(new UploadCoursewareCommand(coursewareBean,file,distFile));
        //解压AICC文件
        this.list.add(new AiccExtractorCommand());
        //发送课件至远程服务器
        this.list.add(new MediaServiceCommand());
    }
}
