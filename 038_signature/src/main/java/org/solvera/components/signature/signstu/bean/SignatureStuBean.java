/*
 * Form and response object for one attendance sign-in record that keeps the persisted columns in a
 * wrapped SignatureStuEntity and forwards each of those getters and setters to it. Only the
 * person's display name and the attachment list live on the bean itself. The no-argument
 * constructor creates an empty entity so that data binding can fill it. toEntity returns that same
 * instance rather than a copy, so changes made through the bean and through the entity are visible
 * to each other.
 */
package org.solvera.components.signature.signstu.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.signature.signstu.entity.SignatureStuEntity;

/**
 * description:考勤实体类
 */
public class SignatureStuBean {

    /**
     * Set by both constructors; if built with a null entity, every forwarding accessor throws
     * NullPointerException.
     */
    private SignatureStuEntity signatureStuEntity;
    //签到人员名称
    private String signStuName;
    //签到附件
    private List<AttachmentBean> attrList;

    /**
     * Only the wrapped entity is handed to the DAO, so signStuName and attrList are never
     * persisted through this path.
     */
    public SignatureStuEntity toEntity(){
        return signatureStuEntity;
    }

    public SignatureStuBean(){
        signatureStuEntity=new SignatureStuEntity();
    }

    /**
     * Wraps the given instance without copying it, so later changes to that entity show through
     * this bean.
     */
    public SignatureStuBean(SignatureStuEntity signatureStuEntity){
        this.signatureStuEntity = signatureStuEntity;
    }

    public String getSingnStuId() {
        return signatureStuEntity.getSingnStuId();
    }

    public void setSingnStuId(String singnStuId) {
        signatureStuEntity.setSingnStuId(singnStuId);
    }

    public String getStuId() {
        return signatureStuEntity.getStuId();
    }

    public void setStuId(String stuId) {
        signatureStuEntity.setStuId(stuId);
    }

    public Date getSigninDate() {
        return signatureStuEntity.getSigninDate();
    }

    public void setSigninDate(Date signinDate) {
        signatureStuEntity.setSigninDate( signinDate);
    }

    public String getLocation() {
        return signatureStuEntity.getLocation();
    }

    public void setLocation(String location) {
        signatureStuEntity.setLocation( location);
    }

    public Date getSigninTime() {
        return signatureStuEntity.getSigninTime();
    }

    public void setSigninTime(Date signinTime) {
        signatureStuEntity.setSigninTime( signinTime);
    }

    public String getLongitude() {
        return signatureStuEntity.getLongitude();
    }

    public void setLongitude(String longitude) {
        signatureStuEntity.setLongitude( longitude);
    }

    public String getLatitude() {
        return signatureStuEntity.getLatitude();
    }

    public void setLatitude(String latitude) {
        signatureStuEntity.setLatitude( latitude);
    }

    public String getSigninDesc() {
        return signatureStuEntity.getSigninDesc();
    }

    public void setSigninDesc(String signinDesc) {
        signatureStuEntity.setSigninDesc( signinDesc);
    }

    public String getSigninAttrGroupId() {
        return signatureStuEntity.getSigninAttrGroupId();
    }

    public void setSigninAttrGroupId(String signinAttrGroupId) {
        signatureStuEntity.setSigninAttrGroupId( signinAttrGroupId);
    }

    public String getRuleId() {
        return signatureStuEntity.getRuleId();
    }

    public void setRuleId(String ruleId) {
        signatureStuEntity.setRuleId( ruleId);
    }

    /**
     * Kept on the bean only, not in the entity, so it has to be filled by a query rather than by
     * toEntity.
     */
    public String getSignStuName() {
        return signStuName;
    }

    public void setSignStuName(String signStuName) {
        this.signStuName = signStuName;
    }

    /**
     * Null unless the service loads attachments for the record's attachment group id.
     */
    public List<AttachmentBean> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<AttachmentBean> attrList) {
        this.attrList = attrList;
    }
}
