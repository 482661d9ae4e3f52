/*
 * Implements the play-info user service as a thin layer over the injected DAO. Writes turn the
 * bean into its entity with toEntity before calling the DAO, while reads pass the query or id
 * straight through and return the DAO's beans unchanged. No method adds validation, transactions
 * or caching of its own, so the DAO's results and exceptions reach callers as they are.
 */
package org.solvera.components.courseinfo.userplaydetail.service.impl;

import java.util.List;

import org.solvera.components.courseinfo.userplaydetail.bean.CoursewarePlayInfoUserBean;
import org.solvera.components.courseinfo.userplaydetail.bean.CoursewarePlayInfoUserQuery;
import org.solvera.components.courseinfo.userplaydetail.dao.ICoursewarePlayInfoUserDao;
import org.solvera.components.courseinfo.userplaydetail.entity.CoursewarePlayInfoUserEntity;
import org.solvera.components.courseinfo.userplaydetail.service.ICoursewarePlayInfoUserService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.userplaydetail.service.impl.CoursewarePlayInfoUserServiceImpl")
public class CoursewarePlayInfoUserServiceImpl implements ICoursewarePlayInfoUserService {

	/**
	 * The qualifier string must equal the name in the DAO's MybatisRepository annotation for this
	 * field to be injected.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.userplaydetail.dao.ICoursewarePlayInfoUserDao")
	private ICoursewarePlayInfoUserDao coursewarePlayInfoUserDao;
	
	

	
	@Override
	public CoursewarePlayInfoUserBean addCoursewarePlayInfoUser(
			CoursewarePlayInfoUserBean coursewarePlayInfoUser) {
		
		// This is the bean's own entity, not a copy, so the caller's bean and the returned bean
		// share it.
		CoursewarePlayInfoUserEntity coursewarePlayInfoUserEntity = coursewarePlayInfoUser.toEntity();
		coursewarePlayInfoUserDao.addCoursewarePlayInfoUser(coursewarePlayInfoUserEntity);
		// Wraps the same entity that was given to the DAO, so any value the insert writes into it
		// shows through both the returned bean and the original one.
		return new CoursewarePlayInfoUserBean(coursewarePlayInfoUserEntity);
	}

	@Override
	public int updateCoursewarePlayInfoUser(
			CoursewarePlayInfoUserBean coursewarePlayInfoUser) {
		// The int count from the DAO is returned unchanged.
		return coursewarePlayInfoUserDao.updateCoursewarePlayInfoUser(coursewarePlayInfoUser.toEntity());
	}

	@Override
	public int deleteCoursewarePlayInfoUser(String[] coursewarePlayInfoUserIds) {
		return coursewarePlayInfoUserDao.deleteCoursewarePlayInfoUser(coursewarePlayInfoUserIds);
	}

	@Override
	public List<CoursewarePlayInfoUserBean> findCoursewarePlayInfoUserList(CoursewarePlayInfoUserQuery coursewarePlayInfoUserQuery) {
		// The list method maps to the DAO's ByPage query, so paging follows whatever the query
		// object carries.
		return coursewarePlayInfoUserDao.findCoursewarePlayInfoUserListByPage(coursewarePlayInfoUserQuery);
	}

	@Override
	public CoursewarePlayInfoUserBean findCoursewarePlayInfoUserById(String coursewarePlayInfoUserId) {
		return coursewarePlayInfoUserDao.findCoursewarePlayInfoUserById(coursewarePlayInfoUserId);
	}

	@Override
	public CoursewarePlayInfoUserBean findPlayInfoUser(CoursewarePlayInfoUserQuery playInfoUserQuery) {
		// Passes the query to the DAO's single-record lookup and returns its bean, or whatever the
		// DAO yields when nothing matches.
		return coursewarePlayInfoUserDao.findPlayInfoUser(playInfoUserQuery);
	}

	
	
	
	
	
}
