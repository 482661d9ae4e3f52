/*
 * Wraps a LabelResEntity, which links one label to one resource with a sort position, and forwards
 * every accessor to it. LabelBean keeps a list of these, and the service passes that list
 * unchanged to the DAO batch insert.
 */
package org.solvera.components.label.label.bean;

import org.solvera.components.label.label.entity.LabelResEntity;

public class LabelResBean{

    private LabelResEntity labelResEntity;

    /**
     * Returns the wrapped entity itself, so a change made through either the bean or the entity
     * shows in both.
     */
    public LabelResEntity toEntity()
    {
        return labelResEntity;
    }
    public LabelResBean()
    {
        this.labelResEntity = new LabelResEntity();
    }
    public LabelResBean(LabelResEntity labelResEntity)
    {
        this.labelResEntity = labelResEntity;
    }
    public String getLabelResId() {
        return labelResEntity.getLabelResId();
    }

    public void setLabelResId(String labelResId) {
        labelResEntity.setLabelResId(labelResId);;
    }

    public String getLabelId() {
        return labelResEntity.getLabelId();
    }

    public void setLabelId(String labelId) {
        labelResEntity.setLabelId(labelId);;
    }

    public String getResourceId() {
        return labelResEntity.getResourceId();
    }

    public void setResourceId(String resourceId) {
        labelResEntity.setResourceId(resourceId);;
    }

    public Integer getOrderBy() {
        return labelResEntity.getOrderBy();
    }

    public void setOrderBy(Integer orderBy) {
        labelResEntity.setOrderBy(orderBy);;
    }
}
