/*
 * Manages class records: it creates, updates, deletes and queries them through the class DAO and
 * keeps related records and listeners in step. Creation inserts the row, links a class manager
 * through the teacher service, runs the post-add hook and notifies class listeners, and deletion
 * notifies the same subject. Every update path first reads the stored row, then writes the change,
 * then hands the old and new beans to notifyClassCanBeUsedOrNot. That method decides whether to
 * publish an "unusable" notice and always informs the state-change subject. Listing methods that
 * get a query user id first narrow the query to the class ids whose organization range covers that
 * user.
 */
package org.solvera.components.gtclasses.classbasic.service.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtclasses.base.ClassConstant;
import org.solvera.components.gtclasses.checkclassstream.bean.ClassCheckStreamBean;
import org.solvera.components.gtclasses.checkclassstream.service.IClassCheckStreamService;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoQuery;
import org.solvera.components.gtclasses.classbasic.bean.ClassCheckBean;
import org.solvera.components.gtclasses.classbasic.bean.ClassCountBean;
import org.solvera.components.gtclasses.classbasic.bean.ClassFaceCourseArrangementBean;
import org.solvera.components.gtclasses.classbasic.dao.IClassBasicInfoDao;
import org.solvera.components.gtclasses.classbasic.service.IClassBasicInfoService;
import org.solvera.components.gtclasses.classbasic.service.IOutsideClassService;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationBean;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationQuery;
import org.solvera.components.gtclasses.classorganization.service.IClassOrganationService;
import org.solvera.components.gtclasses.classteacher.bean.ClassTeacherBean;
import org.solvera.components.gtclasses.classteacher.service.IClassTeacherService;
import org.solvera.components.gtclasses.subject.ClassPublishSubject;
import org.solvera.components.gtclasses.subject.ClassStateChangeSubject;
import org.solvera.components.gtclasses.subject.ClassSubject;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.bean.OrgUserQuery;
import org.solvera.components.organization.orguser.service.IOrgUserService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service("org.solvera.components.gtclasses.classbasic.service.impl.ClassBasicInfoServiceImpl")
public class ClassBasicInfoServiceImpl implements IClassBasicInfoService {

