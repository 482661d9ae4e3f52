/*
 * Declares the operations on learning records: writing and updating play details, recording
 * per-user study entries, and reading them back as paged or full lists, single entries, counts,
 * times and first or last play details. The interface itself fixes no order of calls.
 */
package org.solvera.components.courseinfo.learninfo.service;

import java.util.Date;
import java.util.List;

import org.solvera.components.courseinfo.learninfo.bean.LearnInfoQuery;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserQuery;
import org.solvera.components.courseinfo.usercourse.bean.CountUserCourse;

/**
 * Only the update method declares a checked Exception, so it is the one call that callers must
 * catch or rethrow.
 */
public interface ILearnInfoService {
    /**
     * 课程播放详细信息记录
     */
    public void addLearnInfoAndPalyInfo(LearninfoBean learnInfo);


    /**
     * 更新播放点类容
     */
    public boolean updateLearnInfoAndPalyInfo(LearninfoBean learnInfo) throws Exception;

    /**
     * 根据课程id，用户id，学习时长
     */
    public Long getLearnTime(LearnInfoQuery query);

    /**
     * 记录用户听课次数
     */
    public LearninfoUserBean addLearninfoUser(final LearninfoUserBean learninfoUser);

    public List<LearninfoUserBean> findLearninfoUserByPage(LearninfoUserQuery learninfoUserQuery);

    public List<LearninfoUserBean> findLearninfoUserList(LearninfoUserQuery learninfoUserQuery);

    public List<LearninfoUserBean> findLearninfoUserListByUser(LearninfoUserQuery learninfoUserQuery);

    public LearninfoUserBean findSingleLearninfoUser(LearninfoUserQuery learninfoUserQuery);


    /**
     * The boxed Long return type permits a null result, and unboxing a null would throw.
     */
    public Long countAnnualLearnTime(LearninfoUserQuery learninfoUserQuery);

    public List<LearninfoUserBean> findModelUserLearnInfoList(LearninfoUserQuery learninfoUserQuery);

    /***
     * 查找用户已学习的单元详细
     * @param userId 用户ID
     * @param relationId 课程ID或者专题ID
     */
    public Long findUnitLearnCount(String userId, String relationId);
    /**
     *查找用户是否从推荐课程学习
     * @param userId 用户ID
     * @param courseId 课程ID
     */
    public Long findFromUnitLearnCount(String userId, String courseId);

    /**
     * 查找不同单元的数量
     * @param unitId 单元ID
     * @param courseId 课程ID
     */
    public Long findCourseUnitCount(final String unitId, String courseId);

    /**
     * 根据用户id，课程id，查询用户最后一次播放课程时间
     */
    public Date findLastPlayTime(final String userId, final String courseId);

    /**
     * Takes only a user ID, unlike findLastPlayTime, which also needs a course ID.
     */
    public LearninfoBean findLastPlayInfo(String userId);

    public LearninfoBean findFirstPlayInfo(String userId);

    public List<LearninfoBean> findLearnInfoByPage(LearnInfoQuery query);

    /**
     * Returns a CountUserCourse bean rather than the single Long that the other count methods
     * return.
     */
    public CountUserCourse findLearnCount(String userId);
}
