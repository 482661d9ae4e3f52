/*
 * Excel row model for importing students. The ExcelFieldMeta annotations map cells 1 through 7 to
 * fields and mark login name, name and organization code as required. The gender field has no cell
 * and is filled separately. The class also creates ImportResult objects that carry a success flag
 * and a message.
 */
package org.solvera.components.gtclasses.classstu.bean;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

/**
 * 班级学员导入（/workbench/classstu/importClassStu）的Excel行，从第3行开始读取。
 * 性别为“男/女”，职级为字典prolevel的值，部门为组织机构编码；其余属性按名称拷贝到OrgUserBean。
 */
public class ClassStuImportExcelBean extends ExcelBean<ClassStuImportExcelBean> {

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

	/** 职级（字典prolevel的值，导入时换成字典ID） */
	@ExcelFieldMeta(cell=6,maxLength=100)
	private String professionalLevel;

	/** 部门（组织机构）编码 */
	@ExcelFieldMeta(cell=7,nullAble=false,maxLength=100)
	private String organizationCode;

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

	public String getGenderStr() {
		return genderStr;
	}

	/**
	 * genderStr is only stored here; this class does not convert it into gender.
	 */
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

	public String getOrganizationCode() {
		return organizationCode;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	/**
	 * gender has no ExcelFieldMeta annotation, so it is not tied to any cell and stays null until
	 * setGender is called.
	 */
	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	/**
	 * 新建一个导入结果对象
	 */
	public ImportResult instanceImportResult() {
		// Each call returns a new ImportResult with result false and message null. The inner class
		// is non-static, so it keeps a reference to this row bean and can only be created from an
		// instance like this one.
		return new ImportResult();
	}

	/**
	 * 导入结果：是否成功及提示信息
	 */
	public class ImportResult {
		/**
		 * result defaults to false, so an ImportResult reads as failed until setResult(true) is
		 * called.
		 */
		private boolean result;

		private String message;

		public boolean isResult() {
			return result;
		}

		public void setResult(boolean result) {
			this.result = result;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}

}
