/*
 * Single upload step for local storage. It renames the staged temp file to its generated name,
 * lets DealVideoUtils add video details to the step map, then copies the file under the configured
 * mediaPath into the timestamp folder taken from newFilePath. It needs the keys
 * fileTempParentPath, oldFileName, newFileName and newFilePath written by
 * LocalMediaBasicService.uploadFileToLocal. Any exception marks the step as failed.
 */
package org.solvera.components.gtresource.utils.local;

import java.io.File;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.utils.MediaServiceUtils;
import org.solvera.components.gtresource.utils.MediaStepBean;
import org.solvera.components.gtresource.videoresource.utils.DealVideoUtils;

/**
 * 上传本地服务器
 *
 *
 */
public class UploadToLocalServer extends MediaStepBean {

	@Override
	public UploadStepBean excuteStep(ResourceInfoDto resourceInfoDto,
			MultMediaConfigBean multMediaConfigBean, Map<String, String> stepParaMap) {
		UploadStepBean uploadMessageBean = new UploadStepBean();
		String mediaParaStr = multMediaConfigBean.getMultMediaConfigParameter();
		Map<String, String> paraMap = MediaServiceUtils.fillParaMap(mediaParaStr);
		boolean flag = true;
		uploadMessageBean.setMessageInfo("文件传输至指定服务器");
		// 1：将文件转换为File,并将文件存储在服务器本地
		try {
			String mediaFilePath = paraMap.get("mediaPath");
			File folderFile = new File(mediaFilePath);
			if (!folderFile.exists()) {
				folderFile.mkdirs();
			}
			// getName strips any folder part from the map values, so only base names are joined to
			// the temp folder.
			File tempFile = new File(stepParaMap.get("fileTempParentPath") + "/"
					+ new File(stepParaMap.get("oldFileName")).getName());
			File currentFile = new File(stepParaMap.get("fileTempParentPath") + "/"
					+ new File(stepParaMap.get("newFileName")).getName());
			// The renamed file in the temp folder, not the original temp name, is what gets
			// measured and copied.
			tempFile.renameTo(currentFile);

			//处理视频相关内容，比如视频时长等
			DealVideoUtils.fillVideoDetail(stepParaMap, currentFile);
			//将temp文件下文件拷贝至指定存储位置
			String dstFilePath = stepParaMap.get("newFilePath");
			// For newFilePath "T/x.mp4" the copy goes to mediaPath/T/x.mp4; the renamed file stays
			// in the temp folder.
			FileUtils.copyFileToDirectory(currentFile, new File(mediaFilePath + "/"
					+ (dstFilePath.substring(0, dstFilePath.lastIndexOf("/")))));

		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
		}

		uploadMessageBean.setSuccess(flag);
		return uploadMessageBean;
	}

}
