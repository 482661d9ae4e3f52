/*
 * Plain mutable holder of a code string and a name string, stored as given with no checks, so
 * either may be null.
 */
package org.solvera.components.gtchecks.outservice.check.checkrange;

/**
 * 审核规则考核范围对象
 */
public class RangeObj {

    private String rangeObjCode;
    private String rangeObjName;

    public String getRangeObjCode() {
        return rangeObjCode;
    }

    public void setRangeObjCode(String rangeObjCode) {
        this.rangeObjCode = rangeObjCode;
    }

    public String getRangeObjName() {
        return rangeObjName;
    }

    public void setRangeObjName(String rangeObjName) {
        this.rangeObjName = rangeObjName;
    }

    public RangeObj(String rangeObjCode, String rangeObjName) {
        this.rangeObjCode = rangeObjCode;
        this.rangeObjName = rangeObjName;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public RangeObj() {

    }
}
