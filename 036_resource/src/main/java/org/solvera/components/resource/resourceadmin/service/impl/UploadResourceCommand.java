/*
 * Checks one uploaded file against the suffix list for its resource type, stores it, and passes a
 * map of parameters to later steps through the returned message. perform switches on the type of
 * the bean given to the constructor. Video, document, SCORM, picture and AICC files go through
 * uploadFileToLocal into a new UUID-named folder under a configured directory, while other types
 * go to the attachment service. Each branch sets success, the message text, currentCommand 1 and
 * the parameter map. Any exception from a branch is caught in perform and reported as a failed
 * message.
 */
package org.solvera.components.resource.resourceadmin.service.impl;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.resource.ResourceConstant;
import org.solvera.components.resource.resourceadmin.bean.ResourceBasicBean;
import org.solvera.components.resource.resourceadmin.service.IHandlerCommand;
import org.solvera.components.resource.resourceadmin.service.ResourceHandlerMsg;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.web.multipart.MultipartFile;

public class UploadResourceCommand implements IHandlerCommand {

    /**
     * Both fields are set once by the constructor and read by every branch of perform.
     */
    private ResourceBasicBean resourceBasicBean;
    private MultipartFile file;

    /**
     *
     * 上传文件，文件类型判断
     *
     * @param stepParaMap
     * @return
     */
    @Override
    public ResourceHandlerMsg perform(Map<String,String> stepParaMap) {
        // The media service code from the step parameters is copied onto the message first,
        // because the AICC branch reads it back from there.
        ResourceHandlerMsg resourceHandlerMsg = new ResourceHandlerMsg();
        resourceHandlerMsg.setMediaCode(stepParaMap.get("mediaServiceCode"));
        try {
            // A type that matches no case runs no branch, so the message carries only the media
            // code.
            switch (resourceBasicBean.getResourceType()){
                case ResourceConstant.VIDEO_TYPE:
                    dealVideoResource(resourceHandlerMsg);
                    break;
                case ResourceConstant.DOC_TYPE:
                    dealDocResource(resourceHandlerMsg);
                    break;
                case ResourceConstant.AICC_TYPE:
                    dealAiccResource(resourceHandlerMsg);
                    break;
                case ResourceConstant.SCORM_TYPE:
                    dealScormResource(resourceHandlerMsg);
                    break;
                case ResourceConstant.PIC_TYPE:
                    //处理多图
                    dealMultPicResource(resourceHandlerMsg);
                    break;
                case ResourceConstant.OTHER_TYPE:
                    //处理 其他 文件
                    dealOtherTypeResource(resourceHandlerMsg);
                    break;
            }
        }catch (Exception e){
            // Any exception in a branch lands here, including the invalid-name
            // IllegalArgumentException and transfer or attachment errors, and is reported as a
            // failed message.
            resourceHandlerMsg.setMsgInfo("文件存储至服务器失败 ");
            resourceHandlerMsg.setSuccess(false);
            e.printStackTrace();
        }
        return resourceHandlerMsg;
    }

    /**
     * 上传其他类型
     * @param resourceHandlerMsg
     * @throws Exception
     */
    private void dealOtherTypeResource(ResourceHandlerMsg resourceHandlerMsg) throws Exception {
        String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.resource.config","otherRequiredType");
        String srcFileName = file.getOriginalFilename();
        // The suffix is the text after the last dot: "report.PDF" gives "PDF". A name with no dot
        // has lastIndexOf -1, so the whole name becomes the suffix.
        String fileSuff = srcFileName.substring(srcFileName.lastIndexOf(".")+1);
        //判断文件格式
        String[] fileSuffArr = fileRequiredType.split(",");
        boolean flag = false;
        for (String suff : fileSuffArr){
            // The match ignores case but does not trim, so with a configured list "mp4, flv" the
            // entry " flv" never matches "flv".
            if(suff.equalsIgnoreCase(fileSuff)){
                resourceHandlerMsg.setSuccess(true);
                flag = true;
                break;
            }
        }
        if (!flag){
            resourceHandlerMsg.setSuccess(false);
            resourceHandlerMsg.setMsgInfo("文件格式必须为 "+fileRequiredType);
            return;
        }
        //存入附件模块，并获取 附件id
        IAttachmentService attachmentService = (IAttachmentService) SpringBeanUtils.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl");

        // The new attachment is saved before the old one is deleted, so a failed save leaves the
        // previous attachment in place.
        AttachmentBean attachmentBean = attachmentService.saveAttachment(file,null);
        Map<String,String> paraMap = new HashMap<String,String>();
        paraMap.put("fileSuff",fileSuff);
        paraMap.put("srcFileName",srcFileName);
        // substring(0, lastIndexOf(".")) needs a dot. A dotless name would call substring(0,-1)
        // and throw, which perform reports as a failure.
        paraMap.put("newFileName",srcFileName.substring(0,srcFileName.lastIndexOf(".")));
        paraMap.put("fileSize",file.getSize()+"");
        //删除旧文件
        if (PropertyUtil.objectNotEmpty(resourceBasicBean.getOrgFileId())){
            attachmentService.deleteAttachment(new String[]{resourceBasicBean.getOrgFileId()});
        }

        // orgFileId holds the new attachment id, and the old id has already been deleted above
        // rather than passed on.
        paraMap.put("orgFileId",attachmentBean.getAttachid());
        resourceHandlerMsg.setCurrentCommand(1);
        resourceHandlerMsg.setPara(paraMap);
        if(resourceHandlerMsg.isSuccess()){
            resourceHandlerMsg.setMsgInfo("文件上传至媒体服务器");
        }
    }

