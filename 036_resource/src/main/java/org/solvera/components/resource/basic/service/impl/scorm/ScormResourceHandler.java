/*
 * Spring component that sets up the processing steps for SCORM resources.
 */
package org.solvera.components.resource.basic.service.impl.scorm;

import java.util.ArrayList;

import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.service.impl.AbstractResourceHandler;
import org.solvera.components.resource.basic.service.impl.MediaServiceCommand;
import org.solvera.components.resource.basic.service.impl.UploadResourceCommand;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>Title:ScormResourceHandler</p>
 * <p>功能描述:〈SCORM资源处理〉</p>
 */
@Component("org.solvera.components.resource.basic.service.impl.scorm.ScormResourceHandler")
public class ScormResourceHandler extends AbstractResourceHandler{

	@Override
	public void initCommand(ResourceBasicBean resourceBasicBean, MultipartFile file) {
		// Each call replaces the inherited list with three commands in order: the upload command
		// bound to this bean and file, the SCORM extractor that unpacks and checks for
		// imsmanifest.xml, then the media service command.
		list = new ArrayList<>();
        list.add(new UploadResourceCommand(resourceBasicBean,file));
		list.add(new ScormExtractorCommand());
		list.add(new MediaServiceCommand());
	}
	
}
