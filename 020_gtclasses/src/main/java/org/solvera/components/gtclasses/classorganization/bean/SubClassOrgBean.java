/*
 * Adds one organisation's link data to the class basic info bean, so a single row can show a class
 * together with that organisation's planned, entered and not-checked-in student counts, its id,
 * its name and the link id. These are plain fields with no backing ClassOrganationEntity, so
 * setting them changes nothing elsewhere. The counts use an "orgs" prefix, unlike orgPlanStuNum in
 * ClassOrganationBean, so copying between the two needs explicit field matching.
 */
package org.solvera.components.gtclasses.classorganization.bean;

import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;

public class SubClassOrgBean extends ClassBasicInfoBean{

    /**
     * 班级机构关联信息
     */
    //机构计划人数
    private Integer orgsPlanStuNum;

    //机构入班人数
    private Integer orgsEntryStuNum;

    //未报到人数
    private Integer orgsNoCheckNum;

    //机构id
    private String orgId;

    //机构名称
    private String orgName;

    //机构班级id
    private String classOrgId;

    public Integer getOrgsPlanStuNum() {
        return orgsPlanStuNum;
    }

    public void setOrgsPlanStuNum(Integer orgsPlanStuNum) {
        this.orgsPlanStuNum = orgsPlanStuNum;
    }

    public Integer getOrgsEntryStuNum() {
        return orgsEntryStuNum;
    }

    public void setOrgsEntryStuNum(Integer orgsEntryStuNum) {
        this.orgsEntryStuNum = orgsEntryStuNum;
    }

    public Integer getOrgsNoCheckNum() {
        return orgsNoCheckNum;
    }

    public void setOrgsNoCheckNum(Integer orgsNoCheckNum) {
        this.orgsNoCheckNum = orgsNoCheckNum;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Holds the same link id that ClassOrganationBean exposes through getClassOrgId.
     */
    public String getClassOrgId() {
        return classOrgId;
    }

    public void setClassOrgId(String classOrgId) {
        this.classOrgId = classOrgId;
    }
}
