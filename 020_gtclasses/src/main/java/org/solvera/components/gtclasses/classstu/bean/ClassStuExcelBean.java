/*
 * Excel row model: the annotations tell the inherited ExcelBean machinery which cell fills each
 * field, whether it may be empty, its maximum length and an extra rule class. The class itself
 * only holds the two values.
 */
package org.solvera.components.gtclasses.classstu.bean;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

/**
 * 班级用户导入（/workbench/classstu/importClassUser）的Excel行，从第2行开始读取；
 * 登录名由ClassStuManualRule校验。
 */
public class ClassStuExcelBean extends ExcelBean<ClassStuExcelBean> {

	/** 登录名 */
	@ExcelFieldMeta(cell=1,nullAble=false,maxLength=100,manualRuleClass="org.solvera.components.gtclasses.classstu.bean.ClassStuManualRule")
	private String userName;

	/** 姓名 */
	@ExcelFieldMeta(cell=2,maxLength=100)
	private String name;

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
}
