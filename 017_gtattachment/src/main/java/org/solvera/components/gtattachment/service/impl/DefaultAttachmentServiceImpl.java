/*
 * Attachment service that keeps each attachment's record through the attachment DAO and its
 * content in a store chosen per bucket. Each content operation first resolves the store with
 * getStore, which looks up the bucket by name, maps its storage mode to a StorageModelSupport and
 * returns the first injected IAttachmentStore that supports it. Saves complete the record in save
 * and write the content before inserting the record. Updates save the new record fields, reload
 * the stored record, delete its old content and write the new content through replaceContent.
 * Deletes remove the content before the record.
 */
package org.solvera.components.gtattachment.service.impl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;
import org.solvera.api.IUser;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.bean.AttachmentBucketBean;
import org.solvera.components.gtattachment.bean.QueryAttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.config.StorageModelSupport;
import org.solvera.components.gtattachment.dao.IAttachmentBucketDao;
import org.solvera.components.gtattachment.dao.IDefaultAttachmentDao;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtattachment.service.IAttachmentStore;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 默认附件服务：附件信息保存在gt_attach_info，内容由支持bucket存储方式的IAttachmentStore保存。
 * 各方法中名为attachmentGroupId（以及上传方法中的attachmentType）的参数，调用方传入的是bucket名称，
 * 为空时使用默认bucket（AttachmentBucketStorageConfig.getDefaultBucket()）
 */
