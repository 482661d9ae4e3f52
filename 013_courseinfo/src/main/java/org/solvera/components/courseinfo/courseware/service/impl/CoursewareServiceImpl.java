/*
 * Manages courseware records: it creates, edits and deletes them, and finishes each upload step by
 * recording where the files went and what state their media processing is in. Every courseware row
 * has one child record: a video record for the video type, or a basic record holding a formatted
 * total time and an "aicc"/"scorm" type for the other types. modifyFileStep is the upload path. It
 * runs a type-specific handler, imports AICC or SCORM package data when the step map names a
 * package path, and then hands off to updateCoursewareInfo. The step map is shared and changed by
 * each of these helpers in turn, so later steps read keys that earlier ones wrote. Media results
 * that arrive before their courseware row is linked are kept in SwbUtils.unUsedMediaMap and
 * applied here.
 */
package org.solvera.components.courseinfo.courseware.service.impl;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.aicc.base.AICCConstants;
import org.solvera.components.courseinfo.aicc.base.AiccZipResource;
import org.solvera.components.courseinfo.aicc.bean.AUData;
import org.solvera.components.courseinfo.aicc.bean.CRSData;
import org.solvera.components.courseinfo.aicc.bean.CSTData;
import org.solvera.components.courseinfo.aicc.bean.DESData;
import org.solvera.components.courseinfo.aicc.dao.IAICCResourceDao;
import org.solvera.components.courseinfo.aicc.entity.AiccAuSysInfoEntity;
import org.solvera.components.courseinfo.aicc.entity.AiccCsStructureEntity;
import org.solvera.components.courseinfo.aicc.entity.AiccCsSysInfoEntity;
import org.solvera.components.courseinfo.aicc.entity.AiccDesStructureEntity;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.bean.CoursewareQuery;
import org.solvera.components.courseinfo.courseware.bean.JudgeHandlerBean;
import org.solvera.components.courseinfo.courseware.dao.ICoursewareDao;
import org.solvera.components.courseinfo.courseware.entity.CoursewareEntity;
import org.solvera.components.courseinfo.courseware.service.CoursewareHandlerMsg;
import org.solvera.components.courseinfo.courseware.service.ICoursewareHandler;
import org.solvera.components.courseinfo.courseware.service.ICoursewareService;
import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicBean;
import org.solvera.components.courseinfo.coursewarebasic.service.ICoursewareBasicService;
import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoBean;
import org.solvera.components.courseinfo.coursewarevideo.service.ICoursewareVideoService;
import org.solvera.components.courseinfo.scorm.bean.importbean.CourseWareValidCommond;
import org.solvera.components.courseinfo.scorm.service.IScormCourseImportService;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.importresult.bean.ImportResultBean;
import org.solvera.components.securityworkbench.importresult.service.IImportResultService;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.TimeUtils;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 课件 业务实现
 */
@Service("org.solvera.components.courseinfo.courseware.service.impl.CoursewareServiceImpl")
public class CoursewareServiceImpl implements ICoursewareService {

	private Log log = LogFactory.getLog(CoursewareServiceImpl.class);

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.courseware.dao.ICoursewareDao")
	private ICoursewareDao coursewareDao;

	/**
	 * Stores the AU, course, structure and description rows parsed from an AICC package, each
	 * tagged with the courseware id as its resource id.
	 */
	@Resource
	@Qualifier("org.solvera.components.courseinfo.aicc.dao.IAICCResourceDao")
	private IAICCResourceDao aiccResourceDao;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.scorm.service.impl.ScormCourseImportServiceImpl")
	private IScormCourseImportService courseImportService;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarebasic.service.impl.CoursewareBasicServiceImpl")
	private ICoursewareBasicService coursewareBasicService;

	/**
	 * Maps a courseware id to the id of a pending import result; dealUnSysCourseware reads and
	 * clears these entries.
	 */
	@Autowired
	@Qualifier("solveraCache")
	private SolveRaCache solveRaCache;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarevideo.service.impl.CoursewareVideoServiceImpl")
	private ICoursewareVideoService coursewareVideoService;

	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.importresult.service.impl.ImportResultServiceImpl")
	private IImportResultService importResultService;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;
	
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
	IMediaServices mediaServices;

