/*
 * Deletes a directory tree, or a single file, given its path; a null path does nothing, and errors
 * are not thrown.
 */
package org.solvera.components.mediaservices;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * 上传文件工具
 */
public class UploadFileUtil {

	/**
	 * 删除文件夹及其下所有文件；路径为空或不存在时不做处理
	 */
	public static void delFolder(String folderPath) {
		if (folderPath != null) {
			FileUtils.deleteQuietly(new File(folderPath));
		}
	}
}
