/*
 * Matches pending media uploads to coursewares when the media service calls back. It walks the
 * shared static map SwbUtils.unUsedMediaMap, keyed by attachment id, and finds coursewares whose
 * original file id is that key. A courseware still marked UPLOADING has its upload status set to
 * success or fail from the stored details, and a video courseware also gets its duration stored.
 * If solveRaCache maps the courseware id to an import result, a failed upload is added to that
 * result's error text and counts. The callback object is only logged, and update always returns
 * false.
 */
package org.solvera.components.courseinfo.observable;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.course.service.ICourseService;
import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.bean.CoursewareQuery;
import org.solvera.components.courseinfo.courseware.service.ICoursewareService;
import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoBean;
import org.solvera.components.courseinfo.coursewarevideo.service.ICoursewareVideoService;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.securityworkbench.importresult.bean.ImportResultBean;
import org.solvera.components.securityworkbench.importresult.service.IImportResultService;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.mediaservices.observable.MediaServicesObservable")
@Component("org.solvera.components.courseinfo.observable.MediaUploadResourceObserver")
public class MediaUploadResourceObserver implements Observer {

	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
    @Qualifier("org.solvera.components.courseinfo.courseware.service.impl.CoursewareServiceImpl")
	private ICoursewareService coursewareService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarevideo.service.impl.CoursewareVideoServiceImpl")
	private ICoursewareVideoService coursewareVideoService;
	
	/**
	 * Maps a courseware id to the id of the import result it belongs to, for as long as its upload
	 * is pending.
	 */
	@Autowired
	@Qualifier("solveraCache")
	private SolveRaCache solveRaCache;
	
	@Autowired
    @Qualifier("org.solvera.components.securityworkbench.importresult.service.impl.ImportResultServiceImpl")
	private IImportResultService importResultService;
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.course.service.impl.CourseServiceImpl")
	private ICourseService courseService;
	
