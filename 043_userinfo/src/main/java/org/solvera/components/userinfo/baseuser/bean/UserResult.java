/*
 * Presents one user as a flat set of properties: most getters and setters forward to a wrapped
 * BaseUserEntity, while the account, the extension list, the user name and the operator fields
 * live on this object. toEntity returns that same entity, so setter calls made before it change
 * what it hands back. The user name is kept both here and in the attached AccountBean, and the
 * account's value wins on read. getUserFieldMap turns the extension list into a map keyed by code
 * through a converter looked up at call time.
 */
package org.solvera.components.userinfo.baseuser.bean;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.accountlogin.validator.LoginAccountUniqueValidator;
import org.solvera.components.userinfo.baseuser.entity.BaseUserEntity;
import org.solvera.components.userinfo.baseuser.ext.IUserFieldConver;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.validator.annotation.Custom;
import org.solvera.utils.SpringBeanUtils;

public class UserResult{
    /**
     * Backing store for the forwarded properties; no setter replaces it, and if the entity
     * constructor receives null, each forwarding accessor throws NullPointerException.
     */
    private BaseUserEntity baseUserEntity;

    /**
     * Null until it is set directly or created by the first setUserName call.
     */
    private AccountBean userAccount;

    /**
     * May be null; getUserFieldMap then yields an empty map.
     */
    private List<UserExtBean> userExtList;

    //用户名
    private String userName;

    /**
     * userAdminId, optId, optName and scopeCode are kept only on this object and are never written
     * to the entity.
     */
    private String userAdminId;

    private String optId;

    private String optName;

    private String scopeCode;

    //扩展字段经配置的转换器转换后，按字段code组成的映射
    public Map<String,UserExtBean> getUserFieldMap(){
        // Reads the converter's bean id from configuration and fetches the bean from the Spring
        // context each time the map is built.
        String beanId=ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl", "USER_FIELD_CONFIG");
        IUserFieldConver userFieldConver = (IUserFieldConver) SpringBeanUtils.getBean(beanId);
        Map<String,UserExtBean> map=new HashMap<>();
        // When PropertyUtil.objectNotEmpty rejects the list, the loop is skipped and an empty map
        // is returned; the converter is fetched but not called.
        if(PropertyUtil.objectNotEmpty(getUserExtList())){
            for(UserExtBean bean:getUserExtList()){
                // The key is the original bean's code and the value is the converted bean, so
                // duplicate codes keep the later entry; codes a, b, a give two keys, with a taken
                // from the third entry.
                map.put(bean.getColCode(),userFieldConver.getUserFieldConver(bean));
            }
        }
        return map;
    }

    /**
     * Starts with an empty entity so setters work right away.
     */
    public UserResult() {
        baseUserEntity=new BaseUserEntity();
    }

    /**
     * Keeps the given entity without copying, so setter calls show up in the caller's entity too.
     */
    public UserResult(BaseUserEntity baseUserEntity) {
        this.baseUserEntity = baseUserEntity;
    }

    /**
     * Returns the live entity with every forwarded setter call applied; the user name, account,
     * extension list and operator fields are not in it.
     */
    public BaseUserEntity toEntity(){
        return baseUserEntity;
    }

    public String getUserId() {
        return baseUserEntity.getUserId();
    }

    public void setUserId(String userId) {
        baseUserEntity.setUserId(userId);
    }

    public Integer getUserState() {
        return baseUserEntity.getUserState();
    }

    public void setUserState(Integer userState) {
        baseUserEntity.setUserState(userState);
    }

    public String getUserType() {
        return baseUserEntity.getUserType();
    }

    public void setUserType(String userType) {
        baseUserEntity.setUserType(userType);
    }

    public String getHeadPhoto() {
        return baseUserEntity.getHeadPhoto();
    }

    public void setHeadPhoto(String headPhoto) {
        baseUserEntity.setHeadPhoto(headPhoto);
    }

    public String getName() {
        return baseUserEntity.getName();
    }

    public void setName(String name) {
        baseUserEntity.setName(name);
    }

    public Integer getGender() {
        return baseUserEntity.getGender();
    }

    public void setGender(Integer gender) {
        baseUserEntity.setGender(gender);
    }

    public Date getBirthday() {
        return baseUserEntity.getBirthday();
    }

    public void setBirthday(Date birthday) {
        baseUserEntity.setBirthday(birthday);
    }

    /**
     * Checked by LoginAccountUniqueValidator under field name mobilePhone; the message says the
     * number is already taken by another user.
     */
    @Custom(validator = LoginAccountUniqueValidator.class,fieldName = "mobilePhone",message = "该手机号已被其他用户占用")
    public String getMobilePhone() {
        return baseUserEntity.getMobilePhone();
    }

    public void setMobilePhone(String mobilePhone) {
        baseUserEntity.setMobilePhone(mobilePhone);
    }

