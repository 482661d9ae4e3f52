/*
 * Presents an exam plan as one object that joins the persisted ExamPlanEntity with values used
 * only for display or processing. Accessors for plan id, name, times, descriptions, publish data,
 * rule text, operator, paper, theme, org resource and source read and write straight through to
 * the wrapped entity, so the bean keeps no copies of them. The other fields, such as the user
 * list, rule objects and pass statistics, live on the bean alone and are not part of what
 * toEntity() returns.
 */
package org.solvera.components.examtheme.examplan.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.examtheme.exam.bean.ExamRuleBean;
import org.solvera.components.examtheme.examplan.entity.ExamPlanEntity;

public class ExamPlanBean {

    /**
     * Backing object for every delegated accessor; never reassigned after construction, so it is
     * the same object toEntity() hands out.
     */
    private ExamPlanEntity examPlanEntity;
    /**
     * Starts as an empty list, so getUserList() returns a usable list unless setUserList(null) is
     * called.
     */
    private List<ExamUserBean> userList = new ArrayList<ExamUserBean>();
    /**
     * Kept apart from the entity's examRule string and from examRuleBean; nothing here converts
     * between the three, so callers must set whichever one they later read.
     */
    private String examRuleJson;
    private int isCache;
    /**
     * 是否合格：0未知1合格2不合格
     */
    private int isPass;
    /**
     * examTotal and examGetScore are primitives, so an unset bean reports 0 and 0.0, not null,
     * unlike the Integer fields below.
     */
    private int examTotal;
    private double examGetScore;
    private ExamRuleBean examRuleBean;
    /**
     * Boxed Integer, so it stays null until set; unboxing it into an int while null throws
     * NullPointerException.
     */
    private Integer examState;
    private Integer passNum;
    /**
     * Stored as text exactly as given; no rate is worked out from passNum here.
     */
    private String passRate;
    
    
    public Integer getExamState() {
		return examState;
	}
	public void setExamState(Integer examState) {
		this.examState = examState;
	}
	public Integer getPassNum() {
		return passNum;
	}
	public void setPassNum(Integer passNum) {
		this.passNum = passNum;
	}
	public String getPassRate() {
		return passRate;
	}
	public void setPassRate(String passRate) {
		this.passRate = passRate;
	}
	/**
	 * Returns the wrapped entity itself, not a copy, so later changes made through this bean's
	 * setters show up in it, and the other way round.
	 */
	public ExamPlanEntity toEntity(){
        return this.examPlanEntity;
    }
    /**
     * Creates a fresh entity so the delegated setters work at once.
     */
    public ExamPlanBean(){
        this.examPlanEntity = new ExamPlanEntity();
    }
    /**
     * Adopts the given entity without copying; with null, every delegated getter and setter throws
     * NullPointerException.
     */
    public ExamPlanBean(ExamPlanEntity examPlanEntity){
        this.examPlanEntity = examPlanEntity;
    }
    /**
     * 考试计划ID
     */
    public String getExamPlanId() {
        // Reads the entity on each call, so it reflects changes made to the entity directly.
        return examPlanEntity.getExamPlanId();
    }
    public void setExamPlanId(String examPlanId) {
        examPlanEntity.setExamPlanId(examPlanId);
    }

    /**
     * 考试计划名称
     */
    public String getExamPlanName() {
        return  examPlanEntity.getExamPlanName();
    }
    public void setExamPlanName(String examPlanName) {
        examPlanEntity.setExamPlanName(examPlanName);
    }

    /**
     * 考试开始时间
     */
    public Date getExamBeginTime() {
        return  examPlanEntity.getExamBeginTime();
    }
    public void setExamBeginTime(Date examBeginTime) {
        examPlanEntity.setExamBeginTime(examBeginTime);
    }

    /**
     * 考试结束时间
     */
    public Date getExamEndTime() {
        return  examPlanEntity.getExamEndTime();
    }
    public void setExamEndTime(Date examEndTime) {
        examPlanEntity.setExamEndTime(examEndTime);
    }

    /**
     * 考生考试说明
     */
    public String getExamDesc() {
        return  examPlanEntity.getExamDesc();
    }
    public void setExamDesc(String examDesc) {
        examPlanEntity.setExamDesc(examDesc);
    }

    /**
     * 停止考试说明
     */
    public String getStopExamDesc() {
        return  examPlanEntity.getStopExamDesc();
    }
    public void setStopExamDesc(String stopExamDesc) {
        examPlanEntity.setStopExamDesc(stopExamDesc);
    }

    /**
     * 发布时间
     */
    public Date getPublishTime() {
        return  examPlanEntity.getPublishTime();
    }
    public void setPublishTime(Date publishTime) {
        examPlanEntity.setPublishTime(publishTime);
    }

    /**
     * 发布状态
     */
    public Integer getPublishState() {
        return  examPlanEntity.getPublishState();
    }
    public void setPublishState(Integer publishState) {
        examPlanEntity.setPublishState(publishState);
    }

    /**
     * 考试规则
     */
    public String getExamRule() {
        return  examPlanEntity.getExamRule();
    }

    public void setExamRule(String examRule) {
        examPlanEntity.setExamRule(examRule);
    }

    /**
     * 操作人
     */
    public String getOperator() {
        return  examPlanEntity.getOperator();
    }

    public void setOperator(String operator) {
        examPlanEntity.setOperator(operator);
    }

    /**
     * 操作人ID
     */
    public String getOperatorId() {
        return  examPlanEntity.getOperatorId();
    }

    public void setOperatorId(String operatorId) {
        this.examPlanEntity.setOperatorId(operatorId);
    }

    /**
     * 修改时间
     */
    public Date getUpdateTime() {
        return  examPlanEntity.getUpdateTime();
    }

    public void setUpdateTime(Date updateTime) {
        examPlanEntity.setUpdateTime(updateTime);
    }

    public String getExamPaperId() {
        return  examPlanEntity.getExamPaperId();
    }

    public void setExamPaperId(String examPaperId) {
        examPlanEntity.setExamPaperId(examPaperId);
    }
    public String getExamThemeId() {
        return examPlanEntity.getExamThemeId();
    }

    public void setExamThemeId(String examThemeId) {
        examPlanEntity.setExamThemeId(examThemeId);
    }

    public List<ExamUserBean> getUserList() {
        return userList;
    }

    public void setUserList(List<ExamUserBean> userList) {
        this.userList = userList;
    }

    public String getExamRuleJson() {
        return examRuleJson;
    }

    public void setExamRuleJson(String examRuleJson) {
        this.examRuleJson = examRuleJson;
    }

    public int getIsCache() {
        return isCache;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public int getIsPass() {
        return isPass;
    }
    
    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }
    public int getExamTotal() {
        return examTotal;
    }
    
    public void setExamTotal(int examTotal) {
        this.examTotal = examTotal;
    }
    public double getExamGetScore() {
        return examGetScore;
    }
    public void setExamGetScore(double examGetScore) {
        this.examGetScore = examGetScore;
    }
    public ExamRuleBean getExamRuleBean() {
        return examRuleBean;
    }    
    public void setExamRuleBean(ExamRuleBean examRuleBean) {
        this.examRuleBean = examRuleBean;
    }

    public String getOrgResId() {
        return  examPlanEntity.getOrgResId();
    }
    public void setOrgResId(String orgResId) {
        this.examPlanEntity.setOrgResId(orgResId);
    }

    public String getExamSource() {
        return examPlanEntity.getExamSource();
    }
    public void setExamSource(String examSource) {
        this.examPlanEntity.setExamSource(examSource);
    }
}
