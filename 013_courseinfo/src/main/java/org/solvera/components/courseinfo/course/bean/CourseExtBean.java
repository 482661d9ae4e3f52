/*
 * Adapter around a CourseExtEntity that forwards three properties (course id, mobile display flag
 * and exam flag) to the wrapped entity. toEntity returns that same instance, so values set through
 * the bean are already in the entity.
 */
package org.solvera.components.courseinfo.course.bean;

import org.solvera.components.courseinfo.course.entity.CourseExtEntity;

public class CourseExtBean{
    private CourseExtEntity courseExtEntity;

    public CourseExtEntity toEntity() {
        return courseExtEntity;
    }

    public CourseExtBean(){
        // The no-argument constructor creates a fresh entity, so setters can be used at once.
        courseExtEntity = new CourseExtEntity();
    }

    public CourseExtBean(CourseExtEntity courseExtEntity){
        // Wraps without copying; if null is passed, every forwarding accessor throws
        // NullPointerException.
        this.courseExtEntity = courseExtEntity;
    }
    
	/**
	 * 用于判断课程是否在手机端显示
	 */
    public Integer getIsShowApp() {
        return this.courseExtEntity.getIsShowApp();
    }

    public void setIsShowApp(Integer isShowApp) {
        this.courseExtEntity.setIsShowApp(isShowApp);
    }
    //課程ID
    public String getCourseId() {
        return this.courseExtEntity.getCourseId();
    }

    public void setCourseId(String courseId) {
        this.courseExtEntity.setCourseId(courseId);
    }
    //是否考试课程
    public Integer getIsExam() {
        // Boxed Integer passed through from the entity as it is.
        return this.courseExtEntity.getIsExam();
    }

    public void setIsExam(Integer isExam) {
        this.courseExtEntity.setIsExam(isExam);
    }
}
