/*
 * Plain data holder for one link between a class and an organisation. It carries ids, three
 * student counts, the last modifier and time, a version date and an overtime flag.
 * ClassOrganationBean forwards its stored properties to an instance of this class, and this is the
 * type handed to the data-access methods for adding and updating. Every field is a reference or
 * wrapper type that starts null; nothing here requires any id or ties the counts together.
 */
package org.solvera.components.gtclasses.classorganization.entity;

import java.util.Date;

public class ClassOrganationEntity {

    //班级机构id
    private String classOrgId;

    //机构id
    private String orgId;

    //机构计划人数
    private Integer orgPlanStuNum;

    //机构入班人数
    private Integer orgEntryStuNum;

    //未报到人数
    private Integer orgNoCheckNum;

    //修改用户的id
    private String modifyUserId;

    //修改时间
    private Date modifyTime;

    //班级ID
    private String classId;

    //版本时间
    private Date versionDate;

    //是否超过有效日期
    private Integer overTimeFlag;

    /**
     * 班级机构id
     */
    public String getClassOrgId() {
        return classOrgId;
    }
    public void setClassOrgId(String classOrgId) {
        this.classOrgId = classOrgId;
    }

    /**
     * 机构id
     */
    public String getOrgId() {
        return orgId;
    }
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * 机构计划人数
     */
    public Integer getOrgPlanStuNum() {
        // Integer rather than int, so null means unset, and unboxing a null count in arithmetic
        // throws NullPointerException.
        return orgPlanStuNum;
    }
    public void setOrgPlanStuNum(Integer orgPlanStuNum) {
        this.orgPlanStuNum = orgPlanStuNum;
    }

    /**
     * 机构入班人数
     */
    public Integer getOrgEntryStuNum() {
        return orgEntryStuNum;
    }
    public void setOrgEntryStuNum(Integer orgEntryStuNum) {
        this.orgEntryStuNum = orgEntryStuNum;
    }

    /**
     * 未报到人数
     */
    public Integer getOrgNoCheckNum() {
        // Not derived from the other counts here: setting plan 30 and entry 25 leaves this null
        // until it is set explicitly.
        return orgNoCheckNum;
    }
    public void setOrgNoCheckNum(Integer orgNoCheckNum) {
        this.orgNoCheckNum = orgNoCheckNum;
    }

    /**
     * 修改用户的id
     */
    public String getModifyUserId() {
        return modifyUserId;
    }
    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    /**
     * 修改时间
     */
    public Date getModifyTime() {
        return modifyTime;
    }
    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     *  班级ID
     */
    public String getClassId() {
        return classId;
    }
    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * 数据版本时间
     */
    public Date getVersionDate() {
        // Stores the caller's Date object itself, so mutating that Date afterwards changes the
        // value seen here.
        return versionDate;
    }
    public void setVersionDate(Date versionDate) {
        this.versionDate = versionDate;
    }

    /**
     * 是否超过有效期
     */
    public Integer getOverTimeFlag() {
        // No values for this flag are defined in this class; any integer or null is accepted.
        return overTimeFlag;
    }
    public void setOverTimeFlag(Integer overTimeFlag) {
        this.overTimeFlag = overTimeFlag;
    }
}
