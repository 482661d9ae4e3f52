/*
 * Implements the classification service by forwarding to the injected DAO. Saving replaces a
 * resource's records: it deletes all existing ones, then inserts each given item stamped with the
 * resource id. The two list methods pass their id straight through without checks.
 */
package org.solvera.components.resource.classify.service.imp;

import java.util.List;

import org.solvera.components.resource.classify.dao.IClassificationDao;
import org.solvera.components.resource.classify.entity.Classification;
import org.solvera.components.resource.classify.service.IClassificationService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.resource.classify.service.imp.ClassificationService")
public class ClassificationService implements
		IClassificationService {
	
	@Autowired
	@Qualifier("org.solvera.components.resource.classify.dao.IClassificationDao")
	private IClassificationDao classificationDao;
	
	@Override
	public void saveOrUpdateClassification(String resourceId,
			List<Classification> classificationList) throws Exception {
		// Both arguments must pass PropertyUtil's non-empty test. An empty list is rejected rather
		// than treated as clearing the records, so nothing is deleted in that case.
		if(!PropertyUtil.objectNotEmpty(resourceId) || !PropertyUtil.objectNotEmpty(classificationList))
			throw new Exception("ClassificationServiceImpl.saveOrUpdateClassification, Parameter is not complete ! resourceId:"
					+ resourceId + " classificationList:" + classificationList);
		//先删除后添加吧
		this.classificationDao.deleteClassificationByResourceId(resourceId);
		for(Classification classification : classificationList){
			// Each item's resource id is overwritten before insert, so any id the caller's objects
			// carried is ignored and the caller's list is modified in place.
			classification.setResourceId(resourceId);
			this.classificationDao.addClassification(classification);
		}
	}

	@Override
	public List<Classification> listClassificationByResourceId(String resourceId) throws Exception {
		return this.classificationDao.listClassificationByResourceId(resourceId);
	}

	@Override
	public List<Classification> findListClassificationByClassifyId(String calssifyId) {
		return classificationDao.findListClassificationByClassifyId(calssifyId);
	}

}
