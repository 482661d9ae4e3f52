/*
 * Spring MVC controller for the media workbench. It uploads media files, builds play URLs for
 * documents, videos and image groups, streams attachment bytes, lists the service configurations
 * and crops uploaded images. Uploads are first written to a temp file, then passed to the media or
 * image service. Play URLs come from attachment records and the media service configuration chosen
 * by service code. A document's URL points back to this controller's playMedia endpoint with the
 * ID of a sibling attachment in the converted format. Every String handler returns an empty view
 * name and puts its results only in the Model.
 */
package org.solvera.components.mediaservices.web;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.FilenameUtils;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.MediaServiceConfig;
import org.solvera.components.mediaservices.MediaServicesTempFileUtils;
import org.solvera.components.mediaservices.exception.MediaserviceException;
import org.solvera.components.mediaservices.service.IImageServices;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.mediaservices.service.MediaHandler;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.json.ClientMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 媒体服务播放controller
 */
@RequestMapping("/workbench/mediaservices/play")
@Controller("org.solvera.components.mediaservices.web.MediaServicesController")
public class MediaServicesController {

    /**
     * 媒体播放service
     */
    @Autowired
    @Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
    private IMediaServices mediaServices;

    /**
     * 图片服务service
     */
    @Autowired
    @Qualifier("org.solvera.components.mediaservices.service.impl.ImageServicesImpl")
    private IImageServices imageServices;

    /**
     * 媒体服务流程组装
     */
    @Autowired
    @Qualifier("org.solvera.components.mediaservices.service.MediaHandler")
    private MediaHandler handler;

