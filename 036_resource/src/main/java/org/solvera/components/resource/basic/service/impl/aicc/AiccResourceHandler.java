/*
 * Spring component that sets up the processing steps for AICC resources.
 */
package org.solvera.components.resource.basic.service.impl.aicc;

import java.util.ArrayList;

import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.service.impl.AbstractResourceHandler;
import org.solvera.components.resource.basic.service.impl.MediaServiceCommand;
import org.solvera.components.resource.basic.service.impl.UploadResourceCommand;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>Title:AiccResourceHandler</p>
 * <p>功能描述:〈AICC资源处理〉</p>
 */
@Component("org.solvera.components.resource.basic.service.impl.aicc.AiccResourceHandler")
public class AiccResourceHandler extends AbstractResourceHandler{

	@Override
	public void initCommand(ResourceBasicBean resourceBasicBean,MultipartFile file) {
		// Each call replaces the inherited list with three commands in this order: the upload
		// command bound to this bean and file, the AICC extractor that unpacks into
		// fileTempParentPath, then the media service command.
		list = new ArrayList<>();
        list.add(new UploadResourceCommand(resourceBasicBean,file));
		list.add(new AiccExtractorCommand());
		list.add(new MediaServiceCommand());
	}
	
}
