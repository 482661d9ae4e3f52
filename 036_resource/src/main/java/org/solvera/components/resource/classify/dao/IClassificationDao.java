/*
 * Declares persistence operations for classification records, registered under a repository name
 * equal to the interface's qualified name, which the service uses as its injection qualifier.
 */
package org.solvera.components.resource.classify.dao;

import java.util.List;

import org.solvera.components.resource.classify.entity.Classification;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.resource.classify.dao.IClassificationDao")
public interface IClassificationDao {

	void deleteClassificationByResourceId(String resourceId);

	void addClassification(Classification classification);

	List<Classification> listClassificationByResourceId(String resourceId);
	
	List<Classification> findListClassificationByClassifyId(String classifyId);
}
