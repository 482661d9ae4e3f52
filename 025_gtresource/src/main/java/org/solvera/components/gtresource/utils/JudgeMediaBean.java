/*
 * Maps a media configuration's code to the Spring bean that implements that storage type,
 * comparing codes without regard to case. Eight codes are recognised, and each maps to a distinct
 * service class looked up by type from the application context. Any other code, including null,
 * yields null. A null configuration bean causes a NullPointerException.
 */
package org.solvera.components.gtresource.utils;

import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.utils.aicc.AICCMediaBasicService;
import org.solvera.components.gtresource.utils.doc.attachment.AttachmentMediaBasicService;
import org.solvera.components.gtresource.utils.doc.ftp.FTPDocMediaBasicService;
import org.solvera.components.gtresource.utils.doc.loacl.DocLocalMediaBasicService;
import org.solvera.components.gtresource.utils.ftp.FTPMediaBasicService;
import org.solvera.components.gtresource.utils.local.LocalMediaBasicService;
import org.solvera.components.gtresource.utils.qcloud.QCloudMediaBasicService;
import org.solvera.components.gtresource.utils.serveraicc.ServerAICCMediaBasicService;
import org.solvera.utils.SpringBeanUtils;

/**
 * 判断使用哪种或者类型媒体服务
 *
 */
public class JudgeMediaBean {
    /**
     * Callers must check for null: "SJJZ_QCLOUD" returns the cloud service, while "sjjz_other"
     * returns null.
     */
    public static MediaService getMediaBasicBean(MultMediaConfigBean multMediaConfigBean){
        // Each branch re-reads the code; the order of checks does not affect the result, because
        // all eight codes differ.
        if ("sjjz_video".equalsIgnoreCase(multMediaConfigBean.getMultMediaConfigCode())) {
            //ftp 服务器
            return (MediaService)SpringBeanUtils.getBean(FTPMediaBasicService.class);
        }else if ("sjjz_qcloud".equalsIgnoreCase(multMediaConfigBean.getMultMediaConfigCode())){
            //腾讯云
            return (MediaService)SpringBeanUtils.getBean(QCloudMediaBasicService.class);
        }else if ("sjjz_oldaicc".equalsIgnoreCase(multMediaConfigBean.getMultMediaConfigCode())){
            //老版本aicc服务器
            return (MediaService)SpringBeanUtils.getBean(AICCMediaBasicService.class);
        }else if ("sjjz_serveraicc".equalsIgnoreCase(multMediaConfigBean.getMultMediaConfigCode())){
            //服务器aicc
            return (MediaService)SpringBeanUtils.getBean(ServerAICCMediaBasicService.class);
        }else if ("sjjz_localvideo".equalsIgnoreCase(multMediaConfigBean.getMultMediaConfigCode())){
            //本地媒体服务器
            return (MediaService)SpringBeanUtils.getBean(LocalMediaBasicService.class);
        }else if ("sjjz_localdoc".equalsIgnoreCase(multMediaConfigBean.getMultMediaConfigCode())){
            //本地文档服务
            return (MediaService)SpringBeanUtils.getBean(DocLocalMediaBasicService.class);
        }else if ("sjjz_ftpdoc".equalsIgnoreCase(multMediaConfigBean.getMultMediaConfigCode())){
            //ftp文档服务
            return (MediaService)SpringBeanUtils.getBean(FTPDocMediaBasicService.class);
        }else if ("sjjz_attachment".equalsIgnoreCase(multMediaConfigBean.getMultMediaConfigCode())){
            //附件库服务
            return (MediaService)SpringBeanUtils.getBean(AttachmentMediaBasicService.class);
        }
        // Reached for any unrecognised code, and for a null code, since equalsIgnoreCase(null) is
        // false.
        return null;
    }
}
