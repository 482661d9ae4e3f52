/*
 * Stores attachment content as a database blob through the default attachment DAO, keyed by the
 * attachment id, and is picked when the storage model is DB_MYSQL. Saving reads the whole input
 * stream into a byte array and hands it to the DAO. Downloading and JSON reading fetch the same
 * blob by id: one writes its bytes to the caller's stream, the other decodes them as UTF-8. The
 * URL-returning methods and save-as return null.
 */
package org.solvera.components.gtattachment.service.impl.db;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.bean.BlobAttachment;
import org.solvera.components.gtattachment.config.StorageModelSupport;
import org.solvera.components.gtattachment.dao.IDefaultAttachmentDao;
import org.solvera.components.gtattachment.service.impl.BaseAttachmentStoreServiceImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.util.FileCopyUtils;

/**
 * Mysql 附件存储的实现类
 */
@Service("org.solvera.components.gtattachment.service.impl.db.AttachmentStoreForMysqlImpl")
public class AttachmentStoreForMysqlImpl extends BaseAttachmentStoreServiceImpl {

    @Autowired
    @Qualifier("org.solvera.components.gtattachment.dao.IDefaultAttachmentDao")
    private IDefaultAttachmentDao attachmentDao;

    @Override
    public boolean support(StorageModelSupport support) {
        // Equals is called on the constant, so a null storage model yields false rather than an
        // exception.
        return StorageModelSupport.DB_MYSQL.equals(support);
    }

    /**
     * 保存或更新附件
     *
     * @param attachmentBean 附件对象 @AttachmentBean
     * @param is             输入流
     * @return              返回null
     * @throws Exception
     */
    @Override
    public URL saveOrUpdateAttachment(AttachmentBean attachmentBean, InputStream is) throws Exception {
        BlobAttachment blobAttachment = new BlobAttachment();
        blobAttachment.setAttachmentId(attachmentBean.getAttachid());
        // The full content is buffered in memory before the DAO call, so the attachment size is
        // bounded by the heap; Spring's FileCopyUtils closes the input stream when done.
        byte[] blobContent = FileCopyUtils.copyToByteArray(is);
        blobAttachment.setBlobContent(blobContent);
        attachmentDao.saveBaseBlob(blobAttachment);
        // A null URL is returned to the caller even after a successful save.
        return null;
    }


    @Override
    public String saveAttachmentAs(AttachmentBean attachment) {
        return null;
    }

    /**
     * 删除附件
     *
     * @param attachment @AttachmentBean
     */
    @Override
    public void deleteAttachment(AttachmentBean attachment) {
        // Only the blob row for this attachment id is removed; the attachment record itself is not
        // touched here.
        attachmentDao.deleteBlob(attachment.getAttachid());
    }

    /**
     * 下载附件
     * @param attachment @AttachmentBean
     * @param os
     */
    @Override
    public void downloadAttachment(AttachmentBean attachment, OutputStream os) {
        BlobAttachment blob = attachmentDao.getBlob(attachment.getAttachid());
        try {
            // The whole blob is written in one call, with no chunking.
            os.write(blob.getBlobContent());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }finally {
            // The caller's stream is closed in every case, including after a failed write, so the
            // caller must not write to it afterwards.
            try {
                if (os != null) {
                    os.close();
                }
            }catch (IOException e){
                throw new RuntimeException(e);
            }

        }
    }

    @Override
    public URL getUrl(AttachmentBean attachment) throws MalformedURLException {
        return null;
    }

    /**
     * 读取json文本文件
     * @param attachment @AttachmentBean
     * @return
     */
    @Override
    public String readJsonFile(AttachmentBean attachment) {
        BlobAttachment blob = attachmentDao.getBlob(attachment.getAttachid());
        String result = "";
        try {
            // The stored bytes are decoded as UTF-8 regardless of how they were encoded when
            // saved.
            result = new String(blob.getBlobContent(),"UTF-8");
        }catch (UnsupportedEncodingException e){
            throw new RuntimeException(e);
        }
        return result;
    }
}
