/*
 * Talks to Tencent's VOD API for one stored video. The upload sends the local file in chunks and
 * stores the returned fileId in the shared step map. It then asks for play URLs and writes the
 * first one into newFilePath. deleteFile later uses that stored fileId, so it only works after a
 * successful upload on the same map. Credentials and region come from the QCloudBean; the step map
 * is shared with the calling step, which reads the values written here.
 */
package org.solvera.components.gtresource.utils.qcloud;

import com.qcloud.Module.Vod;
import com.qcloud.Module.VodInfo;
import com.qcloud.QcloudApiModuleCenter;
import com.qcloud.Utilities.Json.JSONArray;
import com.qcloud.Utilities.Json.JSONObject;
import com.qcloud.Utilities.SHA1;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import org.solvera.components.gtresource.utils.OptResourceServer;

/**
 * 腾讯的具体上传以及下载等过程（针对与腾讯的视频存储来进行的特殊化）
 * 
 */
public class QCloudResourceServer extends OptResourceServer {
	/**
	 * Supplies SecretId, SecretKey, request method and region; it must be set before
	 * uploadFileToServer or deleteFile is called.
	 */
	private QCloudBean qCloudBean;
	/**
	 * Shared with the calling step: it is read for file paths and names, and fileId and
	 * newFilePath are written back into it.
	 */
	private Map<String, String> stepParaMap;

	/**
	 * 腾讯的服务器不需要权限问题，这里设置为true
	 */
	@Override
	public boolean hasAuth() {
		return true;
	}

	/**
	 * 服务器是否活动，这里设为true
	 */
	@Override
	public boolean serverIsAvtive() {
		return true;
	}

	/**
	 * 上传文件的过程
	 */
	@Override
	public boolean uploadFileToServer() {
		TreeMap<String, Object> config = new TreeMap<String, Object>();
		config.put("SecretId", qCloudBean.getSecretId());
		config.put("SecretKey", qCloudBean.getSecretKey());
		config.put("RequestMethod", qCloudBean.getRequestMethod());
		config.put("DefaultRegion", qCloudBean.getDefaultRegion());

		QcloudApiModuleCenter module = new QcloudApiModuleCenter(new Vod(),
				config);
		try {
			System.out.println("starting...");
			// Expects the file under its newFileName, so the caller must rename the temp file
			// before the upload runs.
			String tempFilePath = stepParaMap.get("fileTempParentPath") + "/"
					+ stepParaMap.get("newFileName");
			File tempFile = new File(tempFilePath);
			// fileSize为文件总大小
			long fileSize = tempFile.length();
			// 计算fileSha
			String fileSHA1 = SHA1.fileNameToSHA(tempFilePath);
			// 分块大小，50M
			int fixDataSize = 50 * 1024 * 1024;
			// 首次上传大小设置，512k
			int firstDataSize = 1 * 512 * 1024;
			// Example for a 120 MiB file: the first call sends 524288 bytes at offset 0. Later
			// calls use 52428800 bytes until at most 50 MiB remain, and the last call sends the
			// exact remainder.
			int tmpDataSize = firstDataSize;
			// 剩余文件大小
			long remainderSize = fileSize;
			// 偏移量
			long tmpOffset = 0;

			String result = null;

			// remainderSize only shrinks when the server reports a new offset, so progress depends
			// entirely on the offsets returned.
			while (remainderSize > 0) {
				TreeMap<String, Object> params = new TreeMap<String, Object>();
				params.put("fileSha", fileSHA1);
				params.put("fileType", stepParaMap.get("oldFileSuff"));
				String srcFileName = stepParaMap.get("srcFileName");
				int dotIndex = srcFileName.lastIndexOf(".");
				// "my.video.mp4" is sent as "my.video"; a name without a dot is sent unchanged.
				params.put("fileName", dotIndex < 0 ? srcFileName
						: srcFileName.substring(0, dotIndex));
				params.put("fileSize", fileSize);
				// 文件分块数据大小
				params.put("dataSize", tmpDataSize);
				// 文件分块数据偏移量
				params.put("offset", tmpOffset);
				params.put("file", tempFilePath);
				// 是否需要截图
				params.put("isScreenshot", "1");
				result = module.call("MultipartUploadVodFile", params);
				System.out.println(result);
				JSONObject json_result = new JSONObject(result);
				// 错误码-3002时偏移量归0，分块数据大小恢复为512k，重新上传
				int code = json_result.getInt("code");
				// After a reset, remainderSize keeps its last value, which is still above zero, so
				// the loop sends the first 512k chunk again.
				if (code == -3002) {
					tmpDataSize = firstDataSize;
					tmpOffset = 0;
					continue;
					// 每一块数据上传成功时code为0，flag标示是否完成整个视频文件上传，offset为下一块数据在视频文件的偏移量
				} else if (code == 0) {
					// 传完flag = 1，未传完flag = 0
					int flag = json_result.getInt("flag");
					if (flag != 1) {
						tmpOffset = Long.parseLong(json_result
								.getString("offset"));
						// If the server returns offset 524288 for the 120 MiB example,
						// remainderSize becomes 125304832 and the next chunk is capped at 50 MiB.
						remainderSize = fileSize - tmpOffset;
						// 当剩余大小大于50M时，单次数据包大小为50M，否则设置为剩余大小
						if (fixDataSize < remainderSize) {
							tmpDataSize = fixDataSize;
						} else {
							// The cast is safe because this branch runs only when remainderSize is
							// at most 52428800.
							tmpDataSize = (int) remainderSize;
						}
					} else {
						// 当此次上传为最后一块数据时， fileId表示视频在后台的唯一标识
						String fileId = json_result.getString("fileId");
						stepParaMap.put("fileId", fileId);
						// Reuses the same credential config; if the lookup fails, newFilePath
						// keeps the UUID name set during the local upload.
						getFilePlayPath(config, fileId);
						System.out.println(fileId);
						break;
					}
				} else {
					// Any code other than 0 or -3002 ends the upload with false, and no fileId is
					// stored.
					return false;
				}
			}
			System.out.println("end...");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("error...");
			return false;
		}
		return true;
	}

