/*
 * Wraps an announcement recipient entity so that every property, from the recipient key to the
 * link state, reads and writes straight through to it. toEntity returns that same instance for
 * persistence.
 */
package org.solvera.components.gtclasses.classattention.bean;

import org.solvera.components.gtclasses.classattention.entity.ClassAttentionUserEntity;

/**
 * 班级公告接收人 实体
 */
public class ClassAttentionUserBean {

    /**
     * Either created empty by the no-argument constructor or supplied by the caller, and never
     * copied.
     */
    private ClassAttentionUserEntity classAttentionUserEntity;

    /**
     * Because the instance itself is returned, setters called on this bean afterwards still change
     * the entity already handed out.
     */
    public ClassAttentionUserEntity toEntity()
    {
        return classAttentionUserEntity;
    }

    public ClassAttentionUserBean()
    {
        classAttentionUserEntity = new ClassAttentionUserEntity();
    }

    /**
     * There is no null check, so wrapping null makes every accessor throw NullPointerException.
     */
    public ClassAttentionUserBean(ClassAttentionUserEntity classAttentionUserEntity)
    {
        this.classAttentionUserEntity = classAttentionUserEntity;
    }

    /** 主键id */
    public String getAttentionUserId() {
        return classAttentionUserEntity.getAttentionUserId();
    }
    public void setAttentionUserId(String attentionUserId) {
        classAttentionUserEntity.setAttentionUserId(attentionUserId);
    }

    /** 班级公告id */
    public String getAttentionId() {
        return classAttentionUserEntity.getAttentionId();
    }
    public void setAttentionId(String attentionId) {
        classAttentionUserEntity.setAttentionId(attentionId);
    }

    /** 用户id */
    public String getUserId() {
        return classAttentionUserEntity.getUserId();
    }
    public void setUserId(String userId) {
        classAttentionUserEntity.setUserId(userId);
    }

    /** 用户关联状态 */
    public Integer getAttentionUserState() {
        return classAttentionUserEntity.getAttentionUserState();
    }
    public void setAttentionUserState(Integer attentionUserState) {
        classAttentionUserEntity.setAttentionUserState(attentionUserState);
    }
}
