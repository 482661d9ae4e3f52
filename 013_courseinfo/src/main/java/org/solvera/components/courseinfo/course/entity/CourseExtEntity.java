/*
 * Holds the per-course extension flags, keyed by courseId, that ICourseExtDao inserts and updates.
 * The flags are boxed Integers, so null is possible besides the 0/1 values the field comments
 * describe.
 */
package org.solvera.components.courseinfo.course.entity;

public class CourseExtEntity {
    //课程编号
    private String courseId;
    //是否在app上显示是/否 1是 0 否（默认否）
    private Integer isShowApp;
    //是否有考试 0否 1是（默认否）
    private Integer isExam;

    public Integer getIsShowApp() {
        return isShowApp;
    }

    public void setIsShowApp(Integer isShowApp) {
        this.isShowApp = isShowApp;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public Integer getIsExam() {
        return isExam;
    }

    public void setIsExam(Integer isExam) {
        this.isExam = isExam;
    }
}
