/*
 * MyBatis mapper for the course table, bound through the MybatisRepository annotation by its fully
 * qualified interface name. Writes take a Course entity, while reads return CourseBean views,
 * mostly filtered by a shared CourseQuery. Several paged lists take that query under the @Param
 * name query. Update and delete methods return affected-row counts, so a result of 0 means no row
 * matched.
 */
package org.solvera.components.courseinfo.course.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.course.bean.CourseBean;
import org.solvera.components.courseinfo.course.bean.CourseCountBean;
import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.courseinfo.course.dao.ICourseDao")
public interface ICourseDao {
	/**
	 * 功能描述：增加课程表
	 * @param course
	 */
	public void addCourse(Course course);
	/**
	 * 功能描述：查询课程表列表
	 * @param query
	 * @return
	 */
	public List<CourseBean> listCourseByPage(CourseQuery query);
	
	public CourseBean getCourseById(String courseId);
	
	/**
	 * Returns the number of rows changed, so 0 tells the caller that nothing matched and nothing
	 * was written.
	 */
	public int updateCourse(Course course);
	
	/**
	 * 功能描述：更新课程表的状态
	 * @param query
	 */
	public int updateState(CourseQuery query);
	/**
	 * 门户使用
	 * @param courseQuery
	 * @return
	 */
	List<CourseBean> portalListCourseByPage(CourseQuery courseQuery);
	
	public List<CourseBean> findMobileCourseByPage(@Param("query")CourseQuery query);
	
	/**
	 * 功能描述：课程门户使用
	 * @param query
	 * @return
	 */
	List<CourseBean> findCourseByLabelCode(CourseQuery query);
	/**
	 * 功能描述：标签相关课程列表
	 * @param courseQuery
	 * @return
	 */
	List<CourseBean> findLabelCourseByPage(@Param("query")CourseQuery courseQuery);
	/**
	 * 功能描述：最新课程列表
	 * @param courseQuery
	 * @return
	 */
	List<CourseBean> findCourseNew(CourseQuery courseQuery);
	
	/**
	 * 功能描述：热门课程列表
	 * @param courseQuery
	 * @return
	 */
	List<CourseBean> 	findCourseHot(CourseQuery courseQuery);
	/**
	 * 功能描述：相关课程列表
	 * @param courseQuery
	 * @return
	 */
	List<CourseBean> findCourseRelated(CourseQuery courseQuery);
	
	List<CourseBean> findCourseRelatedByPage(@Param("query")CourseQuery courseQuery);
	
	public int updateStudyCount(CourseQuery courseQuery);
	
	public int updateBrowseCount(String courseId);
	
	public List<CourseBean> listCourseNotThoseByPage(CourseQuery query);
	
	public List<String> findListYear(@Param("labelId")String labelId);
	
	public Long findCourseCount(@Param("courseProp")String courseProp);
	
	public CourseCountBean findCountBean(@Param("courseType")String courseType);
	
	/**
	 * 
	 * 功能描述：查询我的课程列表
	 *
	 * @param query
	 * @return
	 */
	public List<CourseBean> findTeacherCourseByPage(@Param("query")CourseQuery query);

    /**
     * 功能描述：按课程名称查询同名课程
     *
     * @param courseName
     * @return
     */
	public List<String> findTheSameCourseByCourseName(@Param("courseName")String courseName);
	
	CourseBean findCourseByCoursewareId(@Param("coursewareId")String coursewareId);

	/**
	 * The array is bound under the name ids, and the result is the count of deleted rows. Per the
	 * comment on findDraftCourseIdsByIds, the same ids are checked for draft courses beforehand.
	 */
	int deleteCourseByIds(@Param("ids")String[] ids) ;

	/**
	 *
	 * 功能描述：校验被删除课程里是否有半成品课程，有则不删除
	 * @param ids
	 * @return
	 */
	List<String> findDraftCourseIdsByIds(@Param("ids")String[] ids);
}
