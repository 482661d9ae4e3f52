package org.solvera.components.gtattachment.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.gtattachment.bean.AttachmentBucketBean;
import org.solvera.components.gtattachment.bean.AttachmentBucketQuery;

/**
 * This service manages bucket records. getBucketConfig returns a Map<String, String>, which is the
 * shape the TencentCosConfig methods take, keyed by the AttachmentBucketStorageConfig constants.
 */
public interface IAttachmentBucketService {

    /**
     * 获取bucket配置信息
     * @param bucket
     * @return
     */
    public Map<String, String> getBucketConfig(String bucket);

    /**
     * 新增
     * @param bucket
     */
    public AttachmentBucketBean addAttachmentBucket(AttachmentBucketBean bucket);

    /**
     * 修改
     * @param bucket
     */
    public int updateAttachmentBucket(AttachmentBucketBean bucket);

    /**
     * 删除
     * @param ids
     */
    public int deleteAttachmentBucket(String[] ids);

    /**
     * 按Id查找
     * @param bucketId
     */
    public AttachmentBucketBean findAttachmentBucketById(String bucketId);

    /**
     * 按条件查找
     * @param query
     */
    public List<AttachmentBucketBean> findAttachmentBucketList(AttachmentBucketQuery query);
}
