/*
 * MyBatis mapper for play detail records. Write calls take entities and read calls return beans.
 * The @Param names "ids", "id" and "query" are the names the mapped statements must use.
 */
package org.solvera.components.courseinfo.playdetail.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.playdetail.bean.CoursewarePlayDetailinfoBean;
import org.solvera.components.courseinfo.playdetail.bean.CoursewarePlayDetailinfoQuery;
import org.solvera.components.courseinfo.playdetail.entity.CoursewarePlayDetailinfoEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.courseinfo.playdetail.dao.ICoursewarePlayDetailinfoDao")
public interface ICoursewarePlayDetailinfoDao {
	void addCoursewarePlayDetailinfo(CoursewarePlayDetailinfoEntity coursewarePlayDetailinfoEntity);
	/**
	 * Returns the number of rows updated.
	 */
	int updateCoursewarePlayDetailinfo(CoursewarePlayDetailinfoEntity coursewarePlayDetailinfoEntity);
	/**
	 * The whole id array is bound as "ids", so one call can delete several records.
	 */
	int deleteCoursewarePlayDetailinfo(@Param("ids")String[] coursewarePlayDetailinfoIds);
	/**
	 * The id is passed as a String even though the entity's id is an Integer, so callers convert
	 * it first.
	 */
	CoursewarePlayDetailinfoBean findCoursewarePlayDetailinfoById(@Param("id")String coursewarePlayDetailinfoId);
	List<CoursewarePlayDetailinfoBean> findCoursewarePlayDetailinfoListByPage(@Param("query")CoursewarePlayDetailinfoQuery coursewarePlayDetailinfoQuery);
}
