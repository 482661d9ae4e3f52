/*
 * Acts as a view-side class bean that wraps one ClassBasicInfoEntity and passes most property
 * reads and writes straight through to it. It also holds a set of extra values that are kept only
 * on the bean: course and teacher lists, a training type label, detail content, an evaluation
 * figure, pass, entry and verify states, a creator org name and a class manager id. toEntity hands
 * back the wrapped entity itself. Because of that, anything set through a delegating setter
 * appears in the entity, while the extra values do not. The scope code is stored on the entity.
 */
package org.solvera.components.gtclasses.classbasic.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.gtclasses.classbasic.entity.ClassBasicInfoEntity;
import org.solvera.components.gtclasses.classcourse.bean.ClassCourseBean;
import org.solvera.components.gtclasses.classteacher.bean.ClassTeacherBean;
import org.solvera.components.organization.scope.api.OrgScopeCodeSetter;

public class ClassBasicInfo implements OrgScopeCodeSetter {
    /**
     * Every delegating getter and setter dereferences this field, so it must not be null. The
     * no-arg constructor fills it, and the other constructor takes whatever it is given.
     */
    private ClassBasicInfoEntity classBasicInfoEntity;
    /**
     * This field and the nine after it live only on this bean; toEntity() does not carry them.
     */
    private List<ClassCourseBean> classCourseList;
    private String trainingTypeStr;
    private String classDetailContent;
    /**
     * As primitives these default to 0.0 and 0 when never set, while passState, being an Integer,
     * defaults to null.
     */
    private double classEvaluate;
    private Integer passState;
    private int classEntryState;
    private int userVerifyState;
    private List<ClassTeacherBean> classTeacherList;
    private String creatorOrgName;
    private String classManagerId;

    /**
     * Returns the same instance the bean wraps, not a copy, so later setter calls on this bean
     * still change it.
     */
    public ClassBasicInfoEntity toEntity() {
        return this.classBasicInfoEntity;
    }

    /**
     * Starts from a fresh entity so that setters can be called straight away.
     */
    public ClassBasicInfo() {
        this.classBasicInfoEntity = new ClassBasicInfoEntity();
    }

    /**
     * Wraps the given entity directly. Reads reflect its current values, and writes modify it in
     * place.
     */
    public ClassBasicInfo(ClassBasicInfoEntity classBasicInfoEntity) {
        this.classBasicInfoEntity = classBasicInfoEntity;
    }

    /**
     * Like the other entity-backed accessors, it reads the wrapped entity on every call and caches
     * nothing here.
     */
    public String getClassId() {
        return this.classBasicInfoEntity.getClassId();
    }

    public void setClassId(String classId) {
        this.classBasicInfoEntity.setClassId(classId);
    }

    public String getClassInfoName() {
        return this.classBasicInfoEntity.getClassInfoName();
    }

    public void setClassInfoName(String classInfoName) {
        this.classBasicInfoEntity.setClassInfoName(classInfoName);
    }

    /**
     * Begin and end times are kept as separate entity fields; nothing here checks that one is
     * before the other.
     */
    public Date getBeginTime() {
        return this.classBasicInfoEntity.getBeginTime();
    }

    public void setBeginTime(Date beginTime) {
        this.classBasicInfoEntity.setBeginTime(beginTime);
    }

    public Date getEndTime() {
        return this.classBasicInfoEntity.getEndTime();
    }

    public void setEndTime(Date endTime) {
        this.classBasicInfoEntity.setEndTime(endTime);
    }

    public Integer getClassType() {
        return this.classBasicInfoEntity.getClassType();
    }

    public void setClassType(Integer classType) {
        this.classBasicInfoEntity.setClassType(classType);
    }

    public String getModifyUserName() {
        return this.classBasicInfoEntity.getModifyUserName();
    }

    public void setModifyUserName(String modifyUserName) {
        this.classBasicInfoEntity.setModifyUserName(modifyUserName);
    }

    public Integer getClassState() {
        return this.classBasicInfoEntity.getClassState();
    }

    public void setClassState(Integer classState) {
        this.classBasicInfoEntity.setClassState(classState);
    }

    /**
     * Exposed as a primitive float here, so callers always receive a number and never null from
     * this accessor.
     */
    public float getScore() {
        return this.classBasicInfoEntity.getScore();
    }

    public void setScore(float score) {
        this.classBasicInfoEntity.setScore(score);
    }

    public String getDefaultImageId() {
        return this.classBasicInfoEntity.getDefaultImageId();
    }

    public void setDefaultImageId(String defaultImageId) {
        this.classBasicInfoEntity.setDefaultImageId(defaultImageId);
    }

    public String getCustom1ImageId() {
        return this.classBasicInfoEntity.getCustom1ImageId();
    }

