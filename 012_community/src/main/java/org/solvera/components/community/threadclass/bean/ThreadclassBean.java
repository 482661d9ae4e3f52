/*
 * Wraps a ThreadclassEntity and exposes its fields through getters and setters. Each getter and
 * setter reads or writes the wrapped entity directly, and the bean keeps no field values of its
 * own. toEntity hands back that same instance, so changes made through the bean are already in the
 * entity.
 */
package org.solvera.components.community.threadclass.bean;

import org.solvera.components.community.threadclass.entity.ThreadclassEntity;

/**
 *
 * @CLASSNAME ThreadclassBean
 * @Description 一个帖子类别的封装类
 */
public class ThreadclassBean {

    // 主题分类
    private ThreadclassEntity threadclassEntity;

    // 将bean转为entity
    public ThreadclassEntity toEntity() {
        // The wrapped instance itself is returned, not a copy, so later setter calls on the bean
        // still change it.
        return threadclassEntity;
    }

    /**
     *
     * @Description 两个构造器，一为初始化实例的entity，二为加载已有entity属性
     */
    public ThreadclassBean() {
        // A fresh entity is created so that the setters have a target to write into.
        this.threadclassEntity = new ThreadclassEntity();
    }

    public ThreadclassBean(ThreadclassEntity threadclassEntity) {
        // The given entity is kept as is. Every accessor dereferences it, so it must not be null.
        this.threadclassEntity = threadclassEntity;
    }

    /**
     *
     * @Description Threadclass实体类映射的属性
     */

    public String getClassId() {
        return this.threadclassEntity.getClassId();
    }

    public void setClassId(String classId) {
        this.threadclassEntity.setClassId(classId);
    }

    public String getForumId() {
        return this.threadclassEntity.getForumId();
    }

    public void setForumId(String forumId) {
        this.threadclassEntity.setForumId(forumId);
    }

    public Integer getDisplayOrder() {
        return this.threadclassEntity.getDisplayOrder();
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.threadclassEntity.setDisplayOrder(displayOrder);
    }

    public String getDisplayName() {
        return this.threadclassEntity.getDisplayName();
    }

    public void setDisplayName(String displayName) {
        this.threadclassEntity.setDisplayName(displayName);
    }

    public Integer getActiveState() {
        return this.threadclassEntity.getActiveState();
    }

    public void setActiveState(Integer activeState) {
        this.threadclassEntity.setActiveState(activeState);
    }

    public Integer getSpecialManage() {
        return this.threadclassEntity.getSpecialManage();
    }

    public void setSpecialManage(Integer specialManage) {
        this.threadclassEntity.setSpecialManage(specialManage);
    }

}
