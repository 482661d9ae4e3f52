/*
 * Holds one class record as plain fields with getters and setters, and exposes its scope code
 * through OrgScopeCodeSetter so that code typed against that interface can read and assign it. No
 * member validates or derives anything: each setter stores its argument as given, and each getter
 * returns the stored value or reference. ClassBasicInfoBean accepts an instance of this type in
 * one of its constructors.
 */
package org.solvera.components.gtclasses.classbasic.entity;

import java.util.Date;

import org.solvera.components.organization.scope.api.OrgScopeCodeSetter;

/**
 * Implementing OrgScopeCodeSetter ties getScopeCode and setScopeCode to that interface, so their
 * signatures cannot change on their own.
 */
public class ClassBasicInfoEntity implements OrgScopeCodeSetter{

	/**
	 * String identifier with no generation or format check here; it stays null until setClassId
	 * runs.
	 */
	private String classId;

    //班次名称
    private String classInfoName;

    //开班时间
    private Date beginTime;
    
    /**
     * Paired with beginTime, but nothing here checks that it falls after the start, so the two may
     * be set in any order or left null.
     */
    private Date endTime;
    
    //班次类型
    private Integer classType;

    //最后修改人
    private String modifyUserName;

    //班次状态
    private Integer classState;

    //学分
    private float score;
    
    //默认图片
    private String defaultImageId;
    
    //自定义图标一
    private String custom1ImageId;
    
    //自定义图标二
    private String custom2ImageId;
    
    //培训类型
    private Integer trainingType;
    
    //报名方式
    private Integer entryMode;

    //报名开始时间
    private Date entryBeginTime;

    //报名结束时间
    private Date entryEndTime;

    //有无名额审核
    private Integer entryReview;

    //计划人数
    private Integer planStuNum;

    //报名人数
    private Integer entryStuNum;

    //待审核人数
    private Integer nonAuditStuNum;

    //简介描述附件id
    private String descAttaId;

    //班次内容简介
    private String briefContent;

    //开班地点
    private String location;

    //班次分享二维码
    private String classQrCodeAttrId;

    //VIP班:0
	//Normal班:1
    private Integer victType;

    //最后修改人ID
    private String modifyUserId;

    //最后修改时间
    private Date modifyTime;

    //经度
    private String longitude;

    //纬度
    private String latitude;

    //班次发布机构id
    private String creatorOrganizeId;

    //班次审核时间
    private Date checkDate;

    //班次审核状态
    private Integer checkState;

    //班次版本号
    private Date versionDate;
    
    //是否需要班次审核状态
    private Integer needCheckState;
    
    //是否需要区域权限
    private Integer needRangeState;
    
    //机构权限编码
    private String scopeCode;

    /**
     * 是否颁发证书
     * null:没有 1:颁发
     */
    private String isIssueCertificate;

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassInfoName() {
		return classInfoName;
	}

	public void setClassInfoName(String classInfoName) {
		this.classInfoName = classInfoName;
	}

	/**
	 * Returns the stored Date rather than a copy, so mutating the result alters this entity.
	 */
	public Date getBeginTime() {
		return beginTime;
	}

	/**
	 * Stores the Date object itself, and Date is mutable, so changing it after this call also
	 * changes the entity's begin time.
	 */
	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Integer getClassType() {
		return classType;
	}

	public void setClassType(Integer classType) {
		this.classType = classType;
	}

	public String getModifyUserName() {
		return modifyUserName;
	}

	public void setModifyUserName(String modifyUserName) {
		this.modifyUserName = modifyUserName;
	}

	public Integer getClassState() {
		return classState;
	}

	public void setClassState(Integer classState) {
		this.classState = classState;
	}

	/**
	 * Returns a primitive float, so an unset score reads as 0.0 and cannot be told apart from a
	 * real zero, unlike the boxed fields, which stay null.
	 */
	public float getScore() {
		return score;
	}

	/**
	 * Accepts only a primitive, so a caller cannot clear the score back to an unset state; passing
	 * 0 is the nearest equivalent.
	 */
	public void setScore(float score) {
		this.score = score;
	}

	public String getDefaultImageId() {
		return defaultImageId;
	}

	public void setDefaultImageId(String defaultImageId) {
		this.defaultImageId = defaultImageId;
	}

	public String getCustom1ImageId() {
		return custom1ImageId;
	}

	public void setCustom1ImageId(String custom1ImageId) {
		this.custom1ImageId = custom1ImageId;
	}

