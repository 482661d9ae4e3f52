/*
 * Query for lists of RecordDto that adds three optional string filters to the core Query: student,
 * paper and exam type. This class only holds the values, and whatever reads the query decides how
 * they become criteria.
 */
package org.solvera.components.examtheme.exam.bean;

import org.solvera.components.examtheme.exam.bean.dto.RecordDto;
import org.solvera.core.service.Query;

public class RecordDtoQuery extends Query<RecordDto> {

   /**
    * Each filter stays null until its setter is called.
    */
   private String  queryStudentId;
   private String  queryPaperId;
   private String  queryExamType;

    public String getQueryStudentId() {
        return queryStudentId;
    }

    public void setQueryStudentId(String queryStudentId) {
        this.queryStudentId = queryStudentId;
    }

    public String getQueryPaperId() {
        return queryPaperId;
    }

    public void setQueryPaperId(String queryPaperId) {
        this.queryPaperId = queryPaperId;
    }

    public String getQueryExamType() {
        return queryExamType;
    }

    public void setQueryExamType(String queryExamType) {
        this.queryExamType = queryExamType;
    }
}
