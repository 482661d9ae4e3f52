/*
 * Filter object for courseware lookups that adds optional courseware id and original file id
 * criteria to the Query base; the DAO's list method takes it as its parameter.
 */
package org.solvera.components.courseinfo.courseware.bean;

import org.solvera.core.service.Query;

public class CoursewareQuery extends Query<CoursewareBean> {

   private String coursewareId;
   private String orgFileId;

   public String getCoursewareId() {
      return coursewareId;
   }

   public void setCoursewareId(String coursewareId) {
      this.coursewareId = coursewareId;
   }

   public String getOrgFileId() {
      return orgFileId;
   }

   public void setOrgFileId(String orgFileId) {
      this.orgFileId = orgFileId;
   }
}
