/*
 * Spring bean that builds the three-step command chain for AICC uploads: upload the file, unpack
 * the AICC package, then hand off to the media service step.
 */
package org.solvera.components.resource.resourceadmin.service.impl.aicc;

import java.util.ArrayList;

import org.solvera.components.resource.resourceadmin.bean.ResourceBasicBean;
import org.solvera.components.resource.resourceadmin.service.impl.AbstractResourceHandler;
import org.solvera.components.resource.resourceadmin.service.impl.MediaServiceCommand;
import org.solvera.components.resource.resourceadmin.service.impl.UploadResourceCommand;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * Aicc资源处理流程：
 * 1、上传处理，生成文件访问路径
 * 2、aicc文件解压，设置资源属性信息
 */
@Component("org.solvera.components.resource.resourceadmin.service.impl.aicc.AiccResourceHandler")
public class AiccResourceHandler extends AbstractResourceHandler {

	@Override
	public void initCommand(ResourceBasicBean resourceBasicBean, MultipartFile file) {
		// A fresh list is built on each call, which drops commands left from an earlier request;
		// the upload command holds this request's bean and file.
		list = new ArrayList<>();
		list.add(new UploadResourceCommand(resourceBasicBean, file));
		list.add(new AiccExtractorCommand());
		list.add(new MediaServiceCommand());
	}

	
}