@Service("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
public class DefaultAttachmentServiceImpl implements IAttachmentService {

    @Autowired
    @Qualifier("org.solvera.components.gtattachment.dao.IDefaultAttachmentDao")
    private IDefaultAttachmentDao attachmentDao;

    @Autowired
    @Qualifier("org.solvera.components.gtattachment.dao.IAttachmentBucketDao")
    private IAttachmentBucketDao attachmentBucketDao;

    /**
     * Spring injects every IAttachmentStore bean here; getStore scans them in list order, so when
     * two support one storage mode the first wins.
     */
    @Autowired
    private List<IAttachmentStore> attachmentStoreList;

    /**
     * One shared mapper is reused by every call; Jackson's ObjectMapper can serialise from many
     * threads once configured.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    @Override
    public AttachmentBean saveAttachment(MultipartFile file, IUser curUser) throws Exception {
        // Passes no group and no bucket, so save creates a new group ID and uses the default
        // bucket.
        return saveAttachment(file, curUser, null, null);
    }

    /**
     * 保存上传的文件
     * @param file 上传文件
     * @param curUser 上传用户，可为空
     * @param attachmentGroupId 附件分组ID，为空时新建分组
     * @param bucketName bucket名称（接口中名为attachmentType）
     */
    @Override
    public AttachmentBean saveAttachment(MultipartFile file, IUser curUser, String attachmentGroupId, String bucketName) throws Exception {
        AttachmentBean attachment = new AttachmentBean();
        // getName() strips any directory part of the uploaded name; for example, "dir/a.pdf" gives
        // "a.pdf".
        attachment.setAttachname(new File(file.getOriginalFilename()).getName());
        attachment.setAttach_group_id(attachmentGroupId);
        if (curUser != null) {
            attachment.setUploaduserid(curUser.getEntityID());
            attachment.setUploadusername(curUser.getName());
        }
        InputStream is = file.getInputStream();
        // The stream is closed in finally even when the store or the DAO throws.
        try {
            save(attachment, is, file.getSize(), bucketName);
        } finally {
            is.close();
        }
        return attachment;
    }

    @Override
    @Deprecated
    public void saveAttachment(AttachmentBean attachment, String attachmentContentPath) throws Exception {
        saveAttachment(attachment, attachmentContentPath, null);
    }

    @Override
    public void saveAttachment(AttachmentBean attachment, String attachmentContentPath, String bucketName) throws Exception {
        File file = new File(attachmentContentPath);
        // A name set by the caller is kept; only a missing name is taken from the file path.
        if (attachment.getAttachname() == null) {
            attachment.setAttachname(file.getName());
        }
        InputStream is = new FileInputStream(file);
        try {
            save(attachment, is, file.length(), bucketName);
        } finally {
            is.close();
        }
    }

    @Override
    @Deprecated
    public void updateAttachment(AttachmentBean attachment, String attachmentContentPath) throws Exception {
        updateAttachment(attachment, attachmentContentPath, null);
    }

    /**
     * 修改附件信息并以文件内容替换原内容，bucket为空时保留原bucket
     */
    @Override
    public void updateAttachment(AttachmentBean attachment, String attachmentContentPath, String bucketName) throws Exception {
        File file = new File(attachmentContentPath);
        // The caller's fields are written first, and then the full record is reloaded so that the
        // old bucket and group are known when deleting the old content.
        attachmentDao.updateAttachment(attachment);
        AttachmentBean stored = attachmentDao.findAttachment(attachment.getAttachid());
        InputStream is = new FileInputStream(file);
        try {
            // Old content is deleted from the bucket it lives in, which may differ from the target
            // bucket, and this happens before the name changes, since the local store finds files
            // by name.
            getStore(stored.getBucketName()).deleteAttachment(stored);
            // The new name and extension always come from the file path, overriding any name the
            // caller passed in attachment.
            stored.setAttachname(file.getName());
            stored.setAttachextname(FilenameUtils.getExtension(file.getName()));
            replaceContent(stored, is, file.length(), bucketName);
        } finally {
            is.close();
        }
    }

    @Override
    public void updateAttachment(AttachmentBean attachment) throws Exception {
        attachmentDao.updateAttachment(attachment);
    }

    @Override
    @Deprecated
    public void saveAttachmentObject(AttachmentBean attachment, Object object) throws Exception {
        saveAttachmentObject(attachment, object, null);
    }

    /**
     * 对象以JSON文本保存
     */
    @Override
    public void saveAttachmentObject(AttachmentBean attachment, Object object, String bucketName) throws Exception {
        saveAttachmentJson(attachment, object, bucketName);
    }

    @Override
    @Deprecated
    public void updateAttachmentObject(AttachmentBean attachment, Object object) throws Exception {
        updateAttachmentObject(attachment, object, null);
    }

    /**
     * 修改附件信息并以对象的JSON文本替换原内容，bucket为空时保留原bucket
     */
    @Override
    public void updateAttachmentObject(AttachmentBean attachment, Object object, String bucketName) throws Exception {
        // Serialising first means a failure to convert the object throws before the record or the
        // old content is touched.
        byte[] content = toJson(object).getBytes("UTF-8");
        attachmentDao.updateAttachment(attachment);
        AttachmentBean stored = attachmentDao.findAttachment(attachment.getAttachid());
        // Unlike the file variant, the name and extension are left as stored, so the new JSON is
        // written under the old name.
        getStore(stored.getBucketName()).deleteAttachment(stored);
        replaceContent(stored, new ByteArrayInputStream(content), content.length, bucketName);
    }

    @Override
    public List<AttachmentBean> getAttachmentByGroupType(String attachmentGroupId, String attachmentType) {
        return attachmentDao.getAttachmentByGroupType(attachmentGroupId, attachmentType);
    }

    @Override
    public AttachmentBean findAttachment(String attachId) {
        return attachmentDao.findAttachment(attachId);
    }

    @Override
    public void downloadAttachment(String attachId, Date publishDate, OutputStream outputStream) {
        downloadAttachment(attachId, outputStream);
    }

    /**
     * 将附件内容写入输出流，写完后输出流被关闭
     */
    @Override
    public void downloadAttachment(AttachmentBean baseFile, OutputStream outputStream) {
        // The store is picked by the record's own bucket, so baseFile must carry bucketName.
        getStore(baseFile.getBucketName()).downloadAttachment(baseFile, outputStream);
    }

    @Override
    public void downloadAttachment(String attachId, OutputStream outputStream) {
        downloadAttachment(attachmentDao.findAttachment(attachId), outputStream);
    }

    @Override
    public String saveAttachmentAs(String attachId) throws Exception {
        // Here and in the other ID-based reads below, the ID must name an existing record, which
        // is used directly to pick the store.
        AttachmentBean attachment = attachmentDao.findAttachment(attachId);
        return getStore(attachment.getBucketName()).saveAttachmentAs(attachment);
    }

    /**
     * 删除附件信息及其内容，不存在的附件ID忽略
     */
    @Override
    public void deleteAttachment(String[] attachIds) {
        // Records are removed one at a time, so a failure partway through leaves the earlier IDs
        // already deleted.
        for (String attachId : attachIds) {
            AttachmentBean attachment = attachmentDao.findAttachment(attachId);
            if (attachment != null) {
                delete(attachment);
            }
        }
    }

    /**
     * 文件型存储返回file协议的URL，其它存储可能返回null
     */
    @Override
    public URL getFileUrl(AttachmentBean attachmentBean) throws MalformedURLException {
        return getStore(attachmentBean.getBucketName()).getUrl(attachmentBean);
    }

    @Override
    public String getFileUrl(String attachId) {
        AttachmentBean attachment = attachmentDao.findAttachment(attachId);
        // Returns the chosen store's own address format: the open download path by default, or
        // group/name for the local store.
        return getStore(attachment.getBucketName()).getFileUrl(attachment);
    }

    @Override
    public QueryAttachmentBean getPageListByGroupId(QueryAttachmentBean query) {
        // The same query object is returned, with its result list filled from the paged DAO call.
        query.setResultList(attachmentDao.getAttachmentByGroupByPage(query));
        return query;
    }

    @Override
    @Deprecated
    public void saveAttachmentJson(AttachmentBean attachment, Object object) throws Exception {
        saveAttachmentJson(attachment, object, null);
    }

    /**
     * 字符串按原文保存，其它对象转换为JSON文本保存（UTF-8）；
     * 未设置附件名称时名称为“附件ID.json”，扩展名为json
     */
    @Override
    public void saveAttachmentJson(AttachmentBean attachment, Object object, String bucketName) throws Exception {
        byte[] content = toJson(object).getBytes("UTF-8");
        // The ID is set here as well as in save so that the default name below can use it; for
        // example, ID "x" gives the name "x.json".
        if (!PropertyUtil.objectNotEmpty(attachment.getAttachid())) {
            attachment.setAttachid(UUID.randomUUID().toString());
        }
        // These checks test for null only, so an empty name or extension set by the caller is
        // kept.
        if (attachment.getAttachname() == null) {
            attachment.setAttachname(attachment.getAttachid() + ".json");
        }
        if (attachment.getAttachextname() == null) {
            attachment.setAttachextname("json");
        }
        save(attachment, new ByteArrayInputStream(content), content.length, bucketName);
    }

    @Override
    public String readAttachmentToString(String jsonAttachId) {
        AttachmentBean attachment = attachmentDao.findAttachment(jsonAttachId);
        return getStore(attachment.getBucketName()).readJsonFile(attachment);
    }

    @Override
    public void deleteAttachmentByGroupId(String attachGroupId) {
        for (AttachmentBean attachment : attachmentDao.getAttachmentByGroupType(attachGroupId, null)) {
            delete(attachment);
        }
    }

    @Override
    public List<AttachmentBean> getAttachmentByGroupExtName(String attachGroupId, String attachExtName) {
        return attachmentDao.getAttachmentByGroupExtName(attachGroupId, attachExtName);
    }

    /**
     * 补全附件信息（ID、分组、扩展名、大小、上传时间、bucket），保存内容后保存附件信息
     */
    private void save(AttachmentBean attachment, InputStream is, long size, String bucketName) throws Exception {
        // bucketName both selects the store and is saved in the record, so a blank name resolves
        // to the default bucket for both.
        if (!PropertyUtil.objectNotEmpty(bucketName)) {
            bucketName = AttachmentBucketStorageConfig.getDefaultBucket();
        }
        if (!PropertyUtil.objectNotEmpty(attachment.getAttachid())) {
            attachment.setAttachid(UUID.randomUUID().toString());
        }
        // A new group ID is made per attachment when none is given, so separate uploads without a
        // group never share one.
        if (!PropertyUtil.objectNotEmpty(attachment.getAttach_group_id())) {
            attachment.setAttach_group_id(UUID.randomUUID().toString());
        }
        if (attachment.getAttachextname() == null) {
            // The extension is taken from the name when not set; for example, "report.final.pdf"
            // gives "pdf", and a name without a dot gives "".
            attachment.setAttachextname(FilenameUtils.getExtension(attachment.getAttachname()));
        }
        if (attachment.getUpload_time() == null) {
            attachment.setUpload_time(System.currentTimeMillis());
        }
        // Size is always the passed length, overriding any value on the bean: the MultipartFile
        // size for uploads, or File.length() for paths.
        attachment.setSize(size);
        attachment.setBucketName(bucketName);
        // Content is stored before the record is inserted, so the record is written only after the
        // store call returns without throwing.
        getStore(bucketName).saveOrUpdateAttachment(attachment, is);
        attachmentDao.saveAttachment(attachment);
    }

    /**
     * 以新内容替换已删除内容的附件，并保存附件信息
     */
    private void replaceContent(AttachmentBean stored, InputStream is, long size, String bucketName) throws Exception {
        // A blank bucketName keeps the stored bucket, so the content goes back where the record
        // already points.
        if (PropertyUtil.objectNotEmpty(bucketName)) {
            stored.setBucketName(bucketName);
        }
        stored.setSize(size);
        // Stamps last_updatetime with the current epoch milliseconds, while upload_time stays as
        // first saved.
        stored.setLast_updatetime(System.currentTimeMillis());
        getStore(stored.getBucketName()).saveOrUpdateAttachment(stored, is);
        attachmentDao.updateAttachment(stored);
    }

    private void delete(AttachmentBean attachment) {
        getStore(attachment.getBucketName()).deleteAttachment(attachment);
        attachmentDao.deleteAttachment(attachment.getAttachid());
    }

    private String toJson(Object object) throws Exception {
        // Strings are stored verbatim, so the string abc is saved as abc, not as the JSON text
        // "abc" with quotes.
        if (object instanceof String) {
            return (String) object;
        }
        return OBJECT_MAPPER.writeValueAsString(object);
    }

    /**
     * 按bucket的存储方式选择附件存储
     */
    private IAttachmentStore getStore(String bucketName) {
        AttachmentBucketBean bucket = attachmentBucketDao.findAttachmentBucketByBucketName(bucketName);
        // A name with no bucket record fails here with IllegalArgumentException, before any store
        // is touched.
        if (bucket == null) {
            throw new IllegalArgumentException("附件bucket不存在：" + bucketName);
        }
        StorageModelSupport storageModel = StorageModelSupport.getSupport(bucket.getBucketStorageMode());
        for (IAttachmentStore store : attachmentStoreList) {
            if (store.support(storageModel)) {
                return store;
            }
        }
        throw new IllegalStateException("没有支持存储方式" + storageModel + "的附件存储");
    }
}