    /**
     * Checked the same way under field name email, with a message saying the address is already in
     * use.
     */
    @Custom(validator = LoginAccountUniqueValidator.class,fieldName = "email",message = "该邮箱账号已被其他用户占用")
    public String getEmail() {
        return baseUserEntity.getEmail();
    }

    public void setEmail(String email) {
        baseUserEntity.setEmail(email);
    }

    public String getIdCardNum() {
        return baseUserEntity.getIdCardNum();
    }

    public void setIdCardNum(String idCardNum) {
        baseUserEntity.setIdCardNum(idCardNum);
    }

    public String getCompany() {
        return baseUserEntity.getCompany();
    }

    public void setCompany(String company) {
        baseUserEntity.setCompany(company);
    }

    public String getProfession() {
        return baseUserEntity.getProfession();
    }

    public void setProfession(String profession) {
        baseUserEntity.setProfession(profession);
    }

    public String getIndustry() {
        return baseUserEntity.getIndustry();
    }

    public void setIndustry(String industry) {
        baseUserEntity.setIndustry(industry);
    }

    public String getProfessionalLevel() {
        return baseUserEntity.getProfessionalLevel();
    }

    public void setProfessionalLevel(String professionalLevel) {
        baseUserEntity.setProfessionalLevel(professionalLevel);
    }

    public String getPosition() {
        return baseUserEntity.getPosition();
    }

    public void setPosition(String position) {
        baseUserEntity.setPosition(position);
    }

    public String getDuty() {
        return baseUserEntity.getDuty();
    }

    public void setDuty(String duty) {
        baseUserEntity.setDuty(duty);
    }

    public String getUserTitle() {
        return baseUserEntity.getUserTitle();
    }

    public void setUserTitle(String userTitle) {
        baseUserEntity.setUserTitle(userTitle);
    }

    public String getSignature() {
        return baseUserEntity.getSignature();
    }

    public void setSignature(String signature) {
        baseUserEntity.setSignature(signature);
    }

    public String getRecommend() {
        return baseUserEntity.getRecommend();
    }

    public void setRecommend(String recommend) {
        baseUserEntity.setRecommend(recommend);
    }

    public String getHomePage() {
        return baseUserEntity.getHomePage();
    }

    public void setHomePage(String homePage) {
        baseUserEntity.setHomePage(homePage);
    }

    public String getLocation() {
        return baseUserEntity.getLocation();
    }

    public void setLocation(String location) {
        baseUserEntity.setLocation(location);
    }

    public String getAccountId() {
        return baseUserEntity.getAccountId();
    }

    public void setAccountId(String accountId) {
        baseUserEntity.setAccountId(accountId);
    }

    public AccountBean getUserAccount() {
        return userAccount;
    }

    /**
     * Replacing the account changes what getUserName returns; the local userName field is left as
     * it was.
     */
    public void setUserAccount(AccountBean userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * Reads from the account when one is attached, otherwise from the local field; after
     * setUserName("a") then setUserAccount(b), where b's name is "c", this returns "c".
     */
    @Custom(validator = LoginAccountUniqueValidator.class,fieldName = "userName",message = "用户名重复")
    public String getUserName() {
        if(userAccount!=null)
            return userAccount.getUserName();
        return userName;
    }

    /**
     * Writes the name to both places, creating an empty AccountBean first when none is attached,
     * so getUserAccount is non-null afterwards.
     */
    public void setUserName(String userName) {
        this.userName = userName;
        if(userAccount==null)
            userAccount=new AccountBean();
        userAccount.setUserName(userName);
    }

    /**
     * Returns the stored list itself, which getUserFieldMap reads.
     */
    public List<UserExtBean> getUserExtList() {
        return userExtList;
    }

    public void setUserExtList(List<UserExtBean> userExtList) {
        this.userExtList = userExtList;
    }

    public String getUserAdminId() {
        return userAdminId;
    }

    public void setUserAdminId(String userAdminId) {
        this.userAdminId = userAdminId;
    }

    public String getNickName() {
        return baseUserEntity.getNickName();
    }

    public void setNickName(String nickName) {
        this.baseUserEntity.setNickName(nickName);
    }

    public String getUserIdCode() {
        return baseUserEntity.getUserIdCode();
    }

    public void setUserIdCode(String userIdCode) {
        baseUserEntity.setUserIdCode(userIdCode);
    }

    public Integer getPhoneIsBind() {
        return baseUserEntity.getPhoneIsBind();
    }

    public void setPhoneIsBind(Integer phoneIsBind) {
        baseUserEntity.setPhoneIsBind(phoneIsBind);
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }

    public String getScopeCode() {
        return scopeCode;
    }

    public void setScopeCode(String scopeCode) {
        this.scopeCode = scopeCode;
    }
}
