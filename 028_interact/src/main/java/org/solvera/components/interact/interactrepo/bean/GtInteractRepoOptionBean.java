/*
 * Wraps one answer-option entity and exposes its fields through getters and setters that read and
 * write that entity directly, so the bean keeps no copy of the data. Callers build it either empty
 * or around an existing entity, change it through the setters, and get the same entity back from
 * toEntity.
 */
package org.solvera.components.interact.interactrepo.bean;

import org.solvera.components.interact.interactrepo.entity.GtInteractRepoOptionEntity;

/**
 * 答案选项Bean对象
 * 
 */
public class GtInteractRepoOptionBean {
	
	/**
	 * The bean's only state, and every accessor below delegates to it, so it must be non-null
	 * before any of them is called.
	 */
	private GtInteractRepoOptionEntity gtInteractRepoOptionEntity;
	
	/**
	 * Returns the wrapped instance itself, so later setter calls on this bean still change it.
	 */
	public GtInteractRepoOptionEntity toEntity(){
		return gtInteractRepoOptionEntity;
	}
	
	public GtInteractRepoOptionBean(){
		gtInteractRepoOptionEntity = new GtInteractRepoOptionEntity();
	}							

	/**
	 * Keeps the given reference as is; passing null makes every delegating accessor throw
	 * NullPointerException.
	 */
	public GtInteractRepoOptionBean(GtInteractRepoOptionEntity gtInteractRepoOptionEntity){
		this.gtInteractRepoOptionEntity = gtInteractRepoOptionEntity;
	}
	
    public String getRepoOptionId(){
        return gtInteractRepoOptionEntity.getRepoOptionId();
    }
    
    public void setRepoOptionId(String repoOptionId){
        gtInteractRepoOptionEntity.setRepoOptionId(repoOptionId);
    }
    
    public String getAnswerCode(){
        return gtInteractRepoOptionEntity.getAnswerCode();
    }
    
    public void setAnswerCode(String answerCode){
        gtInteractRepoOptionEntity.setAnswerCode(answerCode);
    }
    
    public String getAnswer(){
        return gtInteractRepoOptionEntity.getAnswer();
    }
    
    public void setAnswer(String answer){
        gtInteractRepoOptionEntity.setAnswer(answer);
    }
    
    public Integer getAnswerOrder(){
        return gtInteractRepoOptionEntity.getAnswerOrder();
    }
    
    public void setAnswerOrder(Integer answerOrder){
        gtInteractRepoOptionEntity.setAnswerOrder(answerOrder);
    }
    
    public Double getAnswerScore(){
        return gtInteractRepoOptionEntity.getAnswerScore();
    }
    
    public void setAnswerScore(Double answerScore){
        gtInteractRepoOptionEntity.setAnswerScore(answerScore);
    }
    
    public String getRepoQuestionId(){
        return gtInteractRepoOptionEntity.getRepoQuestionId();
    }
    
    public void setRepoQuestionId(String repoQuestionId){
        gtInteractRepoOptionEntity.setRepoQuestionId(repoQuestionId);
    }

}
