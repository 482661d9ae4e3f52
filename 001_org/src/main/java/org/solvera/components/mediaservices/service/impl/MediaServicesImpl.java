/*
 * Validates, stores and serves media files through named media services. Each upload looks up a
 * MediaServiceBean by code and rejects any file whose extension is not in its supported formats.
 * It then saves every file as an attachment in the service's save location and passes the files
 * and any parameters to the MediaHandler. List uploads put all files into one attachment group
 * before a single handler call. Playback methods join the service protocol to attachment URLs,
 * picking related files from the attachment's group, while delete and download calls go straight
 * to the attachment service.
 */
package org.solvera.components.mediaservices.service.impl;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.bean.QueryAttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.MediaPlayer;
import org.solvera.components.mediaservices.MediaServiceConfig;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.mediaservices.service.MediaHandler;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Spring service registered under its full class name; it holds no state besides the three
 * injected services, so one instance can be shared across calls.
 */
@Service(value = "org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
public class MediaServicesImpl implements IMediaServices {
    /**
     * Receives each upload only after it has been saved as an attachment, together with the
     * service config and optional parameters.
     */
    @Autowired
    @Qualifier(value ="org.solvera.components.mediaservices.service.MediaHandler")
    private MediaHandler handler;

    /**
     * Stores, finds, groups, downloads and deletes attachments, and resolves their file URLs;
     * every upload and playback path goes through it.
     */
    @Autowired
    @Qualifier(value = "org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

    /**
     * Resolves a service code to its MediaServiceBean, which supplies the supported formats, save
     * location, protocol, service type and convert type.
     */
    @Autowired
    @Qualifier(value = "org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
    private IMediaServiceService mediaServiceService;

    @Override
    public String addUploadFile(File sourceFile, String serviceCode,String groupId,Map<String, String> param) throws Exception{
        MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(serviceCode);
        // The extension is matched case-insensitively against each entry of the comma-separated
        // supported formats. For example, "MP4" passes when the list is "flv,mp4,avi".
        if(!Arrays.asList(mediaService.getSupportFormat().toLowerCase().split(",")).contains(FilenameUtils.getExtension(sourceFile.getName()).toLowerCase())){
            throw new Exception("上传文件格式错误，该服务所支持格式为:" + mediaService.getSupportFormat());
        }
        AttachmentBean sourceAttachment = new AttachmentBean();
        // The upload time is set before saving so the stored record carries it.
        sourceAttachment.setUpload_time(Calendar.getInstance().getTimeInMillis());
        // A blank group id is left unset on the bean, so the saved attachment only joins a group
        // when the caller names one.
        if(PropertyUtil.objectNotEmpty(groupId)){
            sourceAttachment.setAttach_group_id(groupId);
        }
        // Saving comes before handling so the handler gets a bean already filled in by the save;
        // the returned id is read back from that same bean.
        attachmentService.saveAttachment(sourceAttachment,sourceFile.getAbsolutePath(),mediaService.getSaveLocation());
        handler.handle(sourceFile,sourceAttachment,mediaService,param);
        return sourceAttachment.getAttachid();
    }

    @Override
    public String addUploadFile(File sourceFile,String groupId, Map<String, String> param)throws Exception {
        // The service code comes from the module config key DEFULT_IMAGE_SERVICE, and the call
        // then goes to the four-argument overload.
        String mediaServiceCode = ConfigHolder.getConfigValue(
                "org.solvera.components.mediaservices",
                "DEFULT_IMAGE_SERVICE");
        return addUploadFile(sourceFile,mediaServiceCode,groupId,param);
    }


    @Override
    public String addUploadFile(File sourceFile, String serviceCode)throws Exception {
        MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(serviceCode);
        // Same extension check as the main overload; a rejected file is never saved.
        if(!Arrays.asList(mediaService.getSupportFormat().toLowerCase().split(",")).contains(FilenameUtils.getExtension(sourceFile.getName()).toLowerCase())){
            throw new Exception("上传文件格式错误，该服务所支持格式为:" + mediaService.getSupportFormat());
        }
        AttachmentBean sourceAttachment = new AttachmentBean();
        sourceAttachment.setUpload_time(Calendar.getInstance().getTimeInMillis());
        attachmentService.saveAttachment(sourceAttachment,sourceFile.getAbsolutePath(),mediaService.getSaveLocation());
        // No caller parameters exist in this overload, so the handler gets null.
        handler.handle(sourceFile,sourceAttachment,mediaService,null);
        return sourceAttachment.getAttachid();
    }

    @Override
    public String addUploadFile(File sourceFile,String serviceCode,String groupId) throws Exception{
        MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(serviceCode);
        if(!Arrays.asList(mediaService.getSupportFormat().toLowerCase().split(",")).contains(FilenameUtils.getExtension(sourceFile.getName()).toLowerCase())){
            throw new Exception("上传文件格式错误，该服务所支持格式为:" + mediaService.getSupportFormat());
        }
        AttachmentBean sourceAttachment = new AttachmentBean();
        sourceAttachment.setUpload_time(Calendar.getInstance().getTimeInMillis());
        if(PropertyUtil.objectNotEmpty(groupId)){
            sourceAttachment.setAttach_group_id(groupId);
        }
        attachmentService.saveAttachment(sourceAttachment,sourceFile.getAbsolutePath(),mediaService.getSaveLocation());
        handler.handle(sourceFile,sourceAttachment,mediaService,null);
        // Returns the caller's group id when one was given; otherwise it returns whatever group id
        // the save left on the bean.
        if(PropertyUtil.objectNotEmpty(groupId)){
            return groupId;
        }else{
            return sourceAttachment.getAttach_group_id();
        }
    }


    @Override
    public String addUploadFile(List<File> sourceFileList, String serviceCode) throws Exception{
        MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(serviceCode);
        // One timestamp is taken up front so every file in the batch gets the same upload time.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        String groupId = "";
        // Every file is checked before any is saved, so one bad extension in the list throws and
        // leaves nothing stored.
        for(File file : sourceFileList){
            if(!Arrays.asList(mediaService.getSupportFormat().toLowerCase().split(",")).contains(FilenameUtils.getExtension(file.getName()).toLowerCase())){
                throw new Exception("上传文件格式错误，该服务所支持格式为:" + mediaService.getSupportFormat());
            }
        }
        // The group id read back after each save is passed to the next file. For example, with
        // files a and b, if saving a leaves group G on its bean, b is saved into G, and G is
        // returned.
        for(File file : sourceFileList) {
            AttachmentBean sourceAttachment = new AttachmentBean();
            if(PropertyUtil.objectNotEmpty(groupId)){
                sourceAttachment.setAttach_group_id(groupId);
            }
            sourceAttachment.setUpload_time(timeInMillis);
            attachmentService.saveAttachment(sourceAttachment, file.getAbsolutePath(), mediaService.getSaveLocation());
            groupId = sourceAttachment.getAttach_group_id();
        }
        // The handler runs once for the whole batch with the shared group id. An empty list saves
        // nothing and calls the handler with an empty group id.
        handler.handle(sourceFileList,groupId,mediaService,null);
        return groupId;
    }

    @Override
    public String addUploadFile(List<File> sourceFileList, String serviceCode,Map<String, String> params) throws Exception {
        MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(serviceCode);
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        String groupId = "";
        // All extensions are checked before any save, as in the two-argument list overload.
        for(File file : sourceFileList){
            if(!Arrays.asList(mediaService.getSupportFormat().toLowerCase().split(",")).contains(FilenameUtils.getExtension(file.getName()).toLowerCase())){
                throw new Exception("上传文件格式错误，该服务所支持格式为:" + mediaService.getSupportFormat());
            }
        }
        for(File file : sourceFileList) {
            AttachmentBean sourceAttachment = new AttachmentBean();
            if(PropertyUtil.objectNotEmpty(groupId)){
                sourceAttachment.setAttach_group_id(groupId);
            }
            sourceAttachment.setUpload_time(timeInMillis);
            attachmentService.saveAttachment(sourceAttachment, file.getAbsolutePath(), mediaService.getSaveLocation());
            groupId = sourceAttachment.getAttach_group_id();
        }
        // Matches the two-argument list overload except that the caller's params reach the
        // handler.
        handler.handle(sourceFileList,groupId,mediaService,params);
        return groupId;
    }

    @Override
    public void downloadFile(String attachmentId, OutputStream os) {
        // Looks up the attachment by id and streams its content into the caller's stream, which
        // this method does not close.
        attachmentService.downloadAttachment(attachmentService.findAttachment(attachmentId),os);
    }

    @Override
    public MediaPlayer getMediaPlayer(String attachmentId,String serviceCode) {
        // The attachment id is checked first, so when both arguments are blank the message names
        // the attachment id.
        if(attachmentId == null || "".equals(attachmentId)){
            throw new IllegalArgumentException("attachmentId can not by null!");
        } else if(serviceCode == null || "".equals(serviceCode)){
            throw new IllegalArgumentException("serviceCode can not by null!");
        }
        MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(serviceCode);
        AttachmentBean attachment = attachmentService.findAttachment(attachmentId);
        if(mediaService == null || attachment == null){
            throw  new IllegalArgumentException("serviceCode or attachmentId can not query result!attachmentId:" + attachmentId + ",serviceCode:" + serviceCode);
        }
        String fileUrl = attachmentService.getFileUrl(attachmentId);
        // The play prefix is the file URL cut just before the last occurrence of the attachment's
        // name. For example, ".../g1/a.mp4" with name "a.mp4" gives ".../g1/".
        String playUrl = fileUrl.substring(0, fileUrl.lastIndexOf(attachment.getAttachname()));
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setPlayPrefix(mediaService.getServiceProtocol() + playUrl);
        // A null convert type is passed as 0 when choosing the media type.
        mediaPlayer.setMediaType(MediaPlayer.MediaType.getMediaType(mediaService.getServiceType(),mediaService.getConvertType()==null?0:mediaService.getConvertType().intValue()));
        mediaPlayer.setServiceCode(serviceCode);
        List<AttachmentBean> fileList = attachmentService.getAttachmentByGroupType(attachment.getAttach_group_id(),null);
        List<String> fileNames = new ArrayList<String>();
        // Every other attachment in the group is listed. Entries with the same name as the
        // requested attachment are listed only when the requested attachment's extension is
        // exactly "pdf".
        for(AttachmentBean bean : fileList){
            if(bean.getAttachname().equals(attachment.getAttachname())){
                if("pdf".equals(attachment.getAttachextname())){
                    fileNames.add(bean.getAttachname());
                }
            }else{
                fileNames.add(bean.getAttachname());
            }
        }
        mediaPlayer.setFileNames(fileNames);
        return mediaPlayer;
    }

    @Override
    public String playMedia(String attachmentId,String serviceCode){
        String url = "";
        MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(serviceCode);
        AttachmentBean attachment = attachmentService.findAttachment(attachmentId);

        // Only service types 1 and 2 build a URL. Any other type, or an unknown service code, returns
        // an empty string.
        if(mediaService != null && mediaService.getServiceType().intValue()==MediaServiceConfig.MEDIA_SERVICE_TYPE_DOC){
            // For document services whose convert type is PDF, the URL points at the first
            // attachment in the group with extension "pdf". If none exists, an empty id is passed
            // to getFileUrl.
            if(mediaService.getConvertType()!=null && MediaServiceConfig.COVER_TYPE_PDF==mediaService.getConvertType().intValue()){
                String pdfAttachmentId = "";
                List<AttachmentBean> groupAttachmentList = attachmentService.getAttachmentByGroupType(attachment.getAttach_group_id(), null);
                for(AttachmentBean bean : groupAttachmentList){
                    if("pdf".equals(bean.getAttachextname())){
                        pdfAttachmentId = bean.getAttachid();
                        break;
                    }
                }
                url = mediaService.getServiceProtocol() + attachmentService.getFileUrl(pdfAttachmentId);
            }else{
                // Any other document service gets a relative playswf.json URL whose attachmentId
                // may be empty when no group member matches the configured format.
                url = "components/mediaservices/open/playswf.json?attachmentId="+findSwfAttachmentId(attachment);
            }
        }else if(mediaService != null && mediaService.getServiceType().intValue()==MediaServiceConfig.MEDIA_SERVICE_TYPE_VIDEO){
            // Video services play the requested attachment's own file URL.
            url = mediaService.getServiceProtocol() + attachmentService.getFileUrl(attachmentId);
        }
        return url;
    }

    /**
     * Finds the attachment in the same group whose extension is the configured document output format.
     * @param attachment source attachment
     * @return the attachment id, or an empty string if none matches
     */
    private String findSwfAttachmentId(AttachmentBean attachment) {
        String swfAttachmentId = "";
        // The target extension is read from the module config key DOC_OUTPUT_FORMAT on each call
        // and compared case-sensitively with each group member's extension; the first match wins.
        String targetFmt =ConfigHolder.getConfigValue("org.solvera.components.mediaservices","DOC_OUTPUT_FORMAT");
        List<AttachmentBean> groupAttachmentList = attachmentService.getAttachmentByGroupType(attachment.getAttach_group_id(), null);
        for(AttachmentBean bean : groupAttachmentList){
            if(targetFmt.equals(bean.getAttachextname())){
                swfAttachmentId = bean.getAttachid();
                break;
            }
        }
        return swfAttachmentId;
    }

    @Override
    public boolean deleteByAttachmentId(String attachmentId) throws Exception {
        // Wraps the single id in an array for the bulk delete; failures surface as exceptions, so
        // a normal return is always true.
        attachmentService.deleteAttachment(new String[]{attachmentId});
        return true;
    }

    @Override
    public boolean deleteByGroupId(String groupId) throws Exception {
        // Deletes every attachment in the group; like the single delete, it returns true whenever
        // no exception is thrown.
        attachmentService.deleteAttachmentByGroupId(groupId);
        return true;
    }

    @Override
    public List<MediaServiceBean> findMediaServiceList() {
        return mediaServiceService.findMediaServiceList();
    }

    @Override
    public List<String> findPlayUrl(String groupId,String serviceCode) {
        MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(serviceCode);
        List<AttachmentBean> attaList = attachmentService.getAttachmentByGroupType(groupId, null);
        List<String> urlList = new ArrayList<String>();
        // If the service code is unknown or the group has no attachments, an empty list is
        // returned instead of null.
        if(PropertyUtil.objectNotEmpty(mediaService) && PropertyUtil.objectNotEmpty(attaList)){
            for(AttachmentBean bean : attaList){
                // Each URL is the service protocol followed by the attachment's file URL, in the
                // order the attachment service returns the group.
                urlList.add(mediaService.getServiceProtocol()+attachmentService.getFileUrl(bean.getAttachid()));
            }
        }

        return urlList;
    }

    @Override
    public List<String> findDocPlayUrl(String mediaServiceCode, String attachmentId) {
        List<String> docPlayUrl = new ArrayList<String>();
        // Only attachments that have a group id produce URLs; a blank id, missing attachment or
        // missing group gives an empty list.
        if(PropertyUtil.objectNotEmpty(attachmentId)){
            AttachmentBean attachmentBean = attachmentService.findAttachment(attachmentId);
            if(PropertyUtil.objectNotEmpty(attachmentBean))  {
                if(PropertyUtil.objectNotEmpty(attachmentBean.getAttach_group_id())){
                    QueryAttachmentBean query =  new QueryAttachmentBean();
                    query.setSearch_attach_group_id(attachmentBean.getAttach_group_id());
                    query.setPageSize(-1);
                    // The query is limited to the group's members with extension "jpg".
                    query.setSearchAttachextname("jpg");
                    QueryAttachmentBean bean = attachmentService.getPageListByGroupId(query);
                    String playPath = "";
                    // Without a service code the prefix stays empty, so URLs start with "/".
                    if(PropertyUtil.objectNotEmpty(mediaServiceCode)){
                        MediaServiceBean mediaBean = mediaServiceService.findMediaServiceByCode(mediaServiceCode);
                        playPath = mediaBean.getServiceProtocol();
                    }
                    for(AttachmentBean attBean : bean.getResultList()){
                        docPlayUrl.add(playPath + "/" +attachmentBean.getAttach_group_id()+"/"+attBean.getAttachname());
                    }
                }
            }
        }
        return docPlayUrl;
    }

    @Override
    public List<String> findPlayUrl(String groupId, String serviceCode,String attachextname) {
        MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(serviceCode);
        // Unlike the two-argument findPlayUrl, only group members with the given extension are
        // fetched, and the URLs are built the same way.
        List<AttachmentBean> attaList = attachmentService.getAttachmentByGroupExtName(groupId,attachextname);
        List<String> urlList = new ArrayList<String>();
        if(PropertyUtil.objectNotEmpty(mediaService) && PropertyUtil.objectNotEmpty(attaList)){
            for(AttachmentBean bean : attaList){
                urlList.add(mediaService.getServiceProtocol()+attachmentService.getFileUrl(bean.getAttachid()));
            }
        }
        return urlList;
    }

}
