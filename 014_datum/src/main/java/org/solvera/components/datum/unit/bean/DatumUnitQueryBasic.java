/*
 * Holds the filter values for datum unit searches on top of the generic Query base: unit name,
 * education resource id and parent node id. Each is a plain property with no checks.
 */
package org.solvera.components.datum.unit.bean;

import org.solvera.core.service.Query;

public abstract class DatumUnitQueryBasic<T> extends Query<T> {
    private String queryUnitName; //资源单元名称

    private String queryDatumId; //教育资源id

    private String queryParentId; //父节点id

    public String getQueryParentId() {
        return queryParentId;
    }

    public void setQueryParentId(String queryParentId) {
        this.queryParentId = queryParentId;
    }

    public String getQueryDatumId() {
        return queryDatumId;
    }

    public void setQueryDatumId(String queryDatumId) {
        this.queryDatumId = queryDatumId;
    }

    public String getQueryUnitName() {
        return queryUnitName;
    }

    public void setQueryUnitName(String queryUnitName) {
        this.queryUnitName = queryUnitName;
    }

}
