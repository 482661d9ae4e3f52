/*
 * Holds optional filter values for enterprise and certificate queries. It extends Query<T>, and
 * each subclass fixes T to the row type it returns. Each field is a plain property with a getter
 * and setter and no checks. Any field may therefore stay null, and every value is kept exactly as
 * given.
 */
package org.solvera.components.enterprise.enterprise.bean;

import java.util.Date;

import org.solvera.core.service.Query;

public abstract class EnterpriseAbstractQuery<T> extends Query<T> {
    /**
     * Unlike the other fields this one has no query prefix, and its accessors sit after the others
     * near the end of the class.
     */
    private String enterpriseId;//主键
    private String queryEnterpriseId;//用户账号
    private String queryUsername;//用户名
    private String queryTitle;//单位名称
    private String queryEnterpriseLocation;//公司所在地
    private String queryEnterpriseAddress;//单位地址
    private String queryEnterpriseField;//经营领域
    private String queryZipCode;//邮编
    private String queryEnterpriseSize;//企业规模
    private String queryLegalPerson;//法人代表
    private String queryContactName;//联系人名称
    private String queryMobilePhone;//联系人手机
    private String queryPhone;//联系人电话
    private String queryQq;//QQ
    private String queryContactJob;//联系人职务
    /**
     * The accessors keep the spelling queryAtiveState, so any property-name reference must match
     * it exactly. Being an Integer it can be null, and unboxing a null into an int throws a
     * NullPointerException.
     */
    private Integer queryAtiveState;//审核状态
    /**
     * The Date fields are mutable and their setters store the caller's object. Changing that Date
     * afterwards also changes this query.
     */
    private Date queryCreateDate;//创建时间
    private Date queryLastUpdateTime;//最后更新时间
    private String queryLastUpdateUser;//最后更新人
    /**
     * The certificate filters live in this shared base class, so EnterpriseQuery and
     * EnterprisePaperQuery both carry them.
     */
    private String queryEnterprisePaperId;//企业id
    private String queryAttachid;//企业证件id
    private String queryPaperType;//证书类型
    private String queryPaperCode;//证书编码
    private String querySwbUserId;

    /**
     * Every accessor pair below only reads or writes its field and has no side effects, so the
     * order of calls does not matter.
     */
    public String getQueryEnterpriseId() {
        return queryEnterpriseId;
    }

    public void setQueryEnterpriseId(String queryEnterpriseId) {
        this.queryEnterpriseId = queryEnterpriseId;
    }

    public String getQueryUsername() {
        return queryUsername;
    }

    public void setQueryUsername(String queryUsername) {
        this.queryUsername = queryUsername;
    }

    public String getQueryTitle() {
        return queryTitle;
    }

    public void setQueryTitle(String queryTitle) {
        this.queryTitle = queryTitle;
    }

    public String getQueryEnterpriseLocation() {
        return queryEnterpriseLocation;
    }

    public void setQueryEnterpriseLocation(String queryEnterpriseLocation) {
        this.queryEnterpriseLocation = queryEnterpriseLocation;
    }

    public String getQueryEnterpriseAddress() {
        return queryEnterpriseAddress;
    }

    public void setQueryEnterpriseAddress(String queryEnterpriseAddress) {
        this.queryEnterpriseAddress = queryEnterpriseAddress;
    }

    public String getQueryEnterpriseField() {
        return queryEnterpriseField;
    }

    public void setQueryEnterpriseField(String queryEnterpriseField) {
        this.queryEnterpriseField = queryEnterpriseField;
    }

    public String getQueryZipCode() {
        return queryZipCode;
    }

    public void setQueryZipCode(String queryZipCode) {
        this.queryZipCode = queryZipCode;
    }

    public String getQueryEnterpriseSize() {
        return queryEnterpriseSize;
    }

    public void setQueryEnterpriseSize(String queryEnterpriseSize) {
        this.queryEnterpriseSize = queryEnterpriseSize;
    }

    public String getQueryLegalPerson() {
        return queryLegalPerson;
    }

    public void setQueryLegalPerson(String queryLegalPerson) {
        this.queryLegalPerson = queryLegalPerson;
    }

    public String getQueryContactName() {
        return queryContactName;
    }

    public void setQueryContactName(String queryContactName) {
        this.queryContactName = queryContactName;
    }

    public String getQueryMobilePhone() {
        return queryMobilePhone;
    }

    public void setQueryMobilePhone(String queryMobilePhone) {
        this.queryMobilePhone = queryMobilePhone;
    }

    public String getQueryPhone() {
        return queryPhone;
    }

    public void setQueryPhone(String queryPhone) {
        this.queryPhone = queryPhone;
    }

    public String getQueryQq() {
        return queryQq;
    }

    public void setQueryQq(String queryQq) {
        this.queryQq = queryQq;
    }

    public String getQueryContactJob() {
        return queryContactJob;
    }

    public void setQueryContactJob(String queryContactJob) {
        this.queryContactJob = queryContactJob;
    }

    /**
     * Returns the boxed value as stored, or null when it was never set. Assigning it to an int
     * unboxes it and throws on null.
     */
    public Integer getQueryAtiveState() {
        return queryAtiveState;
    }

    public void setQueryAtiveState(Integer queryAtiveState) {
        this.queryAtiveState = queryAtiveState;
    }

    public Date getQueryCreateDate() {
        return queryCreateDate;
    }

    public void setQueryCreateDate(Date queryCreateDate) {
        this.queryCreateDate = queryCreateDate;
    }

    public Date getQueryLastUpdateTime() {
        return queryLastUpdateTime;
    }

    public void setQueryLastUpdateTime(Date queryLastUpdateTime) {
        this.queryLastUpdateTime = queryLastUpdateTime;
    }

    public String getQueryLastUpdateUser() {
        return queryLastUpdateUser;
    }

    public void setQueryLastUpdateUser(String queryLastUpdateUser) {
        this.queryLastUpdateUser = queryLastUpdateUser;
    }

    /**
     * Accessors for the unprefixed enterpriseId; like the rest, they store and return the value
     * unchanged.
     */
    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getQueryEnterprisePaperId() {
        return queryEnterprisePaperId;
    }

    public void setQueryEnterprisePaperId(String queryEnterprisePaperId) {
        this.queryEnterprisePaperId = queryEnterprisePaperId;
    }

    public String getQueryAttachid() {
        return queryAttachid;
    }

    public void setQueryAttachid(String queryAttachid) {
        this.queryAttachid = queryAttachid;
    }

    public String getQueryPaperType() {
        return queryPaperType;
    }

    public void setQueryPaperType(String queryPaperType) {
        this.queryPaperType = queryPaperType;
    }

    public String getQueryPaperCode() {
        return queryPaperCode;
    }

    public void setQueryPaperCode(String queryPaperCode) {
        this.queryPaperCode = queryPaperCode;
    }

    /**
     * The last accessor pair, a plain store and return like the others, with no trimming or
     * empty-string check.
     */
    public String getQuerySwbUserId() {
        return querySwbUserId;
    }

    public void setQuerySwbUserId(String querySwbUserId) {
        this.querySwbUserId = querySwbUserId;
    }
}
