/*
 * Holds a unit name and a code for a required target, with equality and hashing based on the code
 * alone, so two instances that differ only in unit name count as duplicates in hash sets and maps.
 */
package org.solvera.components.gtchecks.outservice.check.checkrequire;

public class TargetRequired {
    private String targetRequiredUnitName;
    private String targetRequiredCode;

    public String getTargetRequiredUnitName() {
        return targetRequiredUnitName;
    }

    public void setTargetRequiredUnitName(String targetRequiredUnitName) {
        this.targetRequiredUnitName = targetRequiredUnitName;
    }

    public String getTargetRequiredCode() {
        return targetRequiredCode;
    }

    public void setTargetRequiredCode(String targetRequiredCode) {
        this.targetRequiredCode = targetRequiredCode;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the code feeds the hash, in step with equals; a null code gives 31 * 1 + 0 = 31.
        result = prime * result + ((targetRequiredCode == null) ? 0 : targetRequiredCode.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison rather than instanceof, so a subclass instance never equals a
        // TargetRequired.
        if (getClass() != obj.getClass())
            return false;
        TargetRequired other = (TargetRequired) obj;
        // Two null codes are equal; a null code and a non-null code are not.
        if (targetRequiredCode == null) {
            if (other.targetRequiredCode != null)
                return false;
        } else if (!targetRequiredCode.equals(other.targetRequiredCode))
            return false;
        return true;
    }
}
