/*
 * Serves the organization import template from the classpath by joining a fixed package folder
 * with the name getFileName returns.
 */
package org.solvera.components.organization.orgimport.service.impl;

import java.io.InputStream;

import org.solvera.components.securityworkbench.fileimport.service.IDownloadFileModelService;
import org.springframework.stereotype.Service;

@Service(value = "organizationdownload")
public class OrgModelDownloadService implements IDownloadFileModelService {
	/**
	 * 根据模板的路径，生成文件输入流
	 */
	@Override
	public InputStream getFileInputStream() {
		String filePath = "/org/solvera/components/organization/workbench/organizationtree/";
		// The leading slash makes the path absolute from the classpath root; a missing resource
		// gives null, not an exception.
		return this.getClass().getResourceAsStream(filePath+this.getFileName());
	}

	/**
	 * 获取模板的文件名称
	 */
	@Override
	public String getFileName() {
		return "orgimportmodel.xlsx";
	}
}
