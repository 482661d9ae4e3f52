package org.solvera.components.courseinfo.coursewarebasic.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicBean;
import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicQuery;
import org.solvera.components.courseinfo.coursewarebasic.entity.CoursewareBasicEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 课件基础信息的数据访问服务接口
 */
@MybatisRepository("org.solvera.components.courseinfo.coursewarebasic.dao.ICoursewareBasicDao")
public interface ICoursewareBasicDao {
	/**
	 * 添加课件基础信息
	 * @param coursewareBasic 课件基础信息的实体对象
	 */
	public void addCoursewareBasic(CoursewareBasicEntity coursewareBasic);

	/**
	 * 修改课件基础信息
	 * @param coursewareBasic 课件基础信息的实体对象
	 */
	public int updateCoursewareBasic(CoursewareBasicEntity coursewareBasic);

	/**
	 * 根据课件基础信息ID数组批量删除课件基础信息
	 * @param coursewareBasicIds 课件基础信息ID数组
	 */
	public int deleteCoursewareBasic(@Param("ids") String[] coursewareBasicIds);

	/**
	 * 根据课件基础信息ID查询 课件基础信息
	 * @param coursewareBasicId 课件基础信息ID
	 * @return 课件基础信息的视图对象{@link org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicBean CoursewareBasicBean}
	 */
	public CoursewareBasicBean findCoursewareBasicById(@Param("id") String coursewareBasicId);

	/**
	 * 根据课件基础信息查询条件分页查询课件基础信息列表
	 * @param coursewareBasicQuery 课件基础信息的查询对象
	 * @return 课件基础信息的视图对象列表
	 */
	public List<CoursewareBasicBean> findCoursewareBasicListByPage(@Param("query") CoursewareBasicQuery coursewareBasicQuery);
}
