/*
 * Keeps the classifications linked to one resource by replacing the whole set on each save, and
 * passes lookups straight to IClassificationDao. The same injected DAO serves all three methods,
 * and this class holds no state of its own.
 */
package org.solvera.components.gtresource.classify.service.imp;

import java.util.List;

import org.solvera.components.gtresource.classify.dao.IClassificationDao;
import org.solvera.components.gtresource.classify.entity.Classification;
import org.solvera.components.gtresource.classify.service.IClassificationService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtresource.classify.service.imp.ClassificationService")
public class ClassificationService implements IClassificationService {
	
	@Autowired
	@Qualifier("org.solvera.components.gtresource.classify.dao.IClassificationDao")
	private IClassificationDao classificationDao;

	@Override
	public void saveOrUpdateClassification(String resourceId, List<Classification> classificationList) throws Exception {
		// PropertyUtil.objectNotEmpty decides whether the arguments count as present. A null or
		// rejected id or list fails here before any row is deleted, so a bad call leaves the
		// existing links in place.
		if(!PropertyUtil.objectNotEmpty(resourceId) || !PropertyUtil.objectNotEmpty(classificationList)){
			throw new Exception("ClassificationServiceImpl.saveOrUpdateClassification, Parameter is not complete ! resourceId:"+resourceId+" classificationList:"+classificationList);
		}
		
		//删除关联分类
		classificationDao.deleteClassificationByResourceId(resourceId);
		//添加关联分类
		for(Classification classification : classificationList){
			// Each passed entity has its resourceId overwritten, so the caller's objects change,
			// and a row whose id named another resource is stored under this one.
			classification.setResourceId(resourceId);
			// Inserts run only after the delete above. Reversing the order would wipe the rows
			// just added.
			classificationDao.addClassification(classification);
		}
	}
	

	@Override
	public List<Classification> listClassificationByResourceId(String resourceId) throws Exception {
		return classificationDao.listClassificationByResourceId(resourceId);
	}
	
	@Override
	public List<Classification> findListClassificationByClassifyId(String calssifyId) {
		return classificationDao.findListClassificationByClassifyId(calssifyId);
	}
}
