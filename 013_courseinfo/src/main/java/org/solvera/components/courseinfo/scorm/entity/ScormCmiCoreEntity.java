/*
 * Holds one learner's SCORM cmi.core run-time record for a single SCO of a courseware. It carries
 * the keys that identify the record (id, courseNumber, scoId, studentId), then lesson position and
 * status, the score range, time totals and exit mode, plus the best status and score reached.
 * Every field is a String with a plain getter and setter that store and return values unchanged,
 * with no validation, defaults or parsing. Nulls and empty text pass through, and numeric or time
 * values stay in their textual form.
 */
package org.solvera.components.courseinfo.scorm.entity;

/**
 * <p>
 * Scorm CMI Core属性类
 * </p>
 */
public class ScormCmiCoreEntity {
	
	/**
	 * 主键
	 */
	private String id;
	
	/**
	 * 所属课件编号
	 */
	private String courseNumber;
	
	/**
	 * 所属SCOID
	 */
	private String scoId;
	
	/**
	 * 学生ID
	 */
	private String studentId;
	
	/**
	 * 学生名称
	 */
	private String studentName;
	
	/**
	 * 标记当前内容单元位置
	 */
	private String lessonLocation;
	
	/**
	 * 注册学习者准予账户
	 */
	private String credit;
	
	/**
	 * 当前内容单元的状态
	 */
	private String lessonStatus;
	
	/**
	 * 学习者进入内容单元的标记
	 */
	private String entry;
	
	/**
	 * 学习者已获得的分数
	 */
	private String scoreRaw;
	
	/**
	 * 学习者可获得的最高分数
	 */
	private String scoreMax;
	
	/**
	 * 学习者可获得的最低分数
	 */
	private String scoreMin;
	
	/**
	 * 学习者在所有会话中累积的时间
	 */
	private String totalTime;
	
	/**
	 * 通知SCO学习者在当前内容单元当中的模式
	 */
	private String lessonMode;
	
	/**
	 * 学习者离开一个内容单元的方式
	 */
	private String exitInfo;
	
	/**
	 * 公开学习者在当前会话中累积时间的信息
	 */
	private String sessionTime;
	
	/**
	 * 该学习过程中对课件当前的最高考核状态
	 */
	private String highStatus;
	
	/**
	 * 该学习过程中对课件的最高得分
	 */
	private String highScore;

	/**
	 * Returns null until set; nothing here generates the key.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCourseNumber() {
		return courseNumber;
	}

	public void setCourseNumber(String courseNumber) {
		this.courseNumber = courseNumber;
	}

	/**
	 * Together with studentId and courseNumber, this locates which learner's record for which SCO
	 * the other fields belong to.
	 */
	public String getScoId() {
		return scoId;
	}

	public void setScoId(String scoId) {
		this.scoId = scoId;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getLessonLocation() {
		return lessonLocation;
	}

	public void setLessonLocation(String lessonLocation) {
		this.lessonLocation = lessonLocation;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getLessonStatus() {
		return lessonStatus;
	}

	public void setLessonStatus(String lessonStatus) {
		this.lessonStatus = lessonStatus;
	}

	public String getEntry() {
		return entry;
	}

	public void setEntry(String entry) {
		this.entry = entry;
	}

	/**
	 * Raw score is text, so comparing it against scoreMin or scoreMax needs parsing first; a value
	 * such as "85" compares lexically below "9".
	 */
	public String getScoreRaw() {
		return scoreRaw;
	}

	public void setScoreRaw(String scoreRaw) {
		this.scoreRaw = scoreRaw;
	}

	public String getScoreMax() {
		return scoreMax;
	}

	public void setScoreMax(String scoreMax) {
		this.scoreMax = scoreMax;
	}

	public String getScoreMin() {
		return scoreMin;
	}

	public void setScoreMin(String scoreMin) {
		this.scoreMin = scoreMin;
	}

	public String getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}

	public String getLessonMode() {
		return lessonMode;
	}

	public void setLessonMode(String lessonMode) {
		this.lessonMode = lessonMode;
	}

	public String getExitInfo() {
		return exitInfo;
	}

	public void setExitInfo(String exitInfo) {
		this.exitInfo = exitInfo;
	}

	/**
	 * Session time is kept apart from totalTime; this class never adds one into the other, so any
	 * accumulation happens outside it.
	 */
	public String getSessionTime() {
		return sessionTime;
	}

	public void setSessionTime(String sessionTime) {
		this.sessionTime = sessionTime;
	}

	public String getHighStatus() {
		return highStatus;
	}

	public void setHighStatus(String highStatus) {
		this.highStatus = highStatus;
	}

	/**
	 * The best score is stored as given; no setter here compares the new value with the current
	 * one before overwriting.
	 */
	public String getHighScore() {
		return highScore;
	}

	public void setHighScore(String highScore) {
		this.highScore = highScore;
	}

}
