/*
 * Wraps one question entity, passing its scalar getters and setters straight through to that
 * entity, and keeps a list of option beans beside it that exists only in this bean. Code that
 * persists through toEntity therefore gets the question fields but not the options, which have to
 * be handled separately. The bean can be built empty or around an existing entity.
 */
package org.solvera.components.interact.interactrepo.bean;

import java.util.List;

import org.solvera.components.interact.interactrepo.entity.GtInteractRepoQuestionEntity;

/**
 * 题库-题目Bean对象
 * 
 */
public class GtInteractRepoQuestionBean {
	
	/**
	 * Must be non-null before any delegating accessor is used, since none of them checks it.
	 */
	private GtInteractRepoQuestionEntity gtInteractRepoQuestionEntity;
	
	/**
	 * Not part of the entity and not created by either constructor, so it stays null until
	 * setOptionList is called.
	 */
	private List<GtInteractRepoOptionBean> optionList;
	
	/**
	 * Returns the wrapped instance itself, without the option list.
	 */
	public GtInteractRepoQuestionEntity toEntity(){
		return gtInteractRepoQuestionEntity;
	}
	
	public GtInteractRepoQuestionBean(){
		gtInteractRepoQuestionEntity = new GtInteractRepoQuestionEntity();
	}							

	public GtInteractRepoQuestionBean(GtInteractRepoQuestionEntity gtInteractRepoQuestionEntity){
		this.gtInteractRepoQuestionEntity = gtInteractRepoQuestionEntity;
	}
	
    public String getRepoQuestionId(){
        return gtInteractRepoQuestionEntity.getRepoQuestionId();
    }
    
    public void setRepoQuestionId(String repoQuestionId){
        gtInteractRepoQuestionEntity.setRepoQuestionId(repoQuestionId);
    }
    
    public Integer getQuestionType(){
        return gtInteractRepoQuestionEntity.getQuestionType();
    }
    
    public void setQuestionType(Integer questionType){
        gtInteractRepoQuestionEntity.setQuestionType(questionType);
    }
    
    public String getQuestionName(){
        return gtInteractRepoQuestionEntity.getQuestionName();
    }
    
    public void setQuestionName(String questionName){
        gtInteractRepoQuestionEntity.setQuestionName(questionName);
    }
    
    public Integer getQuestionOrder(){
        return gtInteractRepoQuestionEntity.getQuestionOrder();
    }
    
    public void setQuestionOrder(Integer questionOrder){
        gtInteractRepoQuestionEntity.setQuestionOrder(questionOrder);
    }
    
    public String getRepoTemplateId(){
        return gtInteractRepoQuestionEntity.getRepoTemplateId();
    }
    
    public void setRepoTemplateId(String repoTemplateId){
        gtInteractRepoQuestionEntity.setRepoTemplateId(repoTemplateId);
    }

    public List<GtInteractRepoOptionBean> getOptionList() {
		return optionList;
	}

	public void setOptionList(List<GtInteractRepoOptionBean> optionList) {
		this.optionList = optionList;
	}
}
