/*
 * Runs the QCloud upload as a MediaStepBean step. It renames the local temp file to its UUID name
 * and builds Tencent credentials from the media config parameters. It hands both to
 * QCloudResourceServer, then fills the video details from the local copy. The local file is
 * deleted in every case, so this step has to be the last one that needs it.
 */
package org.solvera.components.gtresource.utils.qcloud;

import java.io.File;
import java.util.Map;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.utils.MediaServiceUtils;
import org.solvera.components.gtresource.utils.MediaStepBean;
import org.solvera.components.gtresource.utils.OptResourceServer;
import org.solvera.components.gtresource.videoresource.utils.DealVideoUtils;

/**
 * 上传服务到腾讯云服务器流程
 * 
 */
public class QCloudUploadToServer extends MediaStepBean {

	/**
	 * 执行上传的Step
	 */
	@Override
	public UploadStepBean excuteStep(ResourceInfoDto resourceInfoDto,
			MultMediaConfigBean multMediaConfigBean,Map<String, String> stepParaMap) {
		UploadStepBean uploadMessageBean = new UploadStepBean();
		// The message is set the same way whether the upload succeeded or failed; only success
		// changes.
		boolean flag = uploadFileToServer(resourceInfoDto,multMediaConfigBean,stepParaMap);
		uploadMessageBean.setSuccess(flag);
		uploadMessageBean.setMessageInfo("上传文件至远程服务器");
		return uploadMessageBean;
	}
	
	/*
	 * 上传文件到远程服务器的具体过程
	 */
	private boolean uploadFileToServer(ResourceInfoDto resourceInfoDto,
			MultMediaConfigBean multMediaConfigBean,Map<String, String> stepParaMap){
		//将临时文件重命名为新文件名
		File tempFile=new File(stepParaMap.get("fileTempParentPath")
				+ "/" + stepParaMap.get("oldFileName"));
		File currentFile=new File(stepParaMap.get("fileTempParentPath")
				+ "/" + stepParaMap.get("newFileName"));
		// The resource server reads the file by newFileName, so this rename must come before
		// doUpload; the boolean result is not checked.
		tempFile.renameTo(currentFile);
		//获取配置的参数
		String mediaPara=multMediaConfigBean.getMultMediaConfigParameter();
		// The config string must provide SecretId and SecretKey; a missing key passes null into
		// QCloudBean.
		Map<String, String> paraMap = MediaServiceUtils.fillParaMap(mediaPara);
		//创建腾讯云的上传服务
		QCloudBean qCloudBean = new QCloudBean(paraMap.get("SecretId"), paraMap.get("SecretKey"),"POST", "bj");
		OptResourceServer opeResourceServer=new QCloudResourceServer(qCloudBean ,stepParaMap);
		boolean flag=true;
		try {
			flag=opeResourceServer.doUpload();
			//腾讯云处理需要填充视频内容
			DealVideoUtils.fillVideoDetail(stepParaMap,currentFile);
		} catch (Exception e) {
			flag=false;
			e.printStackTrace();
		} finally {
			// The local file is removed whether or not an exception occurred.
			currentFile.delete();
		}
		return flag;
	}

	public QCloudUploadToServer() {
		super();
	}

	public QCloudUploadToServer(int currentStep) {
		super(currentStep);
	}

}
