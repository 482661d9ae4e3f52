/*
 * Service layer for resource records. Most methods pass straight to IResourceBasicDao, and a few
 * add logic on top. findResourceBasicById attaches the first linked classification, and
 * findPlayUrl builds a play address from the stored attachment ID and the media service
 * configuration. modifyFileStep runs one step of a type-specific handler. When that handler
 * reports success with no further step, the method copies file details from the step parameters
 * onto the record, saves it, and then settles pending entries in the shared static map
 * SwbUtils.unUsedMediaMap.
 */
package org.solvera.components.resource.basic.service.impl;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.resource.ResourceConstant;
import org.solvera.components.resource.basic.bean.JudgeHandlerBean;
import org.solvera.components.resource.basic.bean.OpeResourceInfo;
import org.solvera.components.resource.basic.bean.PortalResourceQuery;
import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.bean.ResourceBasicQuery;
import org.solvera.components.resource.basic.dao.IResourceBasicDao;
import org.solvera.components.resource.basic.entity.ResourceBasicEntity;
import org.solvera.components.resource.basic.service.IResourceBasicService;
import org.solvera.components.resource.basic.service.IResourceHandler;
import org.solvera.components.resource.basic.service.ResourceHandlerMsg;
import org.solvera.components.resource.classify.dao.IClassificationDao;
import org.solvera.components.resource.classify.entity.Classification;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.resource.basic.service.impl.ResourceBasicServiceImpl")
public class ResourceBasicServiceImpl implements IResourceBasicService {


    @Autowired
    @Qualifier("org.solvera.components.resource.basic.dao.IResourceBasicDao")
    private IResourceBasicDao resourceBasicDao;

    @Autowired
    @Qualifier("org.solvera.components.resource.classify.dao.IClassificationDao")
    private IClassificationDao classificationDao;

    @Resource
    @Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
    private IMediaServices mediaServices;

