/*
 * Wraps a BaseUserBean together with the enterprise link fields inherited from EnterpriseUser, so
 * one object carries both a user's profile and its enterprise membership. The enterprise fields
 * live in this object, while each user field accessor forwards to the wrapped baseUser, so reads
 * and writes land in that bean. The DAO takes this type when adding or updating and returns it
 * from its lookups. A separate users list can carry several BaseUserBean objects and is not linked
 * to baseUser.
 */
package org.solvera.components.enterprise.enterpriseuser.extension;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.solvera.components.enterprise.enterpriseuser.bean.EnterpriseUser;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.bean.UserExtBean;
import org.solvera.components.userinfo.baseuser.entity.BaseUserEntity;

public class EnterpriseUserResult extends EnterpriseUser {
    /**
     * Set only by the constructors and never replaced, since there is no setter; every delegating
     * accessor below depends on it being non-null.
     */
    private BaseUserBean baseUser;
    /**
     * 用户bean集合
     */
    private List<BaseUserBean> users;

    /**
     * Starts as null and is never filled from baseUser; it holds whatever list was last set, by
     * reference.
     */
    public List<BaseUserBean> getUsers() {
        return users;
    }

    public void setUsers(List<BaseUserBean> users) {
        this.users = users;
    }

    /**
     * Starts with a fresh BaseUserBean so the delegating setters can be called straight away
     * without a NullPointerException.
     */
    public EnterpriseUserResult() {
        baseUser = new BaseUserBean();
    }

    /**
     * Keeps the given bean by reference, so changes made through this wrapper are seen by the
     * caller's bean and the other way round. Passing null makes every delegating getter and setter
     * throw NullPointerException.
     */
    public EnterpriseUserResult(BaseUserBean baseUser) {
        this.baseUser = baseUser;
    }

    /**
     * Returned straight from baseUser; this class adds no enterprise data to the map.
     */
    public Map<String, UserExtBean> getUserFieldMap() {
        return baseUser.getUserFieldMap();
    }

    /**
     * Converts only the wrapped user: the enterprise fields held in this object (enterpriseUserId,
     * enterpriseId, type, audit state) are never handed to baseUser, so they cannot reach the
     * entity.
     */
    public BaseUserEntity toEntity() {
        return baseUser.toEntity();
    }

    /**
     * Overrides the inherited accessor so the id comes from baseUser; the userId field declared in
     * EnterpriseUser is never written through this class and stays null.
     */
    @Override
    public String getUserId() {
        return baseUser.getUserId();
    }

    /**
     * Writes into baseUser only, keeping the id in one place so getUserId here returns what was
     * set.
     */
    @Override
    public void setUserId(String userId) {
        baseUser.setUserId(userId);
    }

    /**
     * From here on, each getter and setter pair forwards one property to baseUser unchanged,
     * adding no checks or defaults.
     */
    public Integer getUserState() {
        return baseUser.getUserState();
    }

    public void setUserState(Integer userState) {
        baseUser.setUserState(userState);
    }

    public String getUserType() {
        return baseUser.getUserType();
    }

    public void setUserType(String userType) {
        baseUser.setUserType(userType);
    }

    public String getHeadPhoto() {
        return baseUser.getHeadPhoto();
    }

    public void setHeadPhoto(String headPhoto) {
        baseUser.setHeadPhoto(headPhoto);
    }

    public String getName() {
        return baseUser.getName();
    }

    public void setName(String name) {
        baseUser.setName(name);
    }

    public Integer getGender() {
        return baseUser.getGender();
    }

    public void setGender(Integer gender) {
        baseUser.setGender(gender);
    }

    public Date getBirthday() {
        return baseUser.getBirthday();
    }

    public void setBirthday(Date birthday) {
        baseUser.setBirthday(birthday);
    }

    public String getMobilePhone() {
        return baseUser.getMobilePhone();
    }

    public void setMobilePhone(String mobilePhone) {
        baseUser.setMobilePhone(mobilePhone);
    }

    public String getEmail() {
        return baseUser.getEmail();
    }

    public void setEmail(String email) {
        baseUser.setEmail(email);
    }

