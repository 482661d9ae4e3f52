/*
 * Filter fields for template queries: sender code, state, one module id, module id sets and sender
 * id sets.
 */
package org.solvera.components.message.notifytemplate.bean;

import org.solvera.core.service.Query;

public abstract class NotifyTemplateQueryBasic<T> extends Query<T> {
    /**
     * Filters on the sender type code, such as the values in NotifySenderConstant.
     */
    private String queryNotifySenderCode; //通知方式code
    /**
     * An Integer, so null means the state is not filtered; NotifyTemplateConstant gives 1 as the
     * enabled value.
     */
    private Integer queryState; //模板状态
    private String queryNotifyModelId; //通知模块类型 外键id
    /**
     * Arrays are stored and returned as the same reference, with no copying.
     */
    private String[] queryModelIds; //通知模块集合id
    /**
     * Set by the sender controller's checkDelete to find templates that still use the senders
     * being deleted.
     */
    private String[] querySenderIds; //通知发送机集合id

    public String getQueryNotifySenderCode() {
        return queryNotifySenderCode;
    }

    public void setQueryNotifySenderCode(String queryNotifySenderCode) {
        this.queryNotifySenderCode = queryNotifySenderCode;
    }

    public Integer getQueryState() {
        return queryState;
    }

    public void setQueryState(Integer queryState) {
        this.queryState = queryState;
    }

    public String getQueryNotifyModelId() {
        return queryNotifyModelId;
    }

    public void setQueryNotifyModelId(String queryNotifyModelId) {
        this.queryNotifyModelId = queryNotifyModelId;
    }

    public String[] getQueryModelIds() {
        return queryModelIds;
    }

    public void setQueryModelIds(String[] queryModelIds) {
        this.queryModelIds = queryModelIds;
    }

    public String[] getQuerySenderIds() {
        return querySenderIds;
    }

    public void setQuerySenderIds(String[] querySenderIds) {
        this.querySenderIds = querySenderIds;
    }
}