    @Autowired
    @Qualifier("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
    private IMediaServiceService mediaServiceService;

    @Override
    public ResourceBasicBean addResourceBasic(ResourceBasicBean resourceBasic)
    {
        // The bean returned is built from the same entity instance handed to the DAO, so fields
        // the DAO sets on it during the insert show up in the result.
        ResourceBasicEntity resourceBasicEntity =resourceBasic.toEntity();
        resourceBasicDao.addResourceBasic(resourceBasicEntity);
        return new ResourceBasicBean(resourceBasicEntity);
    }

    @Override
    public int updateResourceBasic(ResourceBasicBean resourceBasic)
    {
        return resourceBasicDao.updateResourceBasic(resourceBasic.toEntity());
    }

    @Override
    public int deleteResourceBasic(String[] resourceBasicIds)
    {
        return resourceBasicDao.deleteResourceBasic(resourceBasicIds);
    }

    @Override
    public List<ResourceBasicBean> findResourceBasicList(ResourceBasicQuery resourceBasicQuery)
    {
        return resourceBasicDao.findResourceBasicListByPage(resourceBasicQuery);
    }

    @Override
    public ResourceBasicBean findResourceBasicById(String resourceBasicId)
    {
        ResourceBasicBean resourceInfo = resourceBasicDao.findResourceBasicById(resourceBasicId);
        if(null == resourceInfo)
            return resourceInfo;
        // Only the first classification in the list is kept; a null or empty list leaves the
        // classification unset.
        List<Classification> classificationList =classificationDao.listClassificationByResourceId(resourceBasicId);
        if(null != classificationList && !classificationList.isEmpty())
        {
            resourceInfo.setClassification(classificationList.get(0));
        }
        return resourceInfo;
    }

    @Override
    public int modifyResourceStateByIds(OpeResourceInfo opeResourceInfo)
    {
        return resourceBasicDao.modifyResourceStateByIds(opeResourceInfo);
    }

    @Override
    public int modifyPublishResourceState(OpeResourceInfo opeResourceInfo)
    {
        return resourceBasicDao.modifyPublishResourceState(opeResourceInfo);
    }

    @Override
    public ResourceHandlerMsg modifyFileStep(ResourceBasicBean resourceBasic, Map<String,String> stepParaMap, SwbAuthUser thisUser)
    {
        // The handler is picked by resource type. If its doCommand result fails or still has a
        // next step, the message is returned without the record being touched.
        IResourceHandler handler = JudgeHandlerBean.getBasicHandlerBean(resourceBasic.getResourceType());
        ResourceHandlerMsg coursewareMsg = handler.doCommand(stepParaMap);
        //资源处理完没下一步并且成功时更新课件信息
        if(!coursewareMsg.isHasNext() && coursewareMsg.isSuccess())
        {
            // An asynchronous result (isSynchronize false) marks the record as still uploading,
            // and entries later settled by dealUnSysCourseware can move it to success or failure.
            // A synchronous result is final and marks it successful.
            if(!coursewareMsg.isSynchronize()){
                resourceBasic.setMediaDealStatus(ResourceConstant.UPLOADING);
            }else{
                resourceBasic.setMediaDealStatus(ResourceConstant.UPLOAD_SUCCESS);
            }
            updateResourceInfo(resourceBasic,stepParaMap,thisUser);
        }
        return coursewareMsg;
    }
	/**
	 * Copies the upload results in stepParaMap onto the bean and persists it through
	 * updateResourceBasic. Pending media results are processed in both branches, so even a picture
	 * step that skips the file update still settles earlier asynchronous uploads.
	 */
	private void updateResourceInfo(ResourceBasicBean resourceBasic,Map<String,String> stepParaMap, SwbAuthUser thisUser){
		//图片资源已有源文件ID时不更新文件信息，只处理暂存的课件状态
        if(PropertyUtil.objectNotEmpty(resourceBasic.getResourceType()) && ResourceConstant.PIC_TYPE == resourceBasic.getResourceType() && PropertyUtil.objectNotEmpty(resourceBasic.getOrgFileId())){
        	dealUnSysCourseware(resourceBasic);
        	return;
        }
		String fileSuff=stepParaMap.get("fileSuff");
		String newFilePath=stepParaMap.get("newFilePath");
		// Precondition: stepParaMap must carry a numeric fileSize, because Integer.valueOf throws
		// NumberFormatException on a missing or non-numeric value before anything is saved.
		Integer fileSize = Integer.valueOf(stepParaMap.get("fileSize"));
		String srcFileName=stepParaMap.get("srcFileName");
		String orgFileId = stepParaMap.get("orgFileId");
		String mediaConfigCode = stepParaMap.get("mediaServiceCode");
		//更新文件相关字段
		resourceBasic.setResourceFormat(fileSuff);
		resourceBasic.setResourceLocation(newFilePath);
		resourceBasic.setResourceSrcName(srcFileName);
		resourceBasic.setEditTime(new Date());
		resourceBasic.setFileSize(fileSize);
		resourceBasic.setOrgFileId(orgFileId);
		// Without a current user, the edit user keeps whatever value the bean already held.
		if(PropertyUtil.objectNotEmpty(thisUser))
			resourceBasic.setEditUser(thisUser.getUserName());
		// The mediaServiceCode parameter is stored as the media config ID, which findPlayUrl later
		// hands to the media services to resolve a play address.
		resourceBasic.setMediaConfigId(mediaConfigCode);
		
		updateResourceBasic(resourceBasic);
		//处理unUsedMediaMap中的课件信息
		dealUnSysCourseware(resourceBasic);
	}
    /**
     * @Description: 根据unUsedMediaMap中暂存的媒体服务处理结果更新对应课件的处理状态，并移除已处理的记录
     */
    private void dealUnSysCourseware(ResourceBasicBean resourceBasic){
        // Each key is an attachment ID, and the matching record is found through
        // findResourceBasicByAttrId.
        Set<String> attIds = SwbUtils.unUsedMediaMap.keySet();
        for (String attId : attIds){
        	ResourceBasicBean resourceBasicBean = findResourceBasicByAttrId(attId);
        	// Keys with no matching record, or with an empty result map, are left in
        	// unUsedMediaMap, so they are looked at again on a later call.
        	if(!PropertyUtil.objectNotEmpty(resourceBasicBean))
        		continue;
        	Map<String,Object> unUsedMap = SwbUtils.unUsedMediaMap.get(attId);
        	if(!PropertyUtil.objectNotEmpty(unUsedMap))
        		continue;
        	String mediaServiceState = (String)unUsedMap.get("mediaServiceState");
        	Integer fileUploadStatus = null;
        	// Any state other than "success" (ignoring case), including a missing state, counts as
        	// failure.
        	if("success".equalsIgnoreCase(mediaServiceState)){
        		fileUploadStatus = ResourceConstant.UPLOAD_SUCCESS;	
        	}else{
        		fileUploadStatus = ResourceConstant.UPLOAD_FAIL;
        	}
        	resourceBasicBean.setMediaDealStatus(fileUploadStatus);
            updateResourceBasic(resourceBasicBean);
        	// The entry is removed only after the status update has been saved.
        	SwbUtils.unUsedMediaMap.remove(attId);
        }
    }

	@Override
	public ResourceBasicBean findResourceBasicByAttrId(String attrId)
	{
		return resourceBasicDao.findResourceBasicByAttrId(attrId);
	}

    @Override
    public List<ResourceBasicBean> findPortalResourceInfo(PortalResourceQuery query) {
        return resourceBasicDao.findPortalResourceInfoByPage(query);
    }

    @Override
    public List<ResourceBasicBean> findMobileResourceInfo(PortalResourceQuery query) {
        return resourceBasicDao.findMobileResourceInfoByPage(query);
    }

    @Override
    public String findPlayUrl(String resourceId) {
        // Reuses findResourceBasicById, so an unknown ID yields an empty string rather than null.
        ResourceBasicBean resourceBasicBean = findResourceBasicById(resourceId);
        StringBuffer playPath = new StringBuffer();
        if(null == resourceBasicBean)
            return playPath.toString();
        String mediaPath = null;
        //非AICC、Scorm课件获取流媒体播放地址
        if(PropertyUtil.objectNotEmpty(resourceBasicBean.getOrgFileId()) && ResourceConstant.AICC_TYPE != resourceBasicBean.getResourceType() && ResourceConstant.SCORM_TYPE != resourceBasicBean.getResourceType()){
            // Non-AICC, non-SCORM resources that have an attachment ID get their address directly
            // from playMedia, using the stored media config ID.
            mediaPath = mediaServices.playMedia(resourceBasicBean.getOrgFileId(), resourceBasicBean.getMediaConfigId());
        }
        // AICC and SCORM packages instead look up the config's video service code (empty when the
        // config is missing) and take the first zip play URL listed for the attachment.
        if(PropertyUtil.objectNotEmpty(resourceBasicBean.getOrgFileId()) && ( ResourceConstant.AICC_TYPE == resourceBasicBean.getResourceType() || ResourceConstant.SCORM_TYPE ==resourceBasicBean.getResourceType())){
            MediaServiceBean mediaService =mediaServiceService.findMediaServiceByCode(resourceBasicBean.getMediaConfigId());
            String voidMediaServiceCode ="";
            if(PropertyUtil.objectNotEmpty(mediaService)){
                voidMediaServiceCode = mediaService.getVoidService();
            }
            List<String> playPathList =mediaServices.findPlayUrl(resourceBasicBean.getOrgFileId(),voidMediaServiceCode,"zip");
            if(PropertyUtil.objectNotEmpty(playPathList)){
                mediaPath = playPathList.get(0);
            }
        }
        // The config is fetched again here to supply the protocol prefix for packaged courseware.
        MediaServiceBean mediaService =mediaServiceService.findMediaServiceByCode(resourceBasicBean.getMediaConfigId());
        if(ResourceConstant.AICC_TYPE == resourceBasicBean.getResourceType()){ //AICC课件
            String aiccPlayPath ="";
            if(PropertyUtil.objectNotEmpty(mediaService)){
                aiccPlayPath = mediaService.getServiceProtocol() +"/" +resourceBasicBean.getOrgFileId();
            }
            playPath.append(aiccPlayPath);
            if(PropertyUtil.objectNotEmpty(mediaPath)){
                // The query carries the media path up to, but not including, its last slash. For
                // example, protocol "proto", attachment "f1" and media path "x/y/start.htm" give
                // "proto/f1?inimedia=x/y". SCORM below builds the same shape.
                playPath.append("?inimedia=" + mediaPath.substring(0, mediaPath.lastIndexOf("/")));
            }
        }else if(ResourceConstant.SCORM_TYPE == resourceBasicBean.getResourceType()){// Scorm课件
            String scormPlayPath ="";
            if(PropertyUtil.objectNotEmpty(mediaService)){
                scormPlayPath = mediaService.getServiceProtocol() +"/" +resourceBasicBean.getOrgFileId();
            }
            playPath.append(scormPlayPath);
            if(PropertyUtil.objectNotEmpty(mediaPath)){
                playPath.append("?inimedia=" + mediaPath.substring(0, mediaPath.lastIndexOf("/")));
            }
        }else{
            // Other types return the media path as is, or an empty string when there is no
            // attachment ID or no path.
            if(PropertyUtil.objectNotEmpty(mediaPath)){
                playPath.append(mediaPath);
            }
        }
        return playPath.toString();
    }
}
