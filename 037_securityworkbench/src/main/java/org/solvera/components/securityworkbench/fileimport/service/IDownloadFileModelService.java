/*
 * Supplies an import template as a stream, together with its download name.
 */
package org.solvera.components.securityworkbench.fileimport.service;

import java.io.InputStream;

/**
 * 导入模板下载
 */
public interface IDownloadFileModelService {

	public InputStream getFileInputStream();

	public String getFileName();
}
