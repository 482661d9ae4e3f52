/*
 * Supplies the downloadable template for the user-course import, the spreadsheet
 * usercourseimport.xls, read from a fixed classpath folder.
 */
package org.solvera.components.courseinfo.usercourseimport.service.impl;

import java.io.InputStream;

import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.springframework.stereotype.Service;

@Service("userCourseModelDownload")
public class UserCourseModelDownloadServiceImpl implements
		IDownloadFileModelService {

	public InputStream getFileInputStream() {
		String filePath= "/org/solvera/components/courseinfo/workbench/usercourseimport/";
		// The leading slash makes the path absolute on the classpath; getResourceAsStream returns
		// null if nothing is there.
		return this.getClass().getResourceAsStream(filePath+getFileName());
	}

	public String getFileName() {
		return "usercourseimport.xls";
	}

}