	@Override
	public CoursewareBean addCourseware(CoursewareBean courseware) {
		// These defaults are set on the bean before toEntity, so the converted entity carries them
		// into the insert.
		courseware.setActiveState(1);
		courseware.setPublishState(1);
		courseware.setMediaDealStatus(Unit.UN_UPLOAD);
		CoursewareEntity coursewareEntity = courseware.toEntity();

		//不同课件类型对应的不同处理
		if (PropertyUtil.objectNotEmpty(coursewareEntity
				.getCoursewareLength())) {
			// Scales the length by 60 before storing; 45 becomes 2700, and this scaled value is
			// what secToTime formats further down.
			coursewareEntity.setCoursewareLength(coursewareEntity.getCoursewareLength() * 60);
		}
		coursewareDao.addCourseware(coursewareEntity);

		if (CourseConstant.VIDEO_TYPE == (coursewareEntity.getCoursewareType())) {
			//视频
			//需要录入课时，直接新增
			CoursewareVideoBean coursewareVideo = new CoursewareVideoBean();
			// The id is read from the entity after the DAO insert, so the child record is created
			// only after the main row exists.
			coursewareVideo.setCoursewareId(coursewareEntity.getCoursewareId());
			coursewareVideo.setTotalTime(coursewareEntity.getCoursewareLength());
			coursewareVideoService.addCoursewareVideo(coursewareVideo);
		} else {
			//其他课件
			CoursewareBasicBean coursewareBasic = new CoursewareBasicBean();
			coursewareBasic.setCoursewareId(coursewareEntity.getCoursewareId());
			// A missing length is formatted as zero, so the basic record always gets a total time.
			coursewareBasic.setTotaltime(TimeUtils.secToTime(PropertyUtil.objectNotEmpty(coursewareEntity.getCoursewareLength()) ? coursewareEntity.getCoursewareLength() : 0));
			// The type string is set only for the AICC and SCORM types; any other non-video type
			// leaves it unset.
			if(CourseConstant.AICC_TYPE == coursewareEntity.getCoursewareType()){
					coursewareBasic.setCoursewareType("aicc");
			}
			if(CourseConstant.SCORM_TYPE == coursewareEntity.getCoursewareType()){
				coursewareBasic.setCoursewareType("scorm");
			}
			coursewareBasicService.addCoursewareBasic(coursewareBasic);
		}

		// Wraps the stored entity, so the caller gets back the scaled length rather than the value
		// it passed in.
		return new CoursewareBean(coursewareEntity);
	}

	@Override
	public int updateCourseware(CoursewareBean courseware) {

		// The scaling is applied to the caller's bean, not to a copy, so a bean passed here twice
		// is multiplied twice.
		if (PropertyUtil.objectNotEmpty(courseware.getCoursewareLength())) {
			courseware.setCoursewareLength(courseware.getCoursewareLength() * 60);
		}
		int updatedRows = coursewareDao.updateCourseware(courseware
				.toEntity());

		// Without a type the child record cannot be chosen, so only the main row is updated.
		if (!PropertyUtil.objectNotEmpty(courseware.getCoursewareType())) {
			return updatedRows;
		}
		if (CourseConstant.VIDEO_TYPE == (courseware.getCoursewareType())) {
			CoursewareVideoBean coursewareVideo = new CoursewareVideoBean();
			coursewareVideo.setCoursewareId(courseware.getCoursewareId());
			coursewareVideo.setTotalTime(courseware.getCoursewareLength());
			//需要录入课时,直接修改
			if (PropertyUtil.objectNotEmpty(courseware.getCoursewareLength())) {
				// The video record is written only when a length was supplied; otherwise its
				// stored time stays as it was.
				coursewareVideoService.updateCoursewareVideo(coursewareVideo);
			}
		} else {
			CoursewareBasicBean coursewareBasic = new CoursewareBasicBean();
			coursewareBasic.setCoursewareId(courseware.getCoursewareId());
			if (PropertyUtil.objectNotEmpty(courseware.getCoursewareLength())) {
				coursewareBasic.setTotaltime(TimeUtils.secToTime(courseware.getCoursewareLength()));
			}
			if(CourseConstant.AICC_TYPE == (courseware.getCoursewareType())){
				coursewareBasic.setCoursewareType("aicc");
			}
			if(CourseConstant.SCORM_TYPE == (courseware.getCoursewareType())){
				coursewareBasic.setCoursewareType("scorm");
			}
			// Unlike the video branch, the basic record is updated even without a length, which
			// refreshes at least its type string.
			coursewareBasicService.updateCoursewareBasic(coursewareBasic);
		}

		return updatedRows;
	}

