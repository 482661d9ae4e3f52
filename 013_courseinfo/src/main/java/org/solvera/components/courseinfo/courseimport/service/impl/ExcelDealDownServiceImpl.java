/*
 * Serves the user course import archive from the classpath, pairing its fixed file name with a
 * stream opened from the user course import folder.
 */
package org.solvera.components.courseinfo.courseimport.service.impl;

import java.io.InputStream;

import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.springframework.stereotype.Service;

@Service("courseExcelDealDownload")
public class ExcelDealDownServiceImpl implements IDownloadFileModelService{

	@Override
	public InputStream getFileInputStream() {
		String filePath = "/org/solvera/components/courseinfo/workbench/usercourseimport/";
		// Built from getFileName so the name and stream always agree; a missing resource yields
		// null rather than an exception.
		return this.getClass().getResourceAsStream(filePath + this.getFileName());
	}

	@Override
	public String getFileName() {
		return "courseexceldeal.zip";
	}

}
