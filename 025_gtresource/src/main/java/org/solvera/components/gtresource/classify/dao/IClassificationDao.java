/*
 * Declares the MyBatis mapper for links between a resource and its classifications, registered
 * under the same name that ClassificationService's @Qualifier uses to inject it. Callers delete
 * all rows for a resource, add rows one at a time, and list them by resource or by classify id.
 */
package org.solvera.components.gtresource.classify.dao;

import java.util.List;

import org.solvera.components.gtresource.classify.entity.Classification;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtresource.classify.dao.IClassificationDao")
public interface IClassificationDao {
	
	/**
	 * 通过资源ID删除课程关联
	 * @param resourceId
	 */
	public void deleteClassificationByResourceId(String resourceId);
	
	/**
	 * 添加课程关联
	 * @param classification
	 */
	public void addClassification(Classification classification);
	
	/**
	 * 通过资源Id查找关联课程
	 * @param resourceId
	 * @return
	 */
	public List<Classification> listClassificationByResourceId(String resourceId);

	/**
	 * 通过课程分类找关联资源
	 * @param classifyId
	 * @return
	 */
	public List<Classification> findListClassificationByClassifyId(String classifyId);
}