	@Override
	public int deleteCourseware(String[] coursewareIds) throws Exception {
		//删除文件

		CoursewareBean courseware = null;
		String coursewarePath = null;
		String orgFileId = null;
		boolean isCoursewareBasic = false;
		// Both upload roots are read once before the loop, because AICC and SCORM locations are
		// stored relative to them.
		String scormZipPath = ConfigHolder.getConfigValue(
				"org.solvera.components.courseinfo.config", "scormUploadPath");
		String aiccZipPath = ConfigHolder.getConfigValue(
				"org.solvera.components.courseinfo.config", "aiccUploadPath");
		for (String id : coursewareIds) {
			courseware = findCoursewareById(id);
			coursewarePath = courseware.getCoursewareLocation();
			orgFileId = courseware.getOrgFileId();
			isCoursewareBasic = false;
			if(CourseConstant.AICC_TYPE.equals(courseware.getCoursewareType()) ||
					CourseConstant.SCORM_TYPE.equals(courseware.getCoursewareType()) ){
				isCoursewareBasic = true;
				if(CourseConstant.AICC_TYPE.equals(courseware.getCoursewareType())){
					// For a location "abc/index.html" this gives "<aiccRoot>/abc/index.html";
					// deleteOldCourseware then removes the folder "<aiccRoot>/abc".
					coursewarePath = aiccZipPath + "/"
							+ coursewarePath;
				}else if(CourseConstant.SCORM_TYPE.equals(courseware.getCoursewareType())){
					coursewarePath = scormZipPath + "/"
							+ coursewarePath;
				}
			}
			// Files and media are removed before the rows, so if a deletion throws, none of the
			// rows are deleted.
			deleteOldCourseware(coursewarePath,orgFileId,isCoursewareBasic);

		}

		return coursewareDao.deleteCourseware(coursewareIds);
	}

	@Override
	public List<CoursewareBean> findCoursewareList(CoursewareQuery coursewareQuery) {
		return coursewareDao.findCoursewareList(coursewareQuery);
	}

	@Override
	public CoursewareBean findCoursewareById(String coursewareId) {
		return coursewareDao.findCoursewareById(coursewareId);
	}

