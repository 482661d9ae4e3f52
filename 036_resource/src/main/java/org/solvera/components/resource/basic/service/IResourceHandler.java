/*
 * A handler is set up for one resource and its uploaded file and collects commands in order. Each
 * doCommand call then runs the single command that the step parameters select.
 */
package org.solvera.components.resource.basic.service;

import java.util.Map;

import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.springframework.web.multipart.MultipartFile;

public interface IResourceHandler {
	public void initCommand(ResourceBasicBean resourceBasic, MultipartFile multipartFile);
	
	public void addHandlerCommand(IHandlerCommand hc);
	
	public ResourceHandlerMsg doCommand(Map<String,String> stepParaMap);
}
