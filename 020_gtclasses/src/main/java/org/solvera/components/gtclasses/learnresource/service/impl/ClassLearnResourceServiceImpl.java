/*
 * A Spring service that keeps class learning-resource records in step with their file attachments.
 * Adding with a file saves the attachment first and then stores its id, size and extension on the
 * record before the insert. Deleting removes each record's attachment before the rows are deleted.
 * modifyResourceFile writes the upload to a per-call temporary folder, saves it as a new
 * attachment, and only then deletes the old one, before updating or inserting the record. Library
 * copies take their fields from IResourceBasicService and are inserted without a file.
 */
package org.solvera.components.gtclasses.learnresource.service.impl;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.apache.commons.fileupload.FileItem;
import org.solvera.api.IUser;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtclasses.learnresource.bean.ClassLearnResourceBean;
import org.solvera.components.gtclasses.learnresource.bean.ClassLearnResourceQuery;
import org.solvera.components.gtclasses.learnresource.dao.IClassLearnResourceDao;
import org.solvera.components.gtclasses.learnresource.entity.ClassLearnResourceEntity;
import org.solvera.components.gtclasses.learnresource.service.IClassLearnResourceService;
import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.service.IResourceBasicService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 班级管理-微资源Service
 */
@Service("org.solvera.components.gtclasses.learnresource.service.impl.ClassLearnResourceServiceImpl")
public class ClassLearnResourceServiceImpl implements IClassLearnResourceService {

	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.learnresource.dao.IClassLearnResourceDao")
	private IClassLearnResourceDao classLearnResourceDao;

	@Autowired
	@Qualifier("org.solvera.components.resource.basic.service.impl.ResourceBasicServiceImpl")
	private IResourceBasicService resourceBasicService;


	@Override
	public ClassLearnResourceBean addClassLearnResource(ClassLearnResourceBean classLearnResource) {
		// Inserts the bean's own entity and returns a new bean around it; the new bean does not
		// carry bean-only fields such as courseName.
		ClassLearnResourceEntity classLearnResourceEntity = classLearnResource.toEntity();
		classLearnResourceDao.addClassLearnResource(classLearnResourceEntity);
		return new ClassLearnResourceBean(classLearnResourceEntity);
	}

	@Override
	public ClassLearnResourceBean addClassLearnResource(ClassLearnResourceBean classLearnResource, MultipartFile file, IUser user) throws Exception {
		// 保存文件到附件
		AttachmentBean attachmentBean = attachmentService.saveAttachment(file, user);
		// The attachment must be saved before the insert so that its id, size and extension are on
		// the entity when the row is written.
		classLearnResource.setResAttrId(attachmentBean.getAttachid());
		classLearnResource.setResAttrSize(attachmentBean.getAttachsize());
		classLearnResource.setResAttrSuf(attachmentBean.getAttachextname());
		// 保存资源信息
		ClassLearnResourceEntity classLearnResourceEntity = classLearnResource.toEntity();
		classLearnResourceDao.addClassLearnResource(classLearnResourceEntity);
		return new ClassLearnResourceBean(classLearnResourceEntity);
	}

	@Override
	public int updateClassLearnResource(ClassLearnResourceBean classLearnResource) {
		return classLearnResourceDao.updateClassLearnResource(classLearnResource.toEntity());
	}

	@Override
	public int deleteClassLearnResource(String[] classLearnResourceIds) {
		// One element is treated as a comma-joined list, for example {"a,b"} becomes {"a","b"}; an
		// empty array skips the loop and is passed to the DAO as it is.
		if(classLearnResourceIds.length == 1){
			classLearnResourceIds = classLearnResourceIds[0].split(",");
		}
		// 删除对应的文件
		for (String id : classLearnResourceIds) {
			// An id with no record yields null here and is skipped; it has no attachment to
			// delete.
			ClassLearnResourceBean learnResource = findClassLearnResourceById(id);
			// Each attachment is deleted while its record can still be found; deleting the rows
			// first would leave no resAttrId to look up.
			if (learnResource != null && PropertyUtil.objectNotEmpty(learnResource.getResAttrId())) {
				attachmentService.deleteAttachment(new String[] {learnResource.getResAttrId()});
			}
		}
		return classLearnResourceDao.deleteClassLearnResource(classLearnResourceIds);
	}

	@Override
	public List<ClassLearnResourceBean> findClassLearnResourceList(ClassLearnResourceQuery classLearnResourceQuery) {
		return classLearnResourceDao.findClassLearnResourceListByPage(classLearnResourceQuery);
	}

	@Override
	public ClassLearnResourceBean findClassLearnResourceById(String classLearnResourceId) {
		return classLearnResourceDao.findClassLearnResourceById(classLearnResourceId);
	}

