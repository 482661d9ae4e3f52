/*
 * Keeps classes' learning resources in step with changes to face-to-face course resources. update
 * reads an action from the notification map and dispatches on it. create copies one new resource
 * into each class linked to the course, and delete removes resources listed by course-resource
 * ids. link copies all of a course's resources into newly linked classes, and deletelist clears
 * one class's resources. All writes go through classLearnResourceService, while the face course
 * services are used only for lookups.
 */
package org.solvera.components.gtclasses.observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourse;
import org.solvera.components.gtclasses.facecourse.bean.ClassFaceCourseResult;
import org.solvera.components.gtclasses.facecourse.service.IClassFaceCourseService;
import org.solvera.components.gtclasses.facecourseevaluate.FaceCourseEvaluateQuery;
import org.solvera.components.gtclasses.facecourseresource.bean.FaceCourseBasicResourceBean;
import org.solvera.components.gtclasses.facecourseresource.bean.FaceCourseBasicResourceQuery;
import org.solvera.components.gtclasses.facecourseresource.service.IFaceCourseBasicResourceService;
import org.solvera.components.gtclasses.learnresource.service.IClassLearnResourceService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 学习资源更新对相关班级的更新
 */
@SubjectDesc(beanid = "org.solvera.components.gtclasses.subject.CourseResourceChangeSubject")
@Component("org.solvera.components.gtclasses.observable.CourseResourceObservable")
public class CourseResourceObservable implements Observer {

	
	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.learnresource.service.impl.ClassLearnResourceServiceImpl")
	private IClassLearnResourceService classLearnResourceService;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.facecourseresource.service.impl.FaceCourseBasicResourceServiceImpl")
	private IFaceCourseBasicResourceService faceCourseBasicResourceService;

	
	
	@Autowired
	private IClassFaceCourseService classFaceCourseService;


	/**
	 * 根据action(create/delete/link/deletelist)同步班级的学习资源
	 */
	@Override
	public boolean update(Object obj)
	{
		// The payload must be a HashMap, and each action reads its own keys, so only the keys of
		// the chosen branch need to be present.
		Map<String, Object> map = (HashMap<String, Object>) obj;
		String courseId = (String) map.get("courseId");
		String resourceId = (String) map.get("resourceId");
		String courseResourceIds = (String)map.get("courseResourceIds");
		String method = (String) map.get("action");
		FaceCourseEvaluateQuery courseQuery = new FaceCourseEvaluateQuery();
		courseQuery.setQueryFaceCourseId(courseId);
		// A page size of -1 asks for every class linked to courseId rather than one page.
		courseQuery.setPageSize(-1);
		List<ClassFaceCourseResult> list = classFaceCourseService.findClassFaceCourseByPage(courseQuery);
		// A missing action is logged and reported as success. An unrecognised action matches no
		// branch and also returns true.
		if(!PropertyUtil.objectNotEmpty(method))
		{
			logger.info("method is null");
			return true;
		}
		if("create".equals(method))
		{
			logger.info("method is create");
			for(ClassFaceCourseResult result:list)
			{
				String cId = result.getClassId();
				// Each linked class receives the single resourceId under courseId.
				classLearnResourceService.addClassLearnResourceByResId(cId, courseId, new String[] { resourceId });
			}
		}
		else if ("delete".equals(method))
		{
			logger.info("method is delete");
			FaceCourseBasicResourceQuery query = new FaceCourseBasicResourceQuery();
			query.setPageSize(-1);
			// courseResourceIds is comma-separated, so "a,b" becomes two ids. Each matching record
			// supplies its own course and resource id, so one notification can touch several
			// courses.
			query.setQueryCourseResourceIds(courseResourceIds.split(","));
			List<FaceCourseBasicResourceBean> basicResourceList = faceCourseBasicResourceService.findFaceCourseBasicResourceList(query);
			for(FaceCourseBasicResourceBean bean : basicResourceList)
			{
				String cid = bean.getFaceCourseId();
				String rid = bean.getResourceId();
				classLearnResourceService.deleteLearnResourceByCourse(rid, cid);
			}
		}
		else if("link".equals(method))
		{
			logger.info("method is link");
			// For link, the payload carries the new class-course pairs as linkList, and courseId
			// is not used.
			List<ClassFaceCourse> courselist = (List<ClassFaceCourse>) map.get("linkList");
			for(ClassFaceCourse c : courselist)
			{
				String courseID = c.getFaceCourseId();
				String classID = c.getClassId();
				
				FaceCourseBasicResourceQuery resourceQuery = new FaceCourseBasicResourceQuery();
				resourceQuery.setQueryFaceCourseId(courseID);
				resourceQuery.setPageSize(-1);
				//获得面授课程下的所有资源
				List<FaceCourseBasicResourceBean> resourceList = faceCourseBasicResourceService.findFaceCourseBasicResourceList(resourceQuery);
				// A course with no resources adds nothing for that link. For three resources,
				// resourceIds[0..2] are filled in list order and added in one call.
				if(PropertyUtil.objectNotEmpty(resourceList))
				{
					//获取面授课程下的所有资源的Id
					String[] resourceIds = new String[resourceList.size()];
					for(int i = 0; i < resourceList.size(); i++)
					{
						resourceIds[i] = resourceList.get(i).getResourceId();
					}
					//添加
					classLearnResourceService.addClassLearnResourceByResId(classID, courseID, resourceIds);
				}
			}
		}
		else if("deletelist".equals(method))
		{
			logger.info("method is deletelist");
			// deletelist reads its own classId key and hands only that class to the class-wide
			// delete.
			String classId= (String)map.get("classId");
			classLearnResourceService.deleteLearnResourceByClassId(classId);
		}
		return true;
	}
	
	

}
