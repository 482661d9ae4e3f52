/*
 * MyBatis mapper for platform rankings, registered under its fully qualified name so the service
 * can inject it by that qualifier. Every method binds its RankingQueryBean as "query", so the
 * mapped statements must reach its field as query.queryCount. Course rankings come back as
 * CourseRankingBean rows, while the user and group study-hour rankings share the
 * StudyHoursRankingBean row type.
 */
package org.solvera.components.statistic.ranking.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.statistic.ranking.bean.CourseRankingBean;
import org.solvera.components.statistic.ranking.bean.RankingQueryBean;
import org.solvera.components.statistic.ranking.bean.StudyHoursRankingBean;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.statistic.ranking.dao.IPlatformRankingDao")
public interface IPlatformRankingDao {

    /**
     * 获取课程报表
     * @param query
     * @return
     */
    public List<CourseRankingBean> courseRanking(@Param("query") RankingQueryBean query);


    /** 用户学时统计
     * @param query
     * @return
     */
    public List<StudyHoursRankingBean> userStudyHoursRanking(@Param("query") RankingQueryBean query);


    /** 分组学时统计
     * @param query
     * @return
     */
    public List<StudyHoursRankingBean> orgStudyHoursRanking(@Param("query") RankingQueryBean query);
}
