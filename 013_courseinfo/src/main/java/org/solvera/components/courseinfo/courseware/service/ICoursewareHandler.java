package org.solvera.components.courseinfo.courseware.service;

import java.io.File;
import java.util.Map;

import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.springframework.web.multipart.MultipartFile;

public interface ICoursewareHandler {
	
	/**
	 * 初始化上传文件相关信息
	 * @param coursewareBean
	 * @param file
	 * @param distFile 
	 */
	public void initCommand(CoursewareBean coursewareBean,MultipartFile file, File distFile);
	
	/**
	 * 添加处理的步骤
	 * @param hc
	 */
	public void addHandlerCommand(IHandlerCommand hc);
	
	/**
	 * 执行上传处理流程
	 * @param stepParaMap
	 * @return
	 */
	public CoursewareHandlerMsg doCommand(Map<String,String> stepParaMap);
	
}
