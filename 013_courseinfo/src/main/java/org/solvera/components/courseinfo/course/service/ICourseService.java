/*
 * Service contract for courses whose method names and signatures largely match ICourseDao. Its
 * methods take a CourseQuery filter or a Course entity and return CourseBean views. It adds
 * operations the mapper lacks: partial updates through CourseBasic, CourseImage and CourseContent,
 * overloads without a user id, label id or extra string, a growth figure, and page-view recording.
 * Three methods declare throws Exception, so callers must catch or propagate it.
 */
package org.solvera.components.courseinfo.course.service;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.course.bean.CourseBasic;
import org.solvera.components.courseinfo.course.bean.CourseBean;
import org.solvera.components.courseinfo.course.bean.CourseContent;
import org.solvera.components.courseinfo.course.bean.CourseCountBean;
import org.solvera.components.courseinfo.course.bean.CourseImage;
import org.solvera.components.courseinfo.course.bean.CourseQuery;
import org.solvera.components.courseinfo.course.bean.CourseSolution;
import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;

public interface ICourseService {
	/**
	 * 
	 * 功能描述：添加课程信息
	 *
	 * @param course
	 */
	public void addCourse(Course course);
	
	/**
	 * 
	 * 功能描述：分页查询课程信息列表
	 *
	 * @param query
	 * @return
	 */
	public List<CourseBean> listCourseByPage(CourseQuery query);
	
	public List<CourseBean> findMobileCourseByPage(@Param("query")CourseQuery query);
	
	public CourseBean getCourseById(String courseId);
	
	public int updateCourse(Course course);
	
	public int updateCourseBasic(CourseBasic courseBasic);
	
	public int updateCourseImage(CourseImage courseImage);
	
	/**
	 * ICourseDao offers a single updateState(CourseQuery), while this contract splits active and
	 * publish state into two methods over the same query type.
	 */
	public int updateActiveState(CourseQuery courseQuery);
	
	public int updatePublishState(CourseQuery courseQuery);
	
	public List<CourseBean> portalListCourseByPage(CourseQuery courseQuery);
	
	public int updateCourseContent(CourseContent courseContent) throws Exception;
	
	public CourseSolution getCourseSolution(CourseQuery courseQuery);
	
	public List<CourseBean> findCourseByLabelCode(CourseQuery query);
	/**
	 * 功能描述: 标签相关课程列表
	 * 
	 * @param courseQuery
	 * @return
	 */
	public List<CourseBean> findLabelCourseByPage(CourseQuery courseQuery);
	/**
	 * 功能描述: 最新课程列表
	 * 
	 * @param courseQuery
	 * @return
	 */
	public List<CourseBean> findCourseNew(CourseQuery courseQuery);
	/**
	 * 功能描述: 最热课程
	 *
	 * @param courseQuery
	 * @return
	 */
	public List<CourseBean> findCourseHot(CourseQuery courseQuery);
	/**
	 * 功能描述: 相关课程列表
	 *
	 * @param courseQuery
	 * @param userId
	 * @return
	 */
	public List<CourseBean> findCourseRelated(CourseQuery courseQuery,String userId);
	/**
	 * 功能描述: 相关课程列表
	 *
	 * @param courseQuery
	 * @return
	 */
	public List<CourseBean> findCourseRelated(CourseQuery courseQuery);
	/**
	 * 功能描述：修改学习人数
	 *
	 * @param courseQuery
	 * @return
	 */
	public int updateStudyCount(CourseQuery courseQuery);
	/**
	 *  功能描述：修改浏览次数
	 *
	 * @param courseId
	 * @return
	 */
	public int updateBrowseCount(String courseId);
	/**
	 *  功能描述：获取相应的数据增长量，以天为计算规则
	 *
	 * @param courseId
	 * @param msgTime
	 * @return
	 */
	public Float getCourseIncrease(String courseId,String msgTime);
	
	public List<CourseBean> listCourseNotThoseByPage(CourseQuery query);
	
	/**
	 * This no-argument form has no ICourseDao counterpart, because the mapper only offers
	 * findListYear with a labelId.
	 */
	public List<String> findListYear();
	
	public List<String> findListYear(@Param("labelId")String labelId);
	
	public Long findCourseCount(String courseProp);
	
	public List<CourseBean> portalListCourseByPage(CourseQuery query, String param);
	
	public CourseCountBean findCountBean(String courseType);
	/**
	 * 
	 * 功能描述：查询我的课程列表
	 *
	 * @param query
	 * @return
	 */
	public List<CourseBean> findTeacherCourseList(CourseQuery query);

    /**
     * 功能描述：按课程名称查询同名课程
     *
     * @param courseName
     * @return
     */
	List<String> findTheSameCourseByCourseName(String courseName);
	
	CourseBean findCourseByCoursewareId(String coursewareId);

	/**
	 * The map goes from String to String, and the keys it must carry are not fixed by the
	 * signature. ICourseDao has no method of this name.
	 */
	public void addCoursePv(Map<String, String> map);


	/**
	 * 功能描述：保存课程信息
	 * @param courseBasic
	 * @param currAuthUser
	 */
    void addOrUpdateCourseBasic(CourseBasic courseBasic, SwbAuthUser currAuthUser) throws Exception;

	/**
	 * Declares throws Exception, unlike the mapper method of the same name, which returns the
	 * deleted-row count. The draft check in findDraftCourseIdsByIds is described as a guard over
	 * the same ids.
	 */
	int deleteCourseByIds(String[] ids) throws Exception;

	/**
	 *
	 * 功能描述：校验被删除课程里是否有半成品课程，有则不删除
	 * @param ids
	 * @return
	 */
	List<String> findDraftCourseIdsByIds(String[] ids);
}