	@Override
	public CoursewareHandlerMsg modifyFileStep(CoursewareBean coursewareBean,
			Map<String, String> stepParaMap, SwbAuthUser thisUser) throws Exception {

		ICoursewareHandler handler = null;
		CoursewareHandlerMsg coursewareMsg = null;
		//根据 CoursewareType 返回 handlerBean 

		handler = JudgeHandlerBean.getBasicHandlerBean(coursewareBean.getCoursewareType());
		try {
			// A handler can split one upload into several calls; isHasNext marks that more steps
			// are still to come.
			coursewareMsg = handler.doCommand(stepParaMap);
		} catch (Exception e) {
			//上传文件失败
			coursewareBean.setMediaDealStatus(Unit.UPLOAD_FAIL);
			// The failure status is saved only for a courseware that already has an id, since an
			// unsaved bean has no row to update.
			if(PropertyUtil.objectNotEmpty(coursewareBean.getCoursewareId())){
				updateCourseware(coursewareBean);	
			}
			coursewareMsg = new CoursewareHandlerMsg();
			coursewareMsg.setSuccess(false);
			coursewareMsg.setMsgInfo("文件上传失败，请确保配置无误的情况下再联系管理员！" + e.getMessage());
			return coursewareMsg;
		}
		String aiccPath = stepParaMap.get("AICCPath");
		if (coursewareMsg.isSuccess() && null != aiccPath && !"".equals(aiccPath)) {
			try {
				importAiccInfo(coursewareBean, coursewareMsg, stepParaMap);
				// The key is removed only after a successful import, so a later call with the same
				// map does not import the package again.
				stepParaMap.remove("AICCPath");
			} catch (Exception e) {
				coursewareMsg.setSuccess(false);
				coursewareMsg.setMsgInfo("AICC入库失败, " + e.getMessage());
				return coursewareMsg;
			}
		}

		String scormPath = stepParaMap.get("SCORMPath");

		// This runs after the AICC block, so a failed AICC import returns early and this block is
		// skipped.
		if (coursewareMsg.isSuccess() && PropertyUtil.objectNotEmpty(scormPath)) {
			try {
				importScormInfo(coursewareBean, coursewareMsg, stepParaMap);
			} catch (Exception e) {
				coursewareMsg.setSuccess(false);
				coursewareMsg.setMsgInfo("SCORM入库失败, " + e.getMessage());
				return coursewareMsg;
			}
			stepParaMap.remove("SCORMPath");
		}

		// 同步方式：处理成功
		// 异步方式：处理完成
		if (!coursewareMsg.isHasNext() && coursewareMsg.isSuccess()) {
			// An asynchronous upload stays UPLOADING until a transcoding result arrives, through
			// dealUnSysCourseware or updateCoursewareUploadStatus.
			if(!coursewareMsg.isSynchronize()){
				//非同步上传需要等待转码消息的释放
				coursewareBean.setMediaDealStatus(Unit.UPLOADING);
			}else{
				coursewareBean.setMediaDealStatus(Unit.UPLOAD_SUCCESS);
			}			
			updateCoursewareInfo(coursewareBean, stepParaMap, thisUser);
		}
		//同步处理
		if (!coursewareMsg.isSuccess() && coursewareMsg.isSynchronize()) {
			coursewareBean.setMediaDealStatus(Unit.UPLOAD_FAIL);
			updateCoursewareInfo(coursewareBean, stepParaMap, thisUser);
		}

		//异步处理失败
		if(!coursewareMsg.isSuccess() && !coursewareMsg.isSynchronize()){			
			log.error("---- errorMsg:"+coursewareMsg.getMsgInfo());
			coursewareBean.setMediaDealStatus(Unit.UPLOAD_FAIL);
			updateCoursewareInfo(coursewareBean, stepParaMap, thisUser);		
		}

		return coursewareMsg;
	}

	private void importScormInfo(CoursewareBean coursewareBean,
			CoursewareHandlerMsg coursewareMsg, Map<String, String> stepParaMap)
					throws Exception {
		CourseWareValidCommond validCommond = new CourseWareValidCommond();
		// The SCORM import is keyed by the courseware id, not by a course id.
		validCommond.setCourseId(coursewareBean.getCoursewareId());
		// saveScormCourse fills the command's index path and total time, which are read back from
		// it below.
		validCommond.setFilePath(stepParaMap.get("SCORMPath"));
		//scorm入库
		courseImportService.saveScormCourse(validCommond);
		//入库scorm课时--文件解析失败 抛异常 处理

		String fileIndexPath = stepParaMap.get("newFileName") + "/"
				+ validCommond.getPath();

		// The file location stored on the row is the upload folder name joined with the package's
		// index path, and updateCoursewareInfo reads it from this key.
		stepParaMap.put("newFilePath", fileIndexPath);

		// fileSuff and totalTime are later read by updateCoursewareInfo and
		// saveOrUpdateCoursewareBasic to fill the basic record.
		stepParaMap.put("totalTime", validCommond.getScormTotalTime());
		stepParaMap.put("fileSuff", "scorm");

	}