    /**
     * Attachment store for both the class detail content and the cover image; each is saved to the
     * default bucket.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classbasic.dao.IClassBasicInfoDao")
	private IClassBasicInfoDao classBasicInfoDao;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.checkclassstream.service.impl.ClassCheckStreamServiceImpl")
	private IClassCheckStreamService classCheckStreamService;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classorganization.service.impl.ClassOrganationServiceImpl")
	private IClassOrganationService classOrgService;

	@Autowired
	@Qualifier("org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl")
	private IOrgUserService orgUserService;

	@Autowired
	@Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
	private IOrganizationService organizationService;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.subject.ClassStateChangeSubject")
	private ClassStateChangeSubject classStateChangeSubject;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classbasic.extension.service.impl.DoAfterAddClassServiceImpl")
	private IOutsideClassService outsideClassService;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classteacher.service.impl.ClassTeacherServiceImpl")
	private IClassTeacherService classTeacherService;

	@Override
	public ClassBasicInfoBean addClassBasicInfo(ClassBasicInfoBean classBasicInfo) {
		// The row is inserted first, so the class id used below for the teacher link and the
		// notice is read from the bean after the insert.
		classBasicInfoDao.addClassBasicInfo(classBasicInfo);
		//班主任存入中间表
		String classManagerId = classBasicInfo.getClassManagerId();
		// A null or empty manager id skips the teacher link; otherwise the manager is stored as a
		// one-element teacher array with the class-manager flag set to 1.
		if(classManagerId!=null && !"".equals(classManagerId)){
			ClassTeacherBean classTeacher = new ClassTeacherBean();
			classTeacher.setTeacherIds(new String[]{classManagerId});
			classTeacher.setClassId(classBasicInfo.getClassId());
			classTeacher.setIsClassManager(1);
			try {
				classTeacherService.addClassTeacher(classTeacher);
			} catch (Exception e) {
				// A failure while linking the teacher is rethrown unchecked, so the post-add hook
				// and the listener notice below do not run.
				throw new RuntimeException(e);
			}
		}
		//班级添加后的操作
		outsideClassService.doAfterAddClassBasic(classBasicInfo);
		// The create notice carries the class id and name, the two sign-in settings read from the
		// "org.solvera.components.gtclasses.base" config at call time, and the modifying user's id
		// and name.
		Map<String, String> noticeMap = new HashMap<String, String>();
		noticeMap.put("action", "create");
		noticeMap.put("classId", classBasicInfo.getClassId());
		noticeMap.put("className", classBasicInfo.getClassInfoName());
		noticeMap.put("single_day_sign_times", ConfigHolder.getConfigValue("org.solvera.components.gtclasses.base", "single_day_sign_times"));
		noticeMap.put("single_sign_interval_time", ConfigHolder.getConfigValue("org.solvera.components.gtclasses.base", "single_sign_interval_time"));
		//用户id，用户名称
		noticeMap.put("userId", classBasicInfo.getModifyUserId());
		noticeMap.put("userName", classBasicInfo.getModifyUserName());
		//通知班级监听者
		ClassSubject classSubject = SpringBeanUtils.getBean(ClassSubject.class);
		classSubject.notifyListeners(noticeMap);
		return classBasicInfo;
	}

	@Override
	public int updateClassBasicInfo(ClassBasicInfoBean classBasicInfo) {
		//根据id查询数据库中的classBasic
		ClassBasicInfoBean dbClassInfo = this.findClassBasicInfoById(classBasicInfo.getClassId());
		int rowNum = classBasicInfoDao.updateClassBasicInfo(classBasicInfo);
		//如果执行了禁用或者下架操作，由可用变为不可用需要通知
		notifyClassCanBeUsedOrNot(dbClassInfo,classBasicInfo);
		// Returns the row count reported by the DAO; the notification above runs whatever that
		// count is.
		return rowNum;
	}

	@Override
	public int deleteClassBasicInfo(String[] classBasicInfoIds) {
		//只有一个元素时按逗号拆分成多个id
		if(classBasicInfoIds.length == 1) {
			// A single comma-joined element is expanded, so {"a,b,c"} becomes {"a","b","c"};
			// arrays of two or more ids are used as given, and an empty array passes through
			// unchanged.
			classBasicInfoIds = classBasicInfoIds[0].split(",");
		}
		int delNum = classBasicInfoDao.deleteClassBasicInfo(classBasicInfoIds);
		Map<String, String> noticeMap = new HashMap<String, String>();
		noticeMap.put("action", "delete");
		// Listeners get the ids joined again with commas, so both input forms give the same
		// "classIdArr" string.
		noticeMap.put("classIdArr", StringUtils.join(classBasicInfoIds, ","));
		//通知班级监听者
		ClassSubject classSubject = SpringBeanUtils.getBean(ClassSubject.class);
		classSubject.notifyListeners(noticeMap);
		return delNum;
	}

	@Override
	public List<ClassBasicInfoBean> findClassBasicInfoList(ClassBasicInfoQuery classBasicInfoQuery) {
		return classBasicInfoDao.findClassBasicInfoListByPage(classBasicInfoQuery);
	}
	
	@Override
	public ClassBasicInfoBean findClassBasicInfoById(String classBasicInfoId) {
		return classBasicInfoDao.findClassBasicInfoById(classBasicInfoId);
	}

    //保存班级详情
    @Override
    public void saveOrUpdateClassDetailInfo(ClassBasicInfoBean classBasicInfo) throws Exception {
        AttachmentBean attachment = new AttachmentBean();
        // The previous detail attachment is deleted only after the new content is saved, and only
        // when the incoming id is the one stored for the class.
        ClassBasicInfoBean storedClass = findClassBasicInfoById(classBasicInfo.getClassId());
        // When the class is not found or the incoming id is null, oldDescAttaId stays null and
        // nothing is deleted afterwards.
        String oldDescAttaId = storedClass != null && classBasicInfo.getDescAttaId() != null
                && classBasicInfo.getDescAttaId().equals(storedClass.getDescAttaId()) ? classBasicInfo.getDescAttaId() : null;
        // The modify time must be set, since getTime() is read from it directly; it becomes the
        // attachment's last update time.
        attachment.setLast_updatetime(classBasicInfo.getModifyTime().getTime());
        attachment.setUploaduserid(classBasicInfo.getModifyUserId());
        attachment.setUploadusername(classBasicInfo.getModifyUserName());
        // The detail content is stored as a JSON attachment, and the id it gets replaces the
        // class's descAttaId before the row is updated.
        attachmentService.saveAttachmentJson(attachment, classBasicInfo.getClassDetailContent(),
        		AttachmentBucketStorageConfig.getDefaultBucket());
        classBasicInfo.setDescAttaId(attachment.getAttachid());
        updateCrudeClassInfo(classBasicInfo);
        // Because deletion comes last, a failure while saving or updating leaves the previous
        // attachment in place.
        if (PropertyUtil.objectNotEmpty(oldDescAttaId)) {
            attachmentService.deleteAttachment(new String[]{oldDescAttaId});
        }
    }

    /**
	 * 更新班级封面
	 * @param classImg
	 * @param file
	 * @throws Exception
	 */
	@Override
	public void updateClassImg(ClassBasicInfoBean classImg, MultipartFile file) throws Exception {
		//輔助存放圖片的臨時文件
		File target = null;
		try {
			//創建臨時文件，此方法創建的特別簡單，不用想文件名，也不用管是否存在
			target = File.createTempFile("courseDefaultImage","."+file.getContentType().split("/")[1]);
			//上傳文件，將文件從MulitpartFile加載到File
			file.transferTo(target);
			AttachmentBean attachmentBean = new AttachmentBean();
			attachmentBean.setUpload_time(new Date().getTime());
			String pathname = target.getAbsolutePath();
			// The copied temp file is saved as a new attachment stamped with the current time as
			// its upload time, and its id is read back below.
			attachmentService.saveAttachment(attachmentBean, pathname, AttachmentBucketStorageConfig.getDefaultBucket());
			ClassBasicInfoBean classBasicInfo = this.findClassBasicInfoById(classImg.getClassId());
			//如果存在封面，刪除封面圖片對應的附件數據
			if(PropertyUtil.objectNotEmpty(classBasicInfo.getDefaultImageId())){
				attachmentService.deleteAttachment(new String[]{classBasicInfo.getDefaultImageId()});
            }
			classImg.setDefaultImageId(attachmentBean.getAttachid());
			// This goes through updateCrudeClassInfo, so the usual state notifications fire after
			// the cover change.
			this.updateCrudeClassInfo(classImg);
		}finally {
			// The temp file is removed whether the upload succeeded or threw.
			if (target != null) {
				target.delete();
			}
		}
	}
	@Override
	public List<ClassBasicInfoBean> findClassListByPage(ClassBasicInfoQuery classBasicInfoQuery) {
		return classBasicInfoDao.findClassListByPage(classBasicInfoQuery);
	}

