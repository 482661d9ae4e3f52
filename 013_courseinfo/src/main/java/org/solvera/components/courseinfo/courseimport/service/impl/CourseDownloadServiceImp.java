/*
 * Serves the course import template archive from the classpath, so callers of the download-model
 * interface get both the archive name and a stream opened from the course folder.
 */
package org.solvera.components.courseinfo.courseimport.service.impl;

import java.io.InputStream;

import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.springframework.stereotype.Service;

/**
 * 导入文件的模板
 */
@Service("coursedownload")
public class CourseDownloadServiceImp implements IDownloadFileModelService {

	@Override
	public InputStream getFileInputStream() {
		String filePath = "/org/solvera/components/courseinfo/workbench/course/";
		// The name comes from getFileName, so the two methods stay in step; getResourceAsStream
		// returns null when the archive is not on the classpath.
		return this.getClass().getResourceAsStream(filePath + this.getFileName());
	}

	@Override
	public String getFileName() {
		return "courseimportmodel.zip";
	}

}
