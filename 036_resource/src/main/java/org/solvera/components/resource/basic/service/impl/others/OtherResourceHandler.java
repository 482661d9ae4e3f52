/*
 * Spring component that sets up the processing steps for resources of other types: an upload
 * command followed by the media service command, with no extraction step.
 */
package org.solvera.components.resource.basic.service.impl.others;

import java.util.ArrayList;

import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.service.impl.AbstractResourceHandler;
import org.solvera.components.resource.basic.service.impl.MediaServiceCommand;
import org.solvera.components.resource.basic.service.impl.UploadResourceCommand;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>Title:OtherResourceHandler</p>
 * <p>功能描述:〈其他资源处理〉</p>
 */
@Component("org.solvera.components.resource.basic.service.impl.others.OtherResourceHandler")
public class OtherResourceHandler extends AbstractResourceHandler{

	@Override
	public void initCommand(ResourceBasicBean resourceBasicBean, MultipartFile file) {
		// A fresh list is built on every call, so no command from an earlier call survives. The
		// upload command holds this call's bean and file.
		list = new ArrayList<>();
        list.add(new UploadResourceCommand(resourceBasicBean,file));
		list.add(new MediaServiceCommand());
	} 
}
