package org.solvera.components.gtattachment.service;

import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.List;

import org.solvera.api.IUser;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.bean.QueryAttachmentBean;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件服务接口
 */
public interface IAttachmentService {

    /**
     * 保存附件
     *
     * @param file
     * @return
     */
    public AttachmentBean saveAttachment(MultipartFile file, IUser curUser) throws Exception;


    /**
     * 保存附件
     *
     * @param file
     * @return
     */
    public AttachmentBean saveAttachment(MultipartFile file, IUser curUser, String attachmentGroupId, String attachmentType) throws Exception;


    /**
     * 保存附件
     *
     * @param attachment
     */
    @Deprecated
    public void saveAttachment(AttachmentBean attachment, String attachmentContentPath) throws Exception;

    /**
     * 保存附件
     *
     * @param attachment
     */
    public void saveAttachment(AttachmentBean attachment, String attachmentContentPath, String attachmentGroupId) throws Exception;

    /**
     * 修改附件
     *
     * @param attachment
     */
    @Deprecated
    public void updateAttachment(AttachmentBean attachment, String attachmentContentPath) throws Exception;

    /**
     * This replaces the deprecated two-argument form and adds the group ID the attachment belongs
     * to. The attachment is updated from the content at attachmentContentPath. Any failure is
     * thrown to the caller as a checked Exception.
     */
    public void updateAttachment(AttachmentBean attachment, String attachmentContentPath, String attachmentGroupId) throws Exception;

    /**
     * 修改附件
     *
     * @param attachment
     */
    public void updateAttachment(AttachmentBean attachment) throws Exception;

    /**
     * 保存对象
     *
     * @param attachment
     */
    @Deprecated
    public void saveAttachmentObject(AttachmentBean attachment, Object object) throws Exception;

    /**
     * This stores an arbitrary object as the attachment content under the given group. It is the
     * group-aware replacement for the deprecated overload without attachmentGroupId, and new
     * callers should use this form.
     */
    public void saveAttachmentObject(AttachmentBean attachment, Object object, String attachmentGroupId) throws Exception;

    /**
     * 修改对象
     *
     * @param attachment
     */
    @Deprecated
    public void updateAttachmentObject(AttachmentBean attachment, Object object) throws Exception;

    /**
     * This updates the stored object content of an existing attachment under the given group. It
     * is the group-aware counterpart of the deprecated two-argument updateAttachmentObject.
     */
    public void updateAttachmentObject(AttachmentBean attachment, Object object, String attachmentGroupId) throws Exception;

    /**
     * 按分组和类型查找附件列表
     *
     * @param attachmentGroupId
     * @param attachmentType
     * @return
     */
    public List<AttachmentBean> getAttachmentByGroupType(String attachmentGroupId, String attachmentType);

    /**
     * 获取附件
     *
     * @param attachId
     * @return
     */
    public AttachmentBean findAttachment(String attachId);

    /**
     * 下载附件
     *
     * @param attachId
     * @param outputStream
     */
    public void downloadAttachment(String attachId, Date publishDate, OutputStream outputStream);

    /**
     * @param baseFile
     * @param outputStream
     */
    public void downloadAttachment(AttachmentBean baseFile, OutputStream outputStream);

    /**
     * 附件下载
     *
     * @param attachId
     * @param outputStream
     */
    public void downloadAttachment(String attachId, OutputStream outputStream);

    /**
     * 另存为
     *
     * @param attachId
     * @return
     */
    public String saveAttachmentAs(String attachId) throws Exception;

    /**
     * 删除附件
     *
     * @param attachIds
     */
    public void deleteAttachment(String[] attachIds);

    /**
     * 根据附件信息获取对应附件的URL路径
     *
     * @param attachmentBean 附件信息
     * @return
     */
    public URL getFileUrl(AttachmentBean attachmentBean) throws MalformedURLException;

    /**
     * 根据附件ID获取访问地址
     * @param attachId
     * @return
     */
    public String getFileUrl(String attachId);

    /**
     * @param query
     * @return
     */
    public QueryAttachmentBean getPageListByGroupId(QueryAttachmentBean query);

    /**
     * 将对象转换为json字符串来进行保存
     *
     * @param attachment
     * @param object
     */
    @Deprecated
    public void saveAttachmentJson(AttachmentBean attachment, Object object) throws Exception;

    /**
     * The object is converted to JSON text and saved as an attachment in the given group.
     * readAttachmentToString reads the same content back as a string by attachment ID. This
     * replaces the deprecated overload without a group ID.
     */
    public void saveAttachmentJson(AttachmentBean attachment, Object object, String attachmentGroupId) throws Exception;

    /**
     * 将json附件的内容读取为字符串
     *
     * @param jsonAttachId
     * @return
     */
    public String readAttachmentToString(String jsonAttachId);

    /**
     * 按分组删除文件
     *
     * @param attachGroupId
     */
    public void deleteAttachmentByGroupId(String attachGroupId);

    /**
     * 按分组ID与后缀名获取附件列表
     *
     * @param attachGroupId
     * @param attachExtName
     * @return
     */
    public List<AttachmentBean> getAttachmentByGroupExtName(String attachGroupId, String attachExtName);
}
