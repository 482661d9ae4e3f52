/*
 * One piece of supplementary content added to a requirement, stamped with the time it was added.
 * Requirement holds these in its addRequire list, and AddRequireQuery selects them by requirement
 * id.
 */
package org.solvera.components.gtrequires.requirement.bean;

import java.io.Serializable;

/**
 * 增加项目需求,记录需求补充信息表
 *
 */
public class AddRequire implements Serializable {

    private static final long serialVersionUID = -4641962001590288779L;

    private String add_require_id;//补充说明id
    /**
     * Links the note to Requirement.requirement_id, the value that
     * AddRequireQuery.search_requirement_id filters on.
     */
    private String requirement_id;//需求id
    /**
     * Stored as a Long rather than a date type; this class fixes no unit, and the field is null
     * until set.
     */
    private Long add_require_time;//补充时间
    private String add_require_content;//补充内容

    public String getAdd_require_id() {
        return add_require_id;
    }

    public void setAdd_require_id(String add_require_id) {
        this.add_require_id = add_require_id;
    }

    public String getRequirement_id() {
        return requirement_id;
    }

    public void setRequirement_id(String requirement_id) {
        this.requirement_id = requirement_id;
    }

    public Long getAdd_require_time() {
        return add_require_time;
    }
    public void setAdd_require_time(Long add_require_time) {
        this.add_require_time = add_require_time;
    }

    public String getAdd_require_content() {
        return add_require_content;
    }

    public void setAdd_require_content(String add_require_content) {
        this.add_require_content = add_require_content;
    }
}
