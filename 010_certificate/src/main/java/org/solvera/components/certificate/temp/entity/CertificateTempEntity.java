/*
 * Serializable holder for a certificate template, made of its name, background attachment ID, two
 * state codes and who changed it last and when. Plain getters and setters with no logic; the state
 * codes are kept as given, and nothing checks them against the listed values.
 */
package org.solvera.components.certificate.temp.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 证书模板（表GT_CERTIFICATE_TEMP）。bgAttrId为背景图的附件ID。
 */
public class CertificateTempEntity implements Serializable {

    /**
     * Fixed so that serialized templates remain readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    private String tempId;
    private String tempName;
    /**
     * An identifier only; the image has to be loaded through it elsewhere.
     */
    private String bgAttrId;
    /**
     * 发布状态：1发布 2撤回 3草稿（CertificateConstant.CERTIFICATE_STATE_*）
     */
    private Integer publishState;
    /**
     * 可用状态：1启用 2停用
     */
    private Integer activeState;
    private String modifyUserId;
    /**
     * Kept apart from modifyUserId and never derived from it, so a caller that changes one must
     * set the other to keep them in step.
     */
    private String modifyUser;
    private Date modifyDate;

    public String getTempId() {
        return tempId;
    }
    public void setTempId(String tempId) {
        this.tempId = tempId;
    }
    public String getTempName() {
        return tempName;
    }
    public void setTempName(String tempName) {
        this.tempName = tempName;
    }
    public String getBgAttrId() {
        return bgAttrId;
    }
    public void setBgAttrId(String bgAttrId) {
        this.bgAttrId = bgAttrId;
    }
    /**
     * Integer, so an unset state reads as null; an unboxing comparison such as == 1 on a null
     * value throws.
     */
    public Integer getPublishState() {
        return publishState;
    }
    public void setPublishState(Integer publishState) {
        this.publishState = publishState;
    }
    /**
     * Like publishState, this is null when unset and accepts any integer, not only 1 or 2.
     */
    public Integer getActiveState() {
        return activeState;
    }
    public void setActiveState(Integer activeState) {
        this.activeState = activeState;
    }
    public String getModifyUserId() {
        return modifyUserId;
    }
    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }
    public String getModifyUser() {
        return modifyUser;
    }
    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }
    public Date getModifyDate() {
        return modifyDate;
    }
    public void setModifyDate(Date modifyDate) {
        // Stores the given Date reference, so later changes to that Date object show up here.
        this.modifyDate = modifyDate;
    }
}
