/*
 * A MyBatis mapper interface for class learning-resource rows; the SQL is bound by the name given
 * in @MybatisRepository. Each @Param value is the name the mapper statements use. Update and
 * delete calls return the number of affected rows.
 */
package org.solvera.components.gtclasses.learnresource.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.learnresource.bean.ClassLearnResourceBean;
import org.solvera.components.gtclasses.learnresource.bean.ClassLearnResourceQuery;
import org.solvera.components.gtclasses.learnresource.entity.ClassLearnResourceEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.learnresource.dao.IClassLearnResourceDao")
public interface IClassLearnResourceDao {
	
	/**
	 * Takes the entity itself, so anything the insert statement writes back onto the parameter
	 * object ends up in that entity.
	 */
	public void addClassLearnResource(ClassLearnResourceEntity classLearnResource);
	
	public int updateClassLearnResource(ClassLearnResourceEntity classLearnResource);
	
	/**
	 * The whole array is bound as "ids", so a single statement deletes all the listed rows.
	 */
	public int deleteClassLearnResource(@Param("ids") String[] ids);
	
	public int deleteLearnResourceByCourse(@Param("resourceId") String resourceId,@Param("courseId") String courseId);
	
	public int deleteLearnResourceByClassId(String classId);
	
	public ClassLearnResourceBean findClassLearnResourceById(@Param("id") String id);
	
	/**
	 * The query object is bound as "query", so its filters are reached as query.field in the SQL.
	 */
	public List<ClassLearnResourceBean> findClassLearnResourceListByPage(@Param("query") ClassLearnResourceQuery query);
}
