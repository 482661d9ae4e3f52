/*
 * Implements the resource service, mostly by handing queries and updates straight to the resource
 * DAO, and adds its own logic where records meet stored files. Deletion removes each resource's
 * file before the rows, and the detail lookup combines the resource row, its video data, the media
 * configs matching its type and its first classification. Uploads run one media-service step per
 * call. AICC course data and an attachment record may then be imported, and all steps share a
 * mutable string map whose keys (newFilePath, oldFileSuff, fileId, fileSize and others) helpers
 * read and rewrite. Only a successful step with no next step deletes the previous file and writes
 * the collected values to the resource row; otherwise the map is handed back through the callback
 * map.
 */
package org.solvera.components.gtresource.resource.service.imp;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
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
import org.solvera.components.gtresource.classify.dao.IClassificationDao;
import org.solvera.components.gtresource.classify.entity.Classification;
import org.solvera.components.gtresource.course.dao.ICourseDao;
import org.solvera.components.gtresource.course.entity.CourseEntity;
import org.solvera.components.gtresource.mediaservice.dao.IMediaConfigDao;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.OpeResourceInfo;
import org.solvera.components.gtresource.resource.bean.ResourceDetailInfo;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.bean.ResourceMediaCountBean;
import org.solvera.components.gtresource.resource.bean.ResourceQuery;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.resource.dao.IResourceDao;
import org.solvera.components.gtresource.resource.entity.ResourceInfo;
import org.solvera.components.gtresource.resource.service.IResourceService;
import org.solvera.components.gtresource.utils.DeleteFileUtils;
import org.solvera.components.gtresource.utils.DownloadFilleUtils;
import org.solvera.components.gtresource.utils.JudgeMediaBean;
import org.solvera.components.gtresource.utils.MediaService;
import org.solvera.components.gtresource.utils.ResourceConstants;
import org.solvera.components.gtresource.videoresource.dao.IVideoResourceInfoDao;
import org.solvera.components.gtresource.videoresource.entity.VideoResourceInfoEntity;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * The bean is registered under the full class name, the same naming the qualifiers on the injected
 * DAOs use.
 */
@Service("org.solvera.components.gtresource.resource.service.imp.ResourceService")
public class ResourceService extends DictCode implements  IResourceService{
	@Resource
	@Qualifier(value="org.solvera.components.gtresource.resource.dao.IResourceDao")
	private IResourceDao resourceDao;
	
	@Resource
	@Qualifier(value="org.solvera.components.gtresource.videoresource.dao.IVideoResourceInfoDao")
	private IVideoResourceInfoDao videoResourceInfoDao;

	@Resource
	@Qualifier(value="org.solvera.components.gtresource.mediaservice.dao.IMediaConfigDao")
	private IMediaConfigDao mediaConfigDao;

	@Resource
	@Qualifier(value="org.solvera.components.gtresource.classify.dao.IClassificationDao")
	private IClassificationDao classificationDao;

	@Resource
	@Qualifier(value="org.solvera.components.courseinfo.aicc.dao.IAICCResourceDao")
	private IAICCResourceDao aiccResourceDao;

	@Resource
	@Qualifier(value="org.solvera.components.gtresource.course.dao.ICourseDao")
	private ICourseDao courseDao;

