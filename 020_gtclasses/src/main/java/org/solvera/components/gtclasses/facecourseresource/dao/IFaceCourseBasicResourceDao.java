/*
 * Declares the MyBatis mapper calls for face course resource rows: insert from an entity, update
 * and delete that return a count, a lookup of one bean by id, and a list of beans for a query
 * object. The @Param names ("ids", "id", "query") are the keys the mapped statements use to reach
 * the arguments, so renaming one changes the binding.
 */
package org.solvera.components.gtclasses.facecourseresource.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.facecourseresource.bean.FaceCourseBasicResourceBean;
import org.solvera.components.gtclasses.facecourseresource.bean.FaceCourseBasicResourceQuery;
import org.solvera.components.gtclasses.facecourseresource.entity.FaceCourseBasicResourceEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.facecourseresource.dao.IFaceCourseBasicResourceDao")
public interface IFaceCourseBasicResourceDao {
	/**
	 * 增加资源列表
	 */
	public void addFaceCourseBasicResource(FaceCourseBasicResourceEntity faceCourseResource);

	/**
	 * 修改资源列表
	 */
	public int updateFaceCourseBasicResource(FaceCourseBasicResourceEntity faceCourseResource);

	/**
	 * 删除资源列表
	 */
	public int deleteFaceCourseBasicResource(@Param("ids") String[] faceCourseResourceIds);

	/**
	 * 根据ID查询资源
	 */
	public FaceCourseBasicResourceBean findFaceCourseBasicResourceById(@Param("id") String faceCourseResourceId);

	/**
	 * 查询资源列表
	 */
	public List<FaceCourseBasicResourceBean> findFaceCourseBasicResourceListByPage(@Param("query") FaceCourseBasicResourceQuery faceCourseResourceQuery);

}
