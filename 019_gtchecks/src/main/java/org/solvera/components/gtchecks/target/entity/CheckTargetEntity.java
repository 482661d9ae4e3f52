/*
 * Holds one check target row as plain fields with getters and setters and no logic of its own. The
 * fields cover the ids linking the target to its check and its parent target, the service and
 * range it belongs to (each as a code and a name), and its required value, unit, constraint code,
 * relation and order. CheckTargetBean wraps an instance and delegates to it, and ICheckTargetDao
 * takes this type for inserts and updates.
 */
package org.solvera.components.gtchecks.target.entity;

public class CheckTargetEntity {
	//目标ID
    private Integer targetId;
    //考核ID
    private Integer checkId;
    //目标所在服务名称
    private String targetServiceName;
    //目标所在服务代码
    private String targetServiceCode;
    //所在范围名称
    private String targetRangeName;
    //所在范围代码
    private String targetRangeCode;
    //目标单位
    private String targetRequireUnit;
    //约束代码（服务设置的约束）
    private String targetRequiredCode;
    //目标要求值
    private Long targetRequireValue;
    //目标关系1?N
    private Integer targetRelation;
    //目标排序
    private Integer targetOrder;
    //父级目标ID
    private Integer parTargetId;

    /**
     * CheckTargetServiceImpl sets this to null before each bulk insert and reads it back
     * afterwards, so after an insert it holds whatever id the DAO wrote into the entity.
     */
    public Integer getTargetId(){
        return targetId;
    }
    public void setTargetId(Integer targetId){
        this.targetId=targetId;
    }
    public String getTargetServiceCode(){
        return targetServiceCode;
    }
    public void setTargetServiceCode(String targetServiceCode){
        this.targetServiceCode=targetServiceCode;
    }
    /**
     * Boxed, so the value may be null, and callers that unbox it must allow for that.
     */
    public Long getTargetRequireValue(){
        return targetRequireValue;
    }
    public void setTargetRequireValue(Long targetRequireValue){
        this.targetRequireValue=targetRequireValue;
    }
    public Integer getTargetRelation(){
        return targetRelation;
    }
    public void setTargetRelation(Integer targetRelation){
        this.targetRelation=targetRelation;
    }
    /**
     * In a bulk add, the root target gets 1, and the children get 1, 2, 3 in the order of the
     * list, skipping any entries whose parent id is -1.
     */
    public Integer getTargetOrder(){
        return targetOrder;
    }
    public void setTargetOrder(Integer targetOrder){
        this.targetOrder=targetOrder;
    }

    /**
     * A value of -1 marks the root target of a check; each child target written by the bulk add
     * holds the root's generated id.
     */
    public Integer getParTargetId() {
        return parTargetId;
    }

    public void setParTargetId(Integer parTargetId) {
        this.parTargetId = parTargetId;
    }

    public String getTargetRequireUnit() {
        return targetRequireUnit;
    }

    public void setTargetRequireUnit(String targetRequireUnit) {
        this.targetRequireUnit = targetRequireUnit;
    }

    public Integer getCheckId() {
        return checkId;
    }

    public void setCheckId(Integer checkId) {
        this.checkId = checkId;
    }

    public String getTargetRequiredCode() {
        return targetRequiredCode;
    }

    public void setTargetRequiredCode(String targetRequiredCode) {
        this.targetRequiredCode = targetRequiredCode;
    }

    public String getTargetRangeName() {
        return targetRangeName;
    }

    public void setTargetRangeName(String targetRangeName) {
        this.targetRangeName = targetRangeName;
    }

    public String getTargetRangeCode() {
        return targetRangeCode;
    }

    public void setTargetRangeCode(String targetRangeCode) {
        this.targetRangeCode = targetRangeCode;
    }

    public String getTargetServiceName() {
        return targetServiceName;
    }

    public void setTargetServiceName(String targetServiceName) {
        this.targetServiceName = targetServiceName;
    }
}