	/**
	 * Bound to one named attachment implementation; only importAttachmentInfo uses it.
	 */
	@Autowired
	@Qualifier(value="org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	@Override
	public List<ResourceInfoDto> findResourceListByPage(ResourceQuery resourceQuery) {
		return resourceDao.findResourceListByPage(resourceQuery);
	}

	@Override
	public void addResourceInfo(ResourceInfo resourceInfo) throws Exception {
		resourceDao.addResourceInfo(resourceInfo);
		
	}

	@Override
	public int modifyResourceInfo(ResourceInfo resourceInfo) throws Exception {
		return resourceDao.modifyResourceInfo(resourceInfo);
	}

	/**
	 * Each id's file is deleted before any row is deleted, because the row lookup supplies both
	 * the file location and the media config id. Once the rows are gone, neither could be found.
	 * Ids with no row are skipped in the loop, but the whole array still goes to the DAO delete.
	 */
	@Override
	public int deleteResourceInfos(String[] ids) throws Exception {
		ResourceInfoDto resourceInfo = null;
		MultMediaConfigBean currentMedia = null;
		//从资源表获得需要删除文件的路径
        for (String delId : ids) {     
			resourceInfo = resourceDao.findMediaResourceInfoById(delId);
			// Reset on every id so that a config found for an earlier id is never reused for a
			// resource that has no media config id.
			currentMedia = null;
        	if(null != resourceInfo){
	        	if(null != resourceInfo.getMediaConfigId()){
	        		currentMedia = mediaConfigDao.findMediaConfigById(resourceInfo.getMediaConfigId());
	        	}
	    		// A file is removed only when the row exists, its media config id resolves to a
	    		// config, and its location is non-empty.
	    		if(null != resourceInfo.getResourceLocation() && !resourceInfo.getResourceLocation().isEmpty() && currentMedia != null){
	    			//delete file
	    			DeleteFileUtils.deleteOldFile(currentMedia, resourceInfo, resourceInfo.getResourceLocation());
	    		}
        	}
		}
		return resourceDao.deleteResourceInfos(ids);
	}

	@Override
	public int modifyResourceStateByIds(OpeResourceInfo operationResource) throws Exception {
		return resourceDao.modifyResourceStateByIds(operationResource);
	}

	/**
	 * Always returns a ResourceDetailInfo, never null. For an unknown id the object is empty; for
	 * a resource with no type only the resource row and classification are filled in.
	 */
	@Override
	public ResourceDetailInfo findResourceDetailById(String resourceId) {
		ResourceDetailInfo resourceDetailInfo = new ResourceDetailInfo();

		ResourceInfo resourceInfo = resourceDao.findResourceInfoById(resourceId);
		if(null==resourceInfo){
			return resourceDetailInfo;
		}
		resourceDetailInfo.setResourceInfo(resourceInfo);
		
		Integer resourceType = resourceInfo.getResourceType();
		if (null != resourceType) {

			if (resourceType == ResourceConstants.VIDEO_TYPE) { //资源基础数据为视频时
				VideoResourceInfoEntity videoResourceInfo = videoResourceInfoDao.findVideoResourceInfoById(resourceId);
				if(null != videoResourceInfo){
					resourceDetailInfo.setVideoResourceInfo(videoResourceInfo);
				}
			}

			// Stays empty for types other than course, video and document, and for a course with
			// no course record; the config lookup below still runs with that value.
			String mediaType = "";
			if (resourceType == ResourceConstants.COURSE_TYPE) {
				CourseEntity courseEntity = courseDao.findCourseByResourceId(resourceId);
				if (null != courseEntity) {
					mediaType = courseEntity.getCourseType();
				}
			}else if(resourceType == ResourceConstants.VIDEO_TYPE){
				mediaType = "VIDEO";
			}else if(resourceType == ResourceConstants.DOC_TYPE){
				mediaType = "DOCUMENT";
			}
			List<MultMediaConfigBean> fitMediaList = mediaConfigDao.findMediaListByMediaType(mediaType);
			// A null or empty config list leaves the fitMediaList field unset instead of setting
			// an empty list.
			if (null != fitMediaList && !fitMediaList.isEmpty()) {
				resourceDetailInfo.setFitMediaList(fitMediaList);
			}
		}

		//设置资源分类信息
		List<Classification> classificationList = classificationDao.listClassificationByResourceId(resourceId);
		// When several classifications are linked to the resource, only the first one returned is
		// kept.
		if (null != classificationList && !classificationList.isEmpty()) {
			resourceDetailInfo.setClassification(classificationList.get(0));
		}

		return resourceDetailInfo;
	}

	@Override
	public ResourceInfo findResourceInfoById(String resourceId) {		
		return resourceDao.findResourceInfoById(resourceId);
	}

	@Override
	public List<ResourceInfoDto> findChildResourceListByParId(String parResourceId) {		
		return resourceDao.findChildResourceListByParId(parResourceId);
	}

	@Override
	public List<ResourceMediaCountBean> findResourceMediaCountList(String[] mediaIds) {
		return resourceDao.findResourceMediaCountList(mediaIds);
	}

	/**
	 * Runs one video lookup per returned row. Rows with no video record keep totalPlayLength
	 * unset, and an empty or null page skips the loop.
	 */
	@Override
	public List<ResourceInfoDto> findResourceListButThose(ResourceQuery resourceQuery) {

		List<ResourceInfoDto> resourceInfoList = resourceDao.findResourceListButThoseByPage(resourceQuery);

		if(PropertyUtil.objectNotEmpty(resourceInfoList)){
			for (ResourceInfoDto resourceInfo:resourceInfoList) {
				VideoResourceInfoEntity videoEntity = videoResourceInfoDao.findVideoResourceInfoById(resourceInfo.getResourceId());
				if(null!=videoEntity){
					resourceInfo.setTotalPlayLength(videoEntity.getTotalTime());
				}
			}
		}

		return resourceInfoList;
	}

	/**
	 * Insert-or-update keyed by resource id: the existing record is looked up first, and its
	 * presence chooses between update and insert.
	 */
	@Override
	public void addOrUpdateVideoResource(VideoResourceInfoEntity vre) {
		VideoResourceInfoEntity vreEntity = videoResourceInfoDao.findVideoResourceInfoById(vre.getResourceId());
		
		if(null == vreEntity){
			videoResourceInfoDao.addVideoResourceInfo(vre);
		}else{
			videoResourceInfoDao.updateVideoResourceInfo(vre);
		}
		
	}

	@Override
	public ResourceInfoDto findMediaResourceInfoById(String resourceId) {
		return resourceDao.findMediaResourceInfoById(resourceId);
	}

	/**
	 * Writes nothing to the stream when the stored location is null or empty. hasDownLength is
	 * passed to the download utility unchanged.
	 */
	@Override
	public void downLoadFile(ResourceInfoDto resourceInfoDto, ServletOutputStream out, Long hasDownLength) throws Exception {
		if(null != resourceInfoDto.getResourceLocation() && !"".equals(resourceInfoDto.getResourceLocation())){
 			DownloadFilleUtils.downloadFileFromServer(resourceInfoDto, out, hasDownLength);
		}
	}

	@Override
	public UploadStepBean uploadFile(MultipartFile file, MultMediaConfigBean multMediaConfigBean){
		// The media service implementation is chosen from the config bean, so the same call serves
		// each configured media kind.
		MediaService mediaService = JudgeMediaBean.getMediaBasicBean(multMediaConfigBean);	
		return mediaService.doUpload(file , multMediaConfigBean);
	}

	/**
	 * Builds a ResourceInfo that holds only the values gathered during the upload steps and passes
	 * it to modifyResourceInfo; fields it never sets stay null on the bean.
	 */
	private void updateResourceMediaInfo(ResourceInfoDto resourceInfoDto, Map<String, String> stepParaMap, SwbAuthUser thisUser) throws Exception{
		ResourceInfo resourceInfo = new ResourceInfo();
		
		// fileId is copied only when present and non-blank, so a blank value in the map is not set
		// on the bean.
		if(null != stepParaMap.get("fileId") && !"".equals(stepParaMap.get("fileId"))){
			resourceInfo.setFileId(stepParaMap.get("fileId"));
		}
		
		String fileSuff = stepParaMap.get("oldFileSuff");
		String newFilePath = stepParaMap.get("newFilePath");
		//未传源文件名时使用资源标题
		String srcFileName = null == stepParaMap.get("srcFileName") ? (null == resourceInfoDto ? null : resourceInfoDto.getResourceTitle()) : stepParaMap.get("srcFileName");
		resourceInfo.setResourceSrcName(srcFileName);

		resourceInfo.setResourceId(stepParaMap.get("resourceId"));
		resourceInfo.setMediaConfigId(stepParaMap.get("mediaId"));
		// fileSize must be in the map as a decimal number; if it is absent or not numeric,
		// Long.valueOf throws NumberFormatException.
		resourceInfo.setFileSize(Long.valueOf(stepParaMap.get("fileSize")));
		resourceInfo.setResourceFormat(fileSuff);
		resourceInfo.setResourceLocation(newFilePath);
		// thisUser must not be null, because its user name is read here.
		resourceInfo.setEditUser(thisUser.getUserName());
		resourceInfo.setEditTime(Calendar.getInstance().getTime());

		this.modifyResourceInfo(resourceInfo);
	}
	
	@Override
	public UploadStepBean uploadFileStep(ResourceInfoDto resourceInfoDto, MultMediaConfigBean multMediaConfigBean, Map<String, String> stepParaMap, SwbAuthUser thisUser) throws Exception {
		MediaService mediaService = JudgeMediaBean.getMediaBasicBean(multMediaConfigBean);
		// The step result decides the rest of this method: nothing below imports or finalizes
		// unless isSuccess() is true.
		UploadStepBean uploadStepBean = mediaService.excuteStep(resourceInfoDto, multMediaConfigBean, stepParaMap);
		//AICC解压导入
		String aiccPath = stepParaMap.get("AICCPath");
		// Captured before the AICC import, because importAiccInfo writes a new location into this
		// same DTO; the old file path would otherwise be lost before the final-step delete.
		String oldResourceLocation = resourceInfoDto.getResourceLocation();
		if(uploadStepBean.isSuccess() && null != aiccPath && !"".equals(aiccPath)){
			importAiccInfo(resourceInfoDto, uploadStepBean, stepParaMap);
			// Removed so that the map handed back in the callback no longer carries AICCPath, and
			// passing it in again does not repeat the import. An AICC failure still removes it,
			// since the import sets success false itself.
			stepParaMap.remove("AICCPath");
		}
		
		String fullNewFilePath = stepParaMap.get("fullNewFilePath");
		//附件导入
		if(uploadStepBean.isSuccess() && null != fullNewFilePath && !"".equals(fullNewFilePath)){				
			importAttachmentInfo(resourceInfoDto, uploadStepBean, stepParaMap, thisUser);
			//delete file
			DeleteFileUtils.deleteOldFile(multMediaConfigBean, resourceInfoDto, fullNewFilePath);
		}				
				
		// Final step: the old file is deleted, and the resource row gets the new location, format,
		// size and source name from the map.
		if(!uploadStepBean.isHasNext() && uploadStepBean.isSuccess()){
			if(null != multMediaConfigBean && null != oldResourceLocation && !oldResourceLocation.isEmpty()){
				//delete file
				DeleteFileUtils.deleteOldFile(multMediaConfigBean, resourceInfoDto, oldResourceLocation);
			}
			//update resource file
			updateResourceMediaInfo(resourceInfoDto, stepParaMap, thisUser);
			//update resource video length
			String videoTotalTime = stepParaMap.get("videoTotalTime");
			// The local aiccPath is still the value read before the key was removed, so AICC
			// uploads never get a video length row. videoTotalTime must parse as an integer.
			if(null != videoTotalTime && !PropertyUtil.objectNotEmpty(aiccPath)){
				VideoResourceInfoEntity videoResourceInfoEntity = new VideoResourceInfoEntity();
				videoResourceInfoEntity.setResourceId(stepParaMap.get("resourceId"));
				videoResourceInfoEntity.setTotalTime(Integer.valueOf(videoTotalTime));
				addOrUpdateVideoResource(videoResourceInfoEntity);
			}			
		}else{
			//回传剩余参数
			uploadStepBean.setCallBackParaMap(stepParaMap);
		}		
		return uploadStepBean;
	}

	/**
	 * Records the uploaded file in the attachment table and passes the new attachment id on to
	 * later steps through the map.
	 */
	private void importAttachmentInfo(ResourceInfoDto resourceInfoDto, UploadStepBean uploadStepBean , Map<String, String> stepParaMap, SwbAuthUser thisUser) throws Exception {		
		String fullNewFilePath = stepParaMap.get("fullNewFilePath");		
		
		//更新附件表
		AttachmentBean attachment = new AttachmentBean();
		attachment.setLast_updatetime(Calendar.getInstance().getTimeInMillis());
		attachment.setUpload_time(Calendar.getInstance().getTimeInMillis());
		attachment.setUploaduserid(thisUser.getEntityID());
		// The attachment name is the text after the last "/": "/data/up/a.mp4" gives "a.mp4", and
		// a path with no "/" is kept whole, since lastIndexOf returns -1.
		attachment.setAttachname(fullNewFilePath.substring(fullNewFilePath.lastIndexOf("/")+1, fullNewFilePath.length()));
		attachmentService.saveAttachment(attachment, fullNewFilePath);
		
		// The id is read from the bean after saveAttachment and stored as fileId for
		// updateResourceMediaInfo.
		stepParaMap.put("fileId", attachment.getAttachid());
	}

	//AICC的导入
	private void importAiccInfo(ResourceInfoDto resourceInfoDto, UploadStepBean uploadStepBean, Map<String, String> stepParaMap) {

		String aiccPath = stepParaMap.get("AICCPath");
		try {
			// This is the caller's DTO itself, not a copy, so the location, type and format set
			// below are visible to uploadFileStep afterwards.
			ResourceInfo currentResource = resourceInfoDto;

			AiccZipResource azr = new AiccZipResource(new File(
					aiccPath));

			Map map = null;
			// Each element is a map from a file extension key to the list of parsed entries of
			// that kind for one course suit.
			List aiccList = azr.getAiccCourseSuits();
			for (int i = 0; i < aiccList.size(); i++) {
				map = (Map) aiccList.get(i);
				
				List auList = (List)map.get(".au");
				List crsList = (List)map.get(".crs");
				List xmlList = (List)map.get(".xml");
				List desList = (List)map.get(".des");
				List cstList = (List)map.get(".cst");

				//初始化校验
				AUData firstAuData = (AUData) auList.get(0);		
				CRSData firstCrsData = (CRSData) crsList.get(0);

				// 导入
				boolean flag = true;//真实情况中需要根据实际操作来定义
				if (!flag) {
					uploadStepBean.setSuccess(false);
					uploadStepBean.setMessageInfo("课件名称已存在");
				} else {
					// Saves every AU, CRS, CST and DES entry, each tagged with this resource's id.
					// One CST entry can expand into several structure rows.
					for (int k = 0; k < auList.size(); k++) {
						AUData auData = (AUData) auList.get(k);
						AiccAuSysInfoEntity au = auData.convertToPO();
						au.setResourceId(currentResource.getResourceId());
						aiccResourceDao.saveAICCAu(au);
					}

					for (int k = 0; k < crsList.size(); k++) {
						CRSData crsData = (CRSData) crsList.get(k);
						AiccCsSysInfoEntity crs = crsData.convertToPO();
						crs.setResourceId(currentResource.getResourceId());
						aiccResourceDao.saveAICCCsSys(crs);
					}

					for (int k = 0; k < cstList.size(); k++) {
						CSTData cstData = (CSTData) cstList.get(k);
						List list = cstData.convertToPOList();
						for (int j = 0; j < list.size(); j++) {
							AiccCsStructureEntity cst = (AiccCsStructureEntity) list
									.get(j);
							cst.setResourceId(currentResource.getResourceId());
							aiccResourceDao.saveAiccCsStructrue(cst);
						}
					}

					for (int k = 0; k < desList.size(); k++) {
						DESData desData = (DESData) desList.get(k);
						AiccDesStructureEntity des = desData.convertToPO();
						des.setResourceId(currentResource.getResourceId());
						aiccResourceDao.saveAiccDescStructure(des);
					}

					// Points the resource at the first AU's file inside the unpacked folder:
					// newFilePath "/res/c1" and AU file "index.htm" give "/res/c1/index.htm".
					String fileIndexPath = stepParaMap.get("newFilePath") + "/" + firstAuData.getFileName();
					stepParaMap.put("newFilePath", fileIndexPath);
					
					String oldFileSuff = AICCConstants.AICC;
					stepParaMap.put("oldFileSuff", oldFileSuff);					
					
					currentResource.setResourceLocation(fileIndexPath);					
					currentResource.setResourceType(ResourceConstants.COURSE_TYPE);
					currentResource.setResourceFormat(oldFileSuff);
					// The row is updated here right away; the final step's updateResourceMediaInfo
					// also reads the rewritten newFilePath and oldFileSuff from the map.
					this.modifyResourceInfo(currentResource);
					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			uploadStepBean.setSuccess(false);
			uploadStepBean.setMessageInfo(e.getMessage());
		}
	
	}

	@Override
	public int modifyPublishResourceState(OpeResourceInfo operationResource) {
		return resourceDao.modifyPublishResourceState(operationResource);
	}
	
	/**
	 * Adds one to the stored download count and writes only the id and the new count. A stored 4
	 * becomes 5, and a missing row or null count gives 1.
	 */
	@Override
	public int updateDownloadCount(ResourceInfoDto resourceInfoDto){
		ResourceInfo resourceInfo = new ResourceInfo();
		resourceInfo.setResourceId(resourceInfoDto.getResourceId());
		int downloadCount = 1;
		//在已保存的下载次数上累加
		ResourceInfo oldResourceInfo = resourceDao.findResourceInfoById(resourceInfoDto.getResourceId());
		if(null != oldResourceInfo && null != oldResourceInfo.getDownloadCount()){
			downloadCount = oldResourceInfo.getDownloadCount().intValue() + 1;
		}
		resourceInfo.setDownloadCount(downloadCount);
		return resourceDao.modifyResourceInfo(resourceInfo);
		
	}

	/**
	 * Portal listing by classification, passed to the DAO's paged query unchanged.
	 */
	@Override
	public List<ResourceInfo> portalListResourceInfoByClassify(ResourceQuery resourceQuery){		
		return resourceDao.portalListResourceInfoByPage(resourceQuery);
	}
	
    /**
     * Registers the resource_type dictionary code with its display label in the map supplied by
     * the DictCode base class.
     */
    public void addDict(Map<String, String> mapCode) {
        mapCode.put("resource_type", "资源类型");    }
}
