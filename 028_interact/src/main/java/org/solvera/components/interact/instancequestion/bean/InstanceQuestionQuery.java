/*
 * Query type for question lookups, typed to InstanceQuestionBean results through the Query base,
 * with filters for question id, item id and question name. Each filter is a plain field that stays
 * null unless set.
 */
package org.solvera.components.interact.instancequestion.bean;

import org.solvera.core.service.Query;

public class InstanceQuestionQuery extends Query<InstanceQuestionBean> {

    private String instanceQuestionId;

    /**根据条目id查询问题*/
    private String queryInstanceItemId;

    /**根据问题名称进行查询*/
    private String queryQuestionName;

    public String getInstanceQuestionId() {
        return instanceQuestionId;
    }

    public void setInstanceQuestionId(String instanceQuestionId) {
        this.instanceQuestionId = instanceQuestionId;
    }

    public String getQueryInstanceItemId() {
        return queryInstanceItemId;
    }

    public void setQueryInstanceItemId(String queryInstanceItemId) {
        this.queryInstanceItemId = queryInstanceItemId;
    }

    public String getQueryQuestionName() {
        return queryQuestionName;
    }

    public void setQueryQuestionName(String queryQuestionName) {
        this.queryQuestionName = queryQuestionName;
    }
}