	private void updateCoursewareInfo(CoursewareBean coursewareBean,
			Map<String, String> stepParaMap, SwbAuthUser authUser) throws Exception {

		String fileSuff = stepParaMap.get("fileSuff");
		String newFilePath = stepParaMap.get("newFilePath");
		// Integer.valueOf throws when fileSize is missing or not a number, so every step map that
		// reaches here must carry it.
		Integer fileSize = Integer.valueOf(stepParaMap.get("fileSize"));
		String srcFileName = stepParaMap.get("srcFileName");
		String orgFileId = stepParaMap.get("orgFileId");
		coursewareBean.setCoursewareFormat(fileSuff);
		coursewareBean.setCoursewareLocation(newFilePath);
		coursewareBean.setCoursewareSrcName(srcFileName);
		coursewareBean.setEditTime(Calendar.getInstance().getTime());
		coursewareBean.setFileSize(fileSize);
		coursewareBean.setOrgFileId(orgFileId);
		coursewareBean.setUserId(authUser.getEntityID());

		// The order below matters: the row is written first, then the basic record reads the
		// stored location and totals, then any early media result is applied to the saved row, and
		// only then are the replaced files removed.
		updateCourseware(coursewareBean);

		dealSubCourseware(coursewareBean, stepParaMap);

		dealUnSysCourseware(coursewareBean);

		String oldFilePath = stepParaMap.get("oldFilePath");
		String oldFileId = stepParaMap.get("oldOrgFileId");
		boolean isBasicCourseware = false;
		// Any non-empty mediaFileType makes the old path be treated as a package folder and the
		// old id as a media group.
		if (PropertyUtil.objectNotEmpty(stepParaMap.get("mediaFileType"))) {
			isBasicCourseware = true;
		}

		deleteOldCourseware(oldFilePath, oldFileId,isBasicCourseware);

	}

	private void  dealUnSysCourseware(CoursewareBean coursewareBean){

		// Reloads the row so the media status and orgFileId reflect what updateCourseware just
		// stored.
		CoursewareBean dbCourseware = findCoursewareById(coursewareBean.getCoursewareId());
		if (PropertyUtil.objectNotEmpty(dbCourseware.getOrgFileId())) {
			// Entries appear in this map when a media result arrives before any courseware row
			// refers to its file id; no entry means no result has arrived yet.
			Map<String, Object> unUsedMap = (Map) SwbUtils.unUsedMediaMap.get(dbCourseware.getOrgFileId());
			if(!PropertyUtil.objectNotEmpty(unUsedMap)){
				//文件还未上传
				return;
			}
			String mediaServiceState = (String) unUsedMap.get("mediaServiceState");
			Long videoTotalTime = PropertyUtil.objectNotEmpty(unUsedMap.get("videoTotalTime"))?Long.valueOf(unUsedMap.get("videoTotalTime").toString()):0L;
			Integer fileUploadStatus = null;
			// Only a "success" state (any case) counts as success; any other or missing state
			// marks the upload as failed.
			if ("success".equalsIgnoreCase(mediaServiceState)) {
				fileUploadStatus = Unit.UPLOAD_SUCCESS;			
			} else {
				fileUploadStatus = Unit.UPLOAD_FAIL;
			}
			if (CourseConstant.VIDEO_TYPE.equals(dbCourseware.getCoursewareType())) {
				//视频文件
				if (PropertyUtil.objectNotEmpty(videoTotalTime)) {
					// For video courseware the measured duration from the media service replaces
					// the stored video time.
					dealVideoTime(videoTotalTime, dbCourseware);
				}

			}
			dbCourseware.setMediaDealStatus(fileUploadStatus);
			coursewareDao.updateCourseware(dbCourseware.toEntity());
			// The entry is removed once applied, so the same media result is never applied to a
			// row twice.
			SwbUtils.unUsedMediaMap.remove(dbCourseware.getOrgFileId());
			log.info("入库前已处理的媒体文件: "+dbCourseware.getOrgFileId()+"，处理状态为"+fileUploadStatus);
			//导入操作
			if(PropertyUtil.objectNotEmpty(solveRaCache.get(dbCourseware.getCoursewareId()))){

				String coursewareId = dbCourseware.getCoursewareId();
				String courseName = courseService.findCourseByCoursewareId(coursewareId).getCourseName();
				if(Unit.UPLOAD_FAIL == fileUploadStatus){
					//处理失败需要放入错误窗口
					ImportResultBean importResultDetail = this.importResultService.findImportResultById((String) solveRaCache.get(dbCourseware.getCoursewareId()));

					if(PropertyUtil.objectNotEmpty(importResultDetail.getErrorMessage())){

						//判断是否包含对应的错误信息
						boolean alreadyReported = importResultDetail.getErrorMessage().indexOf(dbCourseware.getCoursewareTitle()) >= 0;
						if(!alreadyReported){
							importResultDetail.setErrorMessage(importResultDetail.getErrorMessage()
									+"课程名称为["+courseName+"]章节名称为[" + dbCourseware.getCoursewareTitle() + "]的课件上传失败<br/>");

							// One item moves from success to fail: with 9 successes and 0 failures
							// it becomes 8 and 1, so the sum used below stays the same.
							importResultDetail.setSuccessResultCount(importResultDetail.getSuccessResultCount() - 1);
							importResultDetail.setFailResultCount(importResultDetail.getFailResultCount() + 1);

						}

						// Export state 2 is set once success plus fail counts reach the total;
						// moving an item between the counts does not change whether that holds.
						if(importResultDetail.getSuccessResultCount() + importResultDetail.getFailResultCount() >= importResultDetail.getTotalDataCount()){
							importResultDetail.setExportState(2);
						}
						importResultService.updateImportResult(importResultDetail);
					}else{

						importResultDetail.setErrorMessage("课程名称为["+courseName+"]章节名称为[" + dbCourseware.getCoursewareTitle() + "]的课件上传失败<br/>");
						importResultDetail.setSuccessResultCount(importResultDetail.getSuccessResultCount() - 1);
						importResultDetail.setFailResultCount(importResultDetail.getFailResultCount() + 1);
						if(importResultDetail.getSuccessResultCount() + importResultDetail.getFailResultCount() >= importResultDetail.getTotalDataCount()){
							importResultDetail.setExportState(2);
						}
						importResultService.updateImportResult(importResultDetail);
					}

				}
				// The cache entry is cleared whatever the outcome, so an import result is only
				// ever adjusted once per courseware.
				solveRaCache.remove(coursewareId);
			}

		}

	}

