/*
 * A bean that wraps one CoursewarePlayDetailinfoEntity and forwards every getter and setter to it,
 * so the bean keeps no state of its own. The service turns beans into entities with toEntity for
 * the DAO's write calls and wraps entities back into beans with the one-argument constructor.
 * Because both directions share the same entity instance, a change made through either side is
 * visible through the other.
 */
package org.solvera.components.courseinfo.playdetail.bean;

import java.util.Date;

import org.solvera.components.courseinfo.playdetail.entity.CoursewarePlayDetailinfoEntity;

public class CoursewarePlayDetailinfoBean {

    /**
     * Every accessor dereferences this field, so a bean built with a null entity throws
     * NullPointerException on first use.
     */
    private CoursewarePlayDetailinfoEntity coursewarePlayDetailinfoEntity;

    public CoursewarePlayDetailinfoEntity toEntity()
    {
        // The wrapped instance itself is returned, not a copy, so later setters on the bean still
        // change what the DAO received.
        return coursewarePlayDetailinfoEntity;
    }

    public CoursewarePlayDetailinfoBean()
    {
        // A fresh empty entity is created so setters can be called immediately.
        this.coursewarePlayDetailinfoEntity = new CoursewarePlayDetailinfoEntity();
    }

    public CoursewarePlayDetailinfoBean(CoursewarePlayDetailinfoEntity coursewarePlayDetailinfo)
    {
        // The given entity is kept by reference and is not checked for null.
        this.coursewarePlayDetailinfoEntity = coursewarePlayDetailinfo;
    }
	
	/***以下为属性的set和get方法***/
	public Integer getPlayDetailId(){
		return coursewarePlayDetailinfoEntity.getPlayDetailId();
	}
	public void setPlayDetailId(Integer playDetailId){
		coursewarePlayDetailinfoEntity.setPlayDetailId(playDetailId);
	}
	public String getCoursewareId(){
		return coursewarePlayDetailinfoEntity.getCoursewareId();
	}
	public void setCoursewareId(String coursewareId){
		coursewarePlayDetailinfoEntity.setCoursewareId(coursewareId);
	}
	public String getUserId(){
		return coursewarePlayDetailinfoEntity.getUserId();
	}
	public void setUserId(String userId){
		coursewarePlayDetailinfoEntity.setUserId(userId);
	}
	public Date getPlayStartTime(){
		return coursewarePlayDetailinfoEntity.getPlayStartTime();
	}
	public void setPlayStartTime(Date playStartTime){
		coursewarePlayDetailinfoEntity.setPlayStartTime(playStartTime);
	}
	public Date getPlayEndTime(){
		return coursewarePlayDetailinfoEntity.getPlayEndTime();
	}
	public void setPlayEndTime(Date playEndTime){
		coursewarePlayDetailinfoEntity.setPlayEndTime(playEndTime);
	}
	public Integer getTerminal(){
		return coursewarePlayDetailinfoEntity.getTerminal();
	}
	public void setTerminal(Integer terminal){
		coursewarePlayDetailinfoEntity.setTerminal(terminal);
	}	
	public String getOrgId()
	{
		return coursewarePlayDetailinfoEntity.getOrgId();
	}
	public void setOrgId(String orgId)
	{
		coursewarePlayDetailinfoEntity.setOrgId(orgId);
	}
	/**
	 * 获取播放时长
	 */
	public Integer getPlayLength()
    {
        // The service treats this as a per-segment length on input and overwrites it with the
        // accumulated length before saving.
        return coursewarePlayDetailinfoEntity.getPlayLength();
    }
	/**
	 * 设置播放时长
	 */
	public void setPlayLength(Integer playLength)
    {
	    coursewarePlayDetailinfoEntity.setPlayLength(playLength);
    }
}
