/*
 * Holds the single nullable queryCount value passed to every ranking query.
 */
package org.solvera.components.statistic.ranking.bean;

public class RankingQueryBean {

    private Integer queryCount;

    public Integer getQueryCount() {
        return queryCount;
    }

    public void setQueryCount(Integer queryCount) {
        this.queryCount = queryCount;
    }
}
