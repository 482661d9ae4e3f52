/*
 * Serializable record of one exam attempt: start, end and last-save times, total, pass and earned
 * scores, progress counters, state, and links to the student, judge entry, paper, paper cache and
 * exam theme. Accessors store and return values unchanged with no validation.
 */
package org.solvera.components.examtheme.exam.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RecordPo implements Serializable {
	/**
	 * Keeping this fixed at 1L lets serialized instances still deserialize after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	// 考试记录主键ID
	private String recordId;
	// 考试开始时间
	private Date examStartTime;
	// 考试结束时间<第二次未作答时不生成结束时间,故每次查询预览时需要判断第二次答题时间>
	private Date examEndTime;
	/**
	 * 考试类型
	 */
	private String  examType;
	//考试总分
	private BigDecimal examCountScore;
	//及格分数
	private BigDecimal examPassScore;
	//考试得分
	private BigDecimal examGetScore;
	// 考试总次数-根据考试使用次数生成的卷子数量
	private Integer examTimes;
	// 考试使用次数-通过判断同一试卷对应不同考试记录的使用时间相加
	private Integer examUseTimes;
	//考试当前答到数量
	private Integer examAnswerCount;
	// 试题当前答到题序
	private Integer examAnswerNum;
	// 上次提交时间
	private Date lastTsTime;
	// 考试状态-1提交 2考试中
	private Integer examState;
	// 学员ID
	private String studentId;
	// 判题表对应的ID
	private String judgeId;
	// 试卷id
	private String paperId;
	// 试卷缓存number--试卷生成--返回生成的试卷自增长number,
	private String paperCacheCode;

	// 考试主题ID
	private String examThemeId;

	/**
	 * 考试记录更新时间
	 */
	private Date updateTime;

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public Date getExamStartTime() {
		return examStartTime;
	}

	public void setExamStartTime(Date examStartTime) {
		this.examStartTime = examStartTime;
	}

	/**
	 * Check for null before using this to compute a duration or to sort records.
	 */
	public Date getExamEndTime() {
		return examEndTime;
	}

	public void setExamEndTime(Date examEndTime) {
		this.examEndTime = examEndTime;
	}

	public Integer getExamTimes() {
		return examTimes;
	}

	public void setExamTimes(Integer examTimes) {
		this.examTimes = examTimes;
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

	/**
	 * The values 1 and 2 correspond to ExamConstants.EXAM_RECORD_STATE_SUBMIT and
	 * EXAM_RECORD_STATE_ANSWERING.
	 */
	public Integer getExamState() {
		return examState;
	}

	public void setExamState(Integer examState) {
		this.examState = examState;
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

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getPaperCacheCode() {
		return paperCacheCode;
	}

	public void setPaperCacheCode(String paperCacheCode) {
		this.paperCacheCode = paperCacheCode;
	}

	public String getExamThemeId() {
		return examThemeId;
	}

	public void setExamThemeId(String examThemeId) {
		this.examThemeId = examThemeId;
	}

	/**
	 * The scores are BigDecimal, so compare them with compareTo: equals also compares scale, which
	 * makes 60 and 60.0 unequal.
	 */
	public BigDecimal getExamCountScore() {
		return examCountScore;
	}

	public void setExamCountScore(BigDecimal examCountScore) {
		this.examCountScore = examCountScore;
	}

	public BigDecimal getExamPassScore() {
		return examPassScore;
	}

	public void setExamPassScore(BigDecimal examPassScore) {
		this.examPassScore = examPassScore;
	}

	/**
	 * Deciding a pass means compareTo(examPassScore) >= 0, where both values must be non-null.
	 */
	public BigDecimal getExamGetScore() {
		return examGetScore;
	}

	public void setExamGetScore(BigDecimal examGetScore) {
		this.examGetScore = examGetScore;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getExamAnswerCount() {
		return examAnswerCount;
	}

	public void setExamAnswerCount(Integer examAnswerCount) {
		this.examAnswerCount = examAnswerCount;
	}

	/**
	 * This total of time used is kept separately from examTimes, and this class does not derive
	 * either field from the other.
	 */
	public Integer getExamUseTimes() {
		return examUseTimes;
	}

	public void setExamUseTimes(Integer examUseTimes) {
		this.examUseTimes = examUseTimes;
	}

	/**
	 * This holds a string code, unlike the integer examState.
	 */
	public String getExamType() {
		return examType;
	}

	public void setExamType(String examType) {
		this.examType = examType;
	}
}