	@Override
	public boolean update(Object obj) {
		logger.info("The message callback from media service: " + obj.toString());
		for(String attId :SwbUtils.unUsedMediaMap.keySet()){
			CoursewareQuery coursewareQuery=new CoursewareQuery();
			coursewareQuery.setOrgFileId(attId);
			List<CoursewareBean> coursewareList=coursewareService.findCoursewareList(coursewareQuery);
			// An attachment with no matching courseware keeps its map entry for a later callback.
			if(!PropertyUtil.objectNotEmpty(coursewareList)){
				continue;
			}
			Map<String,Object> otherMap=SwbUtils.unUsedMediaMap.get(attId);
			//更新所有相同缓存Id的文档信息
			for(CoursewareBean courseware : coursewareList)
			{
				//处理state返回状态为UPLOADING的记录
				if(!PropertyUtil.objectNotEmpty(otherMap)||!Unit.UPLOADING.equals(courseware.getMediaDealStatus())){
					continue;
				}
				String mediaServiceState=(String) otherMap.get("mediaServiceState");
				// The duration is parsed from the stored value's text; when it is missing it
				// becomes 0.
				Long videoTotalTime= PropertyUtil.objectNotEmpty(otherMap.get("videoTotalTime"))?Long.valueOf(otherMap.get("videoTotalTime").toString()):0;
				Integer fileUploadStatus=null;
				// Any state other than "success" (any letter case), including null, counts as a
				// failure.
				if("success".equalsIgnoreCase(mediaServiceState))
				{
					fileUploadStatus=Unit.UPLOAD_SUCCESS;
				}
				else
				{
					fileUploadStatus=Unit.UPLOAD_FAIL;
				}
				if(CourseConstant.VIDEO_TYPE.equals(courseware.getCoursewareType())){
					if(PropertyUtil.objectNotEmpty(videoTotalTime)){
						dealVideoTime(videoTotalTime, courseware);
					}
				}
				// A courseware that already has a positive length only gets its status updated;
				// otherwise the duration is passed as well, cut to an int.
				if(PropertyUtil.objectNotEmpty(courseware.getCoursewareLength())&&courseware.getCoursewareLength()>0){
					coursewareService.updateCoursewareUploadStatus(attId, fileUploadStatus);
				}else{
					coursewareService.updateCoursewareUploadStatus(attId, fileUploadStatus,videoTotalTime.intValue());
				}
				logger.info("入库前已处理的媒体文件: "+attId+"，处理状态为"+fileUploadStatus);
				
				// Removing the entry keeps a later callback from handling this attachment again.
				SwbUtils.unUsedMediaMap.remove(attId);
				//处理导入中课件上传失败信息
				if(PropertyUtil.objectNotEmpty(this.solveRaCache.get(courseware.getCoursewareId()))){
					//通过课件Id获取课件所在课程的名称
					String coursewareId=courseware.getCoursewareId();
					String courseName=courseService.findCourseByCoursewareId(coursewareId).getCourseName();
					if(Unit.UPLOAD_FAIL==fileUploadStatus){
						// The cached value is the id of the import result, read as a String.
						ImportResultBean importResultDetail=importResultService.findImportResultById((String)this.solveRaCache.get(courseware.getCoursewareId()));
						if(PropertyUtil.objectNotEmpty(importResultDetail.getErrorMessage())){
							// Counts change only when the title is not in the message yet, so a
							// title that fails again adds text but does not count twice. For
							// example, success 5 and fail 0 with total 5 become 4 and 1; their
							// sum, 5, reaches the total, so the export state is set to 2.
							boolean isNewFail=importResultDetail.getErrorMessage().indexOf(courseware.getCoursewareTitle())<0;
							importResultDetail.setErrorMessage(importResultDetail.getErrorMessage()+"课程名称为["+courseName+"]章节名称为["+courseware.getCoursewareTitle()+"]的课件上传失败<br/>");
							if(isNewFail){
								importResultDetail.setSuccessResultCount(importResultDetail.getSuccessResultCount()-1);
								importResultDetail.setFailResultCount(importResultDetail.getFailResultCount()+1);
							}
							if(importResultDetail.getSuccessResultCount()+importResultDetail.getFailResultCount()>=importResultDetail.getTotalDataCount()){
								importResultDetail.setExportState(2);
							}
							importResultService.updateImportResult(importResultDetail);
						}else{
							// With no earlier message the text is replaced and the counts always
							// shift by one from success to fail.
							importResultDetail.setErrorMessage("课程名称为["+courseName+"]章节名称为["+courseware.getCoursewareTitle()+"]的课件上传失败<br/>");
							importResultDetail.setSuccessResultCount(importResultDetail.getSuccessResultCount()-1);
							importResultDetail.setFailResultCount(importResultDetail.getFailResultCount()+1);
							if(importResultDetail.getSuccessResultCount()+importResultDetail.getFailResultCount()>=importResultDetail.getTotalDataCount()){
								importResultDetail.setExportState(2);
							}
							importResultService.updateImportResult(importResultDetail);
						}
					}
					// The entry is removed on success as well as failure, so the import result is
					// touched at most once per pending upload.
					this.solveRaCache.remove(coursewareId);
				}
			}
		}
		return false;
	}
	
	/**
	 * 导入的视频课件处理视频播放时长
	 */
	private void dealVideoTime(Long videoTotalTime,CoursewareBean courseware)
	{
		// Like the check in update, a courseware with a positive length keeps its stored video
		// time.
		if(PropertyUtil.objectNotEmpty(courseware.getCoursewareLength())&&courseware.getCoursewareLength()>0){
			return;
		}
		CoursewareVideoBean coursewareVideo=null;
		boolean isSave = false;
		coursewareVideo = coursewareVideoService.findCoursewareVideoById(courseware
						.getCoursewareId());
		// No video record for this courseware means one is added; otherwise the existing record
		// gets the new total time.
		if(null == coursewareVideo){
			isSave = true;
			coursewareVideo = new CoursewareVideoBean();
		}
		coursewareVideo.setCoursewareId(courseware
						.getCoursewareId());
		coursewareVideo.setTotalTime(videoTotalTime.intValue());
		if(isSave){
			coursewareVideoService.addCoursewareVideo(coursewareVideo);
		}else{
			coursewareVideoService.updateCoursewareVideo(coursewareVideo);
		}
	}

}
