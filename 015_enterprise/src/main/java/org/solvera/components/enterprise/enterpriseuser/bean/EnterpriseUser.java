/*
 * Plain data holder for one link between a user and an enterprise: its own id, the user id, the
 * enterprise id, a type string and an Integer audit state. It has no logic; each getter returns
 * and each setter stores its field unchanged, and null is accepted everywhere.
 */
package org.solvera.components.enterprise.enterpriseuser.bean;

public class EnterpriseUser {
    /*
    * id
    * */
    private String enterpriseUserId;
    /*
    用户id
     */
    private String userId;
    /*
    审核
     */
    private Integer auditState;
    /*
    类型
     */
    private String enterpriseUserType;
    /*
    企业id
     */
    private String enterpriseId;

    public String getEnterpriseUserId() {
        return enterpriseUserId;
    }

    public void setEnterpriseUserId(String enterpriseUserId) {
        this.enterpriseUserId = enterpriseUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Boxed Integer, so an audit state that was never set reads back as null rather than 0.
     */
    public Integer getAuditState() {
        return auditState;
    }

    public void setAuditState(Integer auditState) {
        this.auditState = auditState;
    }

    public String getEnterpriseUserType() {
        return enterpriseUserType;
    }

    public void setEnterpriseUserType(String enterpriseUserType) {
        this.enterpriseUserType = enterpriseUserType;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

}
