/*
 * Serves attachments over the open gateway path: a plain full download, a resumable download
 * driven by the HTTP Range header, and lookups of one attachment or of a group's attachments. Both
 * download methods load attachment metadata from the attachment service, set download headers,
 * then stream the content. The plain download delegates streaming to the service. The resumable
 * one reads a local file from the attachment's file URL, starting at the requested offset.
 */
package org.solvera.components.gtattachment.web;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.gtattachment.StringUtils;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModuleResource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description 附件Controller
 */
@Controller("org.solvera.components.gtattachment.gatewayinterface.web.DefaultAttachmentController")
@RequestMapping("/components/gtattachment/open")
@ModuleResource(name="components.gtattachment")
public class DefaultAttachmentController {

    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

    /**
     * Maps an upper-case file extension to the content type used in place of
     * application/octet-stream for these audio and video formats.
     */
    public final static Map<String, String> VOICE_CONTENT_TYPE = new HashMap<>();

    static {
        VOICE_CONTENT_TYPE.put("3GP", "video/3gpp");
        VOICE_CONTENT_TYPE.put("WAV", "audio/x-wav");
        VOICE_CONTENT_TYPE.put("AAC", "audio/x-aac");
        VOICE_CONTENT_TYPE.put("MP3", "audio/mpeg");
    }
    /***
     * 方法描述：附件下载
     * @param request
     * @param response
     * @return: void
     */
    @ResponseBody
    @RequestMapping("/downloadAttachment")
    public void downloadAttachment(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            String attachmentId = request.getParameter("attachmentId");
            AttachmentBean attachmentBean = attachmentService.findAttachment(attachmentId);
            // Resetting first discards any headers or buffered output set earlier, so only the
            // headers below reach the client.
            response.reset();
            String fileName = attachmentBean.getAttachname();
            response.setHeader("content-disposition", "attachment; filename="+ StringUtils.toUtf8String(request,fileName));
            response.addHeader("Content-Length", "" + attachmentBean.getSize());
            response.setContentType("application/octet-stream");
            if(PropertyUtil.objectNotEmpty(attachmentBean.getAttachextname())){
                // The extension is upper-cased before lookup, so "mp3" and "MP3" both resolve to
                // audio/mpeg; any unmapped extension keeps application/octet-stream.
                String contentType = VOICE_CONTENT_TYPE.get(attachmentBean.getAttachextname().toUpperCase());
                if(PropertyUtil.objectNotEmpty(contentType)){
                    response.setContentType(contentType);
                }
            }
            attachmentService.downloadAttachment(attachmentBean, response.getOutputStream());
        } catch (Exception e) {
            // Any failure, including an unknown id, is rethrown wrapped in IOException.
            throw new IOException(e);
        }
    }

    /**
     * 断点下载
     * @param attachmentId
     * @param model
     * @param request
     * @param response
     */
    @RequestMapping(value = "/breakPointDownloadAttachment")
    public void breakPointDownloadAttachment(String attachmentId, Model model, HttpServletRequest request,HttpServletResponse response) throws IOException {
        try {
            response.reset();
            Long hasDownLength = 0L;
            if (PropertyUtil.objectNotEmpty(request.getHeader("Range"))) {
                // Only the start of the first range is used. For "bytes=400-" the replace gives
                // "400-", the split gives "400", and the offset becomes 400; any end value in the
                // header is ignored.
                hasDownLength = Long.parseLong(request.getHeader("Range").replaceAll("bytes=", "").split("-")[0]);
            }
            // The check for a missing id comes after the reset, so the client receives an empty
            // response.
            if (!PropertyUtil.objectNotEmpty(attachmentId)) {
                return;
            }
            AttachmentBean attachmentBean = attachmentService.findAttachment(attachmentId);
            Long fileSize =0L;
            // An attachment without a size is treated as size 0, which always falls through to the
            // "length exceeded" branch below.
            if(PropertyUtil.objectNotEmpty(attachmentBean.getSize())){
                fileSize = attachmentBean.getSize();
            }
            if (fileSize > hasDownLength) {
                // Status 206 is set only for a non-zero offset; a download from the start keeps
                // the default status.
                if (hasDownLength > 0) {
                    response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
                }
                // For size 1000 and offset 400, the length is 600, the bytes still to be sent.
                response.setHeader("Content-Length", new Long(fileSize - hasDownLength).toString());
                response.setContentType("application/octet-stream; charset=utf-8");
                response.setHeader("Content-Disposition", "attachment;fileName=" + StringUtils.toUtf8String(request,attachmentBean.getAttachname()));
                // For the same numbers this yields "bytes 400-999/1000"; the header is also sent
                // for a download from offset 0.
                response.setHeader("Content-Range", "bytes " + new Long(hasDownLength).toString()+ "-" + new Long(fileSize-1).toString() + "/" + new Long(fileSize).toString());
                // The attachment is looked up a second time to obtain its file URL, and the URL's
                // path is opened as a local file.
                URL fileUrl = attachmentService.getFileUrl(attachmentService.findAttachment(attachmentId));
                File file = new File(fileUrl.getPath());

                OutputStream os = response.getOutputStream();
                RandomAccessFile raf = null;
                try {
                    raf = new RandomAccessFile(file, "r");
                    byte[] buf = new byte[1024];
                    // Seeking to the offset makes the loop send only bytes from the requested
                    // start to the end of the file.
                    raf.seek(hasDownLength);
                    int len = 0;
                    while ((len = raf.read(buf, 0, 1024)) != -1) {
                        os.write(buf, 0, len);
                    }
                    os.flush();
                } finally {
                    if (null != raf) {
                        raf.close();
                    }
                    if (null != os) {
                        os.close();
                    }
                }
            } else {
                // When the offset is at or beyond the file size, only a model message is set and
                // no file body is written.
                model.addAttribute("message", "下载文件长度已超过文件总长度");
            }

        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * 通过附件id获取附件对象
     * @param attachmentId 附件id
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/getAttachmentInfo")
    public String getAttachmentInfo(String attachmentId, Model model, HttpServletRequest request)throws Exception{
        //只根据附件id获取附件,不校验用户
        model.addAttribute("attachmentBean",attachmentService.findAttachment(attachmentId));
        // The attachment is returned by id alone, without checking which user owns it.
        return "";
    }

    /**
     * 通过附件组id获取附件列表
     * @param groupId
     * @param model
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/findGroupAttachment")
    public String findGroupAttachment(String groupId,Model model,HttpServletRequest request)throws Exception{
        //只获取某个组的附件
        model.addAttribute("attachmentList",attachmentService.getAttachmentByGroupType(groupId,null));
        // The second argument is passed as null, so the group lookup is made with no group type
        // restriction.
        return "";
    }
}
