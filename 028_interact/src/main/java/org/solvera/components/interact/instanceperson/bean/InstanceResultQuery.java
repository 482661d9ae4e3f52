/*
 * Criteria object for InstanceResultBean lookups, extending the shared Query type with a result
 * id, an instance item id, a person id and a submit state. IInstanceResultDao passes it as query
 * to findInstanceResult, to the paged list and to the count.
 */
package org.solvera.components.interact.instanceperson.bean;

import org.solvera.core.service.Query;

public class InstanceResultQuery extends Query<InstanceResultBean> {

    private String instanceResultId;

    private String queryInstanceItemId;

    private String queryPersonId;

    /**
     * Boxed Integer, so it can be left null when no state is set.
     */
    private Integer querySubmitState;

    public String getInstanceResultId() {
        return instanceResultId;
    }

    public void setInstanceResultId(String instanceResultId) {
        this.instanceResultId = instanceResultId;
    }

    public String getQueryInstanceItemId() {
        return queryInstanceItemId;
    }

    public void setQueryInstanceItemId(String queryInstanceItemId) {
        this.queryInstanceItemId = queryInstanceItemId;
    }

    public String getQueryPersonId() {
        return queryPersonId;
    }

    public void setQueryPersonId(String queryPersonId) {
        this.queryPersonId = queryPersonId;
    }

    public Integer getQuerySubmitState() {
        return querySubmitState;
    }

    public void setQuerySubmitState(Integer querySubmitState) {
        this.querySubmitState = querySubmitState;
    }
}
