/*
 * Wraps an InstanceOptionEntity and exposes its fields through getters and setters that read and
 * write the wrapped entity directly, so the bean holds no separate copy of any value. toEntity
 * returns that same object, so later changes made through the bean also show up in an entity
 * obtained earlier.
 */
package org.solvera.components.interact.instancequestion.bean;

import org.solvera.components.interact.instancequestion.entity.InstanceOptionEntity;

public class InstanceOptionBean {
    private InstanceOptionEntity instanceOptionEntity;

    /**
     * Returns the live wrapped entity, not a copy.
     */
    public InstanceOptionEntity toEntity(){
        return this.instanceOptionEntity;
    }

    /**
     * Starts with a new empty entity so setters never hit a null reference.
     */
    public InstanceOptionBean() {
        this.instanceOptionEntity = new InstanceOptionEntity();
    }

    /**
     * Wraps the given entity without copying it; if null is passed, every accessor throws
     * NullPointerException.
     */
    public InstanceOptionBean(InstanceOptionEntity instanceOptionEntity) {
        this.instanceOptionEntity = instanceOptionEntity;
    }

    public String getInstanceOptionId() {
        return instanceOptionEntity.getInstanceOptionId();
    }

    public void setInstanceOptionId(String instanceOptionId) {
        this.instanceOptionEntity.setInstanceOptionId(instanceOptionId);
    }

    public String getAnswerCode() {
        return instanceOptionEntity.getAnswerCode();
    }

    public void setAnswerCode(String answerCode) {
        this.instanceOptionEntity.setAnswerCode(answerCode);
    }

    public String getAnswer() {
        return instanceOptionEntity.getAnswer();
    }

    public void setAnswer(String answer) {
        this.instanceOptionEntity.setAnswer(answer);
    }

    public Integer getAnswerOrder() {
        return instanceOptionEntity.getAnswerOrder();
    }

    public void setAnswerOrder(Integer answerOrder) {
        this.instanceOptionEntity.setAnswerOrder(answerOrder);
    }

    public Double getAnswerScore() {
        return instanceOptionEntity.getAnswerScore();
    }

    public void setAnswerScore(Double answerScore) {
        this.instanceOptionEntity.setAnswerScore(answerScore);
    }

    public Integer getAnswerPerson() {
        return instanceOptionEntity.getAnswerPerson();
    }

    public void setAnswerPerson(Integer answerPerson) {
        this.instanceOptionEntity.setAnswerPerson(answerPerson);
    }

    public Double getAnswerRate() {
        return instanceOptionEntity.getAnswerRate();
    }

    public void setAnswerRate(Double answerRate) {
        this.instanceOptionEntity.setAnswerRate(answerRate);
    }

    public Integer getResultOrder() {
        return instanceOptionEntity.getResultOrder();
    }

    public void setResultOrder(Integer resultOrder) {
        this.instanceOptionEntity.setResultOrder(resultOrder);
    }

    public String getInstanceQuestionId() {
        return instanceOptionEntity.getInstanceQuestionId();
    }

    public void setInstanceQuestionId(String instanceQuestionId) {
        this.instanceOptionEntity.setInstanceQuestionId(instanceQuestionId);
    }
}
