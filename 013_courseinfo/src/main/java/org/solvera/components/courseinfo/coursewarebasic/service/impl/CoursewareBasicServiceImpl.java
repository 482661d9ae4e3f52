/*
 * Service layer for basic courseware records that unwraps beans into entities and forwards every
 * call to the DAO injected by its qualifier name. No method adds checks or mapping of its own, so
 * counts, lists and lookups come back exactly as the DAO returns them.
 */
package org.solvera.components.courseinfo.coursewarebasic.service.impl;

import java.util.List;

import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicBean;
import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicQuery;
import org.solvera.components.courseinfo.coursewarebasic.dao.ICoursewareBasicDao;
import org.solvera.components.courseinfo.coursewarebasic.entity.CoursewareBasicEntity;
import org.solvera.components.courseinfo.coursewarebasic.service.ICoursewareBasicService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 课件基础信息的服务层实现类
 */
@Service("org.solvera.components.courseinfo.coursewarebasic.service.impl.CoursewareBasicServiceImpl")
public class CoursewareBasicServiceImpl implements ICoursewareBasicService {
	/**
	 * 课件基础信息的数据访问对象
	 * {@link org.solvera.components.courseinfo.coursewarebasic.dao.ICoursewareBasicDao ICoursewareBasicDao}
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarebasic.dao.ICoursewareBasicDao")
	private ICoursewareBasicDao coursewareBasicDao;

	/**
	 * 添加课件基础信息
	 * @param coursewareBasic 课件基础信息的视图对象CoursewareBasicBean
	 */
	@Override
	public CoursewareBasicBean addCoursewareBasic(CoursewareBasicBean coursewareBasic) {
		// This is the bean's own wrapped entity, not a copy, so the DAO works on the caller's data
		// directly.
		CoursewareBasicEntity coursewareBasicEntity = coursewareBasic.toEntity();
		coursewareBasicDao.addCoursewareBasic(coursewareBasicEntity);
		// The new bean wraps the same entity the DAO received, so it shows whatever that entity
		// holds after the insert call, and the caller's bean shares that instance too.
		return new CoursewareBasicBean(coursewareBasicEntity);
	}

	/**
	 * 修改课件基础信息
	 * @param coursewareBasic 课件基础信息的视图对象CoursewareBasicBean
	 */
	@Override
	public int updateCoursewareBasic(CoursewareBasicBean coursewareBasic) {
		// Returns the DAO's affected-row count unchanged; zero means no row was updated.
		return coursewareBasicDao.updateCoursewareBasic(coursewareBasic.toEntity());
	}

	/**
	 * 根据课件基础信息ID数组，删除课件基础信息
	 * @param coursewareBasicIds 课件基础信息ID数组
	 * @return 返回影响行数
	 */
	@Override
	public int deleteCoursewareBasic(String[] coursewareBasicIds) {
		// The ID array reaches the DAO under the parameter name ids, and the returned count is the
		// number of rows removed.
		return coursewareBasicDao.deleteCoursewareBasic(coursewareBasicIds);
	}

	/**
	 * 根据课件基础信息的查询条件查询课件基础信息列表
	 * @param coursewareBasicQuery 课件基础信息的查询对象
	 * @return 课件基础信息的视图对象列表
	 */
	@Override
	public List<CoursewareBasicBean> findCoursewareBasicList(CoursewareBasicQuery coursewareBasicQuery) {
		// Paging is left to the DAO method and the query object's fields; nothing here reads or
		// changes them.
		return coursewareBasicDao.findCoursewareBasicListByPage(coursewareBasicQuery);
	}

	/**
	 * 根据课件基础信息的ID查询课件基础信息
	 * @param coursewareBasicId 课件基础信息的ID
	 * @return 课件基础信息的视图对象
	 */
	@Override
	public CoursewareBasicBean findCoursewareBasicById(String coursewareBasicId){
		return coursewareBasicDao.findCoursewareBasicById(coursewareBasicId);
	}
}
