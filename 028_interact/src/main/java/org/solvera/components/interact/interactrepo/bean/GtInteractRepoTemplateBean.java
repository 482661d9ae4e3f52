/*
 * Wraps one question-template entity and exposes its fields, including check state, operator and
 * creation date, through getters and setters that read and write that entity directly. Two values
 * exist only in this bean: the list of question beans and the isadmin flag, and neither is part of
 * the entity returned by toEntity. A template therefore nests questions, and each question bean
 * nests its options, but that tree is kept in bean lists rather than in the entities.
 */
package org.solvera.components.interact.interactrepo.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.interact.interactrepo.entity.GtInteractRepoTemplateEntity;

/**
 * 题库-题目模板Bean对象
 * 
 */
public class GtInteractRepoTemplateBean {
	
	/**
	 * Backing state for every delegating accessor; none of them guards against null, so the
	 * constructor that takes an entity must be given a real instance.
	 */
	private GtInteractRepoTemplateEntity gtInteractRepoTemplateEntity;
	
	/**
	 * Exists only in the bean and stays null until setQuestionList is called, because neither
	 * constructor creates it; callers that read it must allow for null.
	 */
	private List<GtInteractRepoQuestionBean> questionList;
	
	/**
	 * Exists only in the bean and, as a primitive boolean, defaults to false; it is never copied
	 * into the entity.
	 */
	private boolean isadmin;
	
	/**
	 * Returns the same wrapped instance rather than a copy, so the bean and the entity stay in
	 * step, but the question list and isadmin are not included.
	 */
	public GtInteractRepoTemplateEntity toEntity(){
		return gtInteractRepoTemplateEntity;
	}
	
	public GtInteractRepoTemplateBean(){
		gtInteractRepoTemplateEntity = new GtInteractRepoTemplateEntity();
	}							

	public GtInteractRepoTemplateBean(GtInteractRepoTemplateEntity gtInteractRepoTemplateEntity){
		this.gtInteractRepoTemplateEntity = gtInteractRepoTemplateEntity;
	}
	
    public String getRepoTemplateId(){
        return gtInteractRepoTemplateEntity.getRepoTemplateId();
    }
    
    public void setRepoTemplateId(String repoTemplateId){
        gtInteractRepoTemplateEntity.setRepoTemplateId(repoTemplateId);
    }
    
    public Integer getTemplateType(){
        return gtInteractRepoTemplateEntity.getTemplateType();
    }
    
    public void setTemplateType(Integer templateType){
        gtInteractRepoTemplateEntity.setTemplateType(templateType);
    }
    
    public String getTemplateCode(){
        return gtInteractRepoTemplateEntity.getTemplateCode();
    }
    
    public void setTemplateCode(String templateCode){
        gtInteractRepoTemplateEntity.setTemplateCode(templateCode);
    }
    
    public String getTemplateName(){
        return gtInteractRepoTemplateEntity.getTemplateName();
    }
    
    public void setTemplateName(String templateName){
        gtInteractRepoTemplateEntity.setTemplateName(templateName);
    }
    
    public String getTemplateDesc(){
        return gtInteractRepoTemplateEntity.getTemplateDesc();
    }
    
    public void setTemplateDesc(String templateDesc){
        gtInteractRepoTemplateEntity.setTemplateDesc(templateDesc);
    }
    
    public Integer getTemplateOrder(){
        return gtInteractRepoTemplateEntity.getTemplateOrder();
    }
    
    public void setTemplateOrder(Integer templateOrder){
        gtInteractRepoTemplateEntity.setTemplateOrder(templateOrder);
    }
    
    public Integer getAnswerWay(){
        return gtInteractRepoTemplateEntity.getAnswerWay();
    }
    
    public void setAnswerWay(Integer answerWay){
        gtInteractRepoTemplateEntity.setAnswerWay(answerWay);
    }
    
    public Integer getAnswerShowWay(){
        return gtInteractRepoTemplateEntity.getAnswerShowWay();
    }
    
    public void setAnswerShowWay(Integer answerShowWay){
        gtInteractRepoTemplateEntity.setAnswerShowWay(answerShowWay);
    }
    
    public Integer getResultShow(){
        return gtInteractRepoTemplateEntity.getResultShow();
    }
    
    public void setResultShow(Integer resultShow){
        gtInteractRepoTemplateEntity.setResultShow(resultShow);
    }
    
    /**
     * Returns whatever Date object the entity holds; the bean makes no copy of its own.
     */
    public Date getCreateDate(){
        return gtInteractRepoTemplateEntity.getCreateDate();
    }
    
    public void setCreateDate(Date createDate){
        gtInteractRepoTemplateEntity.setCreateDate(createDate);
    }
    
    public String getOperator(){
        return gtInteractRepoTemplateEntity.getOperator();
    }
    
    public void setOperator(String operator){
        gtInteractRepoTemplateEntity.setOperator(operator);
    }
    
    public String getOperatorId(){
        return gtInteractRepoTemplateEntity.getOperatorId();
    }
    
    public void setOperatorId(String operatorId){
        gtInteractRepoTemplateEntity.setOperatorId(operatorId);
    }

	public List<GtInteractRepoQuestionBean> getQuestionList() {
		return questionList;
	}

	public void setQuestionList(List<GtInteractRepoQuestionBean> questionList) {
		this.questionList = questionList;
	}
	
	public Integer getCheckState(){
        return gtInteractRepoTemplateEntity.getCheckState();
    }
    
    public void setCheckState(Integer checkState){
        gtInteractRepoTemplateEntity.setCheckState(checkState);
    }

	/**
	 * Named isIsadmin because the JavaBeans is-prefix for boolean properties is added to the field
	 * name, so property-mapping tools see a property called isadmin.
	 */
	public boolean isIsadmin() {
		return isadmin;
	}

	public void setIsadmin(boolean isadmin) {
		this.isadmin = isadmin;
	}
}
