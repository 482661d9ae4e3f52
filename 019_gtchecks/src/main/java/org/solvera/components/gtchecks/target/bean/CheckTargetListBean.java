/*
 * Pairs a check id with its target beans; the list starts as an empty ArrayList, so it is never
 * null unless the setter is given null.
 */
package org.solvera.components.gtchecks.target.bean;

import java.util.ArrayList;
import java.util.List;

public class CheckTargetListBean {
    private Integer checkId;
    private List<CheckTargetBean> checkTargetsList = new ArrayList<>();

    public List<CheckTargetBean> getCheckTargetsList() {
        return checkTargetsList;
    }

    public void setCheckTargetsList(List<CheckTargetBean> checkTargetsList) {
        this.checkTargetsList = checkTargetsList;
    }

    public Integer getCheckId() {
        return checkId;
    }

    public void setCheckId(Integer checkId) {
        this.checkId = checkId;
    }
}
