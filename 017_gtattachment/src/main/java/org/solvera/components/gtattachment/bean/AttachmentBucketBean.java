/*
 * Wraps an AttachmentBucketEntity and exposes its fields through delegating accessors, so writes
 * land directly on the entity that toEntity hands back. Validation annotations on the getters
 * require a bucket name that is non-null and that passes BucketNameValidator, and a non-null
 * storage mode. The read/write permission getter reports PRIVATE when the entity holds no value.
 */
package org.solvera.components.gtattachment.bean;

import org.solvera.components.gtattachment.entity.AttachmentBucketEntity;
import org.solvera.components.gtattachment.validator.BucketNameValidator;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.validator.annotation.Custom;
import org.solvera.core.web.validator.annotation.NotNull;

public class AttachmentBucketBean {
    private AttachmentBucketEntity attachmentBucketEntity;

    /**
     * Returns the wrapped instance itself, so setter calls made after this still change the
     * returned entity.
     */
    public AttachmentBucketEntity toEntity(){
        return attachmentBucketEntity;
    }

    /**
     * The entity is stored without a null check, and every accessor dereferences it, so passing
     * null makes later calls throw NullPointerException.
     */
    public AttachmentBucketBean(AttachmentBucketEntity attachmentBucketEntity){
        this.attachmentBucketEntity = attachmentBucketEntity;
    }

    /**
     * Starts from a new empty entity so that setters can be called right away.
     */
    public AttachmentBucketBean(){
        this.attachmentBucketEntity = new AttachmentBucketEntity();
    }

    /**
     * bucketId
     */
    public String getBucketId() {
        return attachmentBucketEntity.getBucketId();
    }

    /**
     * bucketId
     */
    public void setBucketId(String bucketId) {
        attachmentBucketEntity.setBucketId(bucketId);
    }

    /**
     * bucketName
     */
    @NotNull(fieldDesc="bucket名称",fieldName="bucketName",message="bucket名称不能为空")
    @Custom(fieldDesc="bucket名称",fieldName="bucketName",validator= BucketNameValidator.class,message="bucket名称不能重复")
    public String getBucketName() {
        return attachmentBucketEntity.getBucketName();
    }

    /**
     * bucketName
     */
    public void setBucketName(String bucketName) {
        attachmentBucketEntity.setBucketName(bucketName);
    }

    /**
     * 读写权限，未设置时为PRIVATE
     */
    public String getWrPermission() {
        // If PropertyUtil.objectNotEmpty rejects the stored value, "PRIVATE" is returned and
        // nothing is written back to the entity, so toEntity still holds the empty value; any
        // accepted value is returned unchanged.
        String permission = "PRIVATE";
        if(PropertyUtil.objectNotEmpty(attachmentBucketEntity.getWrPermission())){
            permission = attachmentBucketEntity.getWrPermission();
        }
        return permission;
    }

    /**
     * 读写权限
     */
    public void setWrPermission(String wrPermission) {
        attachmentBucketEntity.setWrPermission(wrPermission);
    }

    /**
     * 存储方式
     */
    @NotNull(fieldDesc="存储方式",fieldName="bucketStorageMode",message="存储方式不能为空")
    public String getBucketStorageMode() {
        return attachmentBucketEntity.getBucketStorageMode();
    }

    /**
     * 存储方式
     */
    public void setBucketStorageMode(String bucketStorageMode) {
        attachmentBucketEntity.setBucketStorageMode(bucketStorageMode);
    }

    /**
     * 存储配置
     */
    public String getStorageConfig() {
        return attachmentBucketEntity.getStorageConfig();
    }

    /**
     * 存储配置
     */
    public void setStorageConfig(String storageConfig) {
        attachmentBucketEntity.setStorageConfig(storageConfig);
    }

}