    public void setCustom1ImageId(String custom1ImageId) {
        this.classBasicInfoEntity.setCustom1ImageId(custom1ImageId);
    }

    public String getCustom2ImageId() {
        return this.classBasicInfoEntity.getCustom2ImageId();
    }

    public void setCustom2ImageId(String custom2ImageId) {
        this.classBasicInfoEntity.setCustom2ImageId(custom2ImageId);
    }

    public Integer getTrainingType() {
        return this.classBasicInfoEntity.getTrainingType();
    }

    public void setTrainingType(Integer trainingType) {
        this.classBasicInfoEntity.setTrainingType(trainingType);
    }

    public Integer getEntryMode() {
        return this.classBasicInfoEntity.getEntryMode();
    }

    public void setEntryMode(Integer entryMode) {
        this.classBasicInfoEntity.setEntryMode(entryMode);
    }

    /**
     * The entry window is likewise two separate dates, with no ordering enforced by this bean.
     */
    public Date getEntryBeginTime() {
        return this.classBasicInfoEntity.getEntryBeginTime();
    }

    public void setEntryBeginTime(Date entryBeginTime) {
        this.classBasicInfoEntity.setEntryBeginTime(entryBeginTime);
    }

    public Date getEntryEndTime() {
        return this.classBasicInfoEntity.getEntryEndTime();
    }

    public void setEntryEndTime(Date entryEndTime) {
        this.classBasicInfoEntity.setEntryEndTime(entryEndTime);
    }

    public Integer getEntryReview() {
        return this.classBasicInfoEntity.getEntryReview();
    }

    public void setEntryReview(Integer entryReview) {
        this.classBasicInfoEntity.setEntryReview(entryReview);
    }

    /**
     * The planned, entered and non-audit student counts are boxed Integers taken from the entity,
     * so each may be null.
     */
    public Integer getPlanStuNum() {
        return this.classBasicInfoEntity.getPlanStuNum();
    }

    public void setPlanStuNum(Integer planStuNum) {
        this.classBasicInfoEntity.setPlanStuNum(planStuNum);
    }

    public Integer getEntryStuNum() {
        return this.classBasicInfoEntity.getEntryStuNum();
    }

    public void setEntryStuNum(Integer entryStuNum) {
        this.classBasicInfoEntity.setEntryStuNum(entryStuNum);
    }

    public Integer getNonAuditStuNum() {
        return this.classBasicInfoEntity.getNonAuditStuNum();
    }

    public void setNonAuditStuNum(Integer nonAuditStuNum) {
        this.classBasicInfoEntity.setNonAuditStuNum(nonAuditStuNum);
    }

    public String getDescAttaId() {
        return this.classBasicInfoEntity.getDescAttaId();
    }

    public void setDescAttaId(String descAttaId) {
        this.classBasicInfoEntity.setDescAttaId(descAttaId);
    }

    public String getBriefContent() {
        return this.classBasicInfoEntity.getBriefContent();
    }

    public void setBriefContent(String briefContent) {
        this.classBasicInfoEntity.setBriefContent(briefContent);
    }

    public String getLocation() {
        return this.classBasicInfoEntity.getLocation();
    }

    public void setLocation(String location) {
        this.classBasicInfoEntity.setLocation(location);
    }

    public String getClassQrCodeAttrId() {
        return this.classBasicInfoEntity.getClassQrCodeAttrId();
    }

    public void setClassQrCodeAttrId(String classQrCodeAttrId) {
        this.classBasicInfoEntity.setClassQrCodeAttrId(classQrCodeAttrId);
    }

    public Integer getVictType() {
        return this.classBasicInfoEntity.getVictType();
    }

    public void setVictType(Integer victType) {
        this.classBasicInfoEntity.setVictType(victType);
    }

    public String getModifyUserId() {
        return this.classBasicInfoEntity.getModifyUserId();
    }

    public void setModifyUserId(String modifyUserId) {
        this.classBasicInfoEntity.setModifyUserId(modifyUserId);
    }

    public Date getModifyTime() {
        return this.classBasicInfoEntity.getModifyTime();
    }

    public void setModifyTime(Date modifyTime) {
        this.classBasicInfoEntity.setModifyTime(modifyTime);
    }

    /**
     * From here the course list, training type label, detail content and evaluation read the
     * bean's own fields rather than the entity.
     */
    public List<ClassCourseBean> getClassCourseList() {
        return this.classCourseList;
    }

    public void setClassCourseList(List<ClassCourseBean> classCourseList) {
        this.classCourseList = classCourseList;
    }

    public String getTrainingTypeStr() {
        return this.trainingTypeStr;
    }

    public void setTrainingTypeStr(String trainingTypeStr) {
        this.trainingTypeStr = trainingTypeStr;
    }

    public String getClassDetailContent() {
        return this.classDetailContent;
    }

