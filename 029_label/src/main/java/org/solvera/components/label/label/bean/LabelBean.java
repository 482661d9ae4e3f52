/*
 * Wraps a LabelEntity and forwards the label fields to it through getters and setters. It adds two
 * lists that the entity lacks: resource link beans and bare resource ids. The service unwraps it
 * with toEntity before calling the DAO, so values set here reach the DAO directly.
 */
package org.solvera.components.label.label.bean;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.label.label.entity.LabelEntity;

public class LabelBean{

    private LabelEntity labelEntity;

    /**
     * Starts empty rather than null, but setLabelResList can replace it with null;
     * addLabelResBatch in the service checks for both cases.
     */
    private List<LabelResBean> labelResList = new ArrayList<LabelResBean>();

    /**
     * Holds the resource ids that deleteLabelResByBatch unlinks from every label.
     */
    private List<String> resourceIdList = new ArrayList<String>();

    /**
     * Returns the wrapped entity itself, not a copy, so later setter calls on this bean change the
     * object the caller holds.
     */
    public LabelEntity toEntity()
    {
        return labelEntity;
    }
    public LabelBean()
    {
        this.labelEntity = new LabelEntity();
    }
    /**
     * Keeps the given entity as is; if it is null, every forwarding accessor throws a
     * NullPointerException.
     */
    public LabelBean(LabelEntity labelEntity)
    {
        this.labelEntity = labelEntity;
    }
    public String getLabelId() {
        return labelEntity.getLabelId();
    }

    public void setLabelId(String labelId) {
        labelEntity.setLabelId(labelId);;
    }

    public String getLabelName() {
        return labelEntity.getLabelName();
    }

    public void setLabelName(String labelName) {
        labelEntity.setLabelName(labelName);;
    }

    public String getLabelType() {
        return labelEntity.getLabelType();
    }

    public void setLabelType(String labelType) {
        labelEntity.setLabelType(labelType);;
    }

    public List<LabelResBean> getLabelResList() {
        return labelResList;
    }

    public void setLabelResList(List<LabelResBean> labelResList) {
        this.labelResList = labelResList;
    }

    public List<String> getResourceIdList() {
        return resourceIdList;
    }

    public void setResourceIdList(List<String> resourceIdList) {
        this.resourceIdList = resourceIdList;
    }

    public String getLabelCode() {
        return labelEntity.getLabelCode();
    }

    public void setLabelCode(String labelCode) {
        labelEntity.setLabelCode(labelCode);
    }

    public String getLabelImage() {
        return labelEntity.getLabelImage();
    }

    public void setLabelImage(String labelImage) {
        labelEntity.setLabelImage(labelImage);
    }

    public Integer getShowWay() {
        return labelEntity.getShowWay();
    }

    public void setShowWay(Integer showWay) {
        labelEntity.setShowWay(showWay);
    }
}
