/*
 * Keeps activity instances in step with class events sent by the class subject. A create
 * notification adds two instances for the new class. A delete notification looks up the instances
 * matching each removed class id and deletes them together in one call. The notification is read
 * as a string map keyed by action and class fields, and update returns false in every branch.
 */
package org.solvera.components.interact.observer;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.interact.instance.bean.InstanceBean;
import org.solvera.components.interact.instance.bean.InstanceQuery;
import org.solvera.components.interact.instance.service.IInstanceService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 
 * @ClassName: ClassObserver 
 * @Description: 班级信息观察器，班级创建或删除时同步活动实例
 */
@SubjectDesc(beanid="org.solvera.components.gtclasses.subject.ClassSubject")
@Component("org.solvera.components.interact.observer.ClassObserver")
public class ClassObserver implements Observer{
	@Autowired
	@Qualifier("org.solvera.components.interact.instance.service.impl.InstanceServiceImpl")
	private IInstanceService instanceService;
	@Override
	public boolean update(Object obj) {
		Map<String,String> classMap = (HashMap)obj;
		String action = classMap.get("action");

		if("create".equals(action)){
			InstanceBean bean= new InstanceBean();
			bean.setInstanceName(classMap.get("className"));
			bean.setInstanceCode(classMap.get("classId"));
			bean.setInstanceSrcCode("instance_class");
			bean.setOperator(classMap.get("userName"));
			bean.setOperatorId(classMap.get("userId"));
			bean.setCreateDate(new Date());
			instanceService.addInstance(bean);

			// This second instance has the same name and code but the class course source code;
			// the delete branch finds both because it queries by code alone.
			InstanceBean classCourseIns = new InstanceBean();
			classCourseIns.setInstanceName(classMap.get("className"));
			classCourseIns.setInstanceCode(classMap.get("classId"));
			classCourseIns.setInstanceSrcCode("instance_class_course");
			classCourseIns.setOperator(classMap.get("userName"));
			classCourseIns.setOperatorId(classMap.get("userId"));
			classCourseIns.setCreateDate(new Date());
			instanceService.addInstance(classCourseIns);
		}
		else if("delete".equals(action)){
			// Ids arrive as one comma-joined string, for example "c1,c2", and the single query
			// object is reused with only its code changed per id.
			String[] classIds = classMap.get("classIdArr").split(",");
			InstanceQuery query = new InstanceQuery();
			String instanceIds = "";
			for(String id:classIds){
				query.setQueryInstanceCode(id);
				List<InstanceBean> list = instanceService.findInstanceList(query);
				for(InstanceBean ins : list){
					// Every instance found for each class id is collected.
					instanceIds += ins.getInstanceId() + ",";
				}
			}
			// The collected string ends with a comma, for example "i1,i2,"; String.split drops the
			// trailing empty piece, giving [i1, i2].
			instanceService.deleteInstance(instanceIds.split(","));

		}
		return false;
	}

}
