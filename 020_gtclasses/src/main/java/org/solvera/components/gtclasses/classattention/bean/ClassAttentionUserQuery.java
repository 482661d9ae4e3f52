/*
 * Carries the class, user and announcement filters for recipient lookups on top of the generic
 * Query base typed on ClassAttentionUserBean. The fields are plain properties that stay null until
 * set.
 */
package org.solvera.components.gtclasses.classattention.bean;

import org.solvera.core.service.Query;

/**
 * 班级公告接收人 Query
 */
public class ClassAttentionUserQuery extends Query<ClassAttentionUserBean> {

    /** 查询--班级id */
    private String queryClassId;

    /** 查询--用户id */
    private String queryUserId;

    /** 查询--班级公告id */
    private String queryAttentionId;

    public String getQueryClassId() {
        return queryClassId;
    }

    public void setQueryClassId(String queryClassId) {
        this.queryClassId = queryClassId;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    /**
     * The announcement filter pairs with ClassAttentionUserBean's attentionId, the key that links
     * a recipient to its announcement.
     */
    public String getQueryAttentionId() {
        return queryAttentionId;
    }

    public void setQueryAttentionId(String queryAttentionId) {
        this.queryAttentionId = queryAttentionId;
    }
}
