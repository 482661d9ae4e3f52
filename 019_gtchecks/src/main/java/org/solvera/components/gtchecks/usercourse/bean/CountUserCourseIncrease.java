/*
 * Carries one total-increase figure as a nullable Float, the result type of IUserCourseDao's count
 * query.
 */
package org.solvera.components.gtchecks.usercourse.bean;

public class CountUserCourseIncrease {
    private Float totalIncrease;

    public Float getTotalIncrease() {
        return totalIncrease;
    }

    public void setTotalIncrease(Float totalIncrease) {
        this.totalIncrease = totalIncrease;
    }
}
