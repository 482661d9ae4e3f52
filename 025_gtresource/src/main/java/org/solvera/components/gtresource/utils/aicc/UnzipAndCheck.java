/*
 * Runs as step 0 of the AICC upload. After checkStepPara confirms the names and the temp folder,
 * it renames the saved temp file to newFileName, extracts it into a folder named after it, deletes
 * the archive and opens the inner AICC zip to confirm it has an AU entry. On success it puts the
 * folder name into newFilePath and the inner zip path into AICCPath for the next step. On failure
 * the map is unchanged, and the step returns success false.
 */
package org.solvera.components.gtresource.utils.aicc;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.solvera.components.courseinfo.aicc.base.AICCConstants;
import org.solvera.components.courseinfo.aicc.base.AiccZipResource;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.utils.MediaStepBean;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.file.FileUtils;

/** 
 * 类功能说明 ：解压缩校验压缩包，如果解压后的文件错误则停止
 *  
 */
public class UnzipAndCheck extends MediaStepBean {

	/**
	 * 解压缩文件夹
	 * @param resourceInfoDto
	 * @param multMediaConfigBean
	 * @param stepParaMap
	 * @return
	 */
	@Override
	public UploadStepBean excuteStep(ResourceInfoDto resourceInfoDto,
			MultMediaConfigBean multMediaConfigBean,
			Map<String, String> stepParaMap) {
		// checkStepPara runs first and short-circuits, so no file is renamed or extracted when the
		// names or the folder fail validation.
		UploadStepBean uploadMessageBean = new UploadStepBean();

		//解压缩文件夹
		boolean flag = checkStepPara(stepParaMap)
				&& this.unzipAndCheck(resourceInfoDto, multMediaConfigBean, stepParaMap);

		if (flag) {
			AiccZipResource azr = null;
			//根据文件名找到解压后的AICC压缩包路径，检查
			String newFileName = stepParaMap.get("newFileName");
			// Example: fileTempParentPath T and newFileName "abc.zip" give folder "abc" and path
			// T/abc/F/F.zip, where F is AICCConstants.AICC_FILE.
			String fileFolder = newFileName.substring(0, newFileName.lastIndexOf("."));
			String aiccPath = new StringBuilder().append(stepParaMap.get("fileTempParentPath"))
					.append("/").append(fileFolder)
					.append("/")
					.append(AICCConstants.AICC_FILE)
					.append("/")
					.append(AICCConstants.AICC_FILE)
					.append(".zip").toString();
			try {
				// An exception while opening leaves azr null, so the AU check below is skipped and
				// the message set here stays.
				azr = new AiccZipResource(new File(aiccPath));
			} catch (Exception e) {
				flag = false;
				uploadMessageBean.setMessageInfo("aiss-file.zip文件无法打开，请检查文件是否损坏");
				e.printStackTrace();
			}

			//检查AU文件是否存在
			if (null != azr && !PropertyUtil.objectNotEmpty(azr.getAUEntryName())) {
				// Reached when the archive opened but getAUEntryName is empty.
				flag = false;
				uploadMessageBean.setMessageInfo("aiss-file.zip中的文件不完整");
			}

			if (flag) {
				uploadMessageBean.setMessageInfo("文件上传至远程服务器");
				// newFilePath changes from the file name to the folder name.
				stepParaMap.put("newFilePath", fileFolder);
				stepParaMap.put("AICCPath", aiccPath);
			}
		}

		// A check failure before unzipping leaves the message unset.
		uploadMessageBean.setSuccess(flag);
		return uploadMessageBean;
	}

	/**
	 * 重命名并解压缩文件
	 * @param resourceInfoDto
	 * @param multMediaConfigBean
	 * @param stepParaMap
	 * @return
	 */
	private boolean unzipAndCheck(ResourceInfoDto resourceInfoDto,
			MultMediaConfigBean multMediaConfigBean,
			Map<String, String> stepParaMap) {

		// Paths are joined with "/", and both files sit directly in fileTempParentPath.
		String newFileName = stepParaMap.get("newFileName");

		//临时文件改为新文件名
		File tempFile = new File(new StringBuilder().append(stepParaMap.get("fileTempParentPath"))
				.append("/").append(stepParaMap.get("oldFileName")).toString());
		File currentFile = new File(new StringBuilder().append(stepParaMap.get("fileTempParentPath"))
				.append("/").append(newFileName).toString());
		// Renaming in place gives the archive the UUID name that decides the extraction folder.
		tempFile.renameTo(currentFile);

		// The folder name matches the one excuteStep computes; the archive is extracted into
		// T/folder and then deleted, leaving only the extracted tree.
		String fileFolder = newFileName.substring(0, newFileName.lastIndexOf("."));
		//添加解压缩的路径
		FileUtils.ectract(currentFile.getAbsolutePath(), new StringBuilder().append(stepParaMap.get("fileTempParentPath"))
				.append("/").append(fileFolder).toString());

		//删除源文件
		currentFile.delete();

		// The method reports true in every case, so a bad extraction shows up only when excuteStep
		// cannot open the inner zip.
		return true;
	}

	/**
	 * Both names must be single path components, and newFileName needs a '.' after its first
	 * character: ".zip" is rejected, while "a.zip" gives folder "a". The parent must resolve to
	 * tmpdir/solvera/aicc, so rename, extract and delete stay in that folder. An IOException counts
	 * as a failed check.
	 */
	private static boolean checkStepPara(Map<String, String> stepParaMap) {
		String newFileName = stepParaMap.get("newFileName");
		if (!isPlainName(newFileName) || newFileName.lastIndexOf(".") < 1
				|| !isPlainName(stepParaMap.get("oldFileName"))) {
			return false;
		}
		String parentPath = stepParaMap.get("fileTempParentPath");
		if (null == parentPath) {
			return false;
		}
		try {
			File expected = new File(new StringBuilder().append(System.getProperty("java.io.tmpdir"))
					.append("/solvera/aicc").toString());
			return new File(parentPath).getCanonicalFile().equals(expected.getCanonicalFile());
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Rejects null, empty, ".", "..", any slash or backslash, and any name File would reduce to a
	 * different last component.
	 */
	private static boolean isPlainName(String name) {
		return null != name && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.equals(new File(name).getName());
	}
}
