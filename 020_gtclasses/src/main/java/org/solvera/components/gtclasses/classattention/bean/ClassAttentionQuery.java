/*
 * Holds the filter values for class announcement lookups and adds them to the generic Query base
 * typed on ClassAttentionBean. Each field is a plain property with no defaults or checks, so any
 * field left unset stays null.
 */
package org.solvera.components.gtclasses.classattention.bean;

import org.solvera.core.service.Query;

/**
 * 班级公告发布 Query
 */
public class ClassAttentionQuery extends Query<ClassAttentionBean> {

    /**
     * Unlike the other fields it has no query prefix. It names the announcement key also exposed
     * by ClassAttentionBean.getAttentionId.
     */
    private String attentionId;

    /** 查询--标题 */
    private String queryTitile;

    /** 查询--班级id */
    private String queryClassId;

    /** 查询--状态 */
    private String queryState;

    /** 查询--事件id */
    private String queryEventId;

    /** 查询--用户id */
    private String queryUserId;

    public String getQueryTitile() {
        return queryTitile;
    }

    public void setQueryTitile(String queryTitile) {
        this.queryTitile = queryTitile;
    }

    public String getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public String getQueryClassId() {
        return queryClassId;
    }

    public void setQueryClassId(String queryClassId) {
        this.queryClassId = queryClassId;
    }

    /**
     * The state filter is a String here, while the bean's state is an Integer.
     */
    public String getQueryState() {
        return queryState;
    }

    public void setQueryState(String queryState) {
        this.queryState = queryState;
    }

    public String getQueryEventId() {
        return queryEventId;
    }

    public void setQueryEventId(String queryEventId) {
        this.queryEventId = queryEventId;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }
}