    /**
     * Serves attachment lookups, file URLs, group listings and byte downloads for findPlayUrl,
     * playMedia and findSwfAttachmentId.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

    /**
     * 媒体服务配置service
     */
    @Autowired
    @Qualifier("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
    private IMediaServiceService mediaServiceService;

    /**
     * 添加文件
     *
     * @param file
     * @param serviceCode
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/addFile")
    public String addFile(MultipartFile file, String serviceCode, Model model, HttpServletRequest request) throws Exception {
        // An empty upload is skipped, so the model gets neither an attachId nor a warning.
        if (!file.isEmpty()) {
            // The cast requires the upload to come from the Commons multipart resolver; any other
            // MultipartFile type fails here with ClassCastException.
            CommonsMultipartFile commonsFile = (CommonsMultipartFile) file;
            FileItem fileItem = commonsFile.getFileItem();
            // FilenameUtils.getName strips any directory part the client sends, e.g.
            // "C:\docs\a.mp4" becomes "a.mp4", so the temp file carries only the bare name.
            File tempFile = MediaServicesTempFileUtils.createTempFile(FilenameUtils.getName(fileItem.getName()));
            file.transferTo(tempFile);
            // A non-empty attachId is returned to the client; a null or empty one produces the
            // format warning instead.
            String attachId = mediaServices.addUploadFile(tempFile, serviceCode);
            if (PropertyUtil.objectNotEmpty(attachId)) {
                model.addAttribute("attachId", attachId);
            } else {
                ClientMessage.addClientMessage(model, "温馨提示",
                                "上传文件格式错误", ClientMessage.severity_level.warning);
            }
        }
        return "";
    }

    /**
     * 播放媒体url返回
     *
     * @param attachmentId 附件id
     * @param model
     * @param request
     * @throws MalformedURLException
     */
    @RequestMapping("/findPlayUrl")
    public String findPlayUrl(String attachmentId, String serviceCode, Model model, HttpServletRequest request) throws MalformedURLException {

        // Both stay empty when the service code is unknown or its type is neither document nor
        // video, and the model then carries empty strings.
        String url = "";
        String mediaType = "";

        // The attachment is loaded before the type check, but only the document branch uses it.
        AttachmentBean attachment = attachmentService.findAttachment(attachmentId);
        MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(serviceCode);
        // 服务类型 1:swf文档 2:视频
        if (mediaService != null && mediaService.getServiceType().intValue() == MediaServiceConfig.MEDIA_SERVICE_TYPE_DOC) {
            // Relative URL back to this controller's playMedia endpoint, using the converted
            // sibling's ID; if no sibling matches, the ID part is empty.
            url = "../workbench/mediaservices/play/playMedia.json?attachmentId=" + findSwfAttachmentId(attachment);
            mediaType = "swf";
        } else if (mediaService != null && mediaService.getServiceType().intValue() == MediaServiceConfig.MEDIA_SERVICE_TYPE_VIDEO) {
            // The video URL is the service protocol prefix joined directly to the attachment's
            // file URL, so the prefix must supply any trailing separator.
            url = mediaService.getServiceProtocol() + attachmentService.getFileUrl(attachmentId);
            mediaType = "video";
        }

        // Only "#" and space are escaped, e.g. "a b#1.mp4" becomes "a%20b%231.mp4"; neither
        // pattern is a regex special character, and neither replacement creates the other, so
        // order does not matter.
        url = url.replaceAll("#", "%23").replaceAll(" ", "%20");
        model.addAttribute("url", url);
        model.addAttribute("mediaType", mediaType);
        return "";
    }

    /**
     * 播放媒体   返回二进制流
     *
     * @param attachmentId 附件id
     * @param model
     * @param request
     * @throws Exception
     */
    @RequestMapping("/playMedia")
    public void playMedia(String attachmentId, Model model, HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Copies the attachment's bytes straight to the response stream; this method sets no
        // content type or headers.
        attachmentService.downloadAttachment(attachmentService.findAttachment(attachmentId), response.getOutputStream());

    }

    /**
     * 查询所有的service
     *
     * @param model
     * @param request
     * @param response
     */
    @RequestMapping("/findMediaService")
    public String findMediaService(Model model, HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Every configured service is returned, with no filtering.
        model.addAttribute("mediaServiceList", mediaServiceService.findMediaServiceList());

        return "";
    }

    /**
     * 查询文件的swf id
     *
     * @param attachment
     * @return
     */
    public String findSwfAttachmentId(AttachmentBean attachment) {
        // Stays empty when no attachment in the group has the target extension.
        String swfAttachmentId = "";
        // The target extension is read from module configuration, and the comparison below is
        // case-sensitive.
        String targetFmt = ConfigHolder.getConfigValue("org.solvera.components.mediaservices", "DOC_OUTPUT_FORMAT");
        // Loads the attachments that share the given attachment's group, which can include that
        // attachment itself.
        List<AttachmentBean> groupAttachmentList = attachmentService.getAttachmentByGroupType(attachment.getAttach_group_id(), null);
        // The first attachment whose extension equals the configured format wins; later matches
        // are ignored.
        for (AttachmentBean bean : groupAttachmentList) {
            if (targetFmt.equals(bean.getAttachextname())) {
                swfAttachmentId = bean.getAttachid();
                break;
            }
        }
        return swfAttachmentId;
    }

    /**
     * 图片裁剪
     *
     * @param file
     * @param width
     * @param height
     * @param x
     * @param y
     * @param cropWidthStr
     * @param attmentId
     * @param request
     * @param model
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/imageCropUpload")
    public String imageCropUpload(@RequestParam("file") MultipartFile file, String width, String height, String x, String y, String cropWidthStr,
                                  String attmentId, HttpServletRequest request, Model model) throws Exception {
        // MultipartFile.getName gives the form field name, so this is only a fallback for
        // non-Commons uploads.
        String fileName = file.getName();
        if (file instanceof CommonsMultipartFile) {
            CommonsMultipartFile cf = (CommonsMultipartFile) file;
            // For Commons uploads the original client file name is used, with any directory part
            // removed.
            fileName = FilenameUtils.getName(cf.getFileItem().getName());
        }
        // Crop parameters are passed on as the raw request strings, unparsed and possibly null,
        // under the keys the image service reads.
        Map<String, String> params = new HashMap<String, String>();
        params.put("w", width);
        params.put("h", height);
        params.put("x", x);
        params.put("y", y);
        params.put("crop_w", cropWidthStr);
        // This handler always sends isAsync as the string "false".
        params.put("isAsync", "false");

        // Only the extension is lowercased, e.g. "Photo.JPG" becomes "Photo.jpg"; a name without
        // an extension gets no trailing dot.
        String extension = FilenameUtils.getExtension(fileName).toLowerCase();
        fileName = FilenameUtils.removeExtension(fileName) + (extension.isEmpty() ? "" : "." + extension);
        File target = MediaServicesTempFileUtils.createTempFile(fileName);
        file.transferTo(target);// 把上传的写到这个目标文件路径

        // Stays true unless the service throws MediaserviceException; any other exception
        // propagates out of the handler.
        boolean isSuccess = true;
        String newAttmentId = "";
        try {
            newAttmentId = imageServices.doImageCropUpload(target, params, attmentId);
        } catch (MediaserviceException e) {
            isSuccess = false;
            ClientMessage.addClientMessage(model, "温馨提示", "图片剪切失败", ClientMessage.severity_level.error);
        }

        model.addAttribute("isSuccess", isSuccess);
        model.addAttribute("newAttmentId", newAttmentId);
        return "";
    }

    /**
     * 图片播放url返回
     *
     * @param groupId 附件组id
     * @param model
     * @param request
     * @throws MalformedURLException
     */
    @RequestMapping("/findPicUrl")
    public String findPicUrl(String groupId, String serviceCode, Model model, HttpServletRequest request) throws MalformedURLException {

        // The media service returns the group's URLs; each is escaped the same way as in
        // findPlayUrl.
        List<String> urlList = mediaServices.findPlayUrl(groupId, serviceCode);
        List<String> newUrlList = new ArrayList<String>();
        for (String picUrl : urlList) {
            picUrl = picUrl.replaceAll("#", "%23").replaceAll(" ", "%20");
            newUrlList.add(picUrl);
        }
        // Unlike findPlayUrl, "url" here holds a list, and mediaType is always "img".
        model.addAttribute("url", newUrlList);
        model.addAttribute("mediaType", "img");
        return "";
    }
}
