/*
 * Query criteria for InstancePersonBean lists, extending the shared Query type with an
 * instance-person id and an instance id; IInstancePersonDao receives it under the parameter name
 * query.
 */
package org.solvera.components.interact.instanceperson.bean;

import org.solvera.core.service.Query;

public class InstancePersonQuery extends Query<InstancePersonBean> {

    private String instancePersonId;

    private String queryInstanceId;

    public String getInstancePersonId() {
        return instancePersonId;
    }

    public void setInstancePersonId(String instancePersonId) {
        this.instancePersonId = instancePersonId;
    }

    public String getQueryInstanceId() {
        return queryInstanceId;
    }

    public void setQueryInstanceId(String queryInstanceId) {
        this.queryInstanceId = queryInstanceId;
    }
}
