/*
 * Bean view of one preferential baseline that keeps its data in a wrapped entity rather than in
 * fields of its own. Every getter and setter reads or writes that entity, so the bean and the
 * entity share one state. toEntity hands that same entity to the DAO on writes. Beans built by the
 * no-argument constructor start with an empty entity, so request binding can fill them through the
 * setters.
 */
package org.solvera.components.preferential.baseline.bean;

import java.math.BigDecimal;

import org.solvera.components.preferential.baseline.entity.GtPreferentialBaselineEntity;

/**
 * 优惠基线 Bean
 */
public class GtPreferentialBaselineBean{
    //优惠基线 Entity
    private GtPreferentialBaselineEntity gtPreferentialBaselineEntity;

    /**
     * 转换成entity
     */
    public GtPreferentialBaselineEntity toEntity(){
        // Returns the wrapped instance itself, not a copy, so setter calls made on the bean
        // afterwards still change the entity already handed out.
        return this.gtPreferentialBaselineEntity;
    }
    /**
     * A new bean gets a fresh empty entity, so all values read back as null until they are set.
     */
    public GtPreferentialBaselineBean(){
        if(gtPreferentialBaselineEntity == null){
            this.gtPreferentialBaselineEntity = new GtPreferentialBaselineEntity();
        }
    }

    /**
     * The given entity becomes the shared state; if it is null, every getter and setter below
     * throws NullPointerException.
     */
    public GtPreferentialBaselineBean(GtPreferentialBaselineEntity gtPreferentialBaselineEntity){
        this.gtPreferentialBaselineEntity = gtPreferentialBaselineEntity;
    }


    public String getBaselineId() {
        return gtPreferentialBaselineEntity.getBaselineId();
    }

    public void setBaselineId(String baselineId) {
        gtPreferentialBaselineEntity.setBaselineId(baselineId);
    }

    public String getPreferentialId() {
        return gtPreferentialBaselineEntity.getPreferentialId();
    }

    public void setPreferentialId(String preferentialId) {
        gtPreferentialBaselineEntity.setPreferentialId(preferentialId);
    }

    public BigDecimal getBaselineValue() {
        return gtPreferentialBaselineEntity.getBaselineValue();
    }

    public void setBaselineValue(BigDecimal baselineValue) {
        gtPreferentialBaselineEntity.setBaselineValue(baselineValue);
    }

    public BigDecimal getPreferentialValue() {
        return gtPreferentialBaselineEntity.getPreferentialValue();
    }

    public void setPreferentialValue(BigDecimal preferentialValue) {
        gtPreferentialBaselineEntity.setPreferentialValue(preferentialValue);
    }

    public Integer getPreferentialType() {
        return gtPreferentialBaselineEntity.getPreferentialType();
    }

    public void setPreferentialType(Integer preferentialType) {
        gtPreferentialBaselineEntity.setPreferentialType(preferentialType);
    }

    public Integer getOrderNum() {
        return gtPreferentialBaselineEntity.getOrderNum();
    }

    public void setOrderNum(Integer orderNum) {
        gtPreferentialBaselineEntity.setOrderNum(orderNum);
    }
}