	private void dealVideoTime(Long videoTotalTime,
			CoursewareBean courseware) {

		// Acts as an upsert: it adds a video record when none exists for this courseware and
		// otherwise updates the existing one.
		boolean isSave = false;
		CoursewareVideoBean coursewareVideo = coursewareVideoService
				.findCoursewareVideoById(courseware.getCoursewareId());
		if (null == coursewareVideo) {
			isSave = true;
			coursewareVideo = new CoursewareVideoBean();
		}

		coursewareVideo.setCoursewareId(courseware.getCoursewareId());
		// intValue keeps only the low 32 bits, so durations above Integer.MAX_VALUE would be
		// stored wrapped.
		coursewareVideo.setTotalTime(videoTotalTime.intValue());
		if (isSave) {
			coursewareVideoService.addCoursewareVideo(coursewareVideo);
		} else {
			coursewareVideoService.updateCoursewareVideo(coursewareVideo);
		}

	}

	private void deleteTempFile(CoursewareBean coursewareBean,Map<String, String> stepParaMap) throws Exception{
		//有文件夹时AICC or SCORM 不需要删除临时文件
		if(PropertyUtil.objectNotEmpty(coursewareBean.getCoursewareType())
				&& !CourseConstant.AICC_TYPE.equals(coursewareBean.getCoursewareType())
				&& !CourseConstant.SCORM_TYPE.equals(coursewareBean.getCoursewareType())){
			String tempFilePath = stepParaMap.get("filePath");
			deleteOldCourseware(tempFilePath, null,false);
		}

	}