	/*
	 * 获取文件的播放地址
	 */
	private void getFilePlayPath(TreeMap<String, Object> config, String fileId) {
		TreeMap<String, Object> fileParams = new TreeMap<String, Object>();
		// 视频文件的标识
		fileParams.put("fileId", fileId);
		QcloudApiModuleCenter module = new QcloudApiModuleCenter(
				new VodInfo(), config);
		try {
			// Forces POST for this call, whatever RequestMethod the config holds.
			module.setConfigRequestMethod("POST");
			String playResult = module.call(
					"DescribeVodPlayUrls", fileParams);
			JSONObject json_result = new JSONObject(playResult);

			int errorCode = json_result.getInt("code");
			if (0 == errorCode) {
				JSONArray playArray = json_result.getJSONArray("playSet");
				// 这里播放地址取第一个
				String playUrl = playArray.getJSONObject(0).getString("url");
				stepParaMap.put("newFilePath", playUrl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 下载文件到本地的过程
	 */
	@Override
	public boolean downloadFile() {
		return true;
	}

	/**
	 * 删除用户的文件
	 */
	@Override
	public boolean deleteFile() {
		TreeMap<String, Object> config = new TreeMap<String, Object>();
		config.put("SecretId", qCloudBean.getSecretId());
		config.put("SecretKey", qCloudBean.getSecretKey());
		config.put("RequestMethod", qCloudBean.getRequestMethod());
		config.put("DefaultRegion", qCloudBean.getDefaultRegion());

		QcloudApiModuleCenter module = new QcloudApiModuleCenter(
				new VodInfo(), config);
		try {
			TreeMap<String, Object> fileParams = new TreeMap<String, Object>();
			// 视频文件的标识
			fileParams.put("fileId", stepParaMap.get("fileId"));
			fileParams.put("priority", "0");// 删除任务级别
			module.setConfigRequestMethod("POST");
			String deleteResult = module.call(
					"DeleteVodFile", fileParams);
			JSONObject json_result = new JSONObject(deleteResult);

			int errorCode = json_result.getInt("code");
			// Both a non-zero code and any exception report false, so callers cannot tell an API
			// refusal from a network error.
			if (0 != errorCode) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 关闭连接等过程，默认为：true
	 */
	@Override
	public boolean closeConnection() {
		return true;
	}

	public QCloudResourceServer() {
	}

	/**
	 * Leaves qCloudBean null, so setqCloudBean must be called before uploading or deleting.
	 */
	public QCloudResourceServer(Map<String, String> stepParaMap) {
		this.stepParaMap = stepParaMap;
	}

	public QCloudResourceServer(QCloudBean qCloudBean,
			Map<String, String> stepParaMap) {
		this.qCloudBean = qCloudBean;
		this.stepParaMap = stepParaMap;
	}

	public Map<String, String> getStepParaMap() {
		return stepParaMap;
	}

	public void setStepParaMap(Map<String, String> stepParaMap) {
		this.stepParaMap = stepParaMap;
	}

	public QCloudBean getqCloudBean() {
		return qCloudBean;
	}

	public void setqCloudBean(QCloudBean qCloudBean) {
		this.qCloudBean = qCloudBean;
	}
}