	public String getCustom2ImageId() {
		return custom2ImageId;
	}

	public void setCustom2ImageId(String custom2ImageId) {
		this.custom2ImageId = custom2ImageId;
	}

	public Integer getTrainingType() {
		return trainingType;
	}

	public void setTrainingType(Integer trainingType) {
		this.trainingType = trainingType;
	}

	public Integer getEntryMode() {
		return entryMode;
	}

	public void setEntryMode(Integer entryMode) {
		this.entryMode = entryMode;
	}

	public Date getEntryBeginTime() {
		return entryBeginTime;
	}

	public void setEntryBeginTime(Date entryBeginTime) {
		this.entryBeginTime = entryBeginTime;
	}

	public Date getEntryEndTime() {
		return entryEndTime;
	}

	public void setEntryEndTime(Date entryEndTime) {
		this.entryEndTime = entryEndTime;
	}

	public Integer getEntryReview() {
		return entryReview;
	}

	public void setEntryReview(Integer entryReview) {
		this.entryReview = entryReview;
	}

	public Integer getPlanStuNum() {
		return planStuNum;
	}

	/**
	 * The planned, entered and pending counts are stored independently; nothing here keeps
	 * entryStuNum within planStuNum or updates one count when another changes.
	 */
	public void setPlanStuNum(Integer planStuNum) {
		this.planStuNum = planStuNum;
	}

	public Integer getEntryStuNum() {
		return entryStuNum;
	}

	public void setEntryStuNum(Integer entryStuNum) {
		this.entryStuNum = entryStuNum;
	}

	public Integer getNonAuditStuNum() {
		return nonAuditStuNum;
	}

	public void setNonAuditStuNum(Integer nonAuditStuNum) {
		this.nonAuditStuNum = nonAuditStuNum;
	}

	public String getDescAttaId() {
		return descAttaId;
	}

	public void setDescAttaId(String descAttaId) {
		this.descAttaId = descAttaId;
	}

	public String getBriefContent() {
		return briefContent;
	}

	public void setBriefContent(String briefContent) {
		this.briefContent = briefContent;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getClassQrCodeAttrId() {
		return classQrCodeAttrId;
	}

	public void setClassQrCodeAttrId(String classQrCodeAttrId) {
		this.classQrCodeAttrId = classQrCodeAttrId;
	}

	public Integer getVictType() {
		return victType;
	}

	/**
	 * Takes any Integer without checking, including null or values other than the two described at
	 * the field.
	 */
	public void setVictType(Integer victType) {
		this.victType = victType;
	}

	public String getModifyUserId() {
		return modifyUserId;
	}

	public void setModifyUserId(String modifyUserId) {
		this.modifyUserId = modifyUserId;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getLongitude() {
		return longitude;
	}

	/**
	 * Coordinates are kept as strings, so no numeric range or format is enforced on either
	 * longitude or latitude.
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getCreatorOrganizeId() {
		return creatorOrganizeId;
	}

	public void setCreatorOrganizeId(String creatorOrganizeId) {
		this.creatorOrganizeId = creatorOrganizeId;
	}

	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	public Integer getCheckState() {
		return checkState;
	}

	public void setCheckState(Integer checkState) {
		this.checkState = checkState;
	}

	public Date getVersionDate() {
		return versionDate;
	}

	public void setVersionDate(Date versionDate) {
		this.versionDate = versionDate;
	}

	public Integer getNeedCheckState() {
		return needCheckState;
	}

	public void setNeedCheckState(Integer needCheckState) {
		this.needCheckState = needCheckState;
	}

	public Integer getNeedRangeState() {
		return needRangeState;
	}

	public void setNeedRangeState(Integer needRangeState) {
		this.needRangeState = needRangeState;
	}

	/**
	 * Overrides the interface getter and returns the same field that setScopeCode writes.
	 */
	@Override
	public String getScopeCode() {
		return scopeCode;
	}

	/**
	 * Stores the code unchanged; null or an empty string is accepted as is.
	 */
	@Override
	public void setScopeCode(String scopeCode) {
		this.scopeCode = scopeCode;
	}

	public String getIsIssueCertificate() {
		return isIssueCertificate;
	}

	/**
	 * Typed as String, so the value described at the field is held as text, and any other string
	 * is accepted too.
	 */
	public void setIsIssueCertificate(String isIssueCertificate) {
		this.isIssueCertificate = isIssueCertificate;
	}
}
