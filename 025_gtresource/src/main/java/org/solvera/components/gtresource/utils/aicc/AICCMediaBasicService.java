/*
 * Implements MediaService for AICC courseware. checkFileIsRight accepts only a .zip upload, and
 * uploadFileToLocal saves it to a temp file and records names and paths in the callback map. The
 * constructor registers UnzipAndCheck then UploadToServer as steps 0 and 1. The keys written here
 * (fileTempParentPath, oldFileName, newFileName) are the ones both steps read and validate.
 */
package org.solvera.components.gtresource.utils.aicc;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.utils.MediaService;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/** 
 * 类功能说明  基于 MediaService 的AICC课件上传
 *  
 */
@Component("org.solvera.components.gtresource.utils.aicc.AICCMediaBasicService")
public class AICCMediaBasicService extends MediaService {

	@Override
	public UploadStepBean checkFileIsRight(MultipartFile mFile, MultMediaConfigBean multMediaConfigBean) {
		UploadStepBean uploadMessageBean = new UploadStepBean();

		// A null file gives an unsuccessful bean with a message rather than an exception.
		if (null != mFile) {
			//获取文件后缀
			String srcFileName = mFile.getOriginalFilename();
			// The suffix is the text after the last dot, compared ignoring case: "Course.ZIP"
			// passes and "a.tar" fails. A name without a dot yields the whole name, so only a file
			// named "zip" passes then.
			String fileSuff = srcFileName.substring(srcFileName.lastIndexOf(".") + 1);
			if (!"zip".equalsIgnoreCase(fileSuff)) {
				uploadMessageBean.setSuccess(false);
				uploadMessageBean.setMessageInfo("AICC课件上传只支持zip格式");

				return uploadMessageBean;
			} else {
				uploadMessageBean.setSuccess(true);
			}
		} else {
			uploadMessageBean.setMessageInfo("本次上传文件选择有误");
			uploadMessageBean.setSuccess(false);

			return uploadMessageBean;
		}

		return uploadMessageBean;
	}

	/**
	 * Saves the upload as a unique aicc*.tmp file under tmpdir/solvera/aicc. Both AICC steps accept
	 * only this folder, compared canonically, so a change here must also be made there.
	 */
	@Override
	public UploadStepBean uploadFileToLocal(MultipartFile mFile) {
		UploadStepBean uploadMessageBean = new UploadStepBean();
		uploadMessageBean.setSuccess(true);
		// doUpload sets hasNext again from stepList.
		uploadMessageBean.setHasNext(true);

		String folder = System.getProperty("java.io.tmpdir");
		File folderFile = new File(new StringBuilder().append(folder).append("/solvera/aicc").toString());
		if(!folderFile.exists()){
			folderFile.mkdirs();
		}

		File target = null;
		try {
			// createTempFile picks a unique aicc…tmp name, so concurrent uploads do not overwrite
			// each other. An IOException here or in transferTo ends the upload with success false.
			target = File.createTempFile("aicc", ".tmp", folderFile);
			mFile.transferTo(target);
		} catch (IOException e) {
			uploadMessageBean.setSuccess(false);
			e.printStackTrace();
			return uploadMessageBean;
		}

		String oldFileName = mFile.getOriginalFilename();
		String oldFileSuff = oldFileName.substring(oldFileName.lastIndexOf(".") + 1);
		uploadMessageBean.getCallBackParaMap().put("fileTempParentPath", target.getParent());
		uploadMessageBean.getCallBackParaMap().put("oldFileSuff", oldFileSuff);	//文件后缀
		uploadMessageBean.getCallBackParaMap().put("srcFileName", mFile.getOriginalFilename());//原文件名

		// This temp name, not the original name, is the file UnzipAndCheck renames and extracts.
		uploadMessageBean.getCallBackParaMap().put("oldFileName", target.getName());//临时文件名
		//生成新文件名
		String newFileName = UUID.randomUUID() + "." + oldFileSuff;

		//设置地址信息
		uploadMessageBean.getCallBackParaMap().put("newFilePath", newFileName);
		// A random UUID plus the original suffix, such as "<uuid>.zip"; the steps strip the suffix
		// to name the extraction folder. newFilePath holds the same value until UnzipAndCheck
		// replaces it with that folder name.
		uploadMessageBean.getCallBackParaMap().put("newFileName", newFileName);
		uploadMessageBean.setMessageInfo("AICC课件解压缩并进行解析入库");

		return uploadMessageBean;
	}

	/**
	 * Order matters: index 0 must unzip before index 1 uploads the extracted files.
	 */
	public AICCMediaBasicService() {
		init();
	}

	private void init() {
		this.stepList = new ArrayList<>();
		this.stepList.add(new UnzipAndCheck());
		this.stepList.add(new UploadToServer());
	}
}
