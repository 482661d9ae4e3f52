/*
 * Defines the user-course operations that the web layer calls: saving, updating, deleting and
 * several lookups and totals. Callers work only with UserCourseBean, UserCourseQuery and
 * CountUserCourse; entities stay behind the implementation. updateUserCourseCheck differs from the
 * plain update because it first finds the record for the user and course.
 */
package org.solvera.components.courseinfo.usercourse.service;

import java.util.Date;
import java.util.List;

import org.solvera.components.courseinfo.usercourse.bean.CountUserCourse;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;

/**
 * The implementation is registered under its full class name, and UserCourseController injects it
 * by that qualifier.
 */
public interface IUserCourseService {
	/**
	 * 保存对象
	 *
	 * @param userCourse
	 */
	public UserCourseBean addUserCourse(UserCourseBean userCourse);

	/**
	 * 修改对象
	 *
	 * @param userCourse
	 */
	public int updateUserCourse(UserCourseBean userCourse);

	/**
	 * 修改用户完成考试课程
	 * @param userCourse
	 */
	public int updateUserCourseCheck(UserCourseBean userCourse);
	
	/**
	 * 根据Id数组批量删除对象
	 *
	 */
	public int deleteUserCourse(String[] entityIDs);

	/**
	 * 根据用户id和课件id删除对象
	 * @param userId
	 * @param courseId
	 */
	public int deleteUserCourse(String userId, String courseId);
	
	/**
	 * 根据Id，查询对象
	 *
	 */
	public UserCourseBean findUserCourseById(String entityID);
	
	/**
	 * 查询列表,带翻页
	 *
	 */
	public List<UserCourseBean> findUserCourseList(UserCourseQuery query);

	/**
	 * Looks up the one record for a user and course pair, using the query's user id and course id.
	 */
	public UserCourseBean findUserCourseByCourceUser(UserCourseQuery userCourseQuery);

	/**
	 * The result comes straight from the mapper list of the same name, with no filtering added in
	 * the implementation.
	 */
	public List<UserCourseBean> findPortalUserCourseList(UserCourseQuery userCourseQuery);

	/**
	 * The query is passed to the mapper unchanged, and the totals come back in a single
	 * CountUserCourse.
	 */
	public CountUserCourse countUserCourse(UserCourseQuery userCourseQuery);

	/**
	 * 统计用户学习总时长
	 * @param userId
	 * @return
	 */
	public long findSystemTotalTimeByUserId(String userId);

	/**
	 * 模板管理中的列表查询
	 * @param userCourseQuery
	 * @return
	 */
	public List<UserCourseBean> findModelUserCourseList(UserCourseQuery userCourseQuery);

	/**
	 * 查询学员某个时段的总分
	 * @param userId
	 * @param queryBeginDate
	 * @param queryEndDate
	 * @return
	 */
	public Float getCourseScoreByUser(String userId, Date queryBeginDate, Date queryEndDate);

    /**
     * Takes only a user id; the mapper decides which records are counted.
     */
    CountUserCourse findUserCourseNumByUser(String userId);

    /**
     * Like findUserCourseNumByUser, keyed by user id alone and returning a CountUserCourse.
     */
    CountUserCourse findUserCourseTimeByUser(String userId);

    /**
     * Returns the checking history described by the query; the implementation adds nothing to the
     * mapper's list.
     */
    List<UserCourseBean> findHistoryUserCourse(UserCourseQuery userCourseQuery);

	/**
	 * The controller exposes this result under the model attribute findUserCheck.
	 */
	CountUserCourse findUserCheck(UserCourseQuery userCourseQuery);

	/**
	 * 根据用户id查询到最新的学习课程记录
	 * @param userId
	 * @return
	 */
	UserCourseBean findLastestUserCourse(String userId);
}
