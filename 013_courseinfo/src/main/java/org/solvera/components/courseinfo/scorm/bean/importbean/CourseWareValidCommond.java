/*
 * Command object for importing a SCORM package. It carries the course ID, a file path or uploaded
 * manifest and a manifest parser, plus the parsed title, SCO list, type and map, launch path and
 * total time, or an error message. getScormXmlPath is the only method with logic: it works out the
 * upload folder from configuration and filePath.
 */
package org.solvera.components.courseinfo.scorm.bean.importbean;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.solvera.core.module.config.ConfigHolder;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * SCORM 课件导入的命令对象：输入课件ID、清单文件路径（或上传的清单文件），输出解析结果（标题、SCO列表、首个SCO地址、总时长）或错误信息
 */
public class CourseWareValidCommond {

	private String courseId;
	private String filePath;
	private String scormXmlPath;
	private CommonsMultipartFile scormXml;
	private String message;
	private ManifestFileHandler fileHandler;
	private String title;
	private String scoList;
	private String scoType;
	private Map<String,String> scoMap;
	private String path;
	private String scormTotalTime;

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * 清单文件的上传前缀（以分隔符结尾）。未设置时：已有文件路径且位于SCORM上传路径（配置 scormUploadPath）之下，
	 * 取该文件所在文件夹；否则取SCORM上传路径。
	 */
	public String getScormXmlPath() {
		if (scormXmlPath == null) {
			// Read on every call while scormXmlPath is unset, and the result is not cached; a null
			// setting falls back to the built-in default directory.
			String uploadPath = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "scormUploadPath");
			File uploadDir = new File(uploadPath == null ? "/data/media/scorm" : uploadPath).getAbsoluteFile();
			if (filePath != null) {
				try {
					// Canonicalising resolves .. segments and symbolic links, so a filePath such
					// as <root>/pkg/../../x resolves outside the root and is not accepted.
					File folder = new File(filePath).getAbsoluteFile().getParentFile().getCanonicalFile();
					// Adding the separator to both sides makes the prefix test match whole
					// directory names: with root /data/media/scorm/, the folder /data/media/scorm2
					// fails, /data/media/scorm/pkg passes, and a file directly in the root yields
					// the root itself.
					String root = uploadDir.getCanonicalPath() + File.separator;
					if ((folder.getPath() + File.separator).startsWith(root)) {
						return folder.getPath() + File.separator;
					}
				} catch (IOException e) {
					// 路径无法解析：按上传路径处理
				}
			}
			// Reached when filePath is null, lies outside the root or cannot be resolved; either
			// path returned ends with a separator.
			return uploadDir.getPath() + File.separator;
		}
		return scormXmlPath;
	}

	public void setScormXmlPath(String scormXmlPath) {
		this.scormXmlPath = scormXmlPath;
	}

	public CommonsMultipartFile getScormXml() {
		return scormXml;
	}

	public void setScormXml(CommonsMultipartFile scormXml) {
		this.scormXml = scormXml;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ManifestFileHandler getFileHandler() {
		return fileHandler;
	}

	public void setFileHandler(ManifestFileHandler fileHandler) {
		this.fileHandler = fileHandler;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getScoList() {
		return scoList;
	}

	public void setScoList(String scoList) {
		this.scoList = scoList;
	}

	public String getScoType() {
		return scoType;
	}

	public void setScoType(String scoType) {
		this.scoType = scoType;
	}

	public Map<String,String> getScoMap() {
		return scoMap;
	}

	public void setScoMap(Map<String,String> scoMap) {
		this.scoMap = scoMap;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getScormTotalTime() {
		return scormTotalTime;
	}

	public void setScormTotalTime(String scormTotalTime) {
		this.scormTotalTime = scormTotalTime;
	}

}