	@Override
	public int updateVerifyStuNum(ClassBasicInfoBean classInfo, int verifyIncreaseNum, int verifyFailIncreaseNum) {
		// Counters that PropertyUtil reports as empty count as 0. For example, an entry count of 5
		// with verifyIncreaseNum 2 becomes 7, and an empty non-audit count with
		// verifyFailIncreaseNum 1 becomes 1. The bean is changed in place before the DAO writes
		// both numbers.
		if(!PropertyUtil.objectNotEmpty(classInfo.getNonAuditStuNum())){
			classInfo.setNonAuditStuNum(0);
		}
		if(!PropertyUtil.objectNotEmpty(classInfo.getEntryStuNum())){
			classInfo.setEntryStuNum(0);
		}
		classInfo.setEntryStuNum(classInfo.getEntryStuNum()+verifyIncreaseNum);
		classInfo.setNonAuditStuNum(classInfo.getNonAuditStuNum()+verifyFailIncreaseNum);
		return classBasicInfoDao.updateClassBasicInfoNum(classInfo);
	}

	@Override
	public ClassBasicInfoBean findClassByUser(ClassBasicInfoQuery classBasicInfoQuery) {
		return classBasicInfoDao.findClassByUser(classBasicInfoQuery);
	}

	@Override
	public List<ClassBasicInfoBean> findEntryClassList(ClassBasicInfoQuery classBasicInfoQuery) {
		// After filling, a null id list means no user filter was applied. An empty list means the
		// user fits no class, so the DAO is skipped and an empty list is returned.
		fillClassIdsToQuery(classBasicInfoQuery);
        List<ClassBasicInfoBean> classBasicList = new ArrayList<ClassBasicInfoBean>();
		if(null == classBasicInfoQuery.getQueryClassIdList() || classBasicInfoQuery.getQueryClassIdList().size() > 0) {
            classBasicList = classBasicInfoDao.findEntryClassListByPage(classBasicInfoQuery);

			// Without a query user id there is no user whose verify state applies, so every
			// returned class gets userVerifyState 0.
			if(PropertyUtil.objectNotEmpty(classBasicList) && !classBasicList.isEmpty() && !PropertyUtil.objectNotEmpty(classBasicInfoQuery.getQueryUserId())) {
				for (ClassBasicInfoBean classBasic : classBasicList) {
					classBasic.setUserVerifyState(0);
				}
			}
		}
		return classBasicList;
	}

