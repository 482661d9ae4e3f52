/*
 * Mutable holder for one attachment bucket record: id, name, read/write permission, storage mode
 * and storage configuration, each kept as a String. There is one getter and one setter per field,
 * and none of them validates, trims or defaults its value, so nulls pass through unchanged.
 * IAttachmentBucketDao takes this type when adding or updating a bucket, while lookups return
 * AttachmentBucketBean instead.
 */
package org.solvera.components.gtattachment.entity;

/**
 * 附件bucket实体
 */
public class AttachmentBucketEntity {
    // bucket ID
    private String bucketId;

    // bucket name
    private String bucketName;

    // 读写权限
    private String wrPermission;

    //存储模式
    private String bucketStorageMode;

    //配置信息
    private String storageConfig;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getWrPermission() {
        return wrPermission;
    }

    public void setWrPermission(String wrPermission) {
        this.wrPermission = wrPermission;
    }

    public String getBucketStorageMode() {
        return bucketStorageMode;
    }

    public void setBucketStorageMode(String bucketStorageMode) {
        this.bucketStorageMode = bucketStorageMode;
    }

    public String getStorageConfig() {
        return storageConfig;
    }

    public void setStorageConfig(String storageConfig) {
        this.storageConfig = storageConfig;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }
}
