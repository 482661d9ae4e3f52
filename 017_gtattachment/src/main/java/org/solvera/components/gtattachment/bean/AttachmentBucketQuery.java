/*
 * Holds filter criteria for looking up bucket configurations: a bucket id, name, read/write
 * permission and storage mode, typed to AttachmentBucketBean through the Query base class. It only
 * stores these strings, and it does no matching itself. The class keeps two separate id fields,
 * attrBucketId and queryAttrBucketId, each with its own accessors.
 */
package org.solvera.components.gtattachment.bean;

import org.solvera.core.service.Query;

/**
 * Bucket配置查询对象
 */
public class AttachmentBucketQuery extends Query<AttachmentBucketBean>{
	/**
	 * Independent of queryAttrBucketId below; setting one leaves the other unchanged, so a caller
	 * must fill whichever field the consuming query reads.
	 */
	private String attrBucketId;

    private String queryAttrBucketId; //bucket的id

    private String queryBucketName; //bucket的名字

    private String queryWrPermission; //访问权限

    private String queryBucketStorageMode; //存储模式

    public String getQueryAttrBucketId() {
        return queryAttrBucketId;
    }

    public void setQueryAttrBucketId(String queryAttrBucketId) {
        this.queryAttrBucketId = queryAttrBucketId;
    }

    public String getQueryBucketName() {
        return queryBucketName;
    }

    public void setQueryBucketName(String queryBucketName) {
        this.queryBucketName = queryBucketName;
    }

    public String getQueryWrPermission() {
        return queryWrPermission;
    }

    public void setQueryWrPermission(String queryWrPermission) {
        this.queryWrPermission = queryWrPermission;
    }

    public String getQueryBucketStorageMode() {
        return queryBucketStorageMode;
    }

    public void setQueryBucketStorageMode(String queryBucketStorageMode) {
        this.queryBucketStorageMode = queryBucketStorageMode;
    }

    public String getAttrBucketId() {
        return attrBucketId;
    }

    public void setAttrBucketId(String attrBucketId) {
        this.attrBucketId = attrBucketId;
    }
}
