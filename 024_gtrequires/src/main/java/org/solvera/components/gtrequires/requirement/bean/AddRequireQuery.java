/*
 * Search criteria for AddRequire records, narrowing results to one requirement through
 * search_requirement_id.
 */
package org.solvera.components.gtrequires.requirement.bean;

import org.solvera.core.service.Query;

public class AddRequireQuery extends Query<AddRequire> {

    private String search_requirement_id;

    public String getSearch_requirement_id() {
        return search_requirement_id;
    }

    public void setSearch_requirement_id(String search_requirement_id) {
        this.search_requirement_id = search_requirement_id;
    }
}
