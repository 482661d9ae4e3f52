/*
 * Maps one row of the enterprise user import sheet onto fields through ExcelFieldMeta. Each
 * annotation's cell gives the column and maxLength bounds the text; only the login name is marked
 * not nullable. The numeric gender has no column and is filled from genderStr.
 */
package org.solvera.components.enterprise.enterpriseuserimport.bean;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

/**
 * 企业用户导入（导入框架，bean enterpriseUserInfo）的Excel行。
 * 性别为“男/女”；新用户的属性按名称拷贝到EnterpriseUserResult。
 */
public class EnterpriseUserExcelBean extends ExcelBean<EnterpriseUserExcelBean> {

	/** 登录名 */
	@ExcelFieldMeta(cell=1,nullAble=false,maxLength=100)
	private String userName;

	/** 姓名 */
	@ExcelFieldMeta(cell=2,maxLength=100)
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

	/** 性别 1：男 2：女（由genderStr解析） */
	private Integer gender;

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

	/**
	 * Raw text from column 3, bounded to 10 characters by its annotation; it is the only input
	 * from which gender is set.
	 */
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

	/**
	 * Gender has no ExcelFieldMeta, so reading the sheet leaves it null. It keeps that value until
	 * code sets it from genderStr.
	 */
	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}
}
