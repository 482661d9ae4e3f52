/*
 * Declares the MyBatis mapper operations for play-info user records. Writes take the entity, while
 * reads return beans. It is registered under its fully-qualified name, and the service's qualifier
 * must match that exact string.
 */
package org.solvera.components.courseinfo.userplaydetail.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.userplaydetail.bean.CoursewarePlayInfoUserBean;
import org.solvera.components.courseinfo.userplaydetail.bean.CoursewarePlayInfoUserQuery;
import org.solvera.components.courseinfo.userplaydetail.entity.CoursewarePlayInfoUserEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * This name is the lookup key used by the service's Qualifier; renaming one without the other
 * breaks injection.
 */
@MybatisRepository("org.solvera.components.courseinfo.userplaydetail.dao.ICoursewarePlayInfoUserDao")
public interface ICoursewarePlayInfoUserDao {

	public void addCoursewarePlayInfoUser(
			CoursewarePlayInfoUserEntity coursewarePlayInfoUserEntity);

	/**
	 * Returns the int the mapper yields for the update.
	 */
	public int updateCoursewarePlayInfoUser(
			CoursewarePlayInfoUserEntity coursewarePlayInfoUserEntity);

	/**
	 * The id array is bound under the name ids, and the returned int is passed straight up by the
	 * service.
	 */
	public int deleteCoursewarePlayInfoUser(
			@Param("ids") String[] coursewarePlayInfoUserIds);

	public CoursewarePlayInfoUserBean findCoursewarePlayInfoUserById(
			@Param("id") String coursewarePlayInfoUserId);

	public List<CoursewarePlayInfoUserBean> findCoursewarePlayInfoUserListByPage(
			@Param("query") CoursewarePlayInfoUserQuery coursewarePlayInfoUserQuery);
	
	/**
	 * Unlike the paged query, this parameter carries no Param name and returns a single bean.
	 */
	public CoursewarePlayInfoUserBean findPlayInfoUser(CoursewarePlayInfoUserQuery playInfoUserQuery);
}
