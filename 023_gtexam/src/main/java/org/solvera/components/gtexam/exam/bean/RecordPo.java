/*
 * Holds one student's attempt at a paper: start and end times, total score and time spent,
 * answering progress, the last temporary save time, a state code, and the ids of the exam item,
 * student, paper and judge. All numbers are Integer wrappers, so an unset value stays null rather
 * than 0. RecordDto extends this class to carry the per-question detail rows.
 */
package org.solvera.components.gtexam.exam.bean;

import java.io.Serializable;
import java.util.Date;

public class RecordPo implements Serializable{

	/**
	 * Fixed version id for Java serialization; changing it makes records serialized earlier
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	//考试答题ID
	private String recordId;
	//考试开始时间
	private Date examStartTime;
	//考试结束时间
	private Date examEndTime;
	//考试总得分
	private Integer examGetScroe;
	//考试总耗时
	private Integer examTimes;
	//当前答题进度
	private Integer examCount;
	//当前答题数
	private Integer examNum;
	//当前答题总数
	private Integer examAnswerNum;
	//最后一次暂存时间
	private Date lastTsTime;
	//当前考试状态
	private Integer examState;
	//考试/组卷id
	private String examItemId;
	//考试人Id
	private String studentId;
	//试卷Id
	private String paperId;
	//判断者Id
	private String judgeId;
	//操作时间
	private Date updateTime;
	
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	/**
	 * Returns the stored Date itself rather than a copy, so changing the returned object alters
	 * this record.
	 */
	public Date getExamStartTime() {
		return examStartTime;
	}
	public void setExamStartTime(Date examStartTime) {
		this.examStartTime = examStartTime;
	}
	public Date getExamEndTime() {
		return examEndTime;
	}
	public void setExamEndTime(Date examEndTime) {
		this.examEndTime = examEndTime;
	}
	/**
	 * The property is spelled examGetScroe, and this accessor name fixes the JavaBean property
	 * name used by reflective binding.
	 */
	public Integer getExamGetScroe() {
		return examGetScroe;
	}
	public void setExamGetScroe(Integer examGetScroe) {
		this.examGetScroe = examGetScroe;
	}
	public Integer getExamTimes() {
		return examTimes;
	}
	public void setExamTimes(Integer examTimes) {
		this.examTimes = examTimes;
	}
	public Integer getExamCount() {
		return examCount;
	}
	public void setExamCount(Integer examCount) {
		this.examCount = examCount;
	}
	public Integer getExamAnswerNum() {
		return examAnswerNum;
	}
	public void setExamAnswerNum(Integer examAnswerNum) {
		this.examAnswerNum = examAnswerNum;
	}
	public Date getLastTsTime() {
		return lastTsTime;
	}
	public void setLastTsTime(Date lastTsTime) {
		this.lastTsTime = lastTsTime;
	}
	public Integer getExamState() {
		return examState;
	}
	public void setExamState(Integer examState) {
		this.examState = examState;
	}
	public String getExamItemId() {
		return examItemId;
	}
	public void setExamItemId(String examItemId) {
		this.examItemId = examItemId;
	}
	public String getStudentId() {
		return studentId;
	}
	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}
	public String getJudgeId() {
		return judgeId;
	}
	public void setJudgeId(String judgeId) {
		this.judgeId = judgeId;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	public String getPaperId() {
		return paperId;
	}
	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
	/**
	 * examNum and examAnswerNum are separate counters, and nothing in this class derives one from
	 * the other.
	 */
	public Integer getExamNum() {
		return examNum;
	}
	public void setExamNum(Integer examNum) {
		this.examNum = examNum;
	}
}
