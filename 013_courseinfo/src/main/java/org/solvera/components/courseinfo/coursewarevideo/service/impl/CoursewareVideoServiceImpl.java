/*
 * Service layer for courseware video records that unwraps beans into entities and forwards every
 * call to the DAO injected by its qualifier name. Nothing here validates input or reshapes
 * results, so counts, lists and lookups pass back as the DAO gives them.
 */
package org.solvera.components.courseinfo.coursewarevideo.service.impl;

import java.util.List;

import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoBean;
import org.solvera.components.courseinfo.coursewarevideo.bean.CoursewareVideoQuery;
import org.solvera.components.courseinfo.coursewarevideo.dao.ICoursewareVideoDao;
import org.solvera.components.courseinfo.coursewarevideo.entity.CoursewareVideoEntity;
import org.solvera.components.courseinfo.coursewarevideo.service.ICoursewareVideoService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 课件视频信息的服务层实现类
 */
@Service("org.solvera.components.courseinfo.coursewarevideo.service.impl.CoursewareVideoServiceImpl")
public class CoursewareVideoServiceImpl implements ICoursewareVideoService {
	/**
	 * 课件视频信息的数据访问对象
	 * {@link org.solvera.components.courseinfo.coursewarevideo.dao.ICoursewareVideoDao ICoursewareVideoDao}
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarevideo.dao.ICoursewareVideoDao")
	private ICoursewareVideoDao coursewareVideoDao;

	/**
	 * 添加课件视频信息
	 * @param coursewareVideo 课件视频信息的视图对象CoursewareVideoBean
	 */
	@Override
	public CoursewareVideoBean addCoursewareVideo(CoursewareVideoBean coursewareVideo) {
		// This is the bean's own wrapped entity, not a copy, so the DAO works on the caller's data
		// directly.
		CoursewareVideoEntity coursewareVideoEntity = coursewareVideo.toEntity();
		coursewareVideoDao.addCoursewareVideo(coursewareVideoEntity);
		// The returned bean wraps the very entity the DAO received, so it reflects that entity's
		// state after the insert call and shares it with the caller's bean.
		return new CoursewareVideoBean(coursewareVideoEntity);
	}

	/**
	 * 修改课件视频信息
	 * @param coursewareVideo 课件视频信息的视图对象CoursewareVideoBean
	 */
	@Override
	public int updateCoursewareVideo(CoursewareVideoBean coursewareVideo) {
		// Returns the DAO's affected-row count unchanged; zero means no row was updated.
		return coursewareVideoDao.updateCoursewareVideo(coursewareVideo.toEntity());
	}

	/**
	 * 根据课件视频信息ID数组，删除课件视频信息
	 * @param coursewareVideoIds 课件视频信息ID数组
	 * @return 返回影响行数
	 */
	@Override
	public int deleteCoursewareVideo(String[] coursewareVideoIds) {
		// The ID array reaches the DAO under the parameter name ids, and the returned count is the
		// number of rows removed.
		return coursewareVideoDao.deleteCoursewareVideo(coursewareVideoIds);
	}

	/**
	 * 根据课件视频信息的查询条件查询课件视频信息列表
	 * @param coursewareVideoQuery 课件视频信息的查询对象
	 * @return 课件视频信息的视图对象列表
	 */
	@Override
	public List<CoursewareVideoBean> findCoursewareVideoList(CoursewareVideoQuery coursewareVideoQuery) {
		// Paging is left to the DAO method and the query object's fields; nothing here reads or
		// changes them.
		return coursewareVideoDao.findCoursewareVideoListByPage(coursewareVideoQuery);
	}

	/**
	 * 根据课件视频信息的ID查询课件视频信息
	 * @param coursewareVideoId 课件视频信息的ID
	 * @return 课件视频信息的视图对象
	 */
	@Override
	public CoursewareVideoBean findCoursewareVideoById(String coursewareVideoId){
		return coursewareVideoDao.findCoursewareVideoById(coursewareVideoId);
	}
}
