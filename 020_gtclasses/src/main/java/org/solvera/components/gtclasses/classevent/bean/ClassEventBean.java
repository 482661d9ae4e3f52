/*
 * Wraps a ClassEventEntity so that the web and service layers read and write its fields through
 * bean properties. Every accessor delegates to the wrapped entity, so the bean holds no state of
 * its own beyond it.
 */
package org.solvera.components.gtclasses.classevent.bean;

import java.util.Date;

import org.solvera.components.gtclasses.classevent.entity.ClassEventEntity;

/**
 * Description: 记录各班级的活动数bean
 * @Title: ClassEventBean.java
 * @Package org.solvera.components.gtclasses.classevent.bean
 */
public class ClassEventBean {
    private ClassEventEntity classEventEntity;
    /**
     * Returns the same wrapped instance rather than a copy, so later setter calls on the bean are
     * visible in the returned entity.
     */
    public ClassEventEntity toEntity(){
        return this.classEventEntity;
    }

    /**
     * Starting from a blank entity lets the setters run without a null wrapped object.
     */
    public ClassEventBean(){
        this.classEventEntity = new ClassEventEntity();
    }
    /**
     * If a null entity is passed here, every getter and setter will throw NullPointerException.
     */
    public ClassEventBean(ClassEventEntity classEventEntity){
        this.classEventEntity = classEventEntity;
    }

    //*************setter and getter**************//
    public String getEventId() {
        return classEventEntity.getEventId();
    }

    public void setEventId(String eventId) {
        classEventEntity.setEventId(eventId);
    }

    public String getEventName() {
        return classEventEntity.getEventName();
    }

    public void setEventName(String eventName) {
        classEventEntity.setEventName(eventName);
    }

    public Date getCreateDate() {
        return classEventEntity.getCreateDate();
    }

    public void setCreateDate(Date createDate) {
        classEventEntity.setCreateDate(createDate);
    }

    public Integer getEventState() {
        return classEventEntity.getEventState();
    }

    public void setEventState(Integer eventState) {
        classEventEntity.setEventState(eventState);
    }

    public String getTeacherId() {
        return classEventEntity.getTeacherId();
    }

    public void setTeacherId(String teacherId) {
        classEventEntity.setTeacherId(teacherId);
    }

    public String getClassId() {
        return classEventEntity.getClassId();
    }

    public void setClassId(String classId) {
        classEventEntity.setClassId(classId);
    }
}
