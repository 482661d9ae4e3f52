/*
 * Validates and stages uploaded files for the attachment media service. checkFileIsRight tests an
 * upload against the size and extension limits parsed from the service's configuration string.
 * uploadFileToLocal copies the upload into a temp file and records in the result's callback map
 * the temp folder, the temp file name and a generated UUID-based name. The constructor fills the
 * inherited stepList with a single UploadToAttachment step, and that step reads the same keys
 * (fileTempParentPath, oldFileName, newFileName) to rename the temp file.
 */
package org.solvera.components.gtresource.utils.doc.attachment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.utils.MediaService;
import org.solvera.components.gtresource.utils.MediaServiceUtils;
import org.solvera.components.utils.DateUtils;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>Description:附件媒体服务</p>
 *
 */
@Component("org.solvera.components.gtresource.utils.doc.attachment.AttachmentMediaBasicService")
public class AttachmentMediaBasicService extends MediaService {

	/**实现父类方法，用于检查文件是否合法**/
	@Override
	public UploadStepBean checkFileIsRight(MultipartFile file,MultMediaConfigBean multMediaConfigBean) {
		UploadStepBean uploadMessageBean = new UploadStepBean();
		uploadMessageBean.setSuccess(true);
        //获取配置参数
        String mediaParaStr = multMediaConfigBean.getMultMediaConfigParameter();
        Map<String, String> paraMap = MediaServiceUtils.fillParaMap(mediaParaStr);
		//错误信息说明
		StringBuffer errorMsg = new StringBuffer("");
		//获取该媒体服务支持上传最大文件大小
		if(null!=paraMap.get("maxSize")&&!"0".equals(paraMap.get("maxSize"))&&!paraMap.get("maxSize").isEmpty()){
			long maxFileSize = Long.valueOf(paraMap.get("maxSize"));
			if(maxFileSize*1024*1024<file.getSize()){
				errorMsg.append("该媒体服务配置要求的最大文件大小为 "+maxFileSize+"Mb,您选择的文件大小超过该配置，请重新上传或修改媒体服务配置.");
				uploadMessageBean.setSuccess(false);
			}
		}
		//获取该媒体服务允许存储的文件的格式
		if(null!=paraMap.get("fileType")&&!paraMap.get("fileType").isEmpty()){
			String[] fileTypes = paraMap.get("fileType").split("\\,");
			List<String> fileTypeList = Arrays.asList(fileTypes);
			String fileSuff=file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".")+1);
			if(!fileTypeList.contains(fileSuff)){
				errorMsg.append("该媒体服务配置支持的文件类型为 "+paraMap.get("fileType")+"，请重新上传或修改媒体服务配置.");
				uploadMessageBean.setSuccess(false);
			}
		}
		if(!uploadMessageBean.isSuccess()){
			uploadMessageBean.setMessageInfo(errorMsg.toString());
		}
		return uploadMessageBean;
	}

	/**实现父类方法，用于存储文件到本地**/
	@SuppressWarnings("resource")
	@Override
	public UploadStepBean uploadFileToLocal(MultipartFile mFile) {
		UploadStepBean uploadMessageBean = new UploadStepBean();
		uploadMessageBean.setSuccess(true);
		uploadMessageBean.setHasNext(true);
		//需要环境支持临时目录
		String folder = System.getProperty("java.io.tmpdir");
		File folderFile = new File(folder+"/solvera");
		if(!folderFile.exists()){
			folderFile.mkdirs();
		};
		File target = null;
		try {
			// The upload is written to a new ftp*.tmp file under <tmpdir>/solvera. On IOException
			// the bean comes back with success false and no callback entries.
			target=File.createTempFile("ftp", ".tmp", folderFile);
			mFile.transferTo(target);
		} catch (IOException e) {
			uploadMessageBean.setSuccess(false);
			e.printStackTrace();
			return uploadMessageBean;
		}
		String oldFileName = mFile.getOriginalFilename();
		String oldFileSuff = oldFileName.substring(oldFileName.lastIndexOf(".")+1);
		uploadMessageBean.getCallBackParaMap().put("fileTempParentPath", target.getParent());
		uploadMessageBean.getCallBackParaMap().put("oldFileSuff", oldFileSuff);
		// oldFileName holds the temp file's name, not the user's original name, so the later step
		// can find the file inside fileTempParentPath.
		uploadMessageBean.getCallBackParaMap().put("oldFileName", target.getName());
		String newFileName = UUID.randomUUID()+"."+oldFileSuff;
		// newFilePath puts the new name under a yyyyMMddHHmmss timestamp folder, giving a value
		// like "<14 digits>/<uuid>.pdf".
		uploadMessageBean.getCallBackParaMap().put("newFilePath", DateUtils.getFormatedDate(new Date(), "yyyyMMddHHmmss")+"/"+newFileName);
		uploadMessageBean.getCallBackParaMap().put("newFileName", newFileName);
		uploadMessageBean.setMessageInfo("存储文件至附件");
		return uploadMessageBean;
	}

	public AttachmentMediaBasicService() {
		init();
	}
	
    private void init(){
        stepList = new ArrayList<>();
        stepList.add(new UploadToAttachment());
    }
}
