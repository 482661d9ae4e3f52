/*
 * Form and view object for a class homework. The stored columns live in a wrapped entity, and
 * every accessor for them reads or writes through to it. Job state, attribute id, student job id,
 * comment and the two head counts are held only on the bean. Services unwrap it with toEntity
 * before calling the DAO and rewrap the entity afterwards, so the bean-only fields do not travel
 * into the entity.
 */
package org.solvera.components.gtclasses.classhomework.bean;

import java.util.Date;

import org.solvera.components.gtclasses.classhomework.entity.ClassHomeworkEntity;

public class ClassHomeworkBean {

    /**
     * Must be non-null, because each delegated getter and setter dereferences it; the no-arg
     * constructor creates an empty one.
     */
    private ClassHomeworkEntity classHomeworkEntity;

    /**
     * Hands back the wrapped instance itself, so later setter calls on this bean still change the
     * entity the caller holds.
     */
    public ClassHomeworkEntity toEntity() {
        return classHomeworkEntity;
    }

    public ClassHomeworkBean() {
        classHomeworkEntity = new ClassHomeworkEntity();
    }

    public ClassHomeworkBean(ClassHomeworkEntity classHomeworkEntity) {
        this.classHomeworkEntity = classHomeworkEntity;
    }

    public String getHomeworkId() {
        return classHomeworkEntity.getHomeworkId();
    }

    public void setHomeworkId(String homeworkId) {
        classHomeworkEntity.setHomeworkId(homeworkId);
    }

    public String getTitle() {
        return classHomeworkEntity.getTitle();
    }

    public void setTitle(String title) {
        classHomeworkEntity.setTitle(title);
    }

    public Date getModifyTime() {
        return classHomeworkEntity.getModifyTime();
    }

    public void setModifyTime(Date modifyTime) {
        classHomeworkEntity.setModifyTime(modifyTime);
    }

    public Date getDeadline() {
        return classHomeworkEntity.getDeadline();
    }

    public void setDeadline(Date deadline) {
        classHomeworkEntity.setDeadline(deadline);
    }

    public String getHomeRequire() {
        return classHomeworkEntity.getHomeRequire();
    }

    public void setHomeRequire(String homeRequire) {
        classHomeworkEntity.setHomeRequire(homeRequire);
    }

    public String getModifyUsername() {
        return classHomeworkEntity.getModifyUsername();
    }

    public void setModifyUsername(String modifyUsername) {
        classHomeworkEntity.setModifyUsername(modifyUsername);
    }

    public String getClassId() {
        return classHomeworkEntity.getClassId();
    }

    public void setClassId(String classId) {
        classHomeworkEntity.setClassId(classId);
    }

    public int getJobState() {
        return jobState;
    }

    public void setJobState(int jobState) {
        this.jobState = jobState;
    }

    /**
     * Bean-only; as a primitive it reads 0 until set, whereas the Integer counts below read null.
     */
    private int jobState;

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    private String attrId;

    public String getStuJobId() {
        return stuJobId;
    }

    public void setStuJobId(String stuJobId) {
        this.stuJobId = stuJobId;
    }

    private String stuJobId;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    private String comment;
    /**
     * Bean-only head counts kept as Integer, so an unset count stays null, and unboxing it into an
     * int would throw.
     */
    private Integer totalPerson;
    private Integer submitPerson;



    public Integer getTotalPerson() {
        return totalPerson;
    }

    public void setTotalPerson(Integer totalPerson) {
        this.totalPerson = totalPerson;
    }

    public Integer getSubmitPerson() {
        return submitPerson;
    }

    public void setSubmitPerson(Integer submitPerson) {
        this.submitPerson = submitPerson;
    }


}
