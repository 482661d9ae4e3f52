/*
 * Renames the staged temp file, inside its own directory, to the generated name carried in the
 * step map. On success it writes the file's absolute path back into that same map as
 * fullNewFilePath.
 */
package org.solvera.components.gtresource.utils.doc.attachment;

import java.io.File;
import java.util.Map;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.utils.MediaStepBean;

/**
 * <p>Description:上传文件至附件</p>
 *
 */
public class UploadToAttachment extends MediaStepBean {

	@Override
	public UploadStepBean excuteStep(ResourceInfoDto resourceInfoDto,
			MultMediaConfigBean multMediaConfigBean, Map<String, String> stepParaMap) {
		UploadStepBean uploadMessageBean = new UploadStepBean();
		boolean flag = true;
		uploadMessageBean.setMessageInfo("文件传输至附件");
		try {
			File tempFile = new File(stepParaMap.get("fileTempParentPath")+"/"+stepParaMap.get("oldFileName"));
			File currentFile = new File(stepParaMap.get("fileTempParentPath")+"/"+stepParaMap.get("newFileName"));
			// If renameTo returns false or anything throws, the result has success false. The
			// caller's map is changed in place, so fullNewFilePath is visible to the caller
			// afterwards.
			if (tempFile.renameTo(currentFile)) {
				//存储fullNewFilePath
				stepParaMap.put("fullNewFilePath",currentFile.getAbsolutePath());
			} else {
				flag = false;
			}
		}catch(Exception e){
			flag = false;
			e.printStackTrace();
		}
		uploadMessageBean.setSuccess(flag);
		return uploadMessageBean;
	}

}