	@Override
	public List<ClassBasicInfoBean> findMyClassBasicInfoList(ClassBasicInfoQuery classBasicInfoQuery) {
		return classBasicInfoDao.findMyClassBasicInfosByPage(classBasicInfoQuery);
	}

	@Override
	public List<ClassBasicInfoBean> findSignUpClassByPage(ClassBasicInfoQuery classBasicInfoQuery) {
		// Uses the same user range filter as findEntryClassList: an empty fitted id list returns
		// an empty list without a query.
		this.fillClassIdsToQuery(classBasicInfoQuery);
		List<ClassBasicInfoBean> classBasicList = new ArrayList<ClassBasicInfoBean>();
		if(null == classBasicInfoQuery.getQueryClassIdList() || classBasicInfoQuery.getQueryClassIdList().size() > 0) {
			classBasicList = classBasicInfoDao.findSignUpClassByPage(classBasicInfoQuery);
		}
		return classBasicList;
	}


	/**
	 * Acts only when a query user id is given. It loads every entry class that matches the query,
	 * keeps classes without a range requirement outright, and keeps ranged classes only when
	 * fillFitClassId finds the user inside their organizations. The resulting list, which may be
	 * empty, replaces the query's class id list.
	 */
	private void fillClassIdsToQuery(ClassBasicInfoQuery classBasicInfoQuery) {
		//如果传了queryUserId 需要根据用户所属组织 过滤班级
		String queryUserId = classBasicInfoQuery.getQueryUserId();
		if(PropertyUtil.objectNotEmpty(queryUserId)) {
			List<ClassBasicInfoBean> entryClassList = classBasicInfoDao.findAllEntryClassList(classBasicInfoQuery);
			List<String> allFitClassIdList = new ArrayList<String>();
			for (ClassBasicInfoBean classBasic : entryClassList) {
				// A null range state counts as no range, so that class is kept.
				if(PropertyUtil.objectNotEmpty(classBasic.getNeedRangeState())&&ClassConstant.CLASS_NEED_RANGE_YES == classBasic.getNeedRangeState()){
					this.fillFitClassId(allFitClassIdList,queryUserId,classBasic.getClassId());
				}else{
					allFitClassIdList.add(classBasic.getClassId());
				}
			}
			classBasicInfoQuery.setQueryClassIdList(allFitClassIdList);
		}
	}

