/*
 * Manages class announcements by keeping the body text in a JSON attachment and the row itself
 * through the DAO. Adding an announcement also creates one per-user record for each student and
 * teacher of the class. Reading by id loads the body text back from the attachment. Deleting
 * removes each row's attachment group first and then the rows. The per-user service injected here
 * also injects this service, so the two depend on each other.
 */
package org.solvera.components.gtclasses.classattention.service.impl;

import java.util.List;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionBean;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionQuery;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionUserBean;
import org.solvera.components.gtclasses.classattention.dao.IClassAttentionDao;
import org.solvera.components.gtclasses.classattention.entity.ClassAttentionEntity;
import org.solvera.components.gtclasses.classattention.service.IClassAttentionService;
import org.solvera.components.gtclasses.classattention.service.IClassAttentionUserService;
import org.solvera.components.gtclasses.classstu.service.IClassStuService;
import org.solvera.components.gtclasses.classteacher.service.IClassTeacherService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * @Title: ClassAttentionServiceImpl
 * @Package: org.solvera.components.gtclasses.classattention.service.impl
 * @Description: 公告通知服务实现类
 */
@Service(value = "org.solvera.components.gtclasses.classattention.service.impl.ClassAttentionServiceImpl")
public class ClassAttentionServiceImpl implements IClassAttentionService
{
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	@Autowired
	@Qualifier(value = "org.solvera.components.gtclasses.classattention.dao.IClassAttentionDao")
	private IClassAttentionDao classAttentionDao;

	@Autowired
	@Qualifier(value = "org.solvera.components.gtclasses.classattention.service.impl.ClassAttentionUserServiceImpl")
	private IClassAttentionUserService classAttentionUserService;

	@Autowired
	@Qualifier(value = "org.solvera.components.gtclasses.classstu.service.impl.ClassStuServiceImpl")
	private IClassStuService classStuService;

	@Autowired
	@Qualifier(value = "org.solvera.components.gtclasses.classteacher.service.impl.ClassTeacherServiceImpl")
	private IClassTeacherService classTeacherService;

	@Override
	public ClassAttentionBean addClassAttention(ClassAttentionBean classAttention) throws Exception
	{
		// The entity is built before the attachment is saved, and its contentAttId is overwritten
		// below. The bean's own contentAttId is only used to remove the old attachment.
		ClassAttentionEntity classAttentionEntity = classAttention.toEntity();

		//如果对应的附件ID不为空，先删除此附件
		if(PropertyUtil.objectNotEmpty(classAttention.getContentAttId()))
		{
			// Removes any attachment the bean already points to before a new one is created, so
			// one save never leaves two body attachments.
			attachmentService.deleteAttachment(new String[]{classAttention.getContentAttId()});
		}
			//新建附件
			AttachmentBean attachment = new AttachmentBean();
			// getModifyTime must not be null, or this throws. The attachment stores it as
			// milliseconds since the epoch.
			attachment.setLast_updatetime(classAttention.getModifyTime().getTime());
			attachment.setUploaduserid(classAttention.getModifyUserId());
			attachment.setUploadusername(classAttention.getModifyUserName());
			// The next line reads the attachment id back from this same bean, so the id set by the
			// save is the one stored.
			attachmentService.saveAttachmentJson(attachment, classAttention.getContentDesc(), AttachmentBucketStorageConfig.getDefaultBucket());
			classAttentionEntity.setContentAttId(attachment.getAttachid());
		// attentionId is read from this entity after the insert, so the per-user records carry
		// whatever id the insert leaves on it.
		classAttentionDao.addClassAttention(classAttentionEntity);
		//给班级成员添加公告通知用户
		List<String> userIdList = classStuService.findStuIdsByClass(classAttentionEntity.getClassId());
		List<String> teacherIdsByClass = classTeacherService
				.findTeacherIdsByClass(classAttentionEntity.getClassId());
		// Teachers are appended to the student list without removing duplicates, so a user
		// returned by both lookups gets two records.
		userIdList.addAll(teacherIdsByClass);
		for (String userId : userIdList){
			ClassAttentionUserBean classAttentionUser = new ClassAttentionUserBean();
			classAttentionUser.setAttentionId(classAttentionEntity.getAttentionId());
			classAttentionUser.setUserId(userId);
			// Every new per-user record starts in state 2, the same value
			// addClassAttentionUserByClass uses.
			classAttentionUser.setAttentionUserState(2);
			classAttentionUserService.addClassAttentionUser(classAttentionUser);
		}
		// The returned bean comes from the entity, so it carries the new attachment id rather than
		// the caller's old one.
		return new ClassAttentionBean(classAttentionEntity);
	}

