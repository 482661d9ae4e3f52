/*
 * Service contract for the three platform rankings: course report, study hours per user and study
 * hours per group. Each takes the same RankingQueryBean and returns a list of rows, with both
 * study-hour rankings using StudyHoursRankingBean.
 */
package org.solvera.components.statistic.ranking.service;

import java.util.List;

import org.solvera.components.statistic.ranking.bean.CourseRankingBean;
import org.solvera.components.statistic.ranking.bean.RankingQueryBean;
import org.solvera.components.statistic.ranking.bean.StudyHoursRankingBean;

public interface IPlatformRankingService {

    /**
     * 获取课程报表
     * @param query
     * @return
     */
    public List<CourseRankingBean> courseRanking(RankingQueryBean query);


    /** 用户学时统计
     * @param query
     * @return
     */
    public List<StudyHoursRankingBean> userStudyHoursRanking(RankingQueryBean query);


    /** 分组学时统计
     * @param query
     * @return
     */
    public List<StudyHoursRankingBean> orgStudyHoursRanking(RankingQueryBean query);
}