    public String getIdCardNum() {
        return baseUser.getIdCardNum();
    }

    public void setIdCardNum(String idCardNum) {
        baseUser.setIdCardNum(idCardNum);
    }

    public String getCompany() {
        return baseUser.getCompany();
    }

    public void setCompany(String company) {
        baseUser.setCompany(company);
    }

    public String getProfession() {
        return baseUser.getProfession();
    }

    public void setProfession(String profession) {
        baseUser.setProfession(profession);
    }

    public String getIndustry() {
        return baseUser.getIndustry();
    }

    public void setIndustry(String industry) {
        baseUser.setIndustry(industry);
    }

    /**
     * A single String per user, unlike the array of levels used as a filter in the query class.
     */
    public String getProfessionalLevel() {
        return baseUser.getProfessionalLevel();
    }

    public void setProfessionalLevel(String professionalLevel) {
        baseUser.setProfessionalLevel(professionalLevel);
    }

    public String getPosition() {
        return baseUser.getPosition();
    }

    public void setPosition(String position) {
        baseUser.setPosition(position);
    }

    public String getDuty() {
        return baseUser.getDuty();
    }

    public void setDuty(String duty) {
        baseUser.setDuty(duty);
    }

    public String getUserTitle() {
        return baseUser.getUserTitle();
    }

    public void setUserTitle(String userTitle) {
        baseUser.setUserTitle(userTitle);
    }

    public String getSignature() {
        return baseUser.getSignature();
    }

    public void setSignature(String signature) {
        baseUser.setSignature(signature);
    }

    public String getRecommend() {
        return baseUser.getRecommend();
    }

    public void setRecommend(String recommend) {
        baseUser.setRecommend(recommend);
    }

    public String getHomePage() {
        return baseUser.getHomePage();
    }

    public void setHomePage(String homePage) {
        baseUser.setHomePage(homePage);
    }

    public String getLocation() {
        return baseUser.getLocation();
    }

    public void setLocation(String location) {
        baseUser.setLocation(location);
    }

    public String getAccountId() {
        return baseUser.getAccountId();
    }

    public void setAccountId(String accountId) {
        baseUser.setAccountId(accountId);
    }

    /**
     * Account data is reached through baseUser as well; this class holds no account reference of
     * its own.
     */
    public AccountBean getUserAccount() {
        return baseUser.getUserAccount();
    }

    public void setUserAccount(AccountBean userAccount) {
        baseUser.setUserAccount(userAccount);
    }

    public String getUserName() {
        return baseUser.getUserName();
    }

    public void setUserName(String userName) {
        baseUser.setUserName(userName);
    }

    public List<UserExtBean> getUserExtList() {
        return baseUser.getUserExtList();
    }

    public void setUserExtList(List<UserExtBean> userExtList) {
        baseUser.setUserExtList(userExtList);
    }

    public String getUserAdminId() {
        return baseUser.getUserAdminId();
    }

    public void setUserAdminId(String userAdminId) {
        baseUser.setUserAdminId(userAdminId);
    }

    public String getNickName() {
        return baseUser.getNickName();
    }

    public void setNickName(String nickName) {
        baseUser.setNickName(nickName);
    }

    public String getUserIdCode() {
        return baseUser.getUserIdCode();
    }

    public void setUserIdCode(String userIdCode) {
        baseUser.setUserIdCode(userIdCode);
    }

    public Integer getPhoneIsBind() {
        return baseUser.getPhoneIsBind();
    }

    public void setPhoneIsBind(Integer phoneIsBind) {
        baseUser.setPhoneIsBind(phoneIsBind);
    }

    public String getOptId() {
        return baseUser.getOptId();
    }

    public void setOptId(String optId) {
        baseUser.setOptId(optId);
    }

    public String getOptName() {
        return baseUser.getOptName();
    }

    public void setOptName(String optName) {
        baseUser.setOptName(optName);
    }

    /**
     * Last delegated pair; a property added to BaseUserBean is reachable here only once a matching
     * pair is written in this class.
     */
    public String getScopeCode() {
        return baseUser.getScopeCode();
    }

    public void setScopeCode(String scopeCode) {
        baseUser.setScopeCode(scopeCode);
    }
}
