/*
 * Search criteria for paging exam papers, bound by Spring from request parameters. The inherited
 * Query also carries the result list, which the controller fills through setResultList.
 */
package org.solvera.components.examtheme.exampaper.bean;

import org.solvera.core.service.Query;

public class ExamPaperQuery extends Query<ExamPaperInfo> {
    private String[] updateIds;
    private String queryTitle;
    private String queryQifficulty;
    private Integer queryPublishState;
    /**
     * Forced to ExamPaperInfo.YES by the list endpoint, so inactive papers are excluded whatever
     * the client sends.
     */
    private Integer queryActiveState;
    private String examThemeId;


    public String[] getUpdateIds() {
        return updateIds;
    }

    public void setUpdateIds(String[] updateIds) {
        this.updateIds = updateIds;
    }


    public String getExamThemeId() {
        return examThemeId;
    }

    public void setExamThemeId(String examThemeId) {
        this.examThemeId = examThemeId;
    }

    public String getQueryTitle() {
        return queryTitle;
    }

    public void setQueryTitle(String queryTitle) {
        this.queryTitle = queryTitle;
    }

    public String getQueryQifficulty() {
        return queryQifficulty;
    }

    public void setQueryQifficulty(String queryQifficulty) {
        this.queryQifficulty = queryQifficulty;
    }

    public Integer getQueryPublishState() {
        return queryPublishState;
    }

    public void setQueryPublishState(Integer queryPublishState) {
        this.queryPublishState = queryPublishState;
    }

    public Integer getQueryActiveState() {
        return queryActiveState;
    }

    public void setQueryActiveState(Integer queryActiveState) {
        this.queryActiveState = queryActiveState;
    }
}
