/*
 * Wraps one CheckTargetEntity and exposes its columns through getters and setters that read and
 * write the wrapped entity directly. It adds three values the entity lacks: a user progress
 * figure, the target's range beans, and the user target beans. toEntity returns the wrapped
 * instance itself rather than a copy, so CheckTargetServiceImpl can pass it to the DAO and then
 * read back any id the DAO set on it through this same bean. The no-argument constructor starts
 * with a fresh empty entity, while the other constructor shares the entity it is given.
 */
package org.solvera.components.gtchecks.target.bean;

import java.util.List;

import org.solvera.components.gtchecks.target.entity.CheckTargetEntity;
import org.solvera.components.gtchecks.targetrange.bean.CheckTargetRangeBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;

public class CheckTargetBean  {
	//目标实体
    private CheckTargetEntity checkTargetEntity;

    /**
     * Kept only in the bean and not in the entity, so nothing written here reaches the DAO through
     * toEntity.
     */
    private Long currentUserProgress;
    //目标对应的范围
    private List<CheckTargetRangeBean> targetRangeList;
    //用户目标完成进度（包含下级目标的完成度）
    private List<UserTargetBean> userTargeList;

    /**
     * Hands out the live wrapped object, so edits made to the returned entity and edits made
     * through this bean's setters affect the same data.
     */
    public CheckTargetEntity toEntity(){
    	return this.checkTargetEntity;
    }

    public CheckTargetBean() {
        this.checkTargetEntity = new CheckTargetEntity();
    }

    /**
     * The entity is stored without a check, so if it is null, every delegating accessor below
     * throws a NullPointerException.
     */
    public CheckTargetBean(CheckTargetEntity checkTargetEntity) {
        this.checkTargetEntity = checkTargetEntity;
    }

    public Integer getTargetId(){
        return checkTargetEntity.getTargetId();
    }

    public void setTargetId(Integer targetId){
        checkTargetEntity.setTargetId(targetId);
    }

    public String getTargetServiceCode(){
        return checkTargetEntity.getTargetServiceCode();
    }

    public void setTargetServiceCode(String targetServiceCode){
        checkTargetEntity.setTargetServiceCode(targetServiceCode);
    }

    public Long getTargetRequireValue(){
        return checkTargetEntity.getTargetRequireValue();
    }

    public void setTargetRequireValue(Long targetRequireValue){
        checkTargetEntity.setTargetRequireValue(targetRequireValue);
    }

    public Integer getTargetRelation(){
        return checkTargetEntity.getTargetRelation();
    }

    public void setTargetRelation(Integer targetRelation){
        checkTargetEntity.setTargetRelation(targetRelation);
    }

    public Integer getTargetOrder(){
        return checkTargetEntity.getTargetOrder();
    }

    public void setTargetOrder(Integer targetOrder){
        checkTargetEntity.setTargetOrder(targetOrder);
    }

    public String getTargetRequiredCode() {
        return checkTargetEntity.getTargetRequiredCode();
    }

    public void setTargetRequiredCode(String targetRequiredCode) {
        checkTargetEntity.setTargetRequiredCode(targetRequiredCode);
    }

    /**
     * CheckTargetServiceImpl uses -1 here to mark the single root target of a check; the other
     * targets of that check hold the root's id.
     */
    public Integer getParTargetId() {
        return checkTargetEntity.getParTargetId();
    }

    public void setParTargetId(Integer parTargetId) {
        checkTargetEntity.setParTargetId(parTargetId);
    }

    public String getTargetRequireUnit() {
        return checkTargetEntity.getTargetRequireUnit();
    }

    public void setTargetRequireUnit(String targetRequireUnit) {
        checkTargetEntity.setTargetRequireUnit(targetRequireUnit);
    }

    public Integer getCheckId() {
        return checkTargetEntity.getCheckId();
    }

    public void setCheckId(Integer checkId) {
        checkTargetEntity.setCheckId(checkId);
    }

    public String getTargetRangeName() {
        return checkTargetEntity.getTargetRangeName();
    }

    public void setTargetRangeName(String targetRangeName) {
        checkTargetEntity.setTargetRangeName(targetRangeName);
    }

    public String getTargetRangeCode() {
        return checkTargetEntity.getTargetRangeCode();
    }

    public void setTargetRangeCode(String targetRangeCode) {
        checkTargetEntity.setTargetRangeCode(targetRangeCode);
    }

    /**
     * Not part of the entity and null until set; CheckTargetServiceImpl checks it with
     * objectNotEmpty before iterating over it.
     */
    public List<CheckTargetRangeBean> getTargetRangeList() {
        return targetRangeList;
    }

    public void setTargetRangeList(List<CheckTargetRangeBean> targetRangeList) {
        this.targetRangeList = targetRangeList;
    }

    public String getTargetServiceName() {
        return checkTargetEntity.getTargetServiceName();
    }

    public void setTargetServiceName(String targetServiceName) {
        checkTargetEntity.setTargetServiceName(targetServiceName);
    }

    public Long getCurrentUserProgress() {
        return currentUserProgress;
    }

    public void setCurrentUserProgress(Long currentUserProgress) {
        this.currentUserProgress = currentUserProgress;
    }

    /**
     * Stored only in the bean, like the range list, and returned as the same list reference that
     * was set.
     */
    public List<UserTargetBean> getUserTargeList() {
        return userTargeList;
    }

    public void setUserTargeList(List<UserTargetBean> userTargeList) {
        this.userTargeList = userTargeList;
    }
}
