/*
 * Describes one check service as ICheckFactory.createCheckObj returns it: a code, a display name,
 * a list of TargetRange objects it checks and a list of TargetRequired configurations. It only
 * stores these values; the no-argument constructor leaves all four fields null, and the full
 * constructor and setters keep the given lists by reference.
 */
package org.solvera.components.gtchecks.outservice.check;

import java.util.List;

import org.solvera.components.gtchecks.outservice.check.checkrange.TargetRange;
import org.solvera.components.gtchecks.outservice.check.checkrequire.TargetRequired;

/**
 * 单个考核小服务的信息
 */
public class CheckObj {
        //考核服务的code
        private String checkServiceCode;
        //该考核服务对应的名字
        private String checkServiceName;
        //一个考核服务对应多个考核对象
        private List<TargetRange> targetRangeList;
        //一个考核服务对应多个配置（单个被考核对象对应的考核配置）
        private List<TargetRequired> targetRequiredList;

        /**
         * Leaves every field null until set, so callers must not assume the lists exist.
         */
        public CheckObj(){

        }

    /**
     * Assigns the lists directly, so later changes to the caller's lists are visible through this
     * object.
     */
    public CheckObj(String checkServiceCode, String checkServiceName, List<TargetRange> targetRangeList, List<TargetRequired> targetRequiredList) {
        this.checkServiceCode = checkServiceCode;
        this.checkServiceName = checkServiceName;
        this.targetRangeList = targetRangeList;
        this.targetRequiredList = targetRequiredList;
    }

    public String getCheckServiceCode() {
        return checkServiceCode;
    }

    public void setCheckServiceCode(String checkServiceCode) {
        this.checkServiceCode = checkServiceCode;
    }

    public String getCheckServiceName() {
        return checkServiceName;
    }

    public void setCheckServiceName(String checkServiceName) {
        this.checkServiceName = checkServiceName;
    }

    public List<TargetRange> getTargetRangeList() {
        return targetRangeList;
    }

    public void setTargetRangeList(List<TargetRange> targetRangeList) {
        this.targetRangeList = targetRangeList;
    }

    public List<TargetRequired> getTargetRequiredList() {
        return targetRequiredList;
    }

    public void setTargetRequiredList(List<TargetRequired> targetRequiredList) {
        this.targetRequiredList = targetRequiredList;
    }
}
