/*
 * Plain mutable holder for the persisted columns of one attendance sign-in record: the record,
 * person and rule ids, sign-in date and time, location text with coordinates, a description and an
 * attachment group id. Nothing is validated or defaulted, so each field stays null until a setter
 * or mapper fills it.
 */
package org.solvera.components.signature.signstu.entity;

import java.util.Date;

/**
 * description:人员考勤实体类
 */
public class SignatureStuEntity {
    //签到人员id
    private String singnStuId;
    //人员id
    private String stuId;
    //签到日期
    private Date signinDate;
    //签到地点
    private String location;
    //签到时间
    private Date signinTime;
    //签到经度
    private String longitude;
    //签到纬度
    private String latitude;
    //签到描述
    private String signinDesc;
    //签到附件分组id
    private String signinAttrGroupId;
    //签到规则id
    private String ruleId;

    /**
     * The record's own id, spelled as the bean and mapper use it; renaming it would break
     * SignatureStuBean's forwarding accessors.
     */
    public String getSingnStuId() {
        return singnStuId;
    }

    public void setSingnStuId(String singnStuId) {
        this.singnStuId = singnStuId;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    /**
     * Date and time are two separate Date fields; neither one is derived from the other here.
     */
    public Date getSigninDate() {
        return signinDate;
    }

    public void setSigninDate(Date signinDate) {
        this.signinDate = signinDate;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Date getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(Date signinTime) {
        this.signinTime = signinTime;
    }

    /**
     * Coordinates are stored as strings and never converted to numbers in this class.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSigninDesc() {
        return signinDesc;
    }

    public void setSigninDesc(String signinDesc) {
        this.signinDesc = signinDesc;
    }

    /**
     * Links the record to its attachments; SignatureStuServiceImpl uses it to look up the
     * attachment list.
     */
    public String getSigninAttrGroupId() {
        return signinAttrGroupId;
    }

    public void setSigninAttrGroupId(String signinAttrGroupId) {
        this.signinAttrGroupId = signinAttrGroupId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }
}
