/*
 * Converts beans to entities for the DAO and tells listeners on a CourseResourceChangeSubject
 * about added and deleted resources. Add inserts first and then sends action "create" with the
 * course and resource ids; delete sends action "delete" with the comma-joined row ids and only
 * then deletes. Update and both finds pass straight through to the DAO with no notice. The subject
 * is looked up from the Spring context on each call rather than injected.
 */
package org.solvera.components.gtclasses.facecourseresource.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.solvera.components.gtclasses.facecourseresource.bean.FaceCourseBasicResourceBean;
import org.solvera.components.gtclasses.facecourseresource.bean.FaceCourseBasicResourceQuery;
import org.solvera.components.gtclasses.facecourseresource.dao.IFaceCourseBasicResourceDao;
import org.solvera.components.gtclasses.facecourseresource.entity.FaceCourseBasicResourceEntity;
import org.solvera.components.gtclasses.facecourseresource.service.IFaceCourseBasicResourceService;
import org.solvera.components.gtclasses.subject.CourseResourceChangeSubject;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.facecourseresource.service.impl.FaceCourseBasicResourceServiceImpl")
public class FaceCourseBasicResourceServiceImpl implements IFaceCourseBasicResourceService {

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.facecourseresource.dao.IFaceCourseBasicResourceDao")
	private IFaceCourseBasicResourceDao faceCourseBasicResourceDao;

	@Override
	public FaceCourseBasicResourceBean addFaceCourseBasicResource(FaceCourseBasicResourceBean faceCourseResource) {
		// The entity is a fresh object from the bean, and the insert and the returned bean both
		// work on that entity, not on the caller's bean.
		FaceCourseBasicResourceEntity faceCourseBasicResourceEntity = faceCourseResource.toEntity();
		faceCourseBasicResourceDao.addFaceCourseBasicResource(faceCourseBasicResourceEntity);
		// Built after the insert, so whatever the insert set on the entity appears in the returned
		// bean and in the notice below.
		FaceCourseBasicResourceBean resourceBean = new FaceCourseBasicResourceBean(faceCourseBasicResourceEntity);
		// 通知各个事件监听者
		Map<String, String> noticeMap = new HashMap<String, String>();
		noticeMap.put("action", "create");
		// Listeners read these map keys by name; the create notice carries the course id and the
		// basic resource id, not the new row's id.
		noticeMap.put("courseId", resourceBean.getFaceCourseId());
		noticeMap.put("resourceId", resourceBean.getResourceId());
		// Fetched from the Spring context at call time instead of being held in an injected field.
		CourseResourceChangeSubject courseResourceChangeSubject = SpringBeanUtils.getBean(CourseResourceChangeSubject.class);
		courseResourceChangeSubject.notifyListeners(noticeMap);
		return resourceBean;
	}

	@Override
	public int updateFaceCourseBasicResource(FaceCourseBasicResourceBean faceCourseResource) {
		// No change notice is sent here; only add and delete notify listeners.
		return faceCourseBasicResourceDao.updateFaceCourseBasicResource(faceCourseResource.toEntity());
	}

	@Override
	public int deleteFaceCourseBasicResource(String[] faceCourseResourceIds) {
		// 通知各个事件监听者
		Map<String, String> noticeMap = new HashMap<String, String>();
		noticeMap.put("action", "delete");
		// Example: ids {"a1","b2"} become "a1,b2"; unlike the create notice, listeners get the row
		// ids and no course id.
		noticeMap.put("courseResourceIds", StringUtils.join(faceCourseResourceIds,","));
		CourseResourceChangeSubject courseResourceChangeSubject = SpringBeanUtils.getBean(CourseResourceChangeSubject.class);
		// Listeners run before the delete, so the rows still exist while they handle the notice,
		// and they are told even if the delete below then fails.
		courseResourceChangeSubject.notifyListeners(noticeMap);
		return faceCourseBasicResourceDao.deleteFaceCourseBasicResource(faceCourseResourceIds);
	}

	@Override
	public List<FaceCourseBasicResourceBean> findFaceCourseBasicResourceList(FaceCourseBasicResourceQuery faceCourseResourceQuery) {
		// The query is passed unchanged and the DAO binds it under the name "query".
		return faceCourseBasicResourceDao.findFaceCourseBasicResourceListByPage(faceCourseResourceQuery);
	}

	@Override
	public FaceCourseBasicResourceBean findFaceCourseBasicResourceById(String faceCourseResourceId) {
		return faceCourseBasicResourceDao.findFaceCourseBasicResourceById(faceCourseResourceId);
	}
}
