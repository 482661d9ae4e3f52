/*
 * Plain mutable record of one instance item: the data IInstanceItemDao writes and InstanceItemBean
 * wraps. The fields hold values only, with no defaults, checks or derived results. Every field
 * therefore starts null, and any relation between fields, such as beginDate preceding endDate, is
 * left to callers.
 */
package org.solvera.components.interact.instanceitem.entity;

import java.math.BigDecimal;
import java.util.Date;

public class InstanceItemEntity {

    /**
     * String identifier of the item; instanceId and repoTemplateId are String references of the
     * same kind to other records.
     */
    private String instanceItemId;

    private String itemName;//item_name

    /**
     * Boxed Integer, so an unset state is null rather than zero, and auto-unboxing a null value
     * throws NullPointerException.
     */
    private Integer itemState;//item_state

    private Integer itemType;//item_type

    private Integer itemWay;//item_way

    /**
     * Date is mutable and the getters return the stored object, so a caller who modifies a
     * returned Date modifies this entity as well.
     */
    private Date beginDate;//begin_date

    private Date endDate;//end_date

    /**
     * Stored independently of replyRate; nothing here computes the rate from this count.
     */
    private Integer replyPerson;//reply_person

    /**
     * BigDecimal keeps the rate exact, and its scale and rounding are whatever the setter
     * receives.
     */
    private BigDecimal replyRate;

    /**
     * Boxed like the other numeric fields, so code that sorts by order must handle null.
     */
    private Integer itemOrder;//item_order

    private Integer answerWay;//answer_way

    private Integer studyMoment;//study_moment

    private Integer resultShowWay;//result_show_way

    /**
     * operator and operatorId are kept apart from createUserId and createUserName, and nothing
     * ties the two pairs together.
     */
    private String operator;

    private String operatorId;

    private Integer answerShowWay;

    private String instanceId;//创建活动的id

    private String repoTemplateId;//题目id

    /**
     * Boxed flag, so null, zero and any other integer can be stored; the entity does not restrict
     * its values.
     */
    private Integer showAnswerFlag;//答案是否已展示

    private String createUserId;

    private String createUserName;

    /**
     * Audit fields whose getters come before their setters, unlike the rest of the class; the
     * behaviour is the same.
     */
    private Date createTime;

    public String getInstanceItemId() {
        return instanceItemId;
    }

    public void setInstanceItemId(String instanceItemId) {
        this.instanceItemId = instanceItemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getItemState() {
        return itemState;
    }

    public void setItemState(Integer itemState) {
        this.itemState = itemState;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public Integer getItemWay() {
        return itemWay;
    }

    public void setItemWay(Integer itemWay) {
        this.itemWay = itemWay;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Integer getReplyPerson() {
        return replyPerson;
    }

    public void setReplyPerson(Integer replyPerson) {
        this.replyPerson = replyPerson;
    }

    public BigDecimal getReplyRate() {
        return replyRate;
    }

    public void setReplyRate(BigDecimal replyRate) {
        this.replyRate = replyRate;
    }

    public Integer getItemOrder() {
        return itemOrder;
    }

    public void setItemOrder(Integer itemOrder) {
        this.itemOrder = itemOrder;
    }

    public Integer getAnswerWay() {
        return answerWay;
    }

    public void setAnswerWay(Integer answerWay) {
        this.answerWay = answerWay;
    }

    public Integer getStudyMoment()
    {
        return studyMoment;
    }

    public void setStudyMoment(Integer studyMoment)
    {
        this.studyMoment = studyMoment;
    }

    public Integer getResultShowWay()
    {
        return resultShowWay;
    }

    public void setResultShowWay(Integer resultShowWay)
    {
        this.resultShowWay = resultShowWay;
    }

    public String getOperator()
    {
        return operator;
    }

    public void setOperator(String operator)
    {
        this.operator = operator;
    }

    public String getOperatorId()
    {
        return operatorId;
    }

    public void setOperatorId(String operatorId)
    {
        this.operatorId = operatorId;
    }

    public Integer getAnswerShowWay()
    {
        return answerShowWay;
    }

    public void setAnswerShowWay(Integer answerShowWay)
    {
        this.answerShowWay = answerShowWay;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getRepoTemplateId() {
        return repoTemplateId;
    }

    public void setRepoTemplateId(String repoTemplateId) {
        this.repoTemplateId = repoTemplateId;
    }

    public Integer getShowAnswerFlag() {
        return showAnswerFlag;
    }

    public void setShowAnswerFlag(Integer showAnswerFlag) {
        this.showAnswerFlag = showAnswerFlag;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
