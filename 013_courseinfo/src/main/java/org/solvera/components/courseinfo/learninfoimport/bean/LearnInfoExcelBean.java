/*
 * Holds one row of a learning-record spreadsheet import. Fields marked with ExcelFieldMeta take
 * cells 1 to 7 with the declared required flags, length limits and yyyy/MM/dd HH:mm:ss date
 * pattern. The id fields and the numeric finish flag have no cell; the import service fills them
 * in afterwards from the names in the row. Terminal and source type start at 1 unless set.
 */
package org.solvera.components.courseinfo.learninfoimport.bean;

import java.util.Date;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

public class LearnInfoExcelBean extends ExcelBean<LearnInfoExcelBean> {
	// 用户ID
	private String userId;
	
	//用户名
	@ExcelFieldMeta(cell = 1,nullAble=false,maxLength=40)
	private String userName;

	// 课程ID
	private String courseId;
	
	//课程名称
	@ExcelFieldMeta(cell = 2,nullAble=false,maxLength=180)
	private String courseName;

	// 单元ID
	private String unitId;

	// 资源ID
	private String resourceId;
	
	//单元名称
	@ExcelFieldMeta(cell = 3,nullAble=false,maxLength=40)
	private String unitName;

	// 进入课程节点时间
	@ExcelFieldMeta(cell = 4,nullAble=false,dateFormat="yyyy/MM/dd HH:mm:ss")
	private Date accessTime;

	//退出课程节点时间
	@ExcelFieldMeta(cell=5,nullAble = false,dateFormat="yyyy/MM/dd HH:mm:ss")
	private Date exitTime;
	
	//完成否
	private int isFinish;
	
	//完成否字符串
	@ExcelFieldMeta(cell=6,maxLength=2)
	private String isFinishStr;
	
	//播放时长（分钟）
	@ExcelFieldMeta(cell=7,nullAble = false,maxLength=100)
	private Integer playLength;
	
	// 终端类型，默认为1
	private Integer terminal = 1;
	
	// 数据来源，默认为1
	private Integer sourceType = 1;

	
	/**
	 * Stays empty until the import check resolves the row's user name; a name that is unknown or
	 * matches several accounts leaves it unset.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Set from the first course whose name equals the row's course name; the failure path of that
	 * lookup does not set it.
	 */
	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	/**
	 * Set during checking, only when the course resolved, to the single unit of that name in the
	 * course, or to an empty string when the unit is missing or ambiguous.
	 */
	public String getUnitId() {
		return unitId;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public Date getAccessTime() {
		return accessTime;
	}

	public void setAccessTime(Date accessTime) {
		this.accessTime = accessTime;
	}

	public Date getExitTime() {
		return exitTime;
	}

	public void setExitTime(Date exitTime) {
		this.exitTime = exitTime;
	}
	
	/**
	 * Raw finish text from cell 6; the import check maps 是 to isFinish 1 and 否 to 2, fills in 否
	 * when blank, and rejects any other value.
	 */
	public String getIsFinishStr() {
		return isFinishStr;
	}

	public void setIsFinishStr(String isFinishStr) {
		this.isFinishStr = isFinishStr;
	}

	/**
	 * Minutes as typed in cell 7; the import multiplies by 60 before storing, so 3 becomes 180
	 * seconds.
	 */
	public Integer getPlayLength() {
		return playLength;
	}

	public void setPlayLength(Integer playLength) {
		this.playLength = playLength;
	}

	public Integer getTerminal() {
		return terminal;
	}

	public void setTerminal(Integer terminal) {
		this.terminal = terminal;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * Not read from any cell, so it stays 0 until the finish text is translated.
	 */
	public int getIsFinish() {
		return isFinish;
	}

	public void setIsFinish(int isFinish) {
		this.isFinish = isFinish;
	}
}
