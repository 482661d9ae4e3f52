/*
 * Runs as step 1 of the AICC upload. It parses the FTP settings from the media configuration
 * string and checks newFileName and the temp folder. It then sends each file in the extracted
 * folder's inchen/media subfolder to the FTP server under "/" plus the folder name, and moves the
 * whole extracted folder into the local coursePath directory. Any exception from these steps is
 * caught and reported as success false with a failure message.
 */
package org.solvera.components.gtresource.utils.aicc;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

import org.apache.commons.io.FileUtils;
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
 * 类功能说明  上传文件到服务器
 *  
 */
public class UploadToServer extends MediaStepBean {

	@Override
	public UploadStepBean excuteStep(ResourceInfoDto resourceInfoDto,
			MultMediaConfigBean multMediaConfigBean,
			Map<String, String> stepParaMap) {
		UploadStepBean uploadMessageBean = new UploadStepBean();

		//获取文件配置参数
		String mediaParaStr = multMediaConfigBean.getMultMediaConfigParameter();
		// Keys read: username, password, uploadAddress, optional uploadPort and coursePath.
		Map<String, String> paraMap = MediaServiceUtils.fillParaMap(mediaParaStr);

		boolean flag = true;

		// Validation comes before any file access, so a bad map leaves disk and server untouched.
		if (!checkStepPara(stepParaMap)) {
			uploadMessageBean.setMessageInfo("文件传输至指定服务器失败");
			uploadMessageBean.setSuccess(false);
			return uploadMessageBean;
		}

		try {
			//获取文件名
			String newFileName = stepParaMap.get("newFileName");
			// Same folder rule as UnzipAndCheck: "abc.zip" names folder "abc".
			String fileFolder = newFileName.substring(0, newFileName.lastIndexOf("."));
			String mediaTempPath = new StringBuilder().append(stepParaMap.get("fileTempParentPath"))
					.append(File.separator).append(fileFolder)
					.append("/inchen/media").toString();
			File mediaFile = new File(mediaTempPath);
			// Without the media subfolder no FTP transfer happens, but the folder is still moved.
			if (mediaFile.exists()) {
				File[] mediaTempList = mediaFile.listFiles();
				//文件上传到FTP上
				int uploadPort = null == paraMap.get("uploadPort") ? FTP.DEFAULT_PORT : Integer.parseInt(paraMap.get("uploadPort"));
				FTPBean ftpBean = new FTPBean(paraMap.get("username"), paraMap.get("password"),
						paraMap.get("uploadAddress"), uploadPort);
				for (File tempFile : mediaTempList) {
					// There is one FTPResourceServer per file, and all share ftpBean and the
					// remote directory "/" plus the folder name, keeping the local file name.
					OptResourceServer opeResourceServer = new FTPResourceServer(new FtpUtils(), ftpBean,
							"/" + fileFolder, tempFile.getName(),
							null, new FileInputStream(tempFile),
							null);
					// The boolean result is not read, so a false return does not fail the step;
					// only exceptions do.
					opeResourceServer.doUpload();
				}
			}

			//移动文件夹
			FileUtils.moveDirectoryToDirectory(new File(new StringBuilder().append(stepParaMap.get("fileTempParentPath"))
					.append("/").append(fileFolder).toString()), new File(paraMap.get("coursePath")), true);

			// Reached only after moveDirectoryToDirectory, with createDestDir true, has moved
			// T/folder under coursePath. It throws if that target folder already exists, and a
			// missing coursePath makes new File throw, so both cases end in the catch.
			uploadMessageBean.setMessageInfo("文件上传至远程服务器");
		} catch (Exception e) {
			flag = false;
			uploadMessageBean.setMessageInfo("文件传输至指定服务器失败");
			e.printStackTrace();
		}

		uploadMessageBean.setSuccess(flag);
		return uploadMessageBean;
	}

	/**
	 * Unlike UnzipAndCheck, this does not check oldFileName, which this step never uses. It does
	 * reject a folder of "." or "..", as from "..zip" or "...zip". The parent must resolve to
	 * tmpdir/solvera/aicc.
	 */
	private static boolean checkStepPara(Map<String, String> stepParaMap) {
		String newFileName = stepParaMap.get("newFileName");
		// Example: "abc.zip" passes; ".zip" fails since lastIndexOf is 0; "x/abc.zip" fails on the
		// slash.
		if (null == newFileName || newFileName.lastIndexOf(".") < 1 || newFileName.indexOf('/') >= 0
				|| newFileName.indexOf('\\') >= 0 || !newFileName.equals(new File(newFileName).getName())) {
			return false;
		}
		String fileFolder = newFileName.substring(0, newFileName.lastIndexOf("."));
		if (".".equals(fileFolder) || "..".equals(fileFolder)) {
			return false;
		}
		String parentPath = stepParaMap.get("fileTempParentPath");
		if (null == parentPath) {
			return false;
		}
		try {
			File expected = new File(new StringBuilder().append(System.getProperty("java.io.tmpdir"))
					.append("/solvera/aicc").toString());
			// Canonical forms resolve ".." and links, so tmpdir/solvera/aicc/../aicc still
			// matches.
			return new File(parentPath).getCanonicalFile().equals(expected.getCanonicalFile());
		} catch (IOException e) {
			return false;
		}
	}
}
