/*
 * Serves the information import template, a zip bundled on the classpath, by joining a fixed
 * resource folder with the name from getFileName.
 */
package org.solvera.components.information.informationimport.service.impl;

import java.io.InputStream;

import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.springframework.stereotype.Service;

/**
 * 
 * @Description: 下载资讯导入的模板文件
 */
@Service("informationdownload")
public class DownloadInformationService implements IDownloadFileModelService {
	
	@Override
	public InputStream getFileInputStream() {
		String filePath = "/org/solvera/components/information/workbench/information/";
		// The leading slash makes the path absolute on the classpath; getResourceAsStream yields
		// null when no resource exists there.
		return this.getClass().getResourceAsStream(filePath + getFileName());
	}

	@Override
	public String getFileName() {
		return "informationimportmodel.zip";
	}

}
