/*
 * Defines the service contract for a resource's classification records: replace the whole set for
 * one resource, list it by resource id, or list records by classify id.
 */
package org.solvera.components.resource.classify.service;

import java.util.List;

import org.solvera.components.resource.classify.entity.Classification;

public interface IClassificationService {

	/**
	 * 保存资源分类维度属性
	 * @throws Exception 
	 */
	void saveOrUpdateClassification(String resourceId,
			List<Classification> classificationList) throws Exception;

	List<Classification> listClassificationByResourceId(String resourceId) throws Exception;
	
	List<Classification> findListClassificationByClassifyId(String classifyId);
}
