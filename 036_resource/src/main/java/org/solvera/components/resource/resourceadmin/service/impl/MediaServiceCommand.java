/*
 * Uploads the step's file to a media server and records the resulting file id in stepParaMap under
 * orgFileId, where later steps and the service read it. The branch depends on resource_type. AICC
 * and SCORM pass the temporary parent directory and may switch to an attachment group id;
 * OTHER_TYPE reuses an existing id; PIC_TYPE uploads keyed by resourceId; other types upload
 * plainly unless mediaFileType is scorm. The returned synchronize flag decides whether the service
 * marks the resource UPLOADING or UPLOAD_SUCCESS.
 */
package org.solvera.components.resource.resourceadmin.service.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.resource.ResourceConstant;
import org.solvera.components.resource.resourceadmin.service.IHandlerCommand;
import org.solvera.components.resource.resourceadmin.service.ResourceHandlerMsg;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.utils.SpringBeanUtils;

/**
 * 传递给媒体服务器
**/
public class MediaServiceCommand implements IHandlerCommand {

    @Override
    public ResourceHandlerMsg perform(Map<String, String> stepParaMap) {
        /**
         * step参数说明：
         * stepParaMap.get(“resource_type”) 资源类型，4和5时带临时目录参数上传并使用已有附件组ID
         * stepParaMap.get(“mediaServiceCode”) 媒体服务器配置code ，用于媒体服务器适配
         * stepParaMap.get(“filePath”) 文件源路径
         * stepParaMap.get(“fileTempParentPath”) 资源临时存放目录相对路径
         * stepParaMap.get(“mediaFileType”) 文件类型 支持scorm类型
         * stepParaMap.get(“resourceId”) 资源ID
         * 完成之后需要信息：
         * stepParaMap.put(“orgFileId”) 上传文件返回的id
         * 返回的信息：
         * resourceMsg.setSynchronize()  该步骤执行是否同步操作
         */
        IMediaServices mediaService = (IMediaServices) SpringBeanUtils.getBean("org.solvera.components.mediaservices.service.impl.MediaServicesImpl");
        String orgFileId = null;
        String resourceType = stepParaMap.get("resource_type");
        File currentFile;
        ResourceHandlerMsg resourceMsg = new ResourceHandlerMsg();
        String mediaServiceCode = stepParaMap.get("mediaServiceCode");
        // resource_type is parsed outside any try block, so a missing or non-numeric value throws
        // NumberFormatException to the caller instead of producing a failure message.
        if (ResourceConstant.AICC_TYPE == Integer.parseInt(resourceType) || ResourceConstant.SCORM_TYPE == Integer.parseInt(resourceType)) {
            currentFile = new File(stepParaMap.get("filePath"));
            try {
                List<File> fileList = new ArrayList<>();
                fileList.add(currentFile);
                Map<String, String> params = new HashMap<>();
                params.put("fileTempParentPath", stepParaMap.get("fileTempParentPath"));
                orgFileId = mediaService.addUploadFile(currentFile, mediaServiceCode,null, params);
                //根据原始附件ID查出对应的Attachment
                IAttachmentService attachmentService = (IAttachmentService) SpringBeanUtils.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl");
                // The returned id is looked up as an attachment id. When an attachment exists, its
                // group id replaces the returned id, so orgFileId then names the group rather than
                // the single file.
                AttachmentBean attachmentBean = attachmentService.findAttachment(orgFileId);
                //存在对应附件时使用其附件组ID，否则使用返回的附件ID
                if (PropertyUtil.objectNotEmpty(attachmentBean)) {
                    orgFileId = attachmentBean.getAttach_group_id();
                }
                //将新文件路径的首段替换为附件ID
                String path = stepParaMap.get("newFilePath");
                if(PropertyUtil.objectNotEmpty(path)){
                    String[] paths = path.split("/");
                    if(PropertyUtil.objectNotEmpty(paths)){
                        // Keeps only the second path segment: newFilePath tmpDir/index.html with
                        // id 42 becomes 42/index.html, and any deeper segments are dropped.
                        path = orgFileId+"/"+paths[1];
                        stepParaMap.put("newFilePath", path);
                    }
                }
            } catch (Exception e) {
                // Any failure in the upload, the attachment lookup or the path rewrite lands here.
                // The step returns isSuccess false, so doCommand sets hasNext false and the chain
                // stops.
                resourceMsg.setSuccess(false);
                resourceMsg.setMsgInfo("媒体文件上传失败");
                e.printStackTrace();
                return resourceMsg;
            }
        } else if (ResourceConstant.OTHER_TYPE == Integer.parseInt(resourceType)) {
            //沿用已有的文件id
            orgFileId = stepParaMap.get("orgFileId");
            // No upload happens, so the step counts as synchronous, and if it is the final step
            // the service marks the resource UPLOAD_SUCCESS.
            resourceMsg.setSynchronize(true);
        } else {
            try {
                if (ResourceConstant.PIC_TYPE == Integer.parseInt(resourceType)) {
                    //按资源ID上传
                    String filePath = stepParaMap.get("filePath");
                    File mediaFile = new File(filePath);
                    // PIC_TYPE passes resourceId as the third argument and, unlike the plain
                    // upload below, is reported synchronous.
                    orgFileId = mediaService.addUploadFile(mediaFile, mediaServiceCode, stepParaMap.get("resourceId"));
                    resourceMsg.setSynchronize(true);
                } else if (null != stepParaMap.get("mediaFileType") && "scorm".equals(stepParaMap.get("mediaFileType"))) {
                    //scorm类型不上传
                    resourceMsg.setSynchronize(true);
                } else {
                    String filePath = stepParaMap.get("filePath");
                    File mediaFile = new File(filePath);
                    orgFileId = mediaService.addUploadFile(mediaFile, mediaServiceCode);
                    // The plain upload is reported asynchronous, so a successful final step leaves
                    // mediaDealStatus at UPLOADING. The status changes later through
                    // dealUnSysCourseware's pass over SwbUtils.unUsedMediaMap.
                    resourceMsg.setSynchronize(false);
                }
            } catch (Exception e) {
                // The step returns without writing orgFileId into stepParaMap.
                resourceMsg.setSuccess(false);
                resourceMsg.setMsgInfo("媒体文件上传失败");
                e.printStackTrace();
                return resourceMsg;
            }
        }
        // Every successful branch reaches this point. For the scorm mediaFileType branch,
        // orgFileId is still null, so null is stored.
        stepParaMap.put("orgFileId", orgFileId);
        resourceMsg.setMsgInfo("上传媒体文件至媒体服务器成功");
        resourceMsg.setSuccess(true);
        return resourceMsg;
    }
}
