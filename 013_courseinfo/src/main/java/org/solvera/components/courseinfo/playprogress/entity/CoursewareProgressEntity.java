/*
 * Plain holder for one play-progress record: which user, which courseware, the last playback
 * position and the time of the edit. The bean wraps it, and the DAO takes it for inserts and
 * updates.
 */
package org.solvera.components.courseinfo.playprogress.entity;

import java.util.Date;

public class CoursewareProgressEntity {
    // 主键
    private Integer userPlayId;
    // 课件对象ID
    private String coursewareId;
    // 用户ID
    private String userId;
    // 播放时间
    private Date editTime;
    // 播放进度
    private Integer lastPlayProgress;

    /**
     *获取//主键
     */
    public Integer getUserPlayId(){
        return this.userPlayId;
    }
    /**
     * 设置//主键
     */
    public void setUserPlayId(Integer userPlayId){
        this.userPlayId = userPlayId;
    }
    /**
     *获取//课件对象ID
     */
    public String getCoursewareId(){
        return this.coursewareId;
    }
    /**
     * 设置//课件对象ID
     */
    public void setCoursewareId(String coursewareId){
        this.coursewareId = coursewareId;
    }
    /**
     *获取//用户ID
     */
    public String getUserId(){
        return this.userId;
    }
    /**
     * 设置//用户ID
     */
    public void setUserId(String userId){
        this.userId = userId;
    }
    /**
     *获取//播放时间
     */
    public Date getEditTime(){
        return this.editTime;
    }
    /**
     * 设置//播放时间
     */
    public void setEditTime(Date editTime){
        this.editTime = editTime;
    }
    /**
     *获取//播放进度
     */
    public Integer getLastPlayProgress(){
        return this.lastPlayProgress;
    }
    /**
     * 设置//播放进度
     */
    public void setLastPlayProgress(Integer lastPlayProgress){
        this.lastPlayProgress = lastPlayProgress;
    }

}
