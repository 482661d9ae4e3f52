/*
 * Implements the ranking service as a direct pass-through to the MyBatis ranking DAO: each of the
 * three methods forwards its query unchanged and returns the DAO's list as is, with no filtering,
 * sorting or caching added here.
 */
package org.solvera.components.statistic.ranking.service.impl;

import java.util.List;

import org.solvera.components.statistic.ranking.bean.CourseRankingBean;
import org.solvera.components.statistic.ranking.bean.RankingQueryBean;
import org.solvera.components.statistic.ranking.bean.StudyHoursRankingBean;
import org.solvera.components.statistic.ranking.dao.IPlatformRankingDao;
import org.solvera.components.statistic.ranking.service.IPlatformRankingService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.statistic.ranking.service.impl.PlatformRankingServiceImpl")
public class PlatformRankingServiceImpl implements IPlatformRankingService {

    @Autowired
    @Qualifier("org.solvera.components.statistic.ranking.dao.IPlatformRankingDao")
    private IPlatformRankingDao platformRankingDao;

    @Override
    public List<CourseRankingBean> courseRanking(RankingQueryBean query) {
        // A null query is forwarded as is, so how it is handled depends entirely on the mapped
        // statement.
        return platformRankingDao.courseRanking(query);
    }

    @Override
    public List<StudyHoursRankingBean> userStudyHoursRanking(RankingQueryBean query) {
        return platformRankingDao.userStudyHoursRanking(query);
    }

    @Override
    public List<StudyHoursRankingBean> orgStudyHoursRanking(RankingQueryBean query) {
        return platformRankingDao.orgStudyHoursRanking(query);
    }
}
