/*
 * Holds one row of the user-course import sheet. Fields tagged with ExcelFieldMeta carry a cell
 * number and limits for the value read from that cell. The untagged userId, courseId, isFinish,
 * courseType, currentScore and courseTime are filled in by UserCourseImportServiceImpl.checkData
 * after it looks up the user and course. modifySingleExcel then copies the bean's properties onto
 * a UserCourseBean, so same-named properties are carried across.
 */
package org.solvera.components.courseinfo.usercourseimport.bean;

import java.util.Date;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

public class UserCourseExcelBean extends ExcelBean<UserCourseExcelBean> {

	/**
	 * Not read from the sheet; dealUser sets it from the account matched by userName, and it stays
	 * unset when that lookup fails.
	 */
	private String userId;
	
    //用户名
	@ExcelFieldMeta(cell=1,nullAble=false,maxLength=40)
	private String userName;
	
	/**
	 * Filled from the matched course in checkData; modifySingleExcel uses it for the browse count
	 * and for finding an existing relation.
	 */
	private String courseId;
	//课程名称
	@ExcelFieldMeta(cell=2,nullAble=false,maxLength=180)
	private String courseName;
	
	/**
	 * Derived from isFinishStr by dealIsFinish: "是" gives true, while "否" or an empty cell gives
	 * false.
	 */
	private boolean isFinish;
	
	/**
	 * Raw text of the finished column; an empty cell is rewritten to "否" during checking, and any
	 * value other than "是" or "否" fails the row.
	 */
	@ExcelFieldMeta(cell=3,maxLength=2)
	private String isFinishStr;
	//完成时间
	@ExcelFieldMeta(cell=4,dateFormat="yyyy/MM/dd HH:mm:ss")
	private Date passStudyTime;
	//起始学习时间
	@ExcelFieldMeta(cell=5,dateFormat="yyyy/MM/dd HH:mm:ss")
	private Date startStudyTime;
	//播放长度
	@ExcelFieldMeta(cell=6,maxLength=100)
	private Integer playLength;
	
	/**
	 * Kept as text so that checkData can parse it itself; it is read only for finished rows, and
	 * when it is empty the course's study score is used instead.
	 */
	@ExcelFieldMeta(cell=7,maxLength=40)
	private String courseScore;
	//课程类型
	private String courseType;
	//最终得分
	private Float currentScore;
	//课程时长
	private Integer courseTime;
	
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

	public boolean isFinish() {
		return isFinish;
	}

	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}

	public String getIsFinishStr() {
		return isFinishStr;
	}

	public void setIsFinishStr(String isFinishStr) {
		this.isFinishStr = isFinishStr;
	}

	public Integer getPlayLength() {
		return playLength;
	}

	public void setPlayLength(Integer playLength) {
		this.playLength = playLength;
	}

	public Date getPassStudyTime() {
		return passStudyTime;
	}

	public void setPassStudyTime(Date passStudyTime) {
		this.passStudyTime = passStudyTime;
	}

	public Date getStartStudyTime() {
		return startStudyTime;
	}

	public void setStartStudyTime(Date startStudyTime) {
		this.startStudyTime = startStudyTime;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public Float getCurrentScore() {
		return currentScore;
	}

	public void setCurrentScore(Float currentScore) {
		this.currentScore = currentScore;
	}

	public Integer getCourseTime() {
		return courseTime;
	}

	public void setCourseTime(Integer courseTime) {
		this.courseTime = courseTime;
	}

	public String getCourseScore() {
		return courseScore;
	}

	public void setCourseScore(String courseScore) {
		this.courseScore = courseScore;
	}

}