    /**
     * 多图 处理
     * @param resourceHandlerMsg
     * @throws Exception
     */
    private void dealMultPicResource(ResourceHandlerMsg resourceHandlerMsg) throws Exception {
        //获取图片 要求类型
        String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.resource.config","picRequiredType");
        //获取图片上传路径
        String picUploadPath = ConfigHolder.getConfigValue("org.solvera.components.resource.config","picUploadPath");
        //上传文件
        uploadFileToLocal(resourceHandlerMsg,fileRequiredType,picUploadPath);
        if(resourceHandlerMsg.isSuccess()){
            resourceHandlerMsg.setMsgInfo("图片上传至媒体服务器");
        }
    }

    /**
     * AICC 课件资源处理
     * @param resourceHandlerMsg
     * @throws Exception
     */
    private void dealAiccResource(ResourceHandlerMsg resourceHandlerMsg) throws Exception{
        //获取 AICC 上传路径和 文件类型（有媒体服务时，文件类型取自媒体服务）
        String fileRequiredType = "";
        String aiccZipPath = "";

        String mediaCode = resourceHandlerMsg.getMediaCode();
        // With a media code, the allowed suffixes come from that media service's supported
        // formats. If the code finds no service, both strings stay empty, and "".split(",") gives
        // [""], so a file such as "a.zip" is rejected.
        if(PropertyUtil.objectNotEmpty(mediaCode)) {
            MediaServiceBean mediaBean = findMediaBeanByCode(resourceHandlerMsg.getMediaCode());
            if (PropertyUtil.objectNotEmpty(mediaBean)){
                fileRequiredType = mediaBean.getSupportFormat();
                aiccZipPath = ConfigHolder.getConfigValue("org.solvera.components.resource.config","aiccUploadPath");
            }
        }else{
           // With no media code, both the suffix list and the path come from the component
           // configuration.
           fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.resource.config","aiccRequiredType");
           aiccZipPath = ConfigHolder.getConfigValue("org.solvera.components.resource.config","aiccUploadPath");
        }
        uploadFileToLocal(resourceHandlerMsg,fileRequiredType,aiccZipPath);
        if(resourceHandlerMsg.isSuccess()){
            resourceHandlerMsg.setMsgInfo("AICC课件解压缩");
        }
    }
    /**
     * SCORM 课件资源处理
     * @param resourceHandlerMsg
     * @throws Exception
     */
    private void dealScormResource(ResourceHandlerMsg resourceHandlerMsg) throws Exception {
        //获取配置文件中的  文件上传路径和 文件类型
        String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.resource.config","scormRequiredType");
        String scormZipPath = ConfigHolder.getConfigValue("org.solvera.components.resource.config","scormUploadPath");
        //上传zip 包到SCORM 包所在目录
        uploadFileToLocal(resourceHandlerMsg,fileRequiredType,scormZipPath);
        if(resourceHandlerMsg.isSuccess()){
            resourceHandlerMsg.setMsgInfo("Scorm课件解压缩");
        }
    }

    /**
     *
     * 媒体文档 资源 处理
     *
     */
    private void dealDocResource(ResourceHandlerMsg resourceHandlerMsg) throws Exception {
        //获取要求 文件的后缀名
        String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.resource.config","docRequiredType");
        //获取文档上传路径
        String docUploadPath = ConfigHolder.getConfigValue("org.solvera.components.resource.config","docUploadPath");
        //上传文件
        uploadFileToLocal(resourceHandlerMsg,fileRequiredType,docUploadPath);
        if(resourceHandlerMsg.isSuccess()){
            resourceHandlerMsg.setMsgInfo("文档上传至媒体服务器");
        }
    }

