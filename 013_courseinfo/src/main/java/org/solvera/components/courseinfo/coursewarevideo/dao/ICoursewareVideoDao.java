package org.solvera.components.courseinfo.coursewarevideo.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoBean;
import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoQuery;
import org.solvera.components.courseinfo.coursewarevideo.entity.CoursewareVideoEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 课件视频信息的数据访问服务接口
 */
@MybatisRepository("org.solvera.components.courseinfo.coursewarevideo.dao.ICoursewareVideoDao")
public interface ICoursewareVideoDao {
	/**
	 * 添加课件视频信息
	 * @param coursewareVideo 课件视频信息的实体对象
	 */
	public void addCoursewareVideo(CoursewareVideoEntity coursewareVideo);

	/**
	 * 修改课件视频信息
	 * @param coursewareVideo 课件视频信息的实体对象
	 */
	public int updateCoursewareVideo(CoursewareVideoEntity coursewareVideo);

	/**
	 * 根据课件视频信息ID数组批量删除课件视频信息
	 * @param coursewareVideoIds 课件视频信息ID数组
	 */
	public int deleteCoursewareVideo(@Param("ids") String[] coursewareVideoIds);

	/**
	 * 根据课件视频信息ID查询 课件视频信息
	 * @param coursewareVideoId 课件视频信息ID
	 * @return 课件视频信息的视图对象{@link org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoBean CoursewareVideoBean}
	 */
	public CoursewareVideoBean findCoursewareVideoById(@Param("id") String coursewareVideoId);

	/**
	 * 根据课件视频信息查询条件分页查询课件视频信息列表
	 * @param coursewareVideoQuery 课件视频信息的查询对象
	 * @return 课件视频信息的视图对象列表
	 */
	public List<CoursewareVideoBean> findCoursewareVideoListByPage(@Param("query") CoursewareVideoQuery coursewareVideoQuery);
}
