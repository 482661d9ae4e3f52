/*
 * Pairs one unit's resource length with the user's total play length for that unit.
 * LearningOperationServiceImpl builds one per DAO row and appends it to the course bean's play
 * list. CourseLearningOperationError compares the two lengths to decide whether a unit's flag
 * moves between 1 and 2.
 */
package org.solvera.components.courseinfo.operation.learninfo.bean;

public class UnitPlayRecord{
    private String unitId;
    private String resourceId;
    /**
     * Filled from scormTime through TimeUtils.timeToSec when that is non-empty, otherwise from the
     * row's videoTime.
     */
    private long resourceLength;
    private long totalPlayLength;
    public UnitPlayRecord(String unitId,String resourceId,long resourceLength,long totalPlayLength){
        this.unitId=unitId;
        this.resourceId=resourceId;
        this.resourceLength=resourceLength;
        this.totalPlayLength=totalPlayLength;
    }
    public String getUnitId() {
        return unitId;
    }
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
    public String getResourceId() {
        return resourceId;
    }
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
    public long getTotalPlayLength() {
        return totalPlayLength;
    }
    public void setTotalPlayLength(long totalPlayLength) {
        this.totalPlayLength = totalPlayLength;
    }
    public long getResourceLength() {
        return resourceLength;
    }
    public void setResourceLength(long resourceLength) {
        this.resourceLength = resourceLength;
    }
}
