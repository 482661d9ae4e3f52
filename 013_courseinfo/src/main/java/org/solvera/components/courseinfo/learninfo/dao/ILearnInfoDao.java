/*
 * Declares the MyBatis data access for learn-trace records and for per-user course learning
 * records. Inserts and updates take the raw entities, while lookups return beans, lists or
 * aggregate values such as totals and dates. Methods whose argument is marked @Param("query")
 * expose it under that name, so their mapped SQL refers to query.field. Unannotated
 * single-argument methods expose the object's properties directly instead.
 */
package org.solvera.components.courseinfo.learninfo.dao;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.learninfo.bean.LearnInfoQuery;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserQuery;
import org.solvera.components.courseinfo.learninfo.entity.LearnInfo;
import org.solvera.components.courseinfo.learninfo.entity.LearninfoUserEntity;
import org.solvera.components.courseinfo.usercourse.bean.CountUserCourse;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.courseinfo.learninfo.dao.ILearnInfoDao")
public interface ILearnInfoDao {

    public void addLearnInfo(LearnInfo learnInfoEntity);

    /**
     * Returns the affected row count, so 0 means no row was changed.
     */
    public int updateLearnInfo(LearnInfo learnInfoEntity);

    public LearninfoBean getLearnInfoById(Integer learnInfoId);

    public List<LearninfoBean> findLearnInfoByPage(@Param("query") LearnInfoQuery learnInfoQuery);
    /**
	 * 根据条件获取课程学习时长
	 * @param learnInfoQuery
	 * @return Long
	 */
	public Long getLearnTime(LearnInfoQuery learnInfoQuery);

	public void addLearninfoUser(LearninfoUserEntity learninfoUserEntity);

	/**
	 * Returns a row count like updateLearnInfo. This method and the next differ only in which
	 * mapped statement runs.
	 */
	public int updateLearninfoUser(LearninfoUserEntity learninfoUserEntity);

	public int updateLearninfoUserByUserCourse(LearninfoUserEntity learninfoUserEntity);

	/**
	 * Returns a single bean, so the mapped query must produce at most one row; MyBatis fails when
	 * a single-result select finds more.
	 */
	public LearninfoUserBean findLearninfoUserById(@Param("query") LearninfoUserQuery learninfoUserQuery);

	public List<LearninfoUserBean> findLearninfoUserByPage(@Param("query") LearninfoUserQuery learninfoUserQuery);

	public List<LearninfoUserBean> findLearninfoUserList(LearninfoUserQuery learninfoUserQuery);

	public List<LearninfoUserBean> findLearninfoUserListByUser(@Param("query") LearninfoUserQuery learninfoUserQuery);

	/**
	 * 按照年来查询课程学习时长
	 * @param query
	 * @return
	 */
	public Long countAnnualLearnTime(@Param("query") LearninfoUserQuery query);
	/**
	 * 统计模板学习人员拆线图，按年/月/周
	 * @param query
	 * @return
	 */
	public List<LearninfoUserBean> findModelUserLearnInfoByPage(@Param("query") LearninfoUserQuery query);
	/**
	 * 树形数据统计
	 * @param query
	 * @return
	 */
	public Long findUnitLearnCount(@Param("query") LearninfoUserQuery query);
	/**
	 * 同上--统计单元的数据如:进度
	 * @param query
	 * @return
	 */
	public Long findCourseUnitCount(@Param("query") LearninfoUserQuery query);
	/**
	 * 获取课程或班级中的最后播放时间
	 * @param query
	 * @return
	 */
	public Date findLastPlayTime(@Param("query") LearninfoUserQuery query);

	public LearninfoBean findLastPlayInfo(String resourceId);

	public LearninfoBean findFirstPlayInfo(String resourceId);

	/**
	 * 获取用户的年度 积分，课程，学习时长统计
	 * @param queryUserId
	 */
	public CountUserCourse findLearnCount(String queryUserId);

}
