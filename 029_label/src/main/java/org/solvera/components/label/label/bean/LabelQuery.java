/*
 * Carries the filters for paged label searches and extends the framework Query typed to LabelBean.
 * ILabelDao.findLabelListByPage takes it as its only argument.
 */
package org.solvera.components.label.label.bean;

import org.solvera.core.service.Query;

public class LabelQuery extends Query<LabelBean> {
    //复合查询条件
    private String labelId;
    /**
     * The query-prefixed filters have no defaults, so a filter that is never set stays null.
     */
    private String queryLabelId;
    private String queryLabelName;
    private String queryLabelType;
    private String queryLabelCode;

    public String getQueryLabelId() {
        return queryLabelId;
    }

    public void setQueryLabelId(String queryLabelId) {
        this.queryLabelId = queryLabelId;
    }

    public String getQueryLabelName() {
        return queryLabelName;
    }

    public void setQueryLabelName(String queryLabelName) {
        this.queryLabelName = queryLabelName;
    }

    public String getQueryLabelType() {
        return queryLabelType;
    }

    public void setQueryLabelType(String queryLabelType) {
        this.queryLabelType = queryLabelType;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getQueryLabelCode() {
        return queryLabelCode;
    }

    public void setQueryLabelCode(String queryLabelCode) {
        this.queryLabelCode = queryLabelCode;
    }
}
