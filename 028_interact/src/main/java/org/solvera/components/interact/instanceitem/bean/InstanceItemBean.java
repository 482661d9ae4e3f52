/*
 * Wraps one InstanceItemEntity and exposes its columns through getters and setters that delegate
 * to it. Filling the bean therefore fills that entity, and toEntity hands the same entity back for
 * write calls such as those in IInstanceItemDao. A second InstanceEntity, owned by the bean, holds
 * the parent instance's code, source code, name and planned headcount. A few more values live only
 * in bean fields: the question list, per-user state, template flag, unreplied count and teacher
 * name. Neither of these extra groups is part of the object toEntity returns.
 */
package org.solvera.components.interact.instanceitem.bean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.solvera.components.interact.instance.entity.InstanceEntity;
import org.solvera.components.interact.instanceitem.entity.InstanceItemEntity;
import org.solvera.components.interact.instancequestion.bean.InstanceQuestionBean;

public class InstanceItemBean {

	/**
	 * Backing store for every item column; no setter replaces it after construction, so every
	 * delegated write lands in this one object.
	 */
	private InstanceItemEntity instanceItemEntity;
	
	/**
	 * Created once per bean, and no setter swaps it out. The instance-level accessors further down
	 * write only into this object, which is never reachable through toEntity.
	 */
	private InstanceEntity instanceEntity = new InstanceEntity();
	
	/**
	 * Held by the bean alone and never copied into the entity; it stays null until a caller sets
	 * it.
	 */
	private List<InstanceQuestionBean> questionList;//题目list
	private Integer personItemState;//答案状态 判断某教学活动 用户是否已答题
	/**
	 * Bean-only value with no matching column in InstanceItemEntity, so it is not carried by the
	 * object toEntity returns.
	 */
	private Integer saveTemplate;
	
	/**
	 * Bean-only count. Unlike replyPerson, it is not stored in instanceItemEntity, and nothing
	 * here derives it from replyPerson or planPerson.
	 */
	private  Integer unreplyPerson;

    /**
     * Reads a field declared further down; Java lets methods use a field before its textual
     * declaration.
     */
    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    private String teacherName;

	/**
	 * Returns the wrapped entity itself, not a copy, so later setter calls on this bean still
	 * change what was returned.
	 */
	public InstanceItemEntity toEntity()
	{
		return instanceItemEntity;
	}
	
	/**
	 * Starts with an empty entity so the delegating setters can be used at once without a null
	 * check.
	 */
	public InstanceItemBean()
	{
		instanceItemEntity = new InstanceItemEntity();
	}
	
	/**
	 * Wraps the given entity without copying, so the bean and the caller share it. Passing null
	 * makes every delegated accessor throw NullPointerException.
	 */
	public InstanceItemBean(InstanceItemEntity instanceItemEntity)
	{
		this.instanceItemEntity = instanceItemEntity;
	}
	
	/**
	 * This accessor and the item accessors that follow map one-to-one onto the entity, with no
	 * conversion, defaulting or null handling.
	 */
	public String getInstanceItemId() {
		return instanceItemEntity.getInstanceItemId();
	}

	public void setInstanceItemId(String instanceItemId) {
		this.instanceItemEntity.setInstanceItemId(instanceItemId);
	}

	public String getItemName() {
		return instanceItemEntity.getItemName();
	}

	public void setItemName(String itemName) {
		this.instanceItemEntity.setItemName(itemName);
	}

	public Integer getItemState() {
		return instanceItemEntity.getItemState();
	}

	public void setItemState(Integer itemState) {
		this.instanceItemEntity.setItemState(itemState);
	}

	public Integer getItemType() {
		return instanceItemEntity.getItemType();
	}

	public void setItemType(Integer itemType) {
		this.instanceItemEntity.setItemType(itemType);
	}

	public Integer getItemWay() {
		return instanceItemEntity.getItemWay();
	}

	public void setItemWay(Integer itemWay) {
		this.instanceItemEntity.setItemWay(itemWay);
	}

	public Date getBeginDate() {
		return instanceItemEntity.getBeginDate();
	}

	public void setBeginDate(Date beginDate) {
		this.instanceItemEntity.setBeginDate(beginDate);
	}

	public Date getEndDate() {
		return instanceItemEntity.getEndDate();
	}

	public void setEndDate(Date endDate) {
		this.instanceItemEntity.setEndDate(endDate);
	}

	/**
	 * replyPerson and replyRate are stored separately, and nothing in the bean derives the rate
	 * from the count.
	 */
	public Integer getReplyPerson() {
		return instanceItemEntity.getReplyPerson();
	}

	public void setReplyPerson(Integer replyPerson) {
		this.instanceItemEntity.setReplyPerson(replyPerson);
	}

	public BigDecimal getReplyRate() {
		return instanceItemEntity.getReplyRate();
	}

	public void setReplyRate(BigDecimal replyRate) {
		this.instanceItemEntity.setReplyRate(replyRate);
	}

	public Integer getItemOrder() {
		return instanceItemEntity.getItemOrder();
	}

