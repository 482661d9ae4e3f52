/*
 * Link in the import chain of responsibility: each handler works on the shared FileImportDataBean
 * and holds the next handler, which is null at the end of the chain.
 */
package org.solvera.components.securityworkbench.fileimport.service;

import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;

/**
 * 导入责任链的处理器
 */
public abstract class FileImportHandler {

	private FileImportHandler nextHandler;

	public FileImportHandler getNextHandler() {
		return nextHandler;
	}

	public void setNextHandler(FileImportHandler nextHandler) {
		this.nextHandler = nextHandler;
	}

	public abstract void modifyDataInRequest(FileImportDataBean fileImportDataBean) throws Exception;
}
