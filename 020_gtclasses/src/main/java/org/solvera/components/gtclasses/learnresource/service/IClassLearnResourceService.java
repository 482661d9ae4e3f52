/*
 * Service contract for a class's learning resources: create them with or without an uploaded file,
 * copy them from the resource library, replace a resource's file, and update, look up, list or
 * delete records. Identifiers are plain strings. Calls that delete return affected-row counts, and
 * the file-based calls may throw checked exceptions.
 */
package org.solvera.components.gtclasses.learnresource.service;

import java.util.List;

import org.solvera.api.IUser;
import org.solvera.components.gtclasses.learnresource.bean.ClassLearnResourceBean;
import org.solvera.components.gtclasses.learnresource.bean.ClassLearnResourceQuery;
import org.springframework.web.multipart.MultipartFile;

public interface IClassLearnResourceService {
	
	/**
	 * Stores only the record's fields; no attachment is saved.
	 */
	public ClassLearnResourceBean addClassLearnResource(ClassLearnResourceBean classLearnResource);

	/**
	 * 添加班级管理微资源
	 * @param classLearnResource 微资源属性
	 * @param file 上传文件
	 * @return 新增微资源
	 */
	public ClassLearnResourceBean addClassLearnResource(ClassLearnResourceBean classLearnResource, MultipartFile file, IUser user) throws Exception ;
	
	public int updateClassLearnResource(ClassLearnResourceBean classLearnResource);
	
	/**
	 * Takes an array of ids; the implementation also accepts a single comma-joined string as a
	 * one-element array.
	 */
	public int deleteClassLearnResource(String[] classLearnResourceIds);
	
	public ClassLearnResourceBean findClassLearnResourceById(String classLearnResourceId);
	
	public List<ClassLearnResourceBean> findClassLearnResourceList(ClassLearnResourceQuery classLearnResourceQuery);

	/**
	 * 修改资源文件
	 * @param classResurce 资源
	 * @param file 资源文件
	 * @throws Exception
	 */
	void modifyResourceFile(ClassLearnResourceBean classResurce, MultipartFile file) throws Exception;
	
	/**
	 * 添加在资源库中选择的资源
	 * @param classId
	 * @param courseId
	 * @param resIds 资源id的集合
	 */
	public void addClassLearnResourceByResId(String classId, String courseId,String[] resIds);
	
	public int deleteLearnResourceByCourse(String resourceId,String courseId);
	
	public int deleteLearnResourceByClassId(String classId);
}
