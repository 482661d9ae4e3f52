/*
 * Spring component that sets up the processing steps for video resources: an upload command
 * followed by the media service command, with no extraction step.
 */
package org.solvera.components.resource.basic.service.impl.video;

import java.util.ArrayList;

import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.service.impl.AbstractResourceHandler;
import org.solvera.components.resource.basic.service.impl.MediaServiceCommand;
import org.solvera.components.resource.basic.service.impl.UploadResourceCommand;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>Title:VideoResourceHandler</p>
 * <p>功能描述:〈视频资源处理〉</p>
 */
@Component("org.solvera.components.resource.basic.service.impl.video.VideoResourceHandler")
public class VideoResourceHandler extends AbstractResourceHandler{

	@Override
	public void initCommand(ResourceBasicBean resourceBasicBean, MultipartFile file) {
		// Every call starts a new list, so commands from earlier calls are dropped. The upload
		// command is tied to this call's bean and file.
		list = new ArrayList<>();
        list.add(new UploadResourceCommand(resourceBasicBean,file));
		list.add(new MediaServiceCommand());
	}
}
