package org.solvera.components.courseinfo.coursewarevideo.service;

import java.util.List;

import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoBean;
import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoQuery;

/**
 * 课件视频信息的服务层接口
 */
@Deprecated
public interface ICoursewareVideoService {
	/**
	 * 添加课件视频信息
	 * @param coursewareVideo 课件视频信息的视图对象CoursewareVideoBean
	 */
	public CoursewareVideoBean addCoursewareVideo(CoursewareVideoBean coursewareVideo);

	/**
	 * 修改课件视频信息
	 * @param coursewareVideo 课件视频信息的视图对象CoursewareVideoBean
	 */
	public int updateCoursewareVideo(CoursewareVideoBean coursewareVideo);

	/**
	 * 根据课件视频信息ID数组，删除课件视频信息
	 * @param coursewareVideoIds 课件视频信息ID数组
	 * @return 返回影响行数
	 */
	public int deleteCoursewareVideo(String[] coursewareVideoIds);

	/**
	 * 根据课件视频信息的查询条件查询课件视频信息列表
	 * @param coursewareVideoQuery 课件视频信息的查询对象
	 * @return 课件视频信息的视图对象列表
	 */
	public List<CoursewareVideoBean> findCoursewareVideoList(CoursewareVideoQuery coursewareVideoQuery);

	/**
	 * 根据课件视频信息的ID查询课件视频信息
	 * @param coursewareVideoId 课件视频信息的ID
	 * @return 课件视频信息的视图对象{@link org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoBean}
	 */
	public CoursewareVideoBean findCoursewareVideoById(String coursewareVideoId);
}
