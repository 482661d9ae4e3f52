/*
 * Carries exam-plan statistics: counts of plans by state and counts of participants by outcome,
 * plus the identifying fields of one plan. The plan fields are not held directly but delegated to
 * an embedded ExamPlanEntity. The same bean type serves both the overall totals and each per-plan
 * row returned by the statistics queries.
 */
package org.solvera.components.examtheme.examcount.bean;

import java.util.Date;

import org.solvera.components.examtheme.examplan.entity.ExamPlanEntity;

public class ExamCountBean{

    /**
     * Counts are boxed Integers and stay null until set, so readers must handle null.
     */
    private Integer       sumExam;// 总计项目数
    private Integer       sumExaming;// 总计进行中
    private Integer       sumExamEnd;// 总计已结束
    private Integer       sumExamCancel;// 总计已取消

    /**
     * Participant counts for one plan; nothing here makes passed, failed and absent add up to the
     * total.
     */
    private Integer       totalPerson;// 总计参与人数
    private Integer       passPerson;// 通过人数
    private Integer       unPassPerson;// 失败人数
    private Integer       missPerson;// 缺考人数

    /**
     * Created together with the bean, so the delegating plan getters and setters below never hit a
     * null entity.
     */
    private ExamPlanEntity examPlanEntity = new ExamPlanEntity();

    public ExamCountBean() {
		super();
	}

	public Integer getSumExam() {
		return sumExam;
	}

	public void setSumExam(Integer sumExam) {
		this.sumExam = sumExam;
	}

	public Integer getSumExaming() {
		return sumExaming;
	}

	public void setSumExaming(Integer sumExaming) {
		this.sumExaming = sumExaming;
	}

	public Integer getSumExamEnd() {
		return sumExamEnd;
	}

	public void setSumExamEnd(Integer sumExamEnd) {
		this.sumExamEnd = sumExamEnd;
	}

	public Integer getSumExamCancel() {
		return sumExamCancel;
	}

	public void setSumExamCancel(Integer sumExamCancel) {
		this.sumExamCancel = sumExamCancel;
	}

	public Integer getTotalPerson() {
		return totalPerson;
	}

	public void setTotalPerson(Integer totalPerson) {
		this.totalPerson = totalPerson;
	}

	public Integer getPassPerson() {
		return passPerson;
	}

	public void setPassPerson(Integer passPerson) {
		this.passPerson = passPerson;
	}

	public Integer getUnPassPerson() {
		return unPassPerson;
	}

	public void setUnPassPerson(Integer unPassPerson) {
		this.unPassPerson = unPassPerson;
	}

	public Integer getMissPerson() {
		return missPerson;
	}

	public void setMissPerson(Integer missPerson) {
		this.missPerson = missPerson;
	}

	/**
	 * Reads through to the embedded entity; this bean keeps no separate copy of the plan id or the
	 * other plan fields.
	 */
	public String getExamPlanId() {
		return examPlanEntity.getExamPlanId();
	}

	public void setExamPlanId(String examPlanId) {
		this.examPlanEntity.setExamPlanId(examPlanId);
	}

	public String getExamPlanName() {
		return examPlanEntity.getExamPlanName();
	}

	public void setExamPlanName(String examPlanName) {
		this.examPlanEntity.setExamPlanName(examPlanName);
	}

	public Date getExamBeginTime() {
		return examPlanEntity.getExamBeginTime();
	}

	public void setExamBeginTime(Date examBeginTime) {
		this.examPlanEntity.setExamBeginTime(examBeginTime);
	}

	public Date getExamEndTime() {
		return examPlanEntity.getExamEndTime();
	}

	public void setExamEndTime(Date examEndTime) {
		this.examPlanEntity.setExamEndTime(examEndTime);
	}

}