	/**
	 * 旧课件文件删除
	 * 
	 * @param oldFilePath
	 * @param oldFileId
	 * @param isBasicCourseware
	 *            删除附件是否需要根据课程课程类型跳转对应的删除接口
	 * @throws Exception
	 */
	private void deleteOldCourseware(String oldFilePath, String oldFileId,boolean isBasicCourseware) throws Exception {
		// An empty path skips file removal, but a media id is still handled below.
		if (PropertyUtil.objectNotEmpty(oldFilePath)) {
			if(isBasicCourseware){
				String scormZipPath = ConfigHolder.getConfigValue(
						"org.solvera.components.courseinfo.config", "scormUploadPath");
				String aiccZipPath = ConfigHolder.getConfigValue(
						"org.solvera.components.courseinfo.config", "aiccUploadPath");
				// For package courseware the parent folder of the stored index file is removed.
				// The path must contain "/", because lastIndexOf then returns -1 and substring
				// throws.
				String oldFileDir = oldFilePath.substring(0, oldFilePath.lastIndexOf("/"));
				// A path directly under an upload root yields the root itself as its parent
				// folder; returning here keeps the whole root from being deleted.
				if(oldFileDir.equalsIgnoreCase(scormZipPath) || oldFileDir.equalsIgnoreCase(aiccZipPath)){
					return;
				}
				File oldFile = new File(oldFileDir);
				// deleteQuietly reports no errors, so a missing or locked file does not stop the
				// rest of the cleanup.
				FileUtils.deleteQuietly(oldFile);
			}else{
				File oldFile = new File(oldFilePath);
				FileUtils.deleteQuietly(oldFile);
			}
		}
		if (PropertyUtil.objectNotEmpty(oldFileId)) {
			// Package media is removed by group id, and single files by attachment id; the same
			// flag chooses between them for both the file and the media.
			if(isBasicCourseware){
				//删除aicc资源
				mediaServices.deleteByGroupId(oldFileId);
			}else{
				mediaServices.deleteByAttachmentId(oldFileId);	
			}
		}
	}

	private void dealSubCourseware(CoursewareBean coursewareBean,
			Map<String, String> stepParaMap) {

		// Only types 2 and 3 get a basic record here; every other type falls through and does
		// nothing.
		int coursewareType = coursewareBean.getCoursewareType();
		switch (coursewareType) {
		case 2:
			saveOrUpdateCoursewareBasic(coursewareBean, stepParaMap);
			break;
		case 3:
			saveOrUpdateCoursewareBasic(coursewareBean, stepParaMap);
			break;
		}

	}

	private void saveOrUpdateCoursewareBasic(CoursewareBean coursewareBean,
			Map<String, String> stepParaMap) {

		// A length already on the bean wins; the total time from the package is used only when no
		// positive length is set.
		if (PropertyUtil.objectNotEmpty(coursewareBean.getCoursewareLength())
				&& coursewareBean.getCoursewareLength() > 0) {
			return;
		}
		boolean isSave = false;
		String coursewareId = coursewareBean.getCoursewareId();
		CoursewareBasicBean coursewareBasic = coursewareBasicService
				.findCoursewareBasicById(coursewareId);
		if (null == coursewareBasic) {
			coursewareBasic = new CoursewareBasicBean();
			isSave = true;
		}

		coursewareBasic.setCoursewareId(coursewareId);
		// fileSuff and totalTime come from importAiccInfo or importScormInfo, so these fields stay
		// empty for uploads that did not import a package.
		coursewareBasic.setCoursewareType(stepParaMap.get("fileSuff"));
		coursewareBasic.setTotaltime(stepParaMap.get("totalTime"));
		if (isSave) {
			coursewareBasicService.addCoursewareBasic(coursewareBasic);
		} else {
			coursewareBasicService.updateCoursewareBasic(coursewareBasic);
		}

		if (PropertyUtil.objectNotEmpty(coursewareBasic.getTotaltime())) {
			// A sparse entity holding just the id and length is used, so the DAO update here
			// changes only the length.
			CoursewareEntity courseware = new CoursewareEntity();
			// The package's formatted total time is converted back to seconds, the same unit
			// addCourseware produces after scaling.
			courseware.setCoursewareLength(TimeUtils.timeToSec(coursewareBasic.getTotaltime()));
			courseware.setCoursewareId(coursewareId);
			coursewareDao.updateCourseware(courseware);
		}
	}

