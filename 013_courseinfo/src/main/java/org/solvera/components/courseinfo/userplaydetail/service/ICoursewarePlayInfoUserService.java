/*
 * Declares the service contract for play-info user records: add, update, delete by an array of
 * ids, list by query, and two single-record lookups. Every method takes and returns bean or query
 * types, never entities.
 */
package org.solvera.components.courseinfo.userplaydetail.service;

import java.util.List;

import org.solvera.components.courseinfo.userplaydetail.bean.CoursewarePlayInfoUserBean;
import org.solvera.components.courseinfo.userplaydetail.bean.CoursewarePlayInfoUserQuery;

/**
 * The contract is marked deprecated, so callers get compiler deprecation warnings.
 */
@Deprecated
public interface ICoursewarePlayInfoUserService{

	/**
	 * 新增
	 * @param coursewarePlayInfoUser
	 * @return
	 */
	public CoursewarePlayInfoUserBean addCoursewarePlayInfoUser(CoursewarePlayInfoUserBean coursewarePlayInfoUser);

	/**
	 * 更新
	 * @param coursewarePlayInfoUser
	 * @return
	 */
	public int updateCoursewarePlayInfoUser(CoursewarePlayInfoUserBean coursewarePlayInfoUser);

	/**
	 * 删除
	 * @param coursewarePlayInfoUserIds
	 * @return
	 */
	public int deleteCoursewarePlayInfoUser(String[] coursewarePlayInfoUserIds);

	/**
	 * 查询列表
	 * @param coursewarePlayInfoUserQuery
	 * @return
	 */
	public List<CoursewarePlayInfoUserBean> findCoursewarePlayInfoUserList(CoursewarePlayInfoUserQuery coursewarePlayInfoUserQuery);

	/**
	 * 根据ID查找对象
	 * @param coursewarePlayInfoUserId
	 * @return
	 */
	public CoursewarePlayInfoUserBean findCoursewarePlayInfoUserById(String coursewarePlayInfoUserId);
	
	/**
	 * Looks up one record from query criteria rather than from an id.
	 */
	public CoursewarePlayInfoUserBean findPlayInfoUser(CoursewarePlayInfoUserQuery playInfoUserQuery);
}
