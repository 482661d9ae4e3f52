/*
 * Holds one nullable Float total that the DAO count query returns, read and written through plain
 * accessors.
 */
package org.solvera.components.gtchecks.userclass.bean;

public class CountUserClassIncrease {
    private Float totalIncrease;

    public Float getTotalIncrease() {
        return totalIncrease;
    }

    public void setTotalIncrease(Float totalIncrease) {
        this.totalIncrease = totalIncrease;
    }
}
