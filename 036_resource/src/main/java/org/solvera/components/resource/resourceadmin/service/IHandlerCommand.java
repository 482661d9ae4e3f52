package org.solvera.components.resource.resourceadmin.service;

import java.util.Map;

/**
 * 资源处理责任链中的单个命令
 */
public interface IHandlerCommand {

	/**
	 * 上传逻辑实现方法
	 * @return
	 */
	public ResourceHandlerMsg perform(Map<String,String> stepParaMap);
	
}
