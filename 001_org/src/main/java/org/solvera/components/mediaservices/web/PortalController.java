/*
 * Spring MVC controller for read-only media endpoints under an open path. It streams attachment
 * bytes, returns one play URL or a list of URLs built by the media service, and reports the
 * protocol of the default image service named in module configuration. Results go into the Model,
 * and each String handler returns an empty view name.
 */
package org.solvera.components.mediaservices.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @class org.solvera.components.mediaservices.web.PortalController
 */
@RequestMapping("/components/mediaservices/open")
@Controller("org.solvera.components.mediaservices.web.PortalController")
public class PortalController {

    /**
     * 附件服务
     */
    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

    /**
     * Builds the single play URL and the URL lists for the two lookup endpoints.
     */
    @Autowired
    @Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
    private IMediaServices mediaServices;

    /**
     * 媒体服务配置service
     */
    @Autowired
    @Qualifier("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
    private IMediaServiceService mediaServiceService;

    /**
     * 播放媒体   返回二进制流
     *
     * @param attachmentId 附件id
     * @param model
     * @param request
     * @throws Exception
     */
    @RequestMapping("/playswf")
    public void playMedia(String attachmentId, Model model, HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Writes the attachment's bytes directly to the response without setting any headers.
        attachmentService.downloadAttachment(attachmentService.findAttachment(attachmentId), response.getOutputStream());

    }

    /**
     * 查询视频播放地址
     * @param attachmentId
     * @param serviceCode
     * @param model
     * @param request
     * @throws Exception
     */
    @RequestMapping("/findPlayUrl")
    public String findPlayUrl(String attachmentId, String serviceCode, Model model, HttpServletRequest request) throws Exception {
        // URL building is left entirely to the media service; a null result would throw on the
        // escaping line.
        String url = mediaServices.playMedia(attachmentId, serviceCode);
        // Only "#" and space are percent-encoded, e.g. "my file#2" becomes "my%20file%232".
        url = url.replaceAll("#", "%23").replaceAll(" ", "%20");
        model.addAttribute("playUrl", url);
        return "";
    }

    /**
     * 查询播放地址列表
     * @param groupId
     * @param serviceCode
     * @param model
     * @param request
     * @throws Exception
     */
    @RequestMapping("/findPlayUrlList")
    public String findPlayUrlList(String groupId, String serviceCode, Model model, HttpServletRequest request) throws Exception {
        // Unlike the single-URL endpoint, these URLs are passed through without escaping.
        model.addAttribute("playUrlList", mediaServices.findPlayUrl(groupId, serviceCode));
        return "";
    }

    /**
     * 查询图片地址
     * @param model
     * @param request
     * @throws Exception
     */
    @RequestMapping("/findImageProtocol")
    public String findImageProtocol(Model model, HttpServletRequest request) throws Exception {
        // The configuration value is a service code, which is then resolved to its service record.
        String defultImageService = ConfigHolder.getConfigValue("org.solvera.components.mediaservices", "DEFULT_IMAGE_SERVICE");
        // Throws NullPointerException when no service matches the configured code.
        model.addAttribute("serviceProtocol", mediaServiceService.findMediaServiceByCode(defultImageService).getServiceProtocol());
        return "";
    }




}
