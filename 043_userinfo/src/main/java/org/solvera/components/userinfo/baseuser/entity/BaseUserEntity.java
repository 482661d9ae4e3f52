/*
 * Plain data holder for one user row. It holds the user's identity and state; profile details such
 * as name, gender, birthday, contact numbers, ID card number and job fields; the ID of its linked
 * account; a nickname; a third-party user code; and a phone binding flag. Each field is read and
 * written only through its own getter and setter, which copy the value in or out with no checks.
 * The account ID is the only link to an account, and nothing in this class loads or checks that
 * account.
 */
package org.solvera.components.userinfo.baseuser.entity;

import java.util.Date;

/**
 * 用户实体（表GT_USER），由UserResult/BaseUserBean包装
 */
public class BaseUserEntity {

	//主键
	private String userId;
	//用户状态 1正常 2禁用
	private Integer userState;
	//用户类型(字典user_type)
	private String userType;
	//头像
	private String headPhoto;
	//姓名
	private String name;
	//性别
	private Integer gender;
	//生日
	private Date birthday;
	//手机号码
	private String mobilePhone;
	//邮箱
	private String email;
	//身份证号码
	private String idCardNum;
	//所属公司
	private String company;
	//职业
	private String profession;
	//行业
	private String industry;
	//职业层级
	private String professionalLevel;
	//职位
	private String position;
	//职务
	private String duty;
	//职称
	private String userTitle;
	//个性签名
	private String signature;
	//推荐人
	private String recommend;
	//个人主页
	private String homePage;
	//所在地
	private String location;
	//关联账户ID
	private String accountId;
	//昵称
	private String nickName;
	//第三方用户编码
	private String userIdCode;
	//手机是否绑定 1是 2否
	private Integer phoneIsBind;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public Integer getUserState() {
		return userState;
	}
	/**
	 * Any Integer is kept, including null. The 1/2 codes listed on the field are not enforced
	 * here.
	 */
	public void setUserState(Integer userState) {
		this.userState = userState;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public String getHeadPhoto() {
		return headPhoto;
	}
	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Integer getGender() {
		return gender;
	}
	/**
	 * No code list exists for gender in this class, so the stored value is whatever Integer the
	 * caller passes.
	 */
	public void setGender(Integer gender) {
		this.gender = gender;
	}
	public Date getBirthday() {
		return birthday;
	}
	/**
	 * The setter stores the Date reference itself, so a caller that later changes its Date object
	 * also changes this birthday.
	 */
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getIdCardNum() {
		return idCardNum;
	}
	public void setIdCardNum(String idCardNum) {
		this.idCardNum = idCardNum;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getProfession() {
		return profession;
	}
	public void setProfession(String profession) {
		this.profession = profession;
	}
	public String getIndustry() {
		return industry;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	public String getProfessionalLevel() {
		return professionalLevel;
	}
	public void setProfessionalLevel(String professionalLevel) {
		this.professionalLevel = professionalLevel;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getDuty() {
		return duty;
	}
	public void setDuty(String duty) {
		this.duty = duty;
	}
	public String getUserTitle() {
		return userTitle;
	}
	public void setUserTitle(String userTitle) {
		this.userTitle = userTitle;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getRecommend() {
		return recommend;
	}
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
	public String getHomePage() {
		return homePage;
	}
	public void setHomePage(String homePage) {
		this.homePage = homePage;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getAccountId() {
		return accountId;
	}
	/**
	 * The ID is stored as given. Nothing here checks that it matches an existing account.
	 */
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getUserIdCode() {
		return userIdCode;
	}
	public void setUserIdCode(String userIdCode) {
		this.userIdCode = userIdCode;
	}
	public Integer getPhoneIsBind() {
		return phoneIsBind;
	}
	/**
	 * Like userState, this is a plain Integer, and values other than 1 and 2 are not rejected.
	 */
	public void setPhoneIsBind(Integer phoneIsBind) {
		this.phoneIsBind = phoneIsBind;
	}
}
