/*
 * Implements resource management on top of IResourceBasicDao, converting beans to entities for
 * writes and adding classification data to single lookups. modifyFileStep drives one step of a
 * type-specific upload chain chosen by JudgeHandlerBean. Only when the final step succeeds does it
 * set the media processing status and copy the upload results from stepParaMap into the resource
 * record. Each such completion also sweeps the shared SwbUtils.unUsedMediaMap and applies any
 * media server results recorded there to the matching resources.
 */
package org.solvera.components.resource.resourceadmin.service.impl;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.solvera.components.resource.ResourceConstant;
import org.solvera.components.resource.classify.dao.IClassificationDao;
import org.solvera.components.resource.classify.entity.Classification;
import org.solvera.components.resource.resourceadmin.bean.JudgeHandlerBean;
import org.solvera.components.resource.basic.bean.OpeResourceInfo;
import org.solvera.components.resource.resourceadmin.bean.PortalResourceQuery;
import org.solvera.components.resource.resourceadmin.bean.ResourceBasicBean;
import org.solvera.components.resource.resourceadmin.bean.ResourceBasicQuery;
import org.solvera.components.resource.resourceadmin.dao.IResourceBasicDao;
import org.solvera.components.resource.resourceadmin.entity.ResourceBasicEntity;
import org.solvera.components.resource.resourceadmin.service.IResourceBasicService;
import org.solvera.components.resource.resourceadmin.service.IResourceHandler;
import org.solvera.components.resource.resourceadmin.service.ResourceHandlerMsg;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.resource.resourceadmin.service.impl.ResourceBasicServiceImpl")
public class ResourceBasicServiceImpl implements IResourceBasicService {

    @Autowired
    @Qualifier("org.solvera.components.resource.resourceadmin.dao.IResourceBasicDao")
    private IResourceBasicDao resourceBasicDao;

    @Autowired
    @Qualifier("org.solvera.components.resource.classify.dao.IClassificationDao")
    private IClassificationDao classificationDao;

    @Override
    public ResourceBasicBean addResourceBasic(ResourceBasicBean resourceBasic) {
        ResourceBasicEntity resourceBasicEntity = resourceBasic.toEntity();
        resourceBasicDao.addResourceBasic(resourceBasicEntity);
        // The result is rebuilt from the entity passed to the DAO, so it reflects that entity as
        // it stands after the insert call, not the caller's bean.
        return new ResourceBasicBean(resourceBasicEntity);
    }

    @Override
    public int updateResourceBasic(ResourceBasicBean resourceBasic) {
        return resourceBasicDao.updateResourceBasic(resourceBasic.toEntity());
    }

    @Override
    public int deleteResourceBasic(String[] resourceBasicIds) {
        return resourceBasicDao.deleteResourceBasic(resourceBasicIds);
    }

    @Override
    public List<ResourceBasicBean> findResourceBasicList(ResourceBasicQuery resourceBasicQuery) {
        return resourceBasicDao.findResourceBasicListByPage(resourceBasicQuery);
    }

    @Override
    public ResourceBasicBean findResourceBasicById(String resourceBasicId) {
        ResourceBasicBean resourceInfo = resourceBasicDao.findResourceBasicById(resourceBasicId);
        // A missing id returns null before the classification query runs.
        if (null == resourceInfo) {
            return resourceInfo;
        }
        //查询资源分类信息
        List<Classification> classificationList = classificationDao.listClassificationByResourceId(resourceBasicId);
        // A resource linked to several classifications gets only the first one the DAO returns.
        // When there are none, the bean's classification is left untouched.
        if (null != classificationList && !classificationList.isEmpty()){
            resourceInfo.setClassification(classificationList.get(0));
        }
        return resourceInfo;
    }

    @Override
    public int modifyResourceStateByIds(OpeResourceInfo opeResourceInfo) {
        return resourceBasicDao.modifyResourceStateByIds(opeResourceInfo);
    }

    @Override
    public int modifyPublishResourceState(OpeResourceInfo opeResourceInfo) {
        return resourceBasicDao.modifyPublishResourceState(opeResourceInfo);
    }

    @Override
    public ResourceHandlerMsg modifyFileStep(ResourceBasicBean resourceBasic, Map<String, String> stepParaMap, SwbAuthUser thisUser) {

        // The handler is chosen by resource type, and stepParaMap's currentCommand picks which of
        // its commands runs, so one call runs exactly one step.
        IResourceHandler handler = JudgeHandlerBean.getBasicHandlerBean(resourceBasic.getResourceType());
        ResourceHandlerMsg coursewareMsg = handler.doCommand(stepParaMap);

        // Intermediate steps and failures return the message as is and change nothing in the
        // database. For example, a three-step chain writes only when step 2 succeeds.
        if (!coursewareMsg.isHasNext() && coursewareMsg.isSuccess()) {
            //最后一步执行成功
            if (!coursewareMsg.isSynchronize()) {
            	//异步处理，文件未上传成功
            	resourceBasic.setMediaDealStatus(ResourceConstant.UPLOADING);
            }else{
            	//文件上传成功
            	resourceBasic.setMediaDealStatus(ResourceConstant.UPLOAD_SUCCESS);
            }
            updateResourceInfo(resourceBasic, stepParaMap, thisUser);
        }
        return coursewareMsg;
    }

