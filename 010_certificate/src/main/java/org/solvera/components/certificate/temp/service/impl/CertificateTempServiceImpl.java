/*
 * Stores and loads certificate templates, pairing the template mapper with the attachment service
 * for background files and with Spring-registered IManuVarService beans for custom variables. On
 * add or update, an uploaded file is first saved as an attachment and its id written into the bean
 * before the bean becomes an entity. On lookup, custom variables get computed default values and
 * the background file's name is filled in.
 */
package org.solvera.components.certificate.temp.service.impl;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.solvera.components.certificate.CertificateConstant;
import org.solvera.components.certificate.temp.bean.CertificateTempBean;
import org.solvera.components.certificate.temp.bean.CertificateTempQuery;
import org.solvera.components.certificate.temp.bean.CertificateTempVariableBean;
import org.solvera.components.certificate.temp.bean.TempStateBean;
import org.solvera.components.certificate.temp.dao.ICertificateTempDao;
import org.solvera.components.certificate.temp.entity.CertificateTempEntity;
import org.solvera.components.certificate.temp.service.ICertificateTempService;
import org.solvera.components.certificate.temp.service.ICertificateTempVariableService;
import org.solvera.components.certificate.temp.service.IManuVarService;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service("org.solvera.components.certificate.temp.service.impl.CertificateTempServiceImpl")
public class CertificateTempServiceImpl implements ICertificateTempService {

    @Autowired
    @Qualifier("org.solvera.components.certificate.temp.dao.ICertificateTempDao")
    private ICertificateTempDao certificateTempDao;

    @Autowired
    @Qualifier("org.solvera.components.certificate.temp.service.impl.CertificateTempVariableServiceImpl")
    private ICertificateTempVariableService tempVarService;

    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

    @Override
    public CertificateTempBean addCertificateTemp(CertificateTempBean certificateTemp , MultipartFile file) throws Exception {
        // The upload is optional; without a file the bean's existing bgAttrId is persisted as
        // given.
        if(PropertyUtil.objectNotEmpty(file)) {
            fillAttachIdToTemplate(certificateTemp, file);
        }
        CertificateTempEntity certificateTempEntity = certificateTemp.toEntity();
        certificateTempDao.addCertificateTemp(certificateTempEntity);
        return new CertificateTempBean(certificateTempEntity);
    }

   /**
    * Copies the upload to a local temporary file, saves that path as an attachment in the default
    * bucket, then stores the new attachment id on the template; the temporary file is removed in
    * every outcome and any failure is rethrown unchanged.
    */
   private void fillAttachIdToTemplate(CertificateTempBean certificateTemp , MultipartFile file)throws Exception{
        File target = null;
        try {
            // For original name bg.png and content type image/png the file is certificate_bg.png,
            // random characters, then .png; the content type must contain a slash or the [1] index
            // throws, and a null original name becomes the text null.
            target = File.createTempFile("certificate_" + baseName(file.getOriginalFilename()), "." + baseName(file.getContentType().split("/")[1]));
            file.transferTo(target);
            AttachmentBean attachmentBean = new AttachmentBean();
            attachmentBean.setUpload_time(new Date().getTime());
            attachmentService.saveAttachment(attachmentBean, target.getAbsolutePath(), AttachmentBucketStorageConfig.getDefaultBucket());
            // The id is read back from the same bean passed to saveAttachment, so it depends on
            // that call setting attachid on it.
            certificateTemp.setBgAttrId(attachmentBean.getAttachid());
        } catch (Exception e) {
            throw e;
        } finally {
            if (PropertyUtil.objectNotEmpty(target)) {
                target.delete();
            }
        }
   }

    /**
     * Keeps only the last path segment, so dir/bg.png gives bg.png and separators in a
     * client-supplied name do not become directories in the temporary file path; null passes
     * through.
     */
    private static String baseName(String name) {
        return name == null ? null : new File(name).getName();
    }

    @Override
    public int updateCertificateTemp(CertificateTempBean certificateTemp,MultipartFile file) throws Exception {
        if(PropertyUtil.objectNotEmpty(file)) {
            fillAttachIdToTemplate(certificateTemp, file);
        }
        // When a file was sent, its fresh attachment id replaces bgAttrId before conversion, so
        // the update points at the new background.
        return certificateTempDao.updateCertificateTemp(certificateTemp.toEntity());
    }

    @Override
    public int deleteCertificateTemp(String[] certificateTempIds) {
        return certificateTempDao.deleteCertificateTemp(certificateTempIds);
    }

    @Override
    public List<CertificateTempBean> findCertificateTempList(CertificateTempQuery certificateTempQuery) {
        return certificateTempDao.findCertificateTempListByPage(certificateTempQuery);
    }

    @Override
    public CertificateTempBean findCertificateTempById(String certificateTempId) {
        CertificateTempBean certificateTempBean = certificateTempDao.findCertificateTempById(certificateTempId);
        // A missing template yields a null list, so the loop and attachment lookup are skipped and
        // null is returned.
        List<CertificateTempVariableBean> tempVarList = null != certificateTempBean ? certificateTempBean.getTempVarList() : null;
        if(PropertyUtil.objectNotEmpty(tempVarList)){
            for(CertificateTempVariableBean certificateTempVar:tempVarList){
                if(CertificateConstant.CARITIFICATE_VAR_TYPE_MANU_CUSTOM.equals(certificateTempVar.getVariableType())){// 自定义变量
                    //默认值中保存的是实现类的bean名，存入impl
                    certificateTempVar.setDefaultTempVarImp(certificateTempVar.getVariableDefaultValue());
                    //获取defaultVal的现实值
                    IManuVarService manuVarService = (IManuVarService) SpringBeanUtils.getBean(certificateTempVar.getVariableDefaultValue());
                    certificateTempVar.setVariableDefaultValue(manuVarService.getDefaultVarValue());
                }
            }
        }

        if(null != certificateTempBean && PropertyUtil.objectNotEmpty(certificateTempBean.getBgAttrId())){
            certificateTempBean.setTempFileName(attachmentService.findAttachment(certificateTempBean.getBgAttrId()).getAttachname());
        }
        return certificateTempBean;
    }

    @Override
    public int updateTemplateState(TempStateBean tempState) {
        return certificateTempDao.updateTemplateState(tempState);
    }
}
