/*
 * Wraps an InstanceQuestionEntity, passing the stored question fields (id, name, type, order,
 * group, item id) through to it, and adds four fields held only on the bean. Those four are the
 * question's options, the current user's answer detail, and the average and maximum score rates.
 * The added fields are never written into the entity, so anything that keeps only the result of
 * toEntity loses them.
 */
package org.solvera.components.interact.instancequestion.bean;

import java.util.List;

import org.solvera.components.interact.instanceperson.bean.ResultDetailBean;
import org.solvera.components.interact.instancequestion.entity.InstanceQuestionEntity;

public class InstanceQuestionBean {
    private InstanceQuestionEntity instanceQuestionEntity;

    /**此属性，方便查询出问题的选项集合*/
    private List<InstanceOptionBean> optionList;
    /**当前用户的答题情况（对于每一道题目）*/
    private ResultDetailBean userResultDetail;
    /**当前问题的平均得分率*/
    private Double avgScore;
    /**当前问题的最高得分率*/
    private Double maxScore;

    /**
     * Returns the wrapped instance itself; optionList, userResultDetail, avgScore and maxScore are
     * not part of it.
     */
    public InstanceQuestionEntity toEntity(){
        return this.instanceQuestionEntity;
    }

    /**
     * Starts with an empty entity; the four bean-only fields stay null until set.
     */
    public InstanceQuestionBean() {
        this.instanceQuestionEntity = new InstanceQuestionEntity();
    }

    /**
     * Wraps the entity without copying it; the bean-only fields start null regardless of the
     * entity's contents.
     */
    public InstanceQuestionBean(InstanceQuestionEntity instanceQuestionEntity) {
        this.instanceQuestionEntity = instanceQuestionEntity;
    }

    public String getInstanceQuestionId() {
        return instanceQuestionEntity.getInstanceQuestionId();
    }

    public void setInstanceQuestionId(String instanceQuestionId) {
        this.instanceQuestionEntity.setInstanceQuestionId(instanceQuestionId);
    }

    public String getQuestionName() {
        return instanceQuestionEntity.getQuestionName();
    }

    public void setQuestionName(String questionName) {
        this.instanceQuestionEntity.setQuestionName(questionName);
    }

    public Integer getQuestionType() {
        return instanceQuestionEntity.getQuestionType();
    }

    public void setQuestionType(Integer questionType) {
        this.instanceQuestionEntity.setQuestionType(questionType);
    }

    public Integer getQuestionOrder() {
        return instanceQuestionEntity.getQuestionOrder();
    }

    public void setQuestionOrder(Integer questionOrder) {
        this.instanceQuestionEntity.setQuestionOrder(questionOrder);
    }

    public String getQuestionGroup() {
        return instanceQuestionEntity.getQuestionGroup();
    }

    public void setQuestionGroup(String questionGroup) {
        this.instanceQuestionEntity.setQuestionGroup(questionGroup);
    }

    public String getInstanceItemId() {
        return instanceQuestionEntity.getInstanceItemId();
    }

    public void setInstanceItemId(String instanceItemId) {
        this.instanceQuestionEntity.setInstanceItemId(instanceItemId);
    }

    /**
     * Null until a caller sets it, because the options are not read from the wrapped entity.
     */
    public List<InstanceOptionBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<InstanceOptionBean> optionList) {
        this.optionList = optionList;
    }

    public ResultDetailBean getUserResultDetail() {
        return userResultDetail;
    }

    public void setUserResultDetail(ResultDetailBean userResultDetail) {
        this.userResultDetail = userResultDetail;
    }

    public Double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(Double avgScore) {
        this.avgScore = avgScore;
    }

    public Double getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(Double maxScore) {
        this.maxScore = maxScore;
    }
}
