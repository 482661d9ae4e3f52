package org.solvera.components.gtattachment.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtattachment.bean.AttachmentBucketBean;
import org.solvera.components.gtattachment.bean.AttachmentBucketQuery;
import org.solvera.components.gtattachment.entity.AttachmentBucketEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 附件bucket
 */
@MybatisRepository(value = "org.solvera.components.gtattachment.dao.IAttachmentBucketDao")
public interface IAttachmentBucketDao {

    /**
     * 新增
     * @param bucket 附件bucket实体
     */
    public void addAttachmentBucket(AttachmentBucketEntity bucket);

    /**
     * 修改
     * @param bucket 附件bucket实体
     * @return 修改条数
     */
    public int updateAttachmentBucket(AttachmentBucketEntity bucket);

    /**
     * 删除
     * @param ids
     * @return
     */
    public int deleteAttachmentBucket(@Param("ids") String[] ids);

    /**
     * 按ID查找附件bucket
     * @param bucketId
     * @return
     */
    public AttachmentBucketBean findAttachmentBucketById(@Param("id") String bucketId);


    /**
     * 按名称查找附件bucket
     * @param bucketName
     * @return
     */
    public AttachmentBucketBean findAttachmentBucketByBucketName(@Param("bucketName") String bucketName);

    /**
     * 按条件分页查找附件bucket
     * @param query 附件bucket查询条件对象
     * @return 附件bucket列表
     */
    public List<AttachmentBucketBean> findAttachmentBucketListByPage(@Param("query") AttachmentBucketQuery query);

}
