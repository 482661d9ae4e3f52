/*
 * Bucket service that forwards create, update, delete and lookup calls to the bucket DAO and turns
 * a bucket's stored JSON configuration into a flat map of strings. Add and update pass the entity
 * form of the bean, from toEntity, to the DAO, and add assigns the ID first.
 */
package org.solvera.components.gtattachment.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.solvera.components.gtattachment.bean.AttachmentBucketBean;
import org.solvera.components.gtattachment.bean.AttachmentBucketQuery;
import org.solvera.components.gtattachment.dao.IAttachmentBucketDao;
import org.solvera.components.gtattachment.service.IAttachmentBucketService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 附件bucket服务
 */
@Service("org.solvera.components.gtattachment.service.impl.AttachmentBucketServiceImpl")
public class AttachmentBucketServiceImpl implements IAttachmentBucketService {

    @Autowired
    @Qualifier("org.solvera.components.gtattachment.dao.IAttachmentBucketDao")
    private IAttachmentBucketDao attachmentBucketDao;

    /**
     * 获取bucket配置信息：存储配置（JSON对象）的各项转为字符串
     * @param bucket bucket名称
     * @return
     */
    @Override
    public Map<String, String> getBucketConfig(String bucket) {
        Map<String, String> config = new HashMap<String, String>();
        // Precondition: a bucket with this name exists, since its storage config is read straight
        // from the result.
        AttachmentBucketBean bucketBean = attachmentBucketDao.findAttachmentBucketByBucketName(bucket);
        // A blank storage config gives an empty map, so callers see every key as absent.
        if (PropertyUtil.objectNotEmpty(bucketBean.getStorageConfig())) {
            JSONObject json = new JSONObject(bucketBean.getStorageConfig());
            for (String key : json.keySet()) {
                // Every value is turned into a string, so {"path":"/data","port":9000} becomes
                // path → "/data" and port → "9000"; a nested object becomes its JSON text.
                config.put(key, String.valueOf(json.get(key)));
            }
        }
        return config;
    }

    @Override
    public AttachmentBucketBean addAttachmentBucket(AttachmentBucketBean bucket) {
        // A new random UUID replaces any ID the caller set, and the same bean is returned carrying
        // it.
        bucket.setBucketId(UUID.randomUUID().toString());
        attachmentBucketDao.addAttachmentBucket(bucket.toEntity());
        return bucket;
    }

    @Override
    public int updateAttachmentBucket(AttachmentBucketBean bucket) {
        return attachmentBucketDao.updateAttachmentBucket(bucket.toEntity());
    }

    @Override
    public int deleteAttachmentBucket(String[] ids) {
        return attachmentBucketDao.deleteAttachmentBucket(ids);
    }

    @Override
    public AttachmentBucketBean findAttachmentBucketById(String bucketId) {
        return attachmentBucketDao.findAttachmentBucketById(bucketId);
    }

    @Override
    public List<AttachmentBucketBean> findAttachmentBucketList(AttachmentBucketQuery query) {
        return attachmentBucketDao.findAttachmentBucketListByPage(query);
    }
}
