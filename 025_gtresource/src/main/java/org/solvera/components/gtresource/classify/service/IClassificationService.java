package org.solvera.components.gtresource.classify.service;

import java.util.List;

import org.solvera.components.gtresource.classify.entity.Classification;

/**
 * Links resources to course classifications. Saving replaces every existing link for the resource
 * rather than merging with it.
 */
public interface IClassificationService {
	/**
	 * 保存课程关联
	 * @param resourceId
	 * @param classificationList
	 * @throws Exception
	 */
	public void saveOrUpdateClassification(String resourceId, List<Classification> classificationList) throws Exception;
	
	/**
	 * 根据资源ID查找关联课程
	 * @param resourceId
	 * @return 返回关联课程列表
	 * @throws Exception
	 */
	public List<Classification> listClassificationByResourceId(String resourceId) throws Exception;

	/**
	 * 通过课程分类找关联资源
	 * @param calssifyId
	 * @return
	 */
	public List<Classification> findListClassificationByClassifyId(String calssifyId);

}