    /**
     * 处理视频资源
     * @param resourceHandlerMsg
     * @throws Exception
     */
    private void dealVideoResource(ResourceHandlerMsg resourceHandlerMsg) throws Exception {
        //获取要求 文件的后缀名
        String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.resource.config","videoRequiredType");
        //获取视频上传路径
        String videoUploadPath = ConfigHolder.getConfigValue("org.solvera.components.resource.config","videoUploadPath");
        //上传文件
        uploadFileToLocal(resourceHandlerMsg,fileRequiredType,videoUploadPath);
        if(resourceHandlerMsg.isSuccess()){
            resourceHandlerMsg.setMsgInfo("视频上传至媒体服务器");
        }

    }


    /***
     * 文件上传 至 本地
     */
    private void uploadFileToLocal(ResourceHandlerMsg resourceHandlerMsg,String fileRequiredType,String dstFilePath) throws Exception {
        //获取原文件名称
        String srcFileName = fileBaseName(file.getOriginalFilename());
        // Only the part after the last path separator of the client-supplied name is used, both
        // for the stored file and for the suffix.
        String fileSuff = srcFileName.substring(srcFileName.lastIndexOf(".")+1);
        // currentCommand is set before validation, so a rejected file also returns with the value
        // 1.
        resourceHandlerMsg.setCurrentCommand(1);
        //判断文件格式
        String[] fileSuffArr = fileRequiredType.split(",");
        boolean flag = false;
        for (String suff : fileSuffArr){
            if(suff.equalsIgnoreCase(fileSuff)){
                resourceHandlerMsg.setSuccess(true);
                flag = true;
                break;
            }
        }
        if (!flag){
            resourceHandlerMsg.setSuccess(false);
            resourceHandlerMsg.setMsgInfo("文件格式必须为 "+fileRequiredType);
            return;
        }

        //创建  保存原文件的临时文件夹
        // - 声明临时文件夹名称
        String tempFile = UUID.randomUUID().toString();
        // - 要传递的参数
        Map<String,String> paraMap = new HashMap<String,String>();
        paraMap.put("fileSuff",fileSuff);
        paraMap.put("srcFileName",srcFileName);
        // -  临时文件夹路径
        paraMap.put("fileTempParentPath",dstFilePath+"/"+tempFile);
        // -- 创建  File 对象
        File localFile = new File(dstFilePath+"/"+tempFile+"/"+srcFileName);
        File tempDir = new File(dstFilePath+"/"+tempFile);
        // The stored file must resolve directly inside the new folder. For a name of "..",
        // localFile resolves to dstFilePath itself, whose parent is not tempDir, so the upload is
        // rejected here.
        if (!tempDir.getCanonicalFile().equals(localFile.getCanonicalFile().getParentFile())) {
            throw new IllegalArgumentException("Invalid file name: " + srcFileName);
        }
        // -- 创建相关的父级目录
        if(!localFile.getParentFile().exists()){
            localFile.getParentFile().mkdirs();
        }
       // -- 执行 文件保存操作
        file.transferTo(localFile);
        // filePath is recorded only after transferTo returns, so the map never names a file that
        // was not written.
        paraMap.put("filePath",dstFilePath+"/"+tempFile+"/"+srcFileName);
        paraMap.put("newFileName",srcFileName.substring(0,srcFileName.lastIndexOf(".")));
        paraMap.put("fileSize",file.getSize()+"");
        // The old location is joined to the same upload directory, so the stored location is taken
        // as relative to it, for example "<dst>/<oldLocation>".
        if (PropertyUtil.objectNotEmpty(resourceBasicBean.getResourceLocation())){
            paraMap.put("oldFilePath",dstFilePath+"/"+resourceBasicBean.getResourceLocation());
        }

        if (PropertyUtil.objectNotEmpty(resourceBasicBean.getOrgFileId())) {
            // The previous attachment id is only passed on here, and nothing is deleted in this
            // branch.
            paraMap.put("oldOrgFileId",resourceBasicBean.getOrgFileId());
        }
        resourceHandlerMsg.setCurrentCommand(1);
        resourceHandlerMsg.setPara(paraMap);

    }
    private static String fileBaseName(String fileName) {
        // Taking the later of '/' and '\' handles both separators: "C:\docs\a.mp4" gives "a.mp4",
        // and a name with neither separator comes back unchanged.
        int idx = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        return idx >= 0 ? fileName.substring(idx + 1) : fileName;
    }
    /**
     * Each command is bound to one resource bean and one file, and perform reads both when it
     * runs.
     */
    public UploadResourceCommand(ResourceBasicBean resourceBasicBean , MultipartFile file) {
        this.resourceBasicBean = resourceBasicBean;
        this.file = file;
    }
    public MediaServiceBean findMediaBeanByCode(String serviceCode){
        // The media service is looked up from the Spring context by bean name on each call instead
        // of being injected.
        IMediaServiceService mediaServiceService = (IMediaServiceService) SpringBeanUtils.getBean("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl");
        return mediaServiceService.findMediaServiceByCode(serviceCode);
    }
}
