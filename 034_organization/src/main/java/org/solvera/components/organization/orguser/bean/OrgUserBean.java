/*
 * Organization-user view that extends BaseUserBean and wraps an OrgUserEntity. orgUserId,
 * organizationId and userId are read and written through that entity. Organization name, previous
 * organization name, post fields, admin ID, number, password, ID code and the extension list are
 * kept only on the bean. toOrgUserEntity returns the wrapped entity itself, so it reflects the
 * delegated setters but none of the bean-only fields.
 */
package org.solvera.components.organization.orguser.bean;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.organization.orguser.entity.OrgUserEntity;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.bean.UserExtBean;

public class OrgUserBean extends BaseUserBean{

    /**
     * Set by both constructors; the delegating accessors use it without a null check, so a bean
     * built around null throws NullPointerException on them.
     */
    private OrgUserEntity orgUserEntity;

    private String organizationName;

    /**
     * Unlike OrgUserLogBean's property of the same name, beforeOrgName here is a plain field and
     * never reaches the entity.
     */
    public String getBeforeOrgName() {
        return beforeOrgName;
    }

    public void setBeforeOrgName(String beforeOrgName) {
        this.beforeOrgName = beforeOrgName;
    }

    private String beforeOrgName; //之前所属组织名称

    private String postId;

    private String postName;

    private String orgPostUserId;

    private String adminUserId;

    private String orgNumber;

    private String  password;

    private String userIdCode;


    //用户扩展属性列表
    private List<UserExtBean> userExtList = new ArrayList<UserExtBean>();

    /**
     * Hands back the wrapped object rather than a copy; the post, name and password values set on
     * this bean are not carried into it.
     */
    public OrgUserEntity toOrgUserEntity(){
        return orgUserEntity ;
    }

    /**
     * A fresh entity is created so the delegating setters work at once.
     */
    public OrgUserBean(){
        orgUserEntity = new OrgUserEntity();
    }
	/**
	 * The given entity is shared, not copied, so later changes on either side show up on both.
	 */
	public OrgUserBean(OrgUserEntity orgUserEntity){
        this.orgUserEntity = orgUserEntity;
    }

    public String getOrgUserId() {
        return orgUserEntity.getOrgUserId();
    }

    public void setOrgUserId(String orgUserId) {
        orgUserEntity.setOrgUserId(orgUserId);
    }

    public String getOrganizationId() {
        return orgUserEntity.getOrganizationId();
    }

    public void setOrganizationId(String organizationId) {
        orgUserEntity.setOrganizationId(organizationId);
    }

    /**
     * Overrides BaseUserBean's getter so the user ID comes from the wrapped entity.
     */
    @Override
    public String getUserId() {
        return orgUserEntity.getUserId();
    }

    public void setUserId(String userId) {
        orgUserEntity.setUserId(userId);
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }



    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getOrgPostUserId() {
        return orgPostUserId;
    }

    public void setOrgPostUserId(String orgPostUserId) {
        this.orgPostUserId = orgPostUserId;
    }

    public String getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public String getOrgNumber() {
        return orgNumber;
    }

    public void setOrgNumber(String orgNumber) {
        this.orgNumber = orgNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserIdCode() {
        return userIdCode;
    }

    public void setUserIdCode(String userIdCode) {
        this.userIdCode = userIdCode;
    }

    /**
     * Starts as an empty list, but the setter accepts null and stores any list by reference.
     */
    public List<UserExtBean> getUserExtList() {
        return userExtList;
    }

    public void setUserExtList(List<UserExtBean> userExtList) {
        this.userExtList = userExtList;
    }
}
