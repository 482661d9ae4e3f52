package org.solvera.components.gtattachment.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.bean.BlobAttachment;
import org.solvera.components.gtattachment.bean.QueryAttachmentBean;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository(value = "org.solvera.components.gtattachment.dao.IDefaultAttachmentDao")
public interface IDefaultAttachmentDao{

	/**
	 * 保存附件
	 * @param attachment 附件
	 */
	public void saveAttachment(AttachmentBean attachment);

	/**
	 * 保存对象
	 * @param attachment
	 * @param object
	 */
	public void saveAttachmentObject(AttachmentBean attachment, Object object);

	/**
	 * 获取附件列表
	 * @param attachGroupId
	 * @param attachType
	 * @return
	 */
	public List<AttachmentBean> getAttachmentByGroupType(@Param("attach_group_id") String attachGroupId,@Param("attachtype") String attachType);

	/**
	 * 获取附件
	 * @param attachId
	 * @return
	 */
	public AttachmentBean findAttachment(@Param("attachid") String attachId);

	/**
	 * 另存为
	 * @param attachId
	 * @return
	 */
	public String saveAttachmentAs(String attachId);

	/**
	 * 删除附件
	 * @param attachId
	 */
	public void deleteAttachment(@Param("attachid") String attachId);

	/**
	 * 修改附件
	 * @param attachment
	 */
	public void updateAttachment(AttachmentBean attachment);

	/**
	 * 获取分页列表
	 * @param query
	 * @return
	 */
	public List<AttachmentBean> getAttachmentByGroupByPage(@Param("query") QueryAttachmentBean query);


	/**
	 * These handle binary content rows, kept apart from attachment metadata. saveBaseBlob inserts,
	 * updateBlob replaces, and deleteBlob and getBlob are looked up by attachment ID.
	 */
	public void saveBaseBlob(BlobAttachment blobBaseFile);
	public void updateBlob(BlobAttachment blobBaseFile);
	public void deleteBlob(String attachId);
	public BlobAttachment getBlob(String attachId);

	/**
	 * 按分组ID与后缀名查找附件列表
	 * @param attachGroupId
	 * @param attachExtName
	 * @return
	 */
	public List<AttachmentBean> getAttachmentByGroupExtName(@Param("attach_group_id") String attachGroupId, @Param("attachextname") String attachExtName);
}
