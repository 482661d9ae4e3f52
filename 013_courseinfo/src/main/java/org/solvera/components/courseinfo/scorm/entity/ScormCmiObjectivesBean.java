/*
 * Carries two aggregate values about objectives: a count and a maximum n index, with plain
 * accessors and no logic.
 */
package org.solvera.components.courseinfo.scorm.entity;

public class ScormCmiObjectivesBean {
    /**
     * 目标id 计数
     */
    private Long objectiveCount;
    /**
     * 最大 n 值
     */
    private String maxN;

    public Long getObjectiveCount() {
        return objectiveCount;
    }

    public void setObjectiveCount(Long objectiveCount) {
        this.objectiveCount = objectiveCount;
    }

    /**
     * Unlike the Long count, maxN is held as a String.
     */
    public String getMaxN() {
        return maxN;
    }

    public void setMaxN(String maxN) {
        this.maxN = maxN;
    }
}