    public void setClassDetailContent(String classDetailContent) {
        this.classDetailContent = classDetailContent;
    }

    /**
     * Returns 0.0 until setClassEvaluate is called, since the field is a primitive double.
     */
    public double getClassEvaluate() {
        return this.classEvaluate;
    }

    public void setClassEvaluate(double classEvaluate) {
        this.classEvaluate = classEvaluate;
    }

    /**
     * Entry and verify states are bean-only ints that default to 0, so an unset state cannot be
     * told apart from a state of 0.
     */
    public int getClassEntryState() {
        return classEntryState;
    }

    public void setClassEntryState(int classEntryState) {
        this.classEntryState = classEntryState;
    }

    public int getUserVerifyState() {
        return userVerifyState;
    }

    public void setUserVerifyState(int userVerifyState) {
        this.userVerifyState = userVerifyState;
    }

    /**
     * Longitude and latitude are passed through as Strings; no parsing or range check happens
     * here.
     */
    public String getLongitude() {
        return this.classBasicInfoEntity.getLongitude();
    }

    public void setLongitude(String longitude) {
        this.classBasicInfoEntity.setLongitude(longitude);
    }

    public String getLatitude() {
        return this.classBasicInfoEntity.getLatitude();
    }

    public void setLatitude(String latitude) {
        this.classBasicInfoEntity.setLatitude(latitude);
    }

    /**
     * The creator organization id is stored on the entity, while the matching display name below
     * is held only on the bean.
     */
    public String getCreatorOrganizeId() {
        return this.classBasicInfoEntity.getCreatorOrganizeId();
    }

    public void setCreatorOrganizeId(String creatorOrganizeId) {
        this.classBasicInfoEntity.setCreatorOrganizeId(creatorOrganizeId);
    }

    /**
     * The check date and check state both go to the entity, so they are carried by toEntity().
     */
    public Date getCheckDate() {
        return this.classBasicInfoEntity.getCheckDate();
    }

    public void setCheckDate(Date checkDate) {
        this.classBasicInfoEntity.setCheckDate(checkDate);
    }

    public Integer getCheckState() {
        return this.classBasicInfoEntity.getCheckState();
    }

    public void setCheckState(Integer checkState) {
        this.classBasicInfoEntity.setCheckState(checkState);
    }

    /**
     * Bean-only; the teacher list is neither copied from nor written to the entity.
     */
    public List<ClassTeacherBean> getClassTeacherList() {
        return classTeacherList;
    }

    public void setClassTeacherList(List<ClassTeacherBean> classTeacherList) {
        this.classTeacherList = classTeacherList;
    }

    public String getCreatorOrgName() {
        return creatorOrgName;
    }

    public void setCreatorOrgName(String creatorOrgName) {
        this.creatorOrgName = creatorOrgName;
    }

    /**
     * The version date is carried on the entity like the other audit fields.
     */
    public Date getVersionDate() {
        return this.classBasicInfoEntity.getVersionDate();
    }

    public void setVersionDate(Date versionDate) {
        this.classBasicInfoEntity.setVersionDate(versionDate);
    }

    /**
     * The need-check and need-range states are boxed Integers on the entity, so either may be
     * null.
     */
    public Integer getNeedCheckState() {
        return this.classBasicInfoEntity.getNeedCheckState();
    }

    public void setNeedCheckState(Integer needCheckState) {
        this.classBasicInfoEntity.setNeedCheckState(needCheckState);
    }

    public Integer getNeedRangeState() {
        return this.classBasicInfoEntity.getNeedRangeState();
    }

    public void setNeedRangeState(Integer needRangeState) {
        this.classBasicInfoEntity.setNeedRangeState(needRangeState);
    }

    /**
     * The scope code is read from and written to the wrapped entity, which keeps it with the data
     * returned by toEntity().
     */
    public String getScopeCode() {
        return this.classBasicInfoEntity.getScopeCode();
    }

    public void setScopeCode(String scopeCode) {
        this.classBasicInfoEntity.setScopeCode(scopeCode);
    }

    /**
     * Bean-only and boxed, so it stays null until set, unlike the int states above.
     */
    public Integer getPassState() {
        return passState;
    }

    public void setPassState(Integer passState) {
        this.passState = passState;
    }

    /**
     * Bean-only, so it is lost when only the entity is saved or passed on.
     */
    public String getClassManagerId() {
        return classManagerId;
    }

    public void setClassManagerId(String classManagerId) {
        this.classManagerId = classManagerId;
    }

    /**
     * Typed as String on both this accessor and the entity, so callers compare text values rather
     * than a boolean.
     */
    public String getIsIssueCertificate() {
        return classBasicInfoEntity.getIsIssueCertificate();
    }

    public void setIsIssueCertificate(String isIssueCertificate) {
        classBasicInfoEntity.setIsIssueCertificate(isIssueCertificate);
    }
}