    /**
     * 更新资源基本信息
     *
     * @param resourceBasic
     * @param stepParaMap
     * @param thisUser
     */
    private void updateResourceInfo(ResourceBasicBean resourceBasic, Map<String, String> stepParaMap, SwbAuthUser thisUser) {
        // A PIC_TYPE bean that already has an orgFileId skips the field copy and the update
        // entirely and only sweeps the pending media map. The first check keeps the Integer
        // comparison from unboxing null.
        if(PropertyUtil.objectNotEmpty(resourceBasic.getResourceType()) && ResourceConstant.PIC_TYPE == resourceBasic.getResourceType() && PropertyUtil.objectNotEmpty(resourceBasic.getOrgFileId())){
            dealUnSysCourseware(resourceBasic);
            return;
        }
        String fileSuff = stepParaMap.get("fileSuff");
        String newFilePath = stepParaMap.get("newFilePath");
        // fileSize must be present and numeric. A missing or non-numeric value throws
        // NumberFormatException here, after modifyFileStep has set the status on the bean but
        // before anything is saved.
        Integer fileSize = Integer.valueOf(stepParaMap.get("fileSize"));
        String srcFileName = stepParaMap.get("srcFileName");
        String orgFileId = stepParaMap.get("orgFileId");
        String mediaConfigCode = stepParaMap.get("mediaServiceCode");
        resourceBasic.setResourceFormat(fileSuff);
        resourceBasic.setResourceLocation(newFilePath);
        resourceBasic.setResourceSrcName(srcFileName);
        resourceBasic.setEditTime(new Date());
        resourceBasic.setFileSize(fileSize);
        // Depending on the branch MediaServiceCommand took, this is a media file id or an
        // attachment group id.
        resourceBasic.setOrgFileId(orgFileId);
        if (PropertyUtil.objectNotEmpty(thisUser)) {
            resourceBasic.setEditUser(thisUser.getUserName());
        }
        //媒体配置ID
        resourceBasic.setMediaConfigId(mediaConfigCode);
        // Goes through updateResourceBasic, so the bean is converted with toEntity and the
        // update's row count is discarded.
        updateResourceBasic(resourceBasic);
        //清理未上传的课件
        dealUnSysCourseware(resourceBasic);
    }

    /**
     * 处理未上传的课件列表
     * @param resourceBasic
     */
    private void dealUnSysCourseware(ResourceBasicBean resourceBasic){
        // Entries whose attachment id has no resource, or whose value is empty, are skipped and
        // stay in the shared map for a later sweep. Only processed entries are removed.
        for (String attId : SwbUtils.unUsedMediaMap.keySet()) {
            ResourceBasicBean resourceBasicBean = findResourceBasicByAttrId(attId);
            //判断该附件ID在门户资源管理是否存在，不存在跳过当前附件
            if (!PropertyUtil.objectNotEmpty(resourceBasicBean)) {
                continue;
            }
            //获取该附件ID的媒体服务器返回信息
            Map<String, Object> unUsedMap = (Map) SwbUtils.unUsedMediaMap.get(attId);
            //判断媒体服务器返回信息非空，非空继续，否则跳过当前附件
            if (!PropertyUtil.objectNotEmpty(unUsedMap)) {
                continue;
            }
            // Any state other than success, ignoring case, counts as UPLOAD_FAIL, including a
            // missing state. Calling equalsIgnoreCase on the literal means a null state yields
            // false rather than an exception.
            String mediaServiceState = (String) unUsedMap.get("mediaServiceState");
            Integer fileUploadStatus = null;
            //判断媒体服务返回信息，是否上传成功。成功状态2，否则状态为3
            if ("success".equalsIgnoreCase(mediaServiceState)) {
                //上传成功状态
                fileUploadStatus = ResourceConstant.UPLOAD_SUCCESS;
            } else {
                //上传失败状态
                fileUploadStatus = ResourceConstant.UPLOAD_FAIL;
            }
            resourceBasicBean.setMediaDealStatus(fileUploadStatus);
            //修改资源管理附件上传状态
            updateResourceBasic(resourceBasicBean);
            // Removing the key after the update keeps the same result from being applied twice.
            SwbUtils.unUsedMediaMap.remove(attId);
        }
    }

    @Override
    public ResourceBasicBean findResourceBasicByAttrId(String attrId) {
        return resourceBasicDao.findResourceBasicByAttrId(attrId);
    }

    @Override
    public List<ResourceBasicBean> findPortalResourceInfo(PortalResourceQuery query) {
        return resourceBasicDao.findPortalResourceInfoByPage(query);
    }
}