	private void importAiccInfo(CoursewareBean coursewareBean,
			CoursewareHandlerMsg coursewareMsg, Map<String, String> stepParaMap)
					throws Exception {
		String aiccPath = stepParaMap.get("AICCPath");
		AiccZipResource aiccZip = new AiccZipResource(new File(aiccPath));
		Map map = null;
		// Each suite is a map from a file extension such as ".au" or ".crs" to the parsed records
		// of that kind.
		List aiccList = aiccZip.getAiccCourseSuits();
		for (int i = 0; i < aiccList.size(); i++) {
			map = (Map) aiccList.get(i);
			List auList = (List) map.get(".au");
			List crsList = (List) map.get(".crs");
			List xmlList = (List) map.get(".xml");
			List desList = (List) map.get(".des");
			List cstList = (List) map.get(".cst");

			// The first AU and course records must exist; an empty list throws, and modifyFileStep
			// reports that as an AICC import failure.
			AUData firstAuData = (AUData) auList.get(0);
			CRSData firstCrsData = (CRSData) crsList.get(0);

			boolean isNameAvailable = true;

			if (!isNameAvailable) {
				coursewareMsg.setSuccess(false);
				coursewareMsg.setMsgInfo("课件名称已存在");
			} else {
				//保存aicc资源文件

				String aiccTotalTime = null;

				for (int k = 0; k < auList.size(); k++) {
					AUData auData = (AUData) auList.get(k);
					AiccAuSysInfoEntity au = auData.convertToPO();
					au.setResourceId(coursewareBean.getCoursewareId());
					aiccResourceDao.saveAICCAu(au);

					// The total time is the maxTimeAllowed of the first AU that has one; later AUs
					// do not change it.
					if(null == aiccTotalTime && PropertyUtil.objectNotEmpty(au.getMaxTimeAllowed())){
						aiccTotalTime = au.getMaxTimeAllowed();
					}
				}

				for (int k = 0; k < crsList.size(); k++) {
					CRSData crsData = (CRSData) crsList.get(k);
					AiccCsSysInfoEntity crs = crsData.convertToPO();
					crs.setResourceId(coursewareBean.getCoursewareId());
					aiccResourceDao.saveAICCCsSys(crs);
				}

				for (int k = 0; k < cstList.size(); k++) {
					CSTData cstData = (CSTData) cstList.get(k);
					// One structure file can expand to several structure rows, and each one is
					// saved under the same courseware id.
					List list = cstData.convertToPOList();
					for (int j = 0; j < list.size(); j++) {
						AiccCsStructureEntity cst = (AiccCsStructureEntity) list
								.get(j);
						cst.setResourceId(coursewareBean.getCoursewareId());
						aiccResourceDao.saveAiccCsStructrue(cst);
					}
				}

				for (int k = 0; k < desList.size(); k++) {
					DESData desData = (DESData) desList.get(k);
					AiccDesStructureEntity des = desData.convertToPO();
					des.setResourceId(coursewareBean.getCoursewareId());
					aiccResourceDao.saveAiccDescStructure(des);
				}

				// The stored location is the upload folder joined with the first AU's file name;
				// with several suites, the last suite's values overwrite these map entries.
				String fileIndexPath = stepParaMap.get("newFileName") + "/"
						+ firstAuData.getFileName();
				stepParaMap.put("newFilePath", fileIndexPath);
				String aiccFileSuff = AICCConstants.AICC;
				stepParaMap.put("fileSuff", aiccFileSuff);
				stepParaMap.put("totalTime", aiccTotalTime);
			}
		}

	}

	@Override
	public int updateCoursewareUploadStatus(String orgFileId,Integer mediaDealStatus) {
		// The entity carries only orgFileId and status, and the DAO updates the rows it matches by
		// orgFileId.
		CoursewareEntity courseware = new CoursewareEntity();
		courseware.setOrgFileId(orgFileId);
		courseware.setMediaDealStatus(mediaDealStatus);
		return coursewareDao.updateCoursewareByOrgFileId(courseware);
	}

	@Override
	public int updateCoursewareUploadStatus(String orgFileId, Integer mediaDealStatus, Integer coursewareLength) {
		CoursewareEntity courseware = new CoursewareEntity();
		courseware.setOrgFileId(orgFileId);
		courseware.setMediaDealStatus(mediaDealStatus);
		// The length is stored as given, without the scaling by 60 that addCourseware and
		// updateCourseware apply.
		courseware.setCoursewareLength(coursewareLength);
		return coursewareDao.updateCoursewareByOrgFileId(courseware);
	}

}
