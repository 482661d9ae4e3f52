/*
 * Deletes a resource's stored file from whichever media server the old configuration names,
 * choosing by configuration code. FTP and the cloud service go through a resource-server object
 * whose doDeleteFile runs at the end. Local and attachment storage are deleted directly with
 * File.delete. The configuration's parameter string is parsed into a key-value map that supplies
 * paths, credentials and ports. Every path returns true, including an empty parameter string or an
 * unrecognised code, so the result does not show whether anything was removed.
 */
package org.solvera.components.gtresource.utils;

import java.io.File;
import java.util.Map;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.entity.ResourceInfo;
import org.solvera.components.gtresource.utils.ftp.FTPBean;
import org.solvera.components.gtresource.utils.ftp.FTPResourceServer;
import org.solvera.components.gtresource.utils.ftp.FtpUtils;
import org.solvera.components.gtresource.utils.qcloud.QCloudBean;
import org.solvera.components.gtresource.utils.qcloud.QCloudResourceServer;

/**
 * 删除文件工具类
 *
 */
public class DeleteFileUtils {
    /**
     * 删除文件,支持ftp，腾讯云，本地服务器，附件库
     * @return
     */
    public static boolean deleteOldFile(MultMediaConfigBean oldMediaConfigBean, ResourceInfo resourceInfo, String oldFilePath){
        OptResourceServer opeResourceServer = null;
        //判断当前使用的是哪个媒体服务器
        String mediaParaStr = oldMediaConfigBean.getMultMediaConfigParameter();
        if (null == mediaParaStr || mediaParaStr.isEmpty()) {
            // With no parameters there is nothing to locate, so nothing is deleted and true is
            // still returned.
            return true;
        }
        //解析存放的参数
        Map<String, String> paraMap = MediaServiceUtils.fillParaMap(mediaParaStr);
        String mediaCode = oldMediaConfigBean.getMultMediaConfigCode();
        if ("sjjz_video".equalsIgnoreCase(mediaCode)) {
            // Example: oldFilePath "a/b/c.mp4" with root "root" and vendor tag "v" gives fileName
            // "c.mp4" and directory "root/v/a/b".
            String fileName =  oldFilePath.substring(oldFilePath.lastIndexOf("/")+1);
            StringBuffer filePath = new StringBuffer("");
            if(null != paraMap.get("uploadRootPath") && !"".equals(paraMap.get("uploadRootPath"))){
                filePath.append(paraMap.get("uploadRootPath") + "/");
            }
            if(null != resourceInfo.getVendorTag()){
                filePath.append(resourceInfo.getVendorTag() + "/");
            }
            // Keeps everything before the last occurrence of fileName, minus the separator;
            // oldFilePath must contain a '/', otherwise the end index is -1 and substring throws.
            filePath.append(oldFilePath.substring(0, (oldFilePath.lastIndexOf(fileName)-1)));
            // A missing uploadPort is passed on as null; a non-numeric value throws
            // NumberFormatException.
            FTPBean ftpBean = new FTPBean(paraMap.get("username"), paraMap.get("password"), paraMap.get("uploadAddress"), null == paraMap.get("uploadPort") ? null : Integer.valueOf(paraMap.get("uploadPort")));
            opeResourceServer = new FTPResourceServer(new FtpUtils(), ftpBean, filePath.toString(), fileName, null, null, null);
        }else if ("sjjz_qcloud".equalsIgnoreCase(mediaCode)) {
            // The request method and region are fixed here; only the key pair comes from
            // configuration.
            QCloudBean qCloudBean = new QCloudBean(paraMap.get("SecretId"), paraMap.get("SecretKey"), "POST", "bj");
            String fileId = resourceInfo.getFileId();
            // Writes fileId and priority into the parsed map itself, which then goes to the cloud
            // server object as its parameters.
            paraMap.put("fileId", fileId);
            paraMap.put("priority", "0");
            opeResourceServer = new QCloudResourceServer(qCloudBean, paraMap);
        }else if ("sjjz_localvideo".equalsIgnoreCase(mediaCode) || "sjjz_localdoc".equalsIgnoreCase(mediaCode)){
            //本地文件服务器，不关注ftp 账号密码，只关注配置的根目录
            String mediaFilePath = paraMap.get("mediaPath");
            // The path joins the configured mediaPath with the resource's stored location, not
            // with oldFilePath.
            File mediaFile = new File(mediaFilePath + "/" + resourceInfo.getResourceLocation());
            if(mediaFile.exists()){
                mediaFile.delete();
            }

        }else if ("sjjz_attachment".equals(mediaCode)) {
            // 附件库服务
            File mediaFile = new File(oldFilePath);
            // The attachment code is matched case-sensitively, unlike the others, and oldFilePath
            // is used directly as the file path.
            if(mediaFile.exists()){
                mediaFile.delete();
            }
        }
        // Only the FTP and cloud branches set a server; local and attachment files were already
        // handled above.
        if (null != opeResourceServer) {
            opeResourceServer.doDeleteFile();
        }
        return true;
    }
}
