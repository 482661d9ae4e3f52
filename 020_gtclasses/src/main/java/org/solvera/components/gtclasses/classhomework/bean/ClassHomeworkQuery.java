/*
 * Filter holder for homework searches. The DAO binds it under the name query, so mapped statements
 * reach these fields through that name, and the inherited result list carries the found rows back
 * to the controller.
 */
package org.solvera.components.gtclasses.classhomework.bean;

import org.solvera.core.service.Query;

/**
 * Query - 班级作业
 */

public class ClassHomeworkQuery extends Query<ClassHomeworkBean> {

    private String queryClassId;

    private String queryUserId;

    private String queryHomeworkTitle;

    /**
     * Kept as a String, while the bean's job state is an int.
     */
    private String queryjobState;

    public String getQueryClassId() {
        return queryClassId;
    }

    public void setQueryClassId(String queryClassId) {
        this.queryClassId = queryClassId;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    public String getQueryHomeworkTitle() {
        return queryHomeworkTitle;
    }

    public void setQueryHomeworkTitle(String queryHomeworkTitle) {
        this.queryHomeworkTitle = queryHomeworkTitle;
    }

    public String getQueryjobState() {
        return queryjobState;
    }

    public void setQueryjobState(String queryjobState) {
        this.queryjobState = queryjobState;
    }
}
