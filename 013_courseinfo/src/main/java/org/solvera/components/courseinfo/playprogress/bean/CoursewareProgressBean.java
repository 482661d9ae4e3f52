/*
 * Wraps a courseware play-progress entity so callers can read and write its fields through the
 * bean; every getter and setter forwards to the wrapped entity, which toEntity hands back for the
 * DAO to insert or update.
 */
package org.solvera.components.courseinfo.playprogress.bean;

import java.util.Date;

import org.solvera.components.courseinfo.playprogress.entity.CoursewareProgressEntity;

public class CoursewareProgressBean {

    // CoursewareProgress实体属性
    private CoursewareProgressEntity coursewareProgressEntity;

    public CoursewareProgressEntity toEntity() {
        return this.coursewareProgressEntity;
    }

    /**
     * Starts from a blank entity, so every property reads as null until it is set.
     */
    public CoursewareProgressBean() {
        this.coursewareProgressEntity = new CoursewareProgressEntity();
    }

    /**
     * Keeps the given entity as is; a null argument makes every accessor throw
     * NullPointerException.
     */
    public CoursewareProgressBean(CoursewareProgressEntity coursewareProgressEntity) {
        this.coursewareProgressEntity = coursewareProgressEntity;
    }

    /**
     *获取//主键
     */
    public Integer getUserPlayId(){
        return coursewareProgressEntity.getUserPlayId();
    }
    /**
     * 设置//主键
     */
    public void setUserPlayId(Integer userPlayId){
        coursewareProgressEntity.setUserPlayId(userPlayId);
    }
    /**
     *获取//课件对象ID
     */
    public String getCoursewareId(){
        return coursewareProgressEntity.getCoursewareId();
    }
    /**
     * 设置//课件对象ID
     */
    public void setCoursewareId(String coursewareId){
        coursewareProgressEntity.setCoursewareId(coursewareId);
    }
    /**
     *获取//用户ID
     */
    public String getUserId(){
        return coursewareProgressEntity.getUserId();
    }
    /**
     * 设置//用户ID
     */
    public void setUserId(String userId){
        coursewareProgressEntity.setUserId(userId);
    }
    /**
     *获取//播放时间
     */
    public Date getEditTime(){
        return coursewareProgressEntity.getEditTime();
    }
    /**
     * 设置//播放时间
     */
    public void setEditTime(Date editTime){
        coursewareProgressEntity.setEditTime(editTime);
    }
    /**
     *获取//播放进度
     */
    public Integer getLastPlayProgress(){
        return coursewareProgressEntity.getLastPlayProgress();
    }
    /**
     * 设置//播放进度
     */
    public void setLastPlayProgress(Integer lastPlayProgress){
        coursewareProgressEntity.setLastPlayProgress(lastPlayProgress);
    }

}
