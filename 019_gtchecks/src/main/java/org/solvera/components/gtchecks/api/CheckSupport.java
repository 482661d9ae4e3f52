/*
 * Describes one business that can be checked, as returned by ICheckTarget.findCheckBus. It holds
 * the business name and code, maps of target types and target units, and the list of TargetSupport
 * items that can be checked. It is a plain mutable holder with no validation.
 */
package org.solvera.components.gtchecks.api;

import java.util.List;
import java.util.Map;

public class CheckSupport {

    private String checkBusName;//业务名称
    private String checkBusCode;//业务代码
    /**
     * The maps and the list are stored and returned by reference, so a caller that edits a
     * returned collection also changes this holder.
     */
    private Map<String,String> targetType;//考核标准类型
    private Map<String,String> targetUnit;//考核标准单位
    private List<TargetSupport> targetList;//可考核的标准项

    public String getCheckBusName() {
        return checkBusName;
    }

    public void setCheckBusName(String checkBusName) {
        this.checkBusName = checkBusName;
    }

    public String getCheckBusCode() {
        return checkBusCode;
    }

    public void setCheckBusCode(String checkBusCode) {
        this.checkBusCode = checkBusCode;
    }

    public Map<String, String> getTargetType() {
        return targetType;
    }

    public void setTargetType(Map<String, String> targetType) {
        this.targetType = targetType;
    }

    public Map<String, String> getTargetUnit() {
        return targetUnit;
    }

    public void setTargetUnit(Map<String, String> targetUnit) {
        this.targetUnit = targetUnit;
    }

    public List<TargetSupport> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<TargetSupport> targetList) {
        this.targetList = targetList;
    }
}