	//判定登录用户是否拥有某个班级的范围权限 如果有 则将该班级id添加到list中
	private void fillFitClassId(List<String> allFitClassIdList, String userId,String classId) {
		//根据用户id查询用户的所属组织
		OrgUserQuery queryUserQuery = new OrgUserQuery();
		queryUserQuery.setQueryUserId(userId);
		// The user's organizations are queried again for each ranged class, and only the first
		// organization returned is matched.
		List<OrgUserBean> orgUserList = orgUserService.findOrgUserList(queryUserQuery);
		if(!PropertyUtil.objectNotEmpty(orgUserList)) {
			//未查到用户所属组织
			return;
		}
		String currentOrgId = orgUserList.get(0).getOrganizationId();

		//查询班级的直接子组织
		ClassOrganationQuery classOrgQuery = new ClassOrganationQuery();
		classOrgQuery.setQueryClassId(classId);
		// These rows are the organizations linked directly to the class; with none, the ranged
		// class is left out.
		List<ClassOrganationBean> classDirectSubOrgList = classOrgService.findClassOrganationList(classOrgQuery);
		if(!PropertyUtil.objectNotEmpty(classDirectSubOrgList)) {
			//班级设置了范围 却未设置直接子组织
			return;
		}


		//依次遍历班级的直接子组织 查询直接子组织的所有子组织id
		List<String> childOrgIdList = null;
		//该旗帜表明 班级所有子组织列表循环中是否已经找到了用户所在组织

		boolean flag = false;
		for (ClassOrganationBean parClassOrg : classDirectSubOrgList) {
			// The descendant ids of each linked organization are fetched, and the class fits as
			// soon as one of them equals the user's organization.
			childOrgIdList = organizationService.findOnlyOrgChildrenId(parClassOrg.getOrgId());
			for (String childOrgId : childOrgIdList) {
				if(currentOrgId.equals(childOrgId)) {
					//找到了
					allFitClassIdList.add(classId);
					flag = true;
					break;
				}
			}
			// The flag stops the outer loop once the class id has been added, so each class is
			// added at most once.
			if(flag) {
				//已经找到了 就不用再进行父级组织匹配
				break;
			}
		}

	}

	//规范化更新班级（未经过校验时使用）
	@Override
	public void updateCrudeClassInfo(ClassBasicInfoBean classBasicInfo) {
		// This is read before the write so that the notifier sees the prior check state.
		ClassBasicInfoBean dbClassInfo = this.findClassBasicInfoById(classBasicInfo.getClassId());
		classBasicInfoDao.updateCrudeClassInfo(classBasicInfo);
		//如果执行了禁用或者下架操作，由可用变为不可用需要通知
		notifyClassCanBeUsedOrNot(dbClassInfo,classBasicInfo);
	}

	/**
	 * Publishes used_state "no" when the stored check state was 1 and the new one is 2 or 3, or
	 * when the incoming class state is 1 or 4 whatever its old value. For example, stored 1 with
	 * new check state 3 triggers the notice, but stored 2 with new 3 does not. The state-change
	 * subject is notified on every call with both beans.
	 */
	private void notifyClassCanBeUsedOrNot(ClassBasicInfoBean dbClassInfo, ClassBasicInfoBean classBasicInfo) {
		boolean classStateFlag = false;
		//由使用中变为不可使用，需要通知
		if(1 == dbClassInfo.getCheckState() && PropertyUtil.objectNotEmpty(classBasicInfo.getCheckState())
				&& (2 == classBasicInfo.getCheckState() || 3 == classBasicInfo.getCheckState())){
			//由使用变为不可使用
			classStateFlag = true;
		}
		if(PropertyUtil.objectNotEmpty(classBasicInfo.getClassState()) && (1 == classBasicInfo.getClassState()
				|| 4 == classBasicInfo.getClassState())){
			//由使用变为不可使用状态
			classStateFlag = true;
		}
		if(classStateFlag){
			Map<String,String> noticeMap = new HashMap<>();
			//不可以使用，发出通知
			noticeMap.put("used_state","no");
			noticeMap.put("classId",classBasicInfo.getClassId());
			// ClassPublishSubject is looked up from the Spring context for each notice.
			ClassPublishSubject classPublishSubject = SpringBeanUtils.getBean(ClassPublishSubject.class);
			classPublishSubject.notifyListeners(noticeMap);
		}
		//通知班级状态变更监听者
		classStateChangeSubject.notifyListeners(dbClassInfo,classBasicInfo);
	}