	@Override
	public void modifyResourceFile(ClassLearnResourceBean classResurce, MultipartFile file) throws Exception {
		// 修改资源文件
		if(PropertyUtil.objectNotEmpty(file)) {
			File target = null;
			File folderFile = null;
			try{
				// 创建文件夹并操作
				String tempPath = new File(System.getProperty("java.io.tmpdir"), "classresource" + File.separator + new Date().getTime()).getPath();
				folderFile = new File(tempPath);
				if (!folderFile.exists()) {
					folderFile.mkdirs();
				}
				// The cast needs the commons-based multipart implementation; any other
				// MultipartFile type throws ClassCastException here.
				CommonsMultipartFile commonsMultipartFile = (CommonsMultipartFile) file;
				FileItem fileItem = commonsMultipartFile.getFileItem();
				// The client's filename is reduced to its last path segment and checked, so the
				// temporary file is written inside folderFile.
				target = resolveUploadTarget(folderFile, fileItem.getName());
				file.transferTo(target);
				// 保存到文件
				AttachmentBean attachmentBean = new AttachmentBean();
				// uploadTime must already be set, or this line throws NullPointerException.
				attachmentBean.setUpload_time(classResurce.getUploadTime().getTime());
				// The new attachment is saved before the old one is deleted below, so an exception
				// here leaves the old attachment in place.
				attachmentService.saveAttachment(attachmentBean, target.getAbsolutePath(), AttachmentBucketStorageConfig.getDefaultBucket());
				if (PropertyUtil.objectNotEmpty(classResurce.getResAttrId())) {
					attachmentService.deleteAttachment(new String[] {classResurce.getResAttrId()});
				}
				// Takes the id from the same bean that was passed to saveAttachment.
				classResurce.setResAttrId(attachmentBean.getAttachid());
				classResurce.setResAttrSize((int) file.getSize());
				// Keeps the text after the last dot: "notes.pdf" gives "pdf"; with no dot,
				// lastIndexOf returns -1, so "README" is kept whole.
				classResurce.setResAttrSuf(file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".") + 1));
				// A present resourceId means an existing row to update; without one, a new row is
				// inserted.
				if (PropertyUtil.objectNotEmpty(classResurce.getResourceId())) {
					updateClassLearnResource(classResurce);
				} else {
					addClassLearnResource(classResurce);
				}
			} finally {
				// Runs whether or not saving succeeded. The temporary file and its timestamp folder
				// are deleted.
				if (target != null) {
					// The file is deleted first because File.delete on a directory only succeeds
					// when the directory is empty.
					target.delete();
				}
				if (folderFile != null) {
					// Only the timestamp folder is removed; the shared classresource folder stays.
					folderFile.delete();
				}
			}
		} else {
			// 只修改资源标题等属性
			if (PropertyUtil.objectNotEmpty(classResurce.getResourceId())) {
				updateClassLearnResource(classResurce);
			} else
				throw new Exception("添加学习资料时，上传文件不能为空");
		}
	}

	/**
	 * Takes the text after the last '/' or '\' and then requires that the file's canonical parent
	 * is the canonical folder: "a/b\\c.txt" gives "c.txt", which is accepted. A null or empty name
	 * gives the folder itself, and ".." gives the folder's parent's parent; in both cases the
	 * parent check fails and the method throws. Comparing canonical forms keeps symbolic links in
	 * the temporary path from causing false mismatches.
	 */
	private File resolveUploadTarget(File folderFile, String fileName) throws Exception {
		String baseName = fileName == null ? "" : fileName;
		baseName = baseName.substring(Math.max(baseName.lastIndexOf('/'), baseName.lastIndexOf('\\')) + 1);
		File candidate = new File(folderFile, baseName);
		File parent = candidate.getCanonicalFile().getParentFile();
		if (parent == null || !parent.equals(folderFile.getCanonicalFile())) {
			throw new Exception("上传文件名不合法");
		}
		return candidate;
	}

	@Override
	public void addClassLearnResourceByResId(String classId, String courseId, String[] resIds) {
		// Each library resource gets its own insert; a null from findResourceBasicById fails at
		// getResourceTitle, after the records for earlier ids have already been added.
		for (String id : resIds){
			ResourceBasicBean resource = resourceBasicService.findResourceBasicById(id);
			ClassLearnResourceBean classLearnResource = new ClassLearnResourceBean();
			classLearnResource.setClassId(classId);
			classLearnResource.setTitle(resource.getResourceTitle());
			classLearnResource.setResAttrSize(resource.getFileSize());
			classLearnResource.setResAttrSuf(resource.getResourceFormat());
			classLearnResource.setResResType(resource.getResourceType());
			// The library resource's id is stored as resResId, while resourceId is left unset for
			// the new record.
			classLearnResource.setResResId(id);
			classLearnResource.setUploadTime(resource.getCreateTime());
			classLearnResource.setUploadUser(resource.getCreateUser());
			classLearnResource.setCourseId(courseId);
			addClassLearnResource(classLearnResource);
		}
	}

	@Override
	public int deleteLearnResourceByCourse(String resourceId, String courseId) {
		return classLearnResourceDao.deleteLearnResourceByCourse(resourceId, courseId);
	}

	@Override
	public int deleteLearnResourceByClassId(String classId) {
		return classLearnResourceDao.deleteLearnResourceByClassId(classId);
	}
}
