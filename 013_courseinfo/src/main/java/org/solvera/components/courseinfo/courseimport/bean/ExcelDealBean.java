/*
 * Maps a seven-column spreadsheet row onto String fields holding file paths: three for the full
 * course, exam and exam-question reports, three for the matching templates, and one for a course
 * lookup table. Each field is tagged with ExcelFieldMeta by cell number only, 1 through 7, with no
 * required flag or length bound. Each accessor reads or writes its field with no checks.
 */
package org.solvera.components.courseinfo.courseimport.bean;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

public class ExcelDealBean extends ExcelBean<ExcelDealBean>{

	/**
	 * 课程数据报表地址
	 */
	@ExcelFieldMeta (cell = 1)
	private String allCoursePath;
	/**
	 * 考试数据报表地址
	 */
	@ExcelFieldMeta (cell = 2)
	private String allExamPath;
	/**
	 * 试题数据报表地址
	 */
	@ExcelFieldMeta (cell = 3)
	private String allExamRulePath;
	/**
	 * 课程数据模板地址
	 */
	@ExcelFieldMeta (cell = 4)
	private String templateCoursePath;
	/**
	 * 考试数据模板地址
	 */
	@ExcelFieldMeta (cell = 5)
	private String templateExamPath;
	/**
	 * 试题数据模板地址
	 */
	@ExcelFieldMeta (cell = 6)
	private String templateExamRulePath;
	/**
	 * 对照表数据模板地址
	 */
	@ExcelFieldMeta (cell = 7)
	private String courseReferPath;

	/**
	 * This getter and the next two report getters read fields bound to cells 1 to 3; the template
	 * getters below cover cells 4 to 6.
	 */
	public String getAllCoursePath() {
		return allCoursePath;
	}

	public void setAllCoursePath(String allCoursePath) {
		this.allCoursePath = allCoursePath;
	}

	public String getAllExamPath() {
		return allExamPath;
	}

	public void setAllExamPath(String allExamPath) {
		this.allExamPath = allExamPath;
	}

	public String getAllExamRulePath() {
		return allExamRulePath;
	}

	public void setAllExamRulePath(String allExamRulePath) {
		this.allExamRulePath = allExamRulePath;
	}

	public String getTemplateCoursePath() {
		return templateCoursePath;
	}

	public void setTemplateCoursePath(String templateCoursePath) {
		this.templateCoursePath = templateCoursePath;
	}

	public String getTemplateExamPath() {
		return templateExamPath;
	}

	public void setTemplateExamPath(String templateExamPath) {
		this.templateExamPath = templateExamPath;
	}

	public String getTemplateExamRulePath() {
		return templateExamRulePath;
	}

	public void setTemplateExamRulePath(String templateExamRulePath) {
		this.templateExamRulePath = templateExamRulePath;
	}

	public String getCourseReferPath() {
		return courseReferPath;
	}

	public void setCourseReferPath(String courseReferPath) {
		this.courseReferPath = courseReferPath;
	}
}
