/*
 * Wraps a class announcement entity so that most properties read and write straight through to it.
 * The announcement body text and the user's link state are kept only on the bean. Callers build it
 * empty or around an existing entity, then call toEntity to hand that same object to persistence.
 */
package org.solvera.components.gtclasses.classattention.bean;

import java.util.Date;

import org.solvera.components.gtclasses.classattention.entity.ClassAttentionEntity;

/**
 * 班级公告发布 实体
 */
public class ClassAttentionBean {

    /**
     * Backing entity shared with callers. Every delegated getter and setter dereferences it, so it
     * must not be null.
     */
    private ClassAttentionEntity classAttentionEntity;

    /**
     * Returns the wrapped instance itself, not a copy, so later setter calls on this bean still
     * change the returned entity. contentDesc and attentionUserState are not carried over.
     */
    public ClassAttentionEntity toEntity()
    {
        return classAttentionEntity;
    }

    public ClassAttentionBean()
    {
        classAttentionEntity = new ClassAttentionEntity();
    }

    /**
     * Wraps the given entity without copying it. Passing null leaves the bean unusable, because
     * any delegated accessor would then throw NullPointerException.
     */
    public ClassAttentionBean(ClassAttentionEntity classAttentionEntity)
    {
        this.classAttentionEntity = classAttentionEntity;
    }

    /**
     * Kept on the bean rather than in the wrapped entity, so a value set here is not written into
     * what toEntity returns.
     */
    private String contentDesc;

    //关联用户信息状态
    private Integer attentionUserState;

    /** 主键 */
    public String getAttentionId() {
        return classAttentionEntity.getAttentionId();
    }
    public void setAttentionId(String attentionId) {
        classAttentionEntity.setAttentionId(attentionId);
    }

    /** 标题 */
    public String getTitile() {
        return classAttentionEntity.getTitile();
    }
    public void setTitile(String titile) {
        classAttentionEntity.setTitile(titile);
    }

    /** 状态 */
    public Integer getState() {
        return classAttentionEntity.getState();
    }
    public void setState(Integer state) {
        classAttentionEntity.setState(state);
    }

    /** 公告id */
    public String getContentAttId() {
        return classAttentionEntity.getContentAttId();
    }
    public void setContentAttId(String contentAttId) {
        classAttentionEntity.setContentAttId(contentAttId);
    }

    /** 修改时间 */
    public Date getModifyTime() {
        return classAttentionEntity.getModifyTime();
    }
    public void setModifyTime(Date modifyTime) {
        classAttentionEntity.setModifyTime(modifyTime);
    }

    /** 修改人id */
    public String getModifyUserId() {
        return classAttentionEntity.getModifyUserId();
    }
    public void setModifyUserId(String modifyUserId) {
        classAttentionEntity.setModifyUserId(modifyUserId);
    }

    /** 修改人姓名 */
    public String getModifyUserName() {
        return classAttentionEntity.getModifyUserName();
    }
    public void setModifyUserName(String modifyUserName) {
        classAttentionEntity.setModifyUserName(modifyUserName);
    }

    /** 班级id */
    public String getClassId() {
        return classAttentionEntity.getClassId();
    }
    public void setClassId(String classId) {
        classAttentionEntity.setClassId(classId);
    }

    /** 关注人ids */
    public String getAttIds() {
        return classAttentionEntity.getAttIds();
    }
    public void setAttIds(String attIds) {
        classAttentionEntity.setAttIds(attIds);
    }

    /** 班级公告详细信息 **/
    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    /** 事件id*/
    public String getEventId() {
        return classAttentionEntity.getEventId();
    }

    public void setEventId(String eventId) {
        classAttentionEntity.setEventId(eventId);
    }
    /**
     * Like contentDesc, this value lives on the bean alone, and setting it does not change the
     * wrapped entity.
     */
    public Integer getAttentionUserState() {
        return attentionUserState;
    }

    public void setAttentionUserState(Integer attentionUserState) {
        this.attentionUserState = attentionUserState;
    }
}
