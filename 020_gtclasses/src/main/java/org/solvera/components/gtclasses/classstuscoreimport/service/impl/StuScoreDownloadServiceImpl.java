/*
 * Supplies the student score import template workbook from the classpath under the service name
 * stuscoremodeldownload.
 */
package org.solvera.components.gtclasses.classstuscoreimport.service.impl;

import java.io.InputStream;

import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.springframework.stereotype.Service;

@Service("stuscoremodeldownload")
public class StuScoreDownloadServiceImpl implements IDownloadFileModelService{

	@Override
	public InputStream getFileInputStream() {
		String filePath = "/org/solvera/components/gtclasses/workbench/classstuscoreimport/";
		// The leading slash makes the path resolve from the classpath root; the result is null if
		// the file is not packaged.
		return this.getClass().getResourceAsStream(filePath+getFileName());
	}

	@Override
	public String getFileName() {
		return "stuscoremodel.xlsx";
	}

}
