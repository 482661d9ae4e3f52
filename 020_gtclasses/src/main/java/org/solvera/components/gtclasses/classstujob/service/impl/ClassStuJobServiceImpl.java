/*
 * Implements student submission operations, mostly by passing them straight to IClassStuJobDao.
 * addOrUpdateStuJob adds an upload path to this. It writes the multipart file into a timestamped
 * temporary folder and saves it through IAttachmentService. It then removes any attachment the
 * submission already had, links the new attachment id, and updates or inserts the row depending on
 * stuJobId. The temporary copy is cleaned up in a finally block.
 */
package org.solvera.components.gtclasses.classstujob.service.impl;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.apache.commons.fileupload.FileItem;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtclasses.classstujob.bean.ClassStuJobBean;
import org.solvera.components.gtclasses.classstujob.bean.ClassStuJobQuery;
import org.solvera.components.gtclasses.classstujob.dao.IClassStuJobDao;
import org.solvera.components.gtclasses.classstujob.entity.ClassStuJobEntity;
import org.solvera.components.gtclasses.classstujob.service.IClassStuJobService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

@Service("org.solvera.components.gtclasses.classstujob.service.impl.ClassStuJobServiceImpl")
public class ClassStuJobServiceImpl implements IClassStuJobService
{
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classstujob.dao.IClassStuJobDao")
	private IClassStuJobDao classStuJobDao;
	
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	@Override
	public ClassStuJobBean addClassStuJob(ClassStuJobBean classStuJob) {
		// The new bean wraps the same entity, so values the insert sets on the entity appear in
		// the result. Bean-only fields from the input, such as userId or headPhoto, are not
		// carried over.
		ClassStuJobEntity classStuJobEntity = classStuJob.toEntity();
		classStuJobDao.addClassStuJob(classStuJobEntity);
		return new ClassStuJobBean(classStuJobEntity);
	}

	@Override
	public int updateClassStuJob(ClassStuJobBean classStuJob) {
		return classStuJobDao.updateClassStuJob(classStuJob.toEntity());
	}

	@Override
	public int deleteClassStuJob(String[] classStuJobIds) {
		// A single element is treated as a comma-separated list, so {"a,b,c"} becomes
		// {"a","b","c"}. Arrays with two or more elements pass through unsplit.
		if (classStuJobIds.length == 1) {
			classStuJobIds = classStuJobIds[0].split(",");
		}
		return classStuJobDao.deleteClassStuJob(classStuJobIds);
	}

	@Override
	public List<ClassStuJobBean> findClassStuJobList(ClassStuJobQuery classStuJobQuery) {
		return classStuJobDao.findClassStuJobListByPage(classStuJobQuery);
	}

	@Override
	public ClassStuJobBean findClassStuJobById(String classStuJobId) {
		return classStuJobDao.findClassStuJobById(classStuJobId);
	}

	@Override
	public void addOrUpdateStuJob(ClassStuJobBean stuJobBean, MultipartFile file) throws Exception
	{
		File folderFile = null;
		File target = null;
		try {
			// The folder name is the current time in milliseconds under the stujob subfolder of
			// java.io.tmpdir.
			String tempPath = System.getProperty("java.io.tmpdir") + File.separator + "stujob" + File.separator+ new Date().getTime();
			folderFile = new File(tempPath);
			if(!folderFile.exists()){
				folderFile.mkdirs();
			}
			// 将得到的文件进行转换
			CommonsMultipartFile cFile = (CommonsMultipartFile) file;
			FileItem fi = cFile.getFileItem();
			// 只取客户端文件名，去掉其中的路径部分
			target = new File(folderFile,new File(fi.getName()).getName());
			file.transferTo(target);
			AttachmentBean attachment = new AttachmentBean();
			// submitTime must be set before calling, otherwise this line throws
			// NullPointerException; its milliseconds become the attachment's upload time.
			attachment.setUpload_time(stuJobBean.getSubmitTime().getTime());
			// The attachment id read below comes from this same bean after saving.
			this.attachmentService.saveAttachment(attachment,target.getAbsolutePath(),AttachmentBucketStorageConfig.getDefaultBucket());
			// The old attachment is removed only after the new one is saved, so a failed save
			// leaves the previous file still linked.
			if(PropertyUtil.objectNotEmpty(stuJobBean.getAttrId())) {
				this.attachmentService.deleteAttachment(new String[]{stuJobBean.getAttrId()});
			}
			stuJobBean.setAttrId(attachment.getAttachid());
			// A non-empty stuJobId becomes the row id for an update. Otherwise id is cleared so
			// the insert never carries an id the caller set.
			if(PropertyUtil.objectNotEmpty(stuJobBean.getStuJobId())){
				stuJobBean.setId(stuJobBean.getStuJobId());
				updateClassStuJob(stuJobBean);
			}else{
				stuJobBean.setId(null);
				addClassStuJob(stuJobBean);
			}
		}finally {
			// Removes the temporary copy and its folder on both success and failure.
			if (target != null) {
				target.delete();
			}
			// File.delete removes only empty directories, so the file has to be deleted first.
			if (folderFile != null) {
				folderFile.delete();
			}
		}
	}

	@Override
	public List<String> findUnsubmitUserId(String homeworkId) {
		return classStuJobDao.findUnsubmitUserId(homeworkId);
	}
}
