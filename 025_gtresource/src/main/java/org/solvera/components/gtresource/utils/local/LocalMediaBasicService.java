/*
 * Local-storage media service. checkFileIsRight validates an upload against the media
 * configuration's size and type rules. uploadFileToLocal stages the upload in a temp folder and
 * puts into the callback map the keys that the one configured step, UploadToLocalServer, later
 * reads to rename and copy the file. Both return an UploadStepBean whose success flag and message
 * tell the caller whether to continue. stepList, inherited from MediaService, is filled once by
 * the constructor.
 */
package org.solvera.components.gtresource.utils.local;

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
 * 本地资源存储基础服务
 *   实现获取基础服务类要实现的方法
 *
 */
@Component("org.solvera.components.gtresource.utils.local.LocalMediaBasicService")
public class LocalMediaBasicService extends MediaService{

	/**
	 * 校验文件格式、文件大小是否符合该媒体资源的配置
	 *
	 * @param file
	 * @param multMediaConfigBean
	 * @return
	 */
	@Override
	public UploadStepBean checkFileIsRight(MultipartFile file,
			MultMediaConfigBean multMediaConfigBean) {
		UploadStepBean uploadMessageBean = new UploadStepBean();
		// 加载媒体服务的配置信息
		uploadMessageBean.setSuccess(true);
		String mediaParaStr = multMediaConfigBean.getMultMediaConfigParameter();
		Map<String, String> paraMap = MediaServiceUtils.fillParaMap(mediaParaStr);
		StringBuffer errorMsg = new StringBuffer("");
		// 文件大小
		if (null != paraMap.get("maxSize") && !"0".equals(paraMap.get("maxSize"))
				&& !paraMap.get("maxSize").isEmpty()) {
			// Long.valueOf throws NumberFormatException for a non-numeric maxSize.
			long maxFileSize = Long.valueOf(paraMap.get("maxSize"));
			if ((maxFileSize * 1024 * 1024) < file.getSize()) {
				errorMsg.append("该媒体服务配置要求的最大文件大小为 " + maxFileSize
						+ "Mb,您选择的文件大小超过该配置，请重新上传或修改媒体服务配置.");
				uploadMessageBean.setSuccess(false);
			}
		}
		// 文件格式
		if (null != paraMap.get("fileType")
				&& !paraMap.get("fileType").isEmpty()) {
			// fileType is a comma-separated list matched exactly and case-sensitively against the
			// text after the last "." of the original name: "mp4,flv" accepts "clip.mp4" but not
			// "clip.MP4", and a name with no dot is compared whole.
			String[] fileTypes = paraMap.get("fileType").split("\\,");
			List<String> fileTypeList = Arrays.asList(fileTypes);
			String fileSuff = file.getOriginalFilename().substring(
					file.getOriginalFilename().lastIndexOf(".") + 1);
			if (!fileTypeList.contains(fileSuff)) {
				errorMsg.append("该媒体服务配置支持的文件类型为 " + paraMap.get("fileType")
						+ "，请重新上传或修改媒体服务配置.");
				uploadMessageBean.setSuccess(false);
			}
		}
		// Both failures can add text to the one message, which is set only when a check failed.
		if (!uploadMessageBean.isSuccess()) {
			uploadMessageBean.setMessageInfo(errorMsg.toString());
		}
		return uploadMessageBean;
	}
	
	/**
	 *  文件上传至java临时目录
	 *  
	 * @param mFile
	 * @return
	 */
	@Override
	public UploadStepBean uploadFileToLocal(MultipartFile mFile) {
		
		UploadStepBean uploadMessageBean = new UploadStepBean();
		uploadMessageBean.setSuccess(true);
		// hasNext tells the caller that the step list still has to run on this upload.
		uploadMessageBean.setHasNext(true);
		
		File target = null;
		// 1：将文件转换为File,并将文件存储在服务器本地
		String folder = System.getProperty("java.io.tmpdir");
		File folderFile = new File(folder + "/solvera");
		if (!folderFile.exists()) {
			folderFile.mkdirs();
		}
		
		try {
			// A unique "ftp*.tmp" name under tmpdir/solvera keeps concurrent uploads from
			// overwriting each other; this temp name, not the client's name, is stored as
			// oldFileName.
			target = File.createTempFile("ftp", ".tmp", folderFile);
			mFile.transferTo(target);
		} catch (IOException e) {
			uploadMessageBean.setSuccess(false);
			e.printStackTrace();
			return uploadMessageBean;
		}
		String oldFileName = mFile.getOriginalFilename();
		// The base name follows the last '/' or '\\', so a client-sent path such as
		// "C:\\dir\\a.mp4" gives "a.mp4" and suffix "mp4".
		String oldBaseName = oldFileName.substring(Math.max(oldFileName.lastIndexOf('/'),
				oldFileName.lastIndexOf('\\')) + 1);
		String oldFileSuff = oldBaseName.substring(oldBaseName.lastIndexOf(".") + 1);
		uploadMessageBean.getCallBackParaMap().put("fileTempParentPath", target.getParent());
		uploadMessageBean.getCallBackParaMap().put("oldFileSuff", oldFileSuff);
		uploadMessageBean.getCallBackParaMap().put("oldFileName", target.getName());
		// The stored name is a random UUID plus the original suffix; newFilePath prefixes a
		// yyyyMMddHHmmss folder, whose part before the last "/" UploadToLocalServer uses as the
		// target subfolder.
		String newFileName = UUID.randomUUID() + "." + oldFileSuff;
		uploadMessageBean.getCallBackParaMap().put("newFilePath",
				DateUtils.getFormatedDate(new Date(), "yyyyMMddHHmmss") + "/" + newFileName);
		uploadMessageBean.getCallBackParaMap().put("newFileName", newFileName);
		uploadMessageBean.setMessageInfo("上传文件至远程服务器");
		return uploadMessageBean;
	}

	/**
	 * 默认构造器  实现默认的配置执行器（默认至存储文件上传至本地服务器）
	 */
	public LocalMediaBasicService(){
		// The constructor fills the step list, so every instance starts with exactly one step.
		init();
	}
	
	private void init(){
		stepList = new ArrayList<>();
		// 上传文件至本地存储位置
		stepList.add(new UploadToLocalServer());
	}

}
