/*
 * Plugs Tencent cloud video uploads into the generic MediaService flow. The file check always
 * passes, and uploadFileToLocal copies the multipart upload into a temp file under the system temp
 * folder. It then puts the names and paths that later steps need into the callback parameter map.
 * The constructor registers the single follow-up step, QCloudUploadToServer, which reads those
 * parameters to rename the temp file and send it to the cloud.
 */
package org.solvera.components.gtresource.utils.qcloud;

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
 * 上传到腾讯服务器的基础流程
 * 
 */
@Component("org.solvera.components.gtresource.utils.qcloud.QCloudMediaBasicService")
public class QCloudMediaBasicService extends MediaService {

	/**
	 * 检验文件是否符合格式的要求，本方法默认通过
	 */
	@Override
	public UploadStepBean checkFileIsRight(MultipartFile file,
			MultMediaConfigBean multMediaConfigBean) {
		// No format rule applies here, so every file, including a null one, is reported as
		// acceptable.
		UploadStepBean uploadMessageBean=new UploadStepBean();
		uploadMessageBean.setSuccess(true);
		return uploadMessageBean;
	}

	/**
	 * 上传文件到本地的临时目录
	 */
	@Override
	public UploadStepBean uploadFileToLocal(MultipartFile mFile) {
		UploadStepBean uploadMessageBean=new UploadStepBean();
		uploadMessageBean.setSuccess(true);
		// hasNext is set so the flow goes on to the registered QCloud step after the local copy.
		uploadMessageBean.setHasNext(true);
		//获取本地temp目录，在其下创建业务目录作为文件存储的临时地点
		String folder = System.getProperty("java.io.tmpdir");
		File folderFile = new File(folder + "/solvera");
		if (!folderFile.exists()) {
			// mkdirs creates any missing parents; its result is not checked, so a failure shows up
			// as an IOException from createTempFile below.
			folderFile.mkdirs();
		}
		//创建一个新文件，将文件上传到这个新文件中
		File target = null;
		try {
			// createTempFile gives a unique name such as qcloud123.tmp, so parallel uploads in the
			// shared folder do not overwrite each other.
			target = File.createTempFile("qcloud", ".tmp", folderFile);
			mFile.transferTo(target);
		} catch (IOException e) {
			uploadMessageBean.setSuccess(false);
			e.printStackTrace();
			return uploadMessageBean;
		}
		//将文件后续处理所需要的参数存储到流程进行传递
		String oldFileName=mFile.getOriginalFilename();
		// For "clip.mp4" the suffix is "mp4"; a name without a dot gives lastIndexOf -1, so the
		// whole name becomes the suffix.
		String oldFileSuff=  oldFileName.substring(oldFileName.lastIndexOf(".")+1);
		uploadMessageBean.getCallBackParaMap().put("fileTempParentPath", target.getParent());
		uploadMessageBean.getCallBackParaMap().put("oldFileSuff", oldFileSuff);
		uploadMessageBean.getCallBackParaMap().put("srcFileName", mFile.getOriginalFilename());
		// oldFileName holds the temp file's generated name, not the user's, and is what the upload
		// step renames from.
		uploadMessageBean.getCallBackParaMap().put("oldFileName", target.getName());
		// Gives, for example, "<uuid>.mp4"; newFilePath starts equal to this and is replaced by a
		// play URL if the cloud lookup succeeds.
		String newFileName=UUID.randomUUID()+"."+oldFileSuff;
		uploadMessageBean.getCallBackParaMap().put("newFilePath", newFileName);
		uploadMessageBean.getCallBackParaMap().put("newFileName", newFileName);
		return uploadMessageBean;
	}
	
	//初始化后续的流程
	public QCloudMediaBasicService(){
		init();
	}
	private void init(){
		stepList=new ArrayList<>();
		// The upload step reads fileTempParentPath, oldFileName and newFileName, so it relies on
		// uploadFileToLocal having filled the map first.
		stepList.add(new QCloudUploadToServer());
	}
}
