/*
 * Sets up the AICC courseware upload flow. The check accepts only files whose name ends in zip, in
 * any letter case. uploadFileToLocal copies the upload into a temp file under an aicc subfolder of
 * the system temp folder and records the names later steps need in the callback map. The
 * constructor registers two steps, UnzipAndCheck and then UploadAICCToServer. The upload step
 * derives the unpacked folder name from newFileName, so both steps depend on the values written
 * here.
 */
package org.solvera.components.gtresource.utils.serveraicc;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.utils.MediaService;
import org.solvera.components.gtresource.utils.aicc.UnzipAndCheck;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * AICC的基础上传服务流程
 * 
 */
@Component("org.solvera.components.gtresource.utils.serveraicc.ServerAICCMediaBasicService")
public class ServerAICCMediaBasicService extends MediaService {

	/**
	 * 检查文件的格式是否规范  （ZIP）
	 */
	@Override
	public UploadStepBean checkFileIsRight(MultipartFile file,
			MultMediaConfigBean multMediaConfigBean) {
		UploadStepBean uploadMessageBean = new UploadStepBean();
		if(null!=file){
			String srcFileName=file.getOriginalFilename();
			// "Course.ZIP" gives "ZIP", which passes the case-insensitive check below; a name
			// without a dot is used whole, so a file named just "zip" also passes.
			String fileSuff=  srcFileName.substring(srcFileName.lastIndexOf(".")+1);
			if("zip".equalsIgnoreCase(fileSuff)){
				uploadMessageBean.setSuccess(true);
			}else{
				uploadMessageBean.setSuccess(false);
				uploadMessageBean.setMessageInfo("AICC课件上传只支持zip格式");
			}
		}else{
			// A null file fails with its own message, so the caller can tell a missing selection
			// from a wrong format.
			uploadMessageBean.setMessageInfo("本次上传文件选择有误");
			uploadMessageBean.setSuccess(false);
		}
		return uploadMessageBean;
	}

	/**
	 * 上传到本地的流程
	 */
	@Override
	public UploadStepBean uploadFileToLocal(MultipartFile mFile) {
		UploadStepBean uploadMessageBean = new UploadStepBean();
		uploadMessageBean.setSuccess(true);
		// hasNext lets the flow move on to unzipping and uploading after the copy.
		uploadMessageBean.setHasNext(true);
		// 获取本地temp目录，在其下创建业务目录作为文件存储的临时地点
		String folder = System.getProperty("java.io.tmpdir");
		// AICC uploads use their own subfolder, separate from the other temp files directly under
		// solvera.
		File folderFile = new File(folder + "/solvera/aicc");
		if (!folderFile.exists()) {
			folderFile.mkdirs();
		}
		//创建一个新文件，将文件上传到这个新文件中
		File target = null;
		try {
			// createTempFile's unique name keeps concurrent uploads apart inside the shared aicc
			// folder.
			target = File.createTempFile("aicc", ".tmp", folderFile);
			mFile.transferTo(target);
		} catch (IOException e) {
			uploadMessageBean.setSuccess(false);
			e.printStackTrace();
			return uploadMessageBean;
		}
		//将文件后续处理所需要的参数存储到流程进行传递
		String oldFileName=mFile.getOriginalFilename();
		String oldFileSuff=  oldFileName.substring(oldFileName.lastIndexOf(".")+1);
		uploadMessageBean.getCallBackParaMap().put("fileTempParentPath", target.getParent());
		uploadMessageBean.getCallBackParaMap().put("oldFileSuff", oldFileSuff);
		uploadMessageBean.getCallBackParaMap().put("srcFileName", mFile.getOriginalFilename());
		uploadMessageBean.getCallBackParaMap().put("oldFileName", target.getName());
		// For "course.zip" this gives "<uuid>.zip"; the upload step strips ".zip" to get the
		// folder name "<uuid>".
		String newFileName=UUID.randomUUID()+"."+oldFileSuff;
		uploadMessageBean.getCallBackParaMap().put("newFilePath", newFileName);
		uploadMessageBean.getCallBackParaMap().put("newFileName", newFileName);
		// Unlike the QCloud service, a success message describing the next processing is attached
		// here.
		uploadMessageBean.setMessageInfo("AICC课件解压缩并进行解析入库");
		return uploadMessageBean;
	}

	public ServerAICCMediaBasicService(){
		init();
	}
	private void init(){
		stepList = new ArrayList<>();
		// UnzipAndCheck comes first because UploadAICCToServer reads from the folder named after
		// newFileName, which it expects the unpacked archive to be in.
		stepList.add(new UnzipAndCheck());
		stepList.add(new UploadAICCToServer());
	}
}
