/*
 * Mutable holder of a name, code and type string describing one target range, stored as given with
 * no validation.
 */
package org.solvera.components.gtchecks.outservice.check.checkrange;

public class TargetRange {
    private String targetRangeName;
    private String targetRangeCode;
    private String targetRangeType;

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

    public String getTargetRangeType() {
        return targetRangeType;
    }

    public void setTargetRangeType(String targetRangeType) {
        this.targetRangeType = targetRangeType;
    }

    /**
     * Leaves all three fields null; callers fill them through the setters.
     */
    public TargetRange() {

    }

    /**
     * Arguments come name first, then code, then type, the opposite of RangeObj's code-then-name
     * order; since all are strings, swapping them still compiles.
     */
    public TargetRange(String targetRangeName, String targetRangeCode, String targetRangeType,
                       String targetRangeClass) {
        this.targetRangeName = targetRangeName;
        this.targetRangeCode = targetRangeCode;
        this.targetRangeType = targetRangeType;
    }
}
