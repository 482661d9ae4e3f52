/*
 * Holds one set of aggregate figures for a check: achieved amounts for online classes, offline
 * classes, elective courses, required courses and total credits, each paired with an Integer
 * target, plus two codes and the counts of all and passed learners. It has only plain accessors
 * and no logic. Every field is a boxed or reference type, so a value that was never set reads as
 * null, not zero.
 */
package org.solvera.components.gtchecks.countcheck.bean;

/**  
 * 描述：统计  实体类
 */
public class CheckCountBean {
	/**
	 * Achieved values are Double while the matching target fields are Integer; comparing a pair
	 * unboxes both and widens the target to double, and a null on either side throws
	 * NullPointerException.
	 */
	private Double classOnline;// 线上课程
	private Integer classOnlineTarget;//线上课程指标
	private Double classOffline;// 线下课程
	private Integer classOfflineTarget;// 线下课程指标
	private Double courseElective;//选修课程
	private Integer courseElectiveTarget;//选修课程指标
	private Double courseRequired;// 必修课程
	private Integer courseRequiredTarget;// 必修课程指标
	private Double sumScore;// 学分总数
	private Integer sumScoreTarget;// 学分总数指标
	private String  targetServiceCode;//业务目标code
	private String  targetRangeCode;//业务范围code
	/**
	 * No ratio is computed here; a caller deriving a pass rate from 3 passed of 4 gets 0.75, but
	 * it must handle a null or zero total itself.
	 */
	private Integer sumPersonNum;//学员总数
	/**
	 * Nothing keeps passPersonNum at or below sumPersonNum; both are stored as given.
	 */
	private Integer passPersonNum; //通过学员数

	public Double getClassOnline() {
		return classOnline;
	}

	/**
	 * Setters store the value without checks, so a null or negative amount is kept.
	 */
	public void setClassOnline(Double classOnline) {
		this.classOnline = classOnline;
	}

	public Double getClassOffline() {
		return classOffline;
	}

	public void setClassOffline(Double classOffline) {
		this.classOffline = classOffline;
	}

	public Double getCourseElective() {
		return courseElective;
	}

	public void setCourseElective(Double courseElective) {
		this.courseElective = courseElective;
	}

	public Double getCourseRequired() {
		return courseRequired;
	}

	public void setCourseRequired(Double courseRequired) {
		this.courseRequired = courseRequired;
	}

	public Double getSumScore() {
		return sumScore;
	}

	public void setSumScore(Double sumScore) {
		this.sumScore = sumScore;
	}

	public String getTargetServiceCode() {
		return targetServiceCode;
	}

	public void setTargetServiceCode(String targetServiceCode) {
		this.targetServiceCode = targetServiceCode;
	}

	public String getTargetRangeCode() {
		return targetRangeCode;
	}

	public void setTargetRangeCode(String targetRangeCode) {
		this.targetRangeCode = targetRangeCode;
	}

	public Integer getSumPersonNum() {
		return sumPersonNum;
	}

	public void setSumPersonNum(Integer sumPersonNum) {
		this.sumPersonNum = sumPersonNum;
	}

	public Integer getPassPersonNum() {
		return passPersonNum;
	}

	public void setPassPersonNum(Integer passPersonNum) {
		this.passPersonNum = passPersonNum;
	}

	/**
	 * The target accessors follow the achieved-value ones; each returns its field unchanged, or
	 * null if it was never set.
	 */
	public Integer getClassOnlineTarget() {
		return classOnlineTarget;
	}

	public void setClassOnlineTarget(Integer classOnlineTarget) {
		this.classOnlineTarget = classOnlineTarget;
	}

	public Integer getClassOfflineTarget() {
		return classOfflineTarget;
	}

	public void setClassOfflineTarget(Integer classOfflineTarget) {
		this.classOfflineTarget = classOfflineTarget;
	}

	public Integer getCourseElectiveTarget() {
		return courseElectiveTarget;
	}

	public void setCourseElectiveTarget(Integer courseElectiveTarget) {
		this.courseElectiveTarget = courseElectiveTarget;
	}

	public Integer getCourseRequiredTarget() {
		return courseRequiredTarget;
	}

	public void setCourseRequiredTarget(Integer courseRequiredTarget) {
		this.courseRequiredTarget = courseRequiredTarget;
	}

	public Integer getSumScoreTarget() {
		return sumScoreTarget;
	}

	public void setSumScoreTarget(Integer sumScoreTarget) {
		this.sumScoreTarget = sumScoreTarget;
	}
}