	public void setItemOrder(Integer itemOrder) {
		this.instanceItemEntity.setItemOrder(itemOrder);
	}

	public Integer getAnswerWay() {
		return instanceItemEntity.getAnswerWay();
	}

	public void setAnswerWay(Integer answerWay) {
		this.instanceItemEntity.setAnswerWay(answerWay);
	}

	public Integer getStudyMoment()
	{
		return instanceItemEntity.getStudyMoment();
	}
	
	public void setStudyMoment(Integer studyMoment)
	{
		this.instanceItemEntity.setStudyMoment(studyMoment);
	}
	
	public Integer getResultShowWay()
	{
		return instanceItemEntity.getResultShowWay();
	}
	
	public void setResultShowWay(Integer resultShowWay)
	{
		this.instanceItemEntity.setResultShowWay(resultShowWay);
	}
	
	public String getOperator() {
		return instanceItemEntity.getOperator();
	}

	public void setOperator(String operator) {
		this.instanceItemEntity.setOperator(operator);
	}

	public String getOperatorId()
	{
		return instanceItemEntity.getOperatorId();
	}

	public void setOperatorId(String operatorId)
	{
		this.instanceItemEntity.setOperatorId(operatorId);
	}

	public Integer getAnswerShowWay()
	{
		return instanceItemEntity.getAnswerShowWay();
	}

	public void setAnswerShowWay(Integer answerShowWay)
	{
		this.instanceItemEntity.setAnswerShowWay(answerShowWay);
	}

	/**
	 * saveTemplate is the first bean-only accessor pair; its value never reaches the entity.
	 */
	public Integer getSaveTemplate() {
		return saveTemplate;
	}

	public void setSaveTemplate(Integer saveTemplate) {
		this.saveTemplate = saveTemplate;
	}

	public String getInstanceId() {
		return instanceItemEntity.getInstanceId();
	}

	public void setInstanceId(String instanceId) {
		this.instanceItemEntity.setInstanceId(instanceId);
	}

	public String getRepoTemplateId() {
		return instanceItemEntity.getRepoTemplateId();
	}

	public void setRepoTemplateId(String repoTemplateId) {
		this.instanceItemEntity.setRepoTemplateId(repoTemplateId);
	}

	public List<InstanceQuestionBean> getQuestionList() {
		return questionList;
	}

	public void setQuestionList(List<InstanceQuestionBean> questionList) {
		this.questionList = questionList;
	}

	public Integer getPersonItemState() {
		return personItemState;
	}

	public void setPersonItemState(Integer personItemState) {
		this.personItemState = personItemState;
	}

	public Integer getShowAnswerFlag() {
		return this.instanceItemEntity.getShowAnswerFlag();
	}

	public void setShowAnswerFlag(Integer showAnswerFlag) {
		this.instanceItemEntity.setShowAnswerFlag(showAnswerFlag);
	}

	/**
	 * From here through setInstanceName the values go to instanceEntity, not the item entity. They
	 * describe the parent instance and are absent from toEntity's result.
	 */
	public String getInstanceCode() {
		return this.instanceEntity.getInstanceCode();
	}

	public void setInstanceCode(String instanceCode) {
		this.instanceEntity.setInstanceCode(instanceCode);
	}

	public String getInstanceSrcCode() {
		return this.instanceEntity.getInstanceSrcCode();
	}

	public void setInstanceSrcCode(String instanceSrcCode) {
		this.instanceEntity.setInstanceSrcCode(instanceSrcCode);
	}

	public Integer getPlanPerson() {
		return this.instanceEntity.getPlanPerson();
	}

	public void setPlanPerson(Integer planPerson) {
		this.instanceEntity.setPlanPerson(planPerson);
	}

	public String getInstanceName() {
		return this.instanceEntity.getInstanceName();
	}

	public void setInstanceName(String instanceName) {
		this.instanceEntity.setInstanceName(instanceName);
	}

	/**
	 * The creation audit fields delegate back to the item entity, so unlike the instance fields
	 * just above they do travel with toEntity.
	 */
	public String getCreateUserId() {
		return this.instanceItemEntity.getCreateUserId();
	}

	public String getCreateUserName() {
		return this.instanceItemEntity.getCreateUserName();
	}

	public Date getCreateTime() {
		return this.instanceItemEntity.getCreateTime();
	}

	public void setCreateUserId(String createUserId) {
		this.instanceItemEntity.setCreateUserId(createUserId);
	}

	public void setCreateUserName(String createUserName) {
		this.instanceItemEntity.setCreateUserName(createUserName);
	}

	public void setCreateTime(Date createTime) {
		this.instanceItemEntity.setCreateTime(createTime);
	}

	/**
	 * Returns the bean-only count, or null if it was never set; nothing in the bean computes it.
	 */
	public Integer getUnreplyPerson() {
		return unreplyPerson;
	}

	public void setUnreplyPerson(Integer unreplyPerson) {
		this.unreplyPerson = unreplyPerson;
	}

}
