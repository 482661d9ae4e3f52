/*
 * Mutable holder for one option of a question instance: its code, text, display order, score,
 * chooser count and share, result order and owning question instance id. The option mapper's
 * insert and update receive it, and InstanceOptionBean.toEntity produces it in the service.
 */
package org.solvera.components.interact.instancequestion.entity;

public class InstanceOptionEntity {

    /**
     * The eight-argument constructor leaves this null; only the setter fills it.
     */
    private String instanceOptionId;//问题选项id
    private String answerCode;//答案编码
    private String answer;//答案内容
    private Integer answerOrder;//答案顺序
    private Double answerScore;//分数
    /**
     * InstanceOptionServiceImpl resets this to 0 when it re-creates a question's options.
     * CheckBoxJudgeService calls updateAnswerPerson with this option's id each time the option is
     * chosen.
     */
    private Integer answerPerson;//选择答案人数
    private Double answerRate;//选择答案占比率
    private Integer resultOrder;//排序
    /**
     * The list form of addInstanceOption never sets this field, so each bean passed there must
     * already carry it.
     */
    private String instanceQuestionId;//问题实例id

    public String getInstanceOptionId() {
        return instanceOptionId;
    }

    public void setInstanceOptionId(String instanceOptionId) {
        this.instanceOptionId = instanceOptionId;
    }

    public String getAnswerCode() {
        return answerCode;
    }

    public void setAnswerCode(String answerCode) {
        this.answerCode = answerCode;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Integer getAnswerOrder() {
        return answerOrder;
    }

    public void setAnswerOrder(Integer answerOrder) {
        this.answerOrder = answerOrder;
    }

    public Double getAnswerScore() {
        return answerScore;
    }

    public void setAnswerScore(Double answerScore) {
        this.answerScore = answerScore;
    }

    public Integer getAnswerPerson() {
        return answerPerson;
    }

    public void setAnswerPerson(Integer answerPerson) {
        this.answerPerson = answerPerson;
    }

    public Double getAnswerRate() {
        return answerRate;
    }

    public void setAnswerRate(Double answerRate) {
        this.answerRate = answerRate;
    }

    public Integer getResultOrder() {
        return resultOrder;
    }

    public void setResultOrder(Integer resultOrder) {
        this.resultOrder = resultOrder;
    }

    public String getInstanceQuestionId() {
        return instanceQuestionId;
    }

    public void setInstanceQuestionId(String instanceQuestionId) {
        this.instanceQuestionId = instanceQuestionId;
    }

    /**
     * Fills every field except instanceOptionId, so an entity built here has no id until
     * setInstanceOptionId or other code assigns one.
     */
    public InstanceOptionEntity(String answerCode, String answer, Integer answerOrder, Double answerScore, Integer answerPerson, Double answerRate, Integer resultOrder, String instanceQuestionId) {
        this.answerCode = answerCode;
        this.answer = answer;
        this.answerOrder = answerOrder;
        this.answerScore = answerScore;
        this.answerPerson = answerPerson;
        this.answerRate = answerRate;
        this.resultOrder = resultOrder;
        this.instanceQuestionId = instanceQuestionId;
    }
    
    /**
     * Declaring the eight-argument constructor removes Java's implicit no-arg one, so this keeps
     * empty construction followed by setters available.
     */
    public InstanceOptionEntity(){
        
    }

}
