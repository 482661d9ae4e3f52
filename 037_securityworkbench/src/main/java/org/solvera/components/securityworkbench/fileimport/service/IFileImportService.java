/*
 * Runs a batch import of an uploaded Excel or zip file into the given import state.
 */
package org.solvera.components.securityworkbench.fileimport.service;

import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.springframework.web.multipart.MultipartFile;

public interface IFileImportService {

	/**
	 * 上传（或服务器上的）Excel/zip文件批量导入
	 */
	public void addDataByBatch(MultipartFile file, FileImportDataBean fileImportDataBean) throws Exception;
}
