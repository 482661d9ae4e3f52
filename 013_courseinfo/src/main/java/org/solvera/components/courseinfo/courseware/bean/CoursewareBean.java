/*
 * Wraps one CoursewareEntity and exposes its properties through getters and setters that delegate
 * to it, adding one value, coursewareRealType, that exists only on the wrapper. Because the
 * wrapper holds the entity by reference, every delegated setter writes straight into that entity.
 * toEntity hands back that same instance rather than a copy. The DAO interface returns this type
 * from its find methods, and the query type is parameterised on it.
 */
package org.solvera.components.courseinfo.courseware.bean;

import java.util.Date;

import org.solvera.components.courseinfo.courseware.entity.CoursewareEntity;

public class CoursewareBean {

    /**
     * Target of delegation for every property except coursewareRealType; it is never reassigned
     * after construction, so it stays whatever the constructor set.
     */
    private CoursewareEntity coursewareEntity;
    /**
     * Held only here, so it is dropped when the bean becomes an entity through toEntity, and it is
     * absent from the entity that the DAO's add and update methods receive.
     */
    private String coursewareRealType;

    /**
     * Returns the wrapped instance itself: later setter calls on this bean still change the
     * returned entity, and that entity has no coursewareRealType.
     */
    public CoursewareEntity toEntity(){
        return this.coursewareEntity;
    }

    /**
     * Creates an empty entity up front so setters can be called straight away without a null
     * target.
     */
    public CoursewareBean(){
        coursewareEntity = new CoursewareEntity();
    }
    /**
     * Adopts the given entity without copying it; passing null makes every delegated accessor
     * throw NullPointerException on first use.
     */
    public CoursewareBean(CoursewareEntity courseware) {
        coursewareEntity = courseware;
    }

    public String getCoursewareId() {
        return coursewareEntity.getCoursewareId();
    }

    public void setCoursewareId(String coursewareId) {
        coursewareEntity.setCoursewareId(coursewareId);
    }

    public String getCoursewareSrcName() {
        return coursewareEntity.getCoursewareSrcName();
    }

    public void setCoursewareSrcName(String coursewareSrcName) {
        coursewareEntity.setCoursewareSrcName(coursewareSrcName);
    }

    public String getCoursewareTitle() {
        return coursewareEntity.getCoursewareTitle();
    }

    public void setCoursewareTitle(String coursewareTitle) {
        coursewareEntity.setCoursewareTitle(coursewareTitle);
    }

    /**
     * The boxed Integer passes through unchanged; JudgeHandlerBean switches on this value to pick
     * a handler bean.
     */
    public Integer getCoursewareType() {
        return coursewareEntity.getCoursewareType();
    }

    public void setCoursewareType(Integer coursewareType) {
        coursewareEntity.setCoursewareType(coursewareType);
    }

    public Integer getFileSize() {return coursewareEntity.getFileSize();}

    public void setFileSize(Integer fileSize) {coursewareEntity.setFileSize(fileSize);}

    public String getCoursewareDescribe() {
        return coursewareEntity.getCoursewareDescribe();
    }

    public void setCoursewareDescribe(String coursewareDescribe) {
        coursewareEntity.setCoursewareDescribe(coursewareDescribe);
    }

    public String getCoursewareFormat() {return coursewareEntity.getCoursewareFormat();}

    public void setCoursewareFormat(String coursewareFormat){coursewareEntity.setCoursewareFormat(coursewareFormat);}

    public Integer getActiveState() {return coursewareEntity.getActiveState();}

    public void setActiveState(Integer activeState) {coursewareEntity.setActiveState(activeState);}

    public Integer getPublishState() {return coursewareEntity.getPublishState();}

    public void setPublishState(Integer publishState) {coursewareEntity.setPublishState(publishState);}

    public String getCoursewareLocation() {
        return coursewareEntity.getCoursewareLocation();
    }

    public void setCoursewareLocation(String coursewareLocation) {
        coursewareEntity.setCoursewareLocation(coursewareLocation);
    }

    public String getUserId() {
        return coursewareEntity.getUserId();
    }

    public void setUserId(String userId) {coursewareEntity.setUserId(userId);
    }

    public Date getEditTime() {
        return coursewareEntity.getEditTime();
    }

    public void setEditTime(Date editTime) { coursewareEntity.setEditTime(editTime); }

    public String getOrgFileId() {
        return coursewareEntity.getOrgFileId();
    }

    public void setOrgFileId(String orgFileId) {
        coursewareEntity.setOrgFileId(orgFileId);
    }

    /**
     * A plain field accessor, unlike the rest, so this value is independent of the wrapped entity.
     */
    public String getCoursewareRealType() {
        return coursewareRealType;
    }

    public void setCoursewareRealType(String coursewareRealType) {
        this.coursewareRealType = coursewareRealType;
    }

    public String getMediaErrorMsg() {
        return coursewareEntity.getMediaErrorMsg();
    }

    public void setMediaErrorMsg(String mediaErrorMsg) {
        coursewareEntity.setMediaErrorMsg(mediaErrorMsg);
    }

    public Integer getMediaDealStatus() {
        return coursewareEntity.getMediaDealStatus();
    }

    public void setMediaDealStatus(Integer mediaDealStatus) {
        coursewareEntity.setMediaDealStatus(mediaDealStatus);
    }

    public String getMediaServiceCode() {
        return coursewareEntity.getMediaServiceCode();
    }

    public void setMediaServiceCode(String mediaServiceCode) {
        coursewareEntity.setMediaServiceCode(mediaServiceCode);
    }

    public Integer getCoursewareLength() {
        return coursewareEntity.getCoursewareLength();
    }

    public void setCoursewareLength(Integer coursewareLength) {
        coursewareEntity.setCoursewareLength(coursewareLength);
    }

    public Integer getSupportBrowse() {
        return coursewareEntity.getSupportBrowse();
    }

    public void setSupportBrowse(Integer supportBrowse) {
        coursewareEntity.setSupportBrowse(supportBrowse);
    }
}
