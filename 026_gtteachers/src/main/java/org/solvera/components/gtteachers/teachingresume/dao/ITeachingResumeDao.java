/*
 * MyBatis mapper for teaching resume rows. Writes take the entity and reads return the bean
 * wrapper. The @Param names ids, id and query are the names the mapped SQL statements must refer
 * to.
 */
package org.solvera.components.gtteachers.teachingresume.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtteachers.teachingresume.bean.TeachingResumeBean;
import org.solvera.components.gtteachers.teachingresume.bean.TeachingResumeQuery;
import org.solvera.components.gtteachers.teachingresume.entity.TeachingResumeEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository(value = "org.solvera.components.gtteachers.teachingresume.dao.ITeachingResumeDao")
public interface ITeachingResumeDao {
	void addTeachingResume(TeachingResumeEntity teachingResumeEntity);
	/**
	 * The int results follow MyBatis' convention of returning affected-row counts.
	 */
	int updateTeachingResume(TeachingResumeEntity teachingResumeEntity);
	int deleteTeachingResume(@Param("ids") String[] ids);
	TeachingResumeBean findTeachingResumeById(@Param("id") String id);
	List<TeachingResumeBean> findTeachingResumeListByPage(@Param("query") TeachingResumeQuery query);
}
