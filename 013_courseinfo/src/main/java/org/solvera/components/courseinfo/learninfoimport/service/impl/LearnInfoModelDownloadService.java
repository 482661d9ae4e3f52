/*
 * Supplies the learning-record import template: the classpath resource learninfomodel.xlsx under a
 * fixed package folder, opened as a stream, together with its file name.
 */
package org.solvera.components.courseinfo.learninfoimport.service.impl;

import java.io.InputStream;

import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.springframework.stereotype.Service;

@Service("learnInfoModelDownload")
public class LearnInfoModelDownloadService implements IDownloadFileModelService {

	@Override
	public InputStream getFileInputStream() {
		String filePath = "/org/solvera/components/courseinfo/workbench/learninfoimport/";
		// The leading slash makes the path absolute from the classpath root;
		// Class.getResourceAsStream returns null if the file is not packaged.
		return this.getClass().getResourceAsStream(filePath+getFileName());
	}

	@Override
	public String getFileName() {
		return "learninfomodel.xlsx";
	}
}
