/*
 * A pipeline step that sends a staged upload to an FTP server. excuteStep wraps uploadFileToServer
 * and turns any exception into a failed result. uploadFileToServer reads credentials, address,
 * port and root folder from the service configuration and renames the temp file to its generated
 * name. It then builds the remote folder from the root, the vendor tag and the timestamp folder,
 * and uploads through FTPResourceServer's doUpload. After a successful upload it passes the file
 * to DealVideoUtils and deletes the local copy.
 */
package org.solvera.components.gtresource.utils.ftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Map;

import org.apache.commons.net.ftp.FTP;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.bean.ResourceInfoDto;
import org.solvera.components.gtresource.resource.bean.UploadStepBean;
import org.solvera.components.gtresource.utils.MediaServiceUtils;
import org.solvera.components.gtresource.utils.MediaStepBean;
import org.solvera.components.gtresource.utils.OptResourceServer;
import org.solvera.components.gtresource.videoresource.utils.DealVideoUtils;

/**
 * <p>Description:上传文件至远程ftp服务器</p>
 *
 */
public class FTPUploadToServer extends MediaStepBean {

    
    @Override
    public UploadStepBean excuteStep(ResourceInfoDto resourceInfoDto,MultMediaConfigBean multMediaConfigBean,
    		Map<String, String> stepParaMap) {
        UploadStepBean uploadMessageBean = new UploadStepBean();
        // flag stays false when any exception escapes, so the result reports failure with no
        // message about the cause.
        boolean flag = false;
        try {
            flag = uploadFileToServer(resourceInfoDto,multMediaConfigBean,stepParaMap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
           e.printStackTrace();
        }
        uploadMessageBean.setMessageInfo("文件上传至远程服务器");
        uploadMessageBean.setSuccess(flag);
        return uploadMessageBean;
    }

    /**
     * <p>Title:上传文件至ftp服务器</p>
     * @param resourceInfoDto 源文件对象
     * @param multMediaConfigBean 多媒体配置对象
     * @param stepParaMap 该文件处理时的步骤参数
     * @return 是否上传成功
     * @throws Exception
     */
    private boolean uploadFileToServer(ResourceInfoDto resourceInfoDto,MultMediaConfigBean multMediaConfigBean,
    		Map<String, String> stepParaMap)throws Exception {
    	//获取配置参数
        String ftpParaStr = multMediaConfigBean.getMultMediaConfigParameter();
        Map<String,String> paraMap = MediaServiceUtils.fillParaMap(ftpParaStr);
        StringBuffer filePath = new StringBuffer("");
        // For uploadRootPath "docs", vendor tag "v1" and newFilePath "<timestamp>/x.pdf", the
        // folder built below is "docs/v1/<timestamp>". An empty root or a null tag simply drops
        // that segment.
        if(null!=paraMap.get("uploadRootPath")&&!"".equals(paraMap.get("uploadRootPath"))){
           filePath.append(paraMap.get("uploadRootPath")+"/"); 
        }
        if(null!=resourceInfoDto.getVendorTag()){
            filePath.append(resourceInfoDto.getVendorTag()+"/");
        }
        //首先完成文件重命名
        File tempFile = new File(stepParaMap.get("fileTempParentPath")+"/"+stepParaMap.get("oldFileName"));
        File currentFile = new File(stepParaMap.get("fileTempParentPath")+"/"+stepParaMap.get("newFileName"));
        // The rename has to happen before the FileInputStream below is opened, because that stream
        // reads from the renamed path.
        tempFile.renameTo(currentFile);
        //服务器路径去掉文件名
        String fullFileName = stepParaMap.get("newFilePath");
        // lastIndexOf finds newFileName inside newFilePath, and the -1 drops the slash in front of
        // it, leaving only the timestamp folder.
        filePath.append(fullFileName.substring(0,fullFileName.lastIndexOf(stepParaMap.get("newFileName"))-1));
        
        //上传至媒体服务器
        int ftpPort = FTP.DEFAULT_PORT;
        // Without uploadPort, the commons-net default port 21 is used. A non-numeric value makes
        // parseInt throw, and excuteStep turns that into a failure.
        if(null != paraMap.get("uploadPort")){
            ftpPort = Integer.parseInt(paraMap.get("uploadPort"));
        }
        FTPBean ftpBean = new FTPBean(paraMap.get("username"), paraMap.get("password"),
                paraMap.get("uploadAddress"),Integer.valueOf(ftpPort));
        
        OptResourceServer opeResourceServer = new FTPResourceServer(new FtpUtils(), ftpBean, 
                filePath.toString(),stepParaMap.get("newFileName"), null,
                new FileInputStream(currentFile), null);
        boolean flag = opeResourceServer.doUpload();
        //填充视频内容
        if(flag){
           // The local file is deleted only after a successful upload, and only after
           // fillVideoDetail has been given it along with the step map. If the upload fails, the
           // file stays in the temp folder.
           DealVideoUtils.fillVideoDetail(stepParaMap,currentFile);
           currentFile.delete();
        }
        return flag;
    }
    
    public FTPUploadToServer(){
    	super();
    }
    
	public FTPUploadToServer(int currentStep){
        super(currentStep);
    }
}
