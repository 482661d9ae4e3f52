/*
 * Streams a resource's file into the given output stream from the storage that its media
 * configuration names, choosing by configuration code. For FTP video and FTP document storage, it
 * builds a remote directory and file name and delegates to a resource server's doDownloadFile,
 * whose result is returned. Local storage is copied from disk through LocalServerUtils. Attachment
 * storage asks the attachment service bean to write the file by its ID. hasDownLength is passed
 * unchanged to the FTP and local paths. A missing configuration, the old AICC code, a missing
 * local file and unknown codes all return true without writing anything.
 */
package org.solvera.components.gtresource.utils;

import java.io.File;
import java.io.OutputStream;
import java.util.Map;

import org.apache.commons.net.ftp.FTP;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.utils.ftp.FTPBean;
import org.solvera.components.gtresource.utils.ftp.FTPResourceServer;
import org.solvera.components.gtresource.utils.ftp.FtpUtils;
import org.solvera.components.gtresource.utils.upload.LocalServerUtils;
import org.solvera.utils.SpringBeanUtils;

/**
 * 下载文件
 *
 */
public class DownloadFilleUtils {
    /**
     * 下载文件
     * @param resourceInfoDto
     * @return
     */
    public static boolean downloadFileFromServer(ResourceInfoDto resourceInfoDto, OutputStream fileOs, Long hasDownLength) throws Exception{
        //判断当前使用的是哪个媒体服务器
        MultMediaConfigBean mediaConfigBean = resourceInfoDto.getMediaConfigBean();
        // A null bean or an empty parameter string means there is nothing to download, and the
        // method reports true.
        if (null == mediaConfigBean || null == mediaConfigBean.getMultMediaConfigParameter() || "".equals(mediaConfigBean.getMultMediaConfigParameter())) {
            return true;
        }
        //解析存放的参数
        String mediaParaStr = mediaConfigBean.getMultMediaConfigParameter();
        Map<String, String> paraMap = MediaServiceUtils.fillParaMap(mediaParaStr);
        String mediaCode = mediaConfigBean.getMultMediaConfigCode();
        OptResourceServer opeResourceServer = null;
        if ("sjjz_video".equalsIgnoreCase(mediaCode) || "sjjz_ftpdoc".equalsIgnoreCase(mediaCode)) {
            String fullFileName = resourceInfoDto.getResourceLocation();
            String fileName =  fullFileName.substring(fullFileName.lastIndexOf("/")+1);
            StringBuffer filePath = new StringBuffer("");
            if(null != paraMap.get("uploadRootPath") && !"".equals(paraMap.get("uploadRootPath"))){
                filePath.append(paraMap.get("uploadRootPath") + "/");
            }
            if(null != resourceInfoDto.getVendorTag()){
                filePath.append(resourceInfoDto.getVendorTag() + "/");
            }
            // Example: location "x/y/f.pdf" with root "r" and no vendor tag gives fileName "f.pdf"
            // and directory "r/x/y"; a location without '/' makes the end index -1 and substring
            // throws.
            filePath.append(fullFileName.substring(0, (fullFileName.lastIndexOf(fileName)-1)));
            // Defaults to the standard FTP port, 21, when uploadPort is absent; a non-numeric
            // value throws NumberFormatException out of this method.
            int uploadPort = FTP.DEFAULT_PORT;
            if(null != paraMap.get("uploadPort")){
                uploadPort = Integer.parseInt(paraMap.get("uploadPort"));
            }
            FTPBean ftpBean = new FTPBean(paraMap.get("username"), paraMap.get("password"), paraMap.get("uploadAddress"), uploadPort);
            opeResourceServer = new FTPResourceServer(new FtpUtils(), ftpBean, filePath.toString(), fileName, null, null,fileOs, hasDownLength);
            // This is the only branch whose outcome reaches the caller; every other path ends in
            // true.
            return opeResourceServer.doDownloadFile();
        }else if ("sjjz_oldaicc".equalsIgnoreCase(mediaCode)) {
            //Aicc网络服务文件服务器，不做处理
        }else if ("sjjz_localdoc".equalsIgnoreCase(mediaCode) || "sjjz_localvideo".equalsIgnoreCase(mediaCode)) {
            String fileParPath = paraMap.get("mediaPath");
            String fullFileName = resourceInfoDto.getResourceLocation();
            File dstFile = new File(fileParPath + "/" + fullFileName);
            // If the file does not exist, nothing is written and the method still returns true.
            if(dstFile.exists()){
                //如果文件存在则进行下载
                LocalServerUtils.downlocaFile(dstFile, fileOs, hasDownLength);
            }
        }else if ("sjjz_attachment".equalsIgnoreCase(mediaCode)) {
            // The bean is looked up by name at call time, since this static utility has no
            // injected fields.
            IAttachmentService attachService = (IAttachmentService)SpringBeanUtils.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl");
            attachService.downloadAttachment(resourceInfoDto.getFileId(), fileOs);
        }
        return true;
    }
}
