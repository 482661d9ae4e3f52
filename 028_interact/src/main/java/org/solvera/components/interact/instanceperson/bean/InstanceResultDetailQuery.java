/*
 * Query criteria for InstanceResultDetailBean pages, adding an instance item id and a submit state
 * to the shared Query type; IInstancePersonDao.findAnswerDetailListByPage receives it under the
 * name query.
 */
package org.solvera.components.interact.instanceperson.bean;

import org.solvera.core.service.Query;

public class InstanceResultDetailQuery extends Query<InstanceResultDetailBean>{

    private String queryInstanceItemId;

    private Integer querySubmitState;

    public String getQueryInstanceItemId() {
        return queryInstanceItemId;
    }

    public void setQueryInstanceItemId(String queryInstanceItemId) {
        this.queryInstanceItemId = queryInstanceItemId;
    }

    public Integer getQuerySubmitState() {
        return querySubmitState;
    }

    public void setQuerySubmitState(Integer querySubmitState) {
        this.querySubmitState = querySubmitState;
    }
}