	/**
	 * Replaces the body attachment in the same way as addClassAttention. It writes the new id into
	 * the caller's bean before converting it, so the caller's bean is changed. Per-user records
	 * are left untouched.
	 */
	@Override
	public int updateClassAttention(ClassAttentionBean classAttention) throws Exception
	{
		//如果对应的附件ID不为空，先删除此附件
		AttachmentBean attachmentBean = new AttachmentBean();
		if(PropertyUtil.objectNotEmpty(classAttention.getContentAttId())){
			attachmentService.deleteAttachment(new String[]{classAttention.getContentAttId()});
		}
			//新建附件
			attachmentBean.setLast_updatetime(classAttention.getModifyTime().getTime());
			attachmentBean.setUploaduserid(classAttention.getModifyUserId());
			attachmentBean.setUploadusername(classAttention.getModifyUserName());
			attachmentService.saveAttachmentJson(attachmentBean, classAttention.getContentDesc(), AttachmentBucketStorageConfig.getDefaultBucket());
			classAttention.setContentAttId(attachmentBean.getAttachid());
		return classAttentionDao.updateClassAttention(classAttention.toEntity());
	}

	@Override
	public int deleteClassAttention(String[] classAttentionIds)
	{
		// A one-element array is treated as a comma-separated list, so ["a,b"] becomes ["a","b"].
		// The split array is also what the DAO deletes.
		if(classAttentionIds.length==1) classAttentionIds=classAttentionIds[0].split(",");
		for (String id : classAttentionIds){
			// Each lookup also reads the body attachment. Ids with no row, or rows without attIds,
			// are skipped here but still passed to the DAO delete.
			ClassAttentionBean classAttention = findClassAttentionById(id);
			if(PropertyUtil.objectNotEmpty(classAttention) && PropertyUtil.objectNotEmpty(classAttention.getAttIds()))
				attachmentService.deleteAttachmentByGroupId(classAttention.getAttIds());
		}
		return classAttentionDao.deleteClassAttention(classAttentionIds);
	}

	@Override
	public List<ClassAttentionBean> findClassAttentionList(ClassAttentionQuery classAttentionQuery)
	{
		// Paged DAO query. The per-user service also calls it to list a class's announcements.
		return classAttentionDao.findClassAttentionListByPage(classAttentionQuery);
	}

	@Override
	public ClassAttentionBean findClassAttentionById(String classAttentionId)
	{

		ClassAttentionBean classAttentionBean=classAttentionDao.findClassAttentionById(classAttentionId);

		//查找附件内容
		if(PropertyUtil.objectNotEmpty(classAttentionBean)  && PropertyUtil.objectNotEmpty(classAttentionBean.getContentAttId())){
			// Body text is loaded only when the row exists and has a contentAttId. Otherwise
			// contentDesc stays as the DAO returned it.
			classAttentionBean.setContentDesc(attachmentService.readAttachmentToString(classAttentionBean.getContentAttId()));
		}



		return classAttentionBean;
	}


	@Override
	public int updateClassAttentionState(ClassAttentionBean classAttention) {
		// Runs the same DAO update as updateClassAttention but leaves the attachment alone,
		// writing whatever fields the bean carries.
		return classAttentionDao.updateClassAttention(classAttention.toEntity());
	}


}
