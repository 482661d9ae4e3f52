/*
 * Declares the MyBatis mapper for user-course records: writes take a UserCourseEntity or an id
 * array, reads return UserCourseBean rows, lists or CountUserCourse totals. No SQL lives here;
 * MyBatis binds each method to the mapped statement of the same name. The @Param names decide how
 * a statement refers to its arguments, such as query.field or ids.
 */
package org.solvera.components.courseinfo.usercourse.dao;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.usercourse.bean.CountUserCourse;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.entity.UserCourseEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * This name matches the qualifier UserCourseServiceImpl uses to inject the mapper, so renaming one
 * means renaming the other.
 */
@MybatisRepository("org.solvera.components.courseinfo.usercourse.dao.IUserCourseDao")
public interface IUserCourseDao {

	/**
	 * Returns nothing; the service builds its result from this same entity after the call, so any
	 * key the statement writes back into it reaches callers.
	 */
	public void addUserCourse(UserCourseEntity userCourseEntity);
	
	/**
	* 修改对象
	* @param userCourseEntity 实例
	*/
	public int updateUserCourse(UserCourseEntity userCourseEntity);
	
	/**
	* 根据ID,删除对象
	* @param ids USER_COURSE_ID数组
	*/
	public int deleteUserCourse(@Param("ids")String[] ids);
	
	/**
	* 根据ID,获取对象
	* @param id
	*/
	public UserCourseBean findUserCourseById(@Param("id")String id);
	
	/**
	 * 根据条件，分页查询对象
	 */
	public List<UserCourseBean> findUserCourseListByPage(@Param("query") UserCourseQuery query);

	public UserCourseBean findUserCourseByCourceUser(UserCourseQuery userCourseQuery);

	public List<UserCourseBean> findPortalUserCourseList(@Param("query") UserCourseQuery userCourseQuery);

	/**
	 * Like findUserCourseByCourceUser, the query is the bare parameter object rather than being
	 * wrapped as query.
	 */
	public CountUserCourse countUserCourse(UserCourseQuery userCourseQuery);

	public List<UserCourseBean> findModelUserCourseListByPage(@Param("query") UserCourseQuery userCourseQuery);

	/**
	 * The return type is primitive long, so a statement yielding SQL NULL makes MyBatis raise an
	 * error instead of returning null.
	 */
	public long findSystemTotalTimeByUserId(String userId);
	/**
	 * 查询学员某个时段的总分
	 * @param userId
	 * @param queryBeginDate
	 * @param queryEndDate
	 * @return
	 */
	public Float getCourseScoreByUser(@Param("userId") String userId, @Param("queryBeginDate")Date queryBeginDate, @Param("queryEndDate")Date queryEndDate);

    CountUserCourse findUserCourseNumByUser(@Param("userId") String userId);

	CountUserCourse findUserCourseTimeByUser(@Param("userId")String userId);

	/**
	 * 查询学员 课程考核历史记录
	 * @param userCourseQuery
	 * @return
	 */
    List<UserCourseBean> findHistoryUserCourse(@Param("query")UserCourseQuery userCourseQuery);

	CountUserCourse findUserCheck(@Param("query")UserCourseQuery userCourseQuery);

	/**
	 * 根据用户id查询到最新的学习课程记录
	 * @param userId
	 * @return
	 */
	UserCourseBean findLastestUserCourse(@Param("userId") String userId);


}
