/*
 * Query type for option lookups, typed to InstanceOptionBean results through the Query base,
 * carrying only an option id filter.
 */
package org.solvera.components.interact.instancequestion.bean;

import org.solvera.core.service.Query;

public class InstanceOptionQuery extends Query<InstanceOptionBean> {

    private String instanceOptionId;

    public String getInstanceOptionId() {
        return instanceOptionId;
    }

    public void setInstanceOptionId(String instanceOptionId) {
        this.instanceOptionId = instanceOptionId;
    }
}
