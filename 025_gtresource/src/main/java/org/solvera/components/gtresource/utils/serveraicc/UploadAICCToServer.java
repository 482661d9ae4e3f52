/*
 * Sends an unpacked AICC course to two FTP targets configured in the media parameters. Files found
 * under the course's inchen/media folder go one at a time to the media FTP server and are deleted
 * locally after each send. The course folder is then handed to the AICC FTP server. It runs after
 * UnzipAndCheck and relies on fileTempParentPath and newFileName from the earlier local upload
 * step.
 */
package org.solvera.components.gtresource.utils.serveraicc;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import org.apache.commons.net.ftp.FTP;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.utils.MediaServiceUtils;
import org.solvera.components.gtresource.utils.MediaStepBean;
import org.solvera.components.gtresource.utils.OptResourceServer;
import org.solvera.components.gtresource.utils.ftp.FTPBean;
import org.solvera.components.gtresource.utils.ftp.FTPResourceServer;
import org.solvera.components.gtresource.utils.ftp.FtpUtils;

/**
 * 获取AICC文件然后上传到服务器
 */
public class UploadAICCToServer extends MediaStepBean{

	/**
	 * Success is decided only by whether an exception escapes the try block.
	 */
	@Override
	public UploadStepBean excuteStep(ResourceInfoDto resourceInfoDto,
			MultMediaConfigBean multMediaConfigBean,
			Map<String, String> stepParaMap) {
		UploadStepBean uploadMessageBean=new UploadStepBean();
		//获取配置的FTP项目
		String mediaParaStr=multMediaConfigBean.getMultMediaConfigParameter();
		Map<String, String> paraMap = MediaServiceUtils.fillParaMap(mediaParaStr);
		boolean flag= true;
		try {
			//获取解压缩后所处的文件夹名称以及media临时目录
			String newFileName=  stepParaMap.get("newFileName");
			// "<uuid>.zip" gives fileFolder "<uuid>", the folder the unpacked archive is expected
			// in and also the remote folder name.
			String fileFolder=newFileName.substring(0, newFileName.lastIndexOf("."));
			String mediaTempPath=stepParaMap.get("fileTempParentPath") + File.separator
					+ fileFolder+"/inchen/" + "media";
			File mediaFile = new File(mediaTempPath);
			// A course without a media folder skips this part and goes straight to the AICC
			// upload.
			if(mediaFile.exists()){//存在则进行文件上传
				File[] mediaTempList=mediaFile.listFiles();
				// A missing mediauploadPort falls back to FTP.DEFAULT_PORT, and a non-numeric
				// value throws NumberFormatException, so the step fails.
				int uploadPort = null==paraMap.get("mediauploadPort")?FTP.DEFAULT_PORT:Integer.parseInt(paraMap.get("mediauploadPort"));
				FTPBean ftpBean=new FTPBean(paraMap.get("mediausername"),paraMap.get("mediapassword"),
						paraMap.get("mediauploadAddress"),uploadPort);
				//逐个上传media目录下的文件
				for(File tempFile:mediaTempList){
					OptResourceServer opeResourceServer=new FTPResourceServer(new FtpUtils(), ftpBean,
							"/"+fileFolder ,tempFile.getName(), null , new FileInputStream(tempFile) , null);
					opeResourceServer.doUpload();
					// Each media file is deleted right after its upload call, so a later failure
					// leaves only the files not yet sent on disk.
					tempFile.delete();
				}
			}
			//上传AICC相关的文件
			int aiccUploadPort= null==paraMap.get("aiccuploadPort")?FTP.DEFAULT_PORT:Integer.parseInt(paraMap.get("aiccuploadPort"));
			FTPBean aiccFtpBean=new FTPBean(paraMap.get("aiccusername"),paraMap.get("aiccpassword"),
					paraMap.get("aiccuploadAddress"),aiccUploadPort);
			OptResourceServer opeResourceServer=new FTPResourceServer(new FtpUtils(), aiccFtpBean, 
					"/"+stepParaMap.get("fileTempParentPath") + "/" + fileFolder , null, null , null , null);
			opeResourceServer.doUpload();
			uploadMessageBean.setMessageInfo("文件上传至远程服务器");
		} catch (Exception e) {
			flag=false;
			uploadMessageBean.setMessageInfo("文件传输至指定服务器失败");
			e.printStackTrace();
		}
		uploadMessageBean.setSuccess(flag);
		return uploadMessageBean;
	}

}
