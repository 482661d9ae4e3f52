/*
 * Spring bean for video uploads that registers only two commands: the upload command bound to this
 * request's bean and file, then the media service command.
 */
package org.solvera.components.resource.resourceadmin.service.impl.video;

import java.util.ArrayList;

import org.solvera.components.resource.resourceadmin.bean.ResourceBasicBean;
import org.solvera.components.resource.resourceadmin.service.impl.AbstractResourceHandler;
import org.solvera.components.resource.resourceadmin.service.impl.MediaServiceCommand;
import org.solvera.components.resource.resourceadmin.service.impl.UploadResourceCommand;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 视频资源处理流程
 * 1、上传处理，生成文件访问路径
 */
@Component("org.solvera.components.resource.resourceadmin.service.impl.video.VideoResourceHandler")
public class VideoResourceHandler extends AbstractResourceHandler {

	public void initCommand(ResourceBasicBean resourceBasicBean,MultipartFile file) {
		// A new list per call discards any chain left from a previous upload, and no extraction
		// step is added for video.
		list = new ArrayList<>();
		list.add(new UploadResourceCommand(resourceBasicBean, file));
		list.add(new MediaServiceCommand());
	}

}
