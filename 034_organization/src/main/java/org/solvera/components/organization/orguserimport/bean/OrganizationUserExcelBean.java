/*
 * Maps one spreadsheet row of the organization user import through ExcelFieldMeta, with cells 1 to
 * 8 and userName, name and organizationCode required. The organization name is read but optional,
 * so the code in cell 8 is what identifies the organization. gender and organizationId have no
 * cell mapping and stay null until import code fills them from genderStr and the organization
 * code.
 */
package org.solvera.components.organization.orguserimport.bean;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

/**
 * 组织机构用户导入（导入框架，bean organizationUserInfo）的Excel行。
 * 性别为“男/女”，职级为字典prolevel的值，机构按编码换成ID；其余属性按名称拷贝到OrgUserBean。
 */
public class OrganizationUserExcelBean extends ExcelBean<OrganizationUserExcelBean> {

	/** 登录名 */
	@ExcelFieldMeta(cell=1,nullAble=false,maxLength=100)
	private String userName;

	/** 姓名 */
	@ExcelFieldMeta(cell=2,nullAble=false,maxLength=100)
	private String name;

	/** 性别（男/女） */
	@ExcelFieldMeta(cell=3,maxLength=10)
	private String genderStr;

	/** 手机号码 */
	@ExcelFieldMeta(cell=4,maxLength=20)
	private String mobilePhone;

	/** 身份证号码 */
	@ExcelFieldMeta(cell=5,maxLength=30)
	private String idCardNum;

	/** 职级（字典prolevel的值，导入时换成字典键） */
	@ExcelFieldMeta(cell=6,maxLength=100)
	private String professionalLevel;

	/** 机构名称 */
	@ExcelFieldMeta(cell=7,maxLength=200)
	private String organizationName;

	/** 机构编码 */
	@ExcelFieldMeta(cell=8,nullAble=false,maxLength=100)
	private String organizationCode;

	/** 性别 1：男 2：女（由genderStr解析） */
	private Integer gender;

	/** 机构ID（由机构编码查得） */
	private String organizationId;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGenderStr() {
		return genderStr;
	}

	public void setGenderStr(String genderStr) {
		this.genderStr = genderStr;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getIdCardNum() {
		return idCardNum;
	}

	public void setIdCardNum(String idCardNum) {
		this.idCardNum = idCardNum;
	}

	public String getProfessionalLevel() {
		return professionalLevel;
	}

	public void setProfessionalLevel(String professionalLevel) {
		this.professionalLevel = professionalLevel;
	}

	/**
	 * Not marked required in its cell mapping, unlike organizationCode, so a row may leave it
	 * blank.
	 */
	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public String getOrganizationCode() {
		return organizationCode;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	/**
	 * Filled from a lookup by organizationCode rather than read from the sheet; it stays null
	 * until something sets it.
	 */
	public String getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}


}