	//批量打回班级
	@Override
	public int updateClassToCheckByParOrg(String[] classBasicInfoIds) {
		// Uses the same single-element comma split as deleteClassBasicInfo.
		if(classBasicInfoIds.length == 1) {
			classBasicInfoIds = classBasicInfoIds[0].split(",");
		}
		ClassBasicInfoBean classBasicInfo = null;
		// Each class is updated on its own through updateCrudeClassInfo with check state 4, so
		// every class gets its own stored-state read and its own notifications.
		for (int i = 0,j = classBasicInfoIds.length; i < j; i++) {
			classBasicInfo = new ClassBasicInfoBean();
			classBasicInfo.setClassId(classBasicInfoIds[i]);
			classBasicInfo.setCheckState(4);
			this.updateCrudeClassInfo(classBasicInfo);
		}
		// Returns the number of ids processed, not the rows the DAO reported as changed.
		return classBasicInfoIds.length;
	}

	@Override
	public List<ClassBasicInfoBean> findCheckClassBasicInfoList(ClassBasicInfoQuery query) {
		return classBasicInfoDao.findCheckClassBasicListByPage(query);
	}

	@Override
	public int updateClassCheckState(ClassCheckBean classCheckBean, SwbAuthUser thisUser) {
		ClassCheckStreamBean classCheckStream = null;
		List<String> classIdList = classCheckBean.getClassIdList();
		// Writes one check stream record per class id, each with the same user, content, date and
		// state; an empty id list writes none.
		for (int i = 0,j = classIdList.size(); i < j; i++) {
			classCheckStream = new ClassCheckStreamBean();
			classCheckStream.setCheckUserId(thisUser.getEntityID());
			classCheckStream.setCheckContent(classCheckBean.getCheckContent());
			classCheckStream.setCheckDatetime(classCheckBean.getCheckDate());
			classCheckStream.setCheckState(classCheckBean.getCheckState());
			classCheckStream.setCheckUsername(thisUser.getUserName());
			classCheckStream.setClassId(classIdList.get(i));
			classCheckStreamService.addClassCheckStream(classCheckStream);
		}
		// All class rows are then updated by one DAO call, and its count is returned.
		return classBasicInfoDao.updateClassCheckState(classCheckBean);
	}
	@Override
	public Long getClassScoreByUser(String userId, Date queryBeginDate, Date queryEndDate,Integer classType) {
		return classBasicInfoDao.getClassScoreByUser(userId, queryBeginDate, queryEndDate,classType);}

	@Override
	public Long findClassCount(Integer classType) {
		return classBasicInfoDao.findClassCount(classType);
	}

	@Override
	public Long findClassEntryModeCount(Integer entryMode) {
		return classBasicInfoDao.findClassEntryModeCount(entryMode);
	}
	@Override
	public ClassCountBean findCountBean(Integer classType) {
		return classBasicInfoDao.findCountBean(classType);
	}
	@Override
	public Long findMyClassNumByUser(String userId) {
		return classBasicInfoDao.findMyClassNumByUser(userId);
	}

	/**
	 * 根据标签 分页查询班级
	 * @param classBasicInfoQuery
	 * @return
	 */
	@Override
	public List<ClassBasicInfoBean> findClassInfoByLabelCode(ClassBasicInfoQuery classBasicInfoQuery) {
		return classBasicInfoDao.findClassInfoByLabelCodeByPage(classBasicInfoQuery);
	}

	@Override
	public List<ClassBasicInfoBean> findMobileClassList(ClassBasicInfoQuery classBasicInfoQuery) {
        // Applies the user range filter but, unlike findEntryClassList, still queries the DAO when
        // the fitted id list is empty.
        this.fillClassIdsToQuery(classBasicInfoQuery);
		return classBasicInfoDao.findMobileClassListByPage(classBasicInfoQuery);
	}

	@Override
	public List<ClassFaceCourseArrangementBean> findClassFaceCourseArrangement(ClassBasicInfoQuery classBasicInfoQuery) {
		return classBasicInfoDao.findClassFaceCourseArrangement(classBasicInfoQuery);
	}

	@Override
	public List<String> findClassIdsByScopeCode(String scopeCode) {
		return classBasicInfoDao.findClassIdsByScopeCode(scopeCode);
	}
}
