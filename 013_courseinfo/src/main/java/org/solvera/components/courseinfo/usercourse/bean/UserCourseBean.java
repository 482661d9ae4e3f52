/*
 * Wraps a UserCourseEntity and forwards most getters and setters to it. A few course-level values
 * live in a separate Course object, and two values live only on the bean. toEntity returns the
 * wrapped entity itself, so only fields kept on the entity travel with it. Course name, course
 * time, study score, default image ID, unit list and validIncreaseTime do not.
 */
package org.solvera.components.courseinfo.usercourse.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.usercourse.entity.UserCourseEntity;

/**
 * <p>
 * Description:[课程用户信息Bean]
 * </p>
 */
public class UserCourseBean {
    /**
     * Backing store for every user-course accessor. It is the same object toEntity returns, so
     * setter calls made on the bean afterwards change that entity too.
     */
    private UserCourseEntity userCourseEntity;
    /**
     * Always a new Course, even when the bean is built from an existing entity, so course-side
     * getters return Course's own initial values until their setters are called.
     */
    private Course course = new Course();
    private List<Unit> unitList;
    /**
     * Primitive int, so it reads 0 when never set, unlike the nullable values forwarded to the
     * entity.
     */
    private int validIncreaseTime;

    public UserCourseEntity toEntity(){
        return userCourseEntity;
    }

    public UserCourseBean(){
        userCourseEntity=new UserCourseEntity();
    }

    /**
     * Keeps the given entity without copying it; passing null makes every entity-backed accessor
     * throw a NullPointerException.
     */
    public UserCourseBean(UserCourseEntity userCourseEntity){
        this.userCourseEntity=userCourseEntity;
    }

    public String getUserCourseId() {
        return userCourseEntity.getUserCourseId();
    }

    public void setUserCourseId(String userCourseId) {
        userCourseEntity.setUserCourseId(userCourseId);
    }

    public String getCourseId() {
        return userCourseEntity.getCourseId();
    }

    public void setCourseId(String courseId) {
        userCourseEntity.setCourseId(courseId);
    }

    public String getUserId() {
        return userCourseEntity.getUserId();
    }

    public void setUserId(String userId) {
        userCourseEntity.setUserId(userId);
    }

    public Date getStartLearnTime() {
        return userCourseEntity.getStartLearnTime();
    }

    public void setStartLearnTime(Date startLearnTime) {
        userCourseEntity.setStartLearnTime(startLearnTime);
    }

    public Integer getCourseCheckState() {
        return userCourseEntity.getCourseCheckState();
    }

    public void setCourseCheckState(Integer courseCheckState) {
        userCourseEntity.setCourseCheckState(courseCheckState);
    }

    public Float getCurrentScore() {
        return userCourseEntity.getCurrentScore();
    }

    public void setCurrentScore(Float currentScore) {
        userCourseEntity.setCurrentScore(currentScore);
    }

    public String getCurrentProgress() {
        return userCourseEntity.getCurrentProgress();
    }

    public void setCurrentProgress(String currentProgress) {
        userCourseEntity.setCurrentProgress(currentProgress);
    }

    public Date getEndLearnTime() {
        return userCourseEntity.getEndLearnTime();
    }

    public void setEndLearnTime(Date endLearnTime) {
        userCourseEntity.setEndLearnTime(endLearnTime);
    }

    public Integer getCurrentCourseTime() {
        return userCourseEntity.getCurrentCourseTime();
    }

    public void setCurrentCourseTime(Integer currentCourseTime) {
        userCourseEntity.setCurrentCourseTime(currentCourseTime);
    }

    /**
     * Reads from the Course object, not the entity, so a name loaded with the user-course record
     * does not show up here unless it was set through setCourseName.
     */
    public String getCourseName() {
        return course.getCourseName();
    }

    public void setCourseName(String courseName) {
        course.setCourseName(courseName);
    }

    public String getCourseLearnSource() {
        return userCourseEntity.getCourseLearnSource();
    }

    public void setCourseLearnSource(String courseLearnSource) {
        this.userCourseEntity.setCourseLearnSource(courseLearnSource);
    }

    /**
     * Returns the stored list reference as set, which stays null until setUnitList is called.
     */
    public List<Unit> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<Unit> unitList) {
        this.unitList = unitList;
    }

    public String getCourseType() {
        return userCourseEntity.getCourseType();
    }

    public void setCourseType(String courseType) {
        userCourseEntity.setCourseType(courseType);
    }

    public int getValidIncreaseTime() {
        return validIncreaseTime;
    }

    public void setValidIncreaseTime(int validIncreaseTime) {
        this.validIncreaseTime = validIncreaseTime;
    }

    public Integer getCourseTime() {
        return course.getCourseTime();
    }

    public void setCourseTime(Integer courseTime) {
        course.setCourseTime(courseTime);
    }

    public Float getStudyScore() {
        return course.getStudyScore();
    }
    public void setStudyScore(Float studyScore) {
        course.setStudyScore(studyScore);
    }

	public String getDefaultImageId() {
		return course.getDefaultImageId();
	}

	public void setDefaultImageId(String defaultImageId) {
		course.setDefaultImageId(defaultImageId);
	}
}
