/*
 * Mirrors class membership changes onto activity instance members. It finds the instances whose
 * code matches the notified class id and, for each one, adds or removes the listed user ids
 * according to the action. Update returns false whether or not anything changed, including when
 * the class has no instances.
 */
package org.solvera.components.interact.observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.interact.instance.bean.InstanceBean;
import org.solvera.components.interact.instance.bean.InstanceQuery;
import org.solvera.components.interact.instance.service.IInstanceService;
import org.solvera.components.interact.instanceperson.bean.InstancePersonBean;
import org.solvera.components.interact.instanceperson.service.IInstancePersonService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 
 * @ClassName: ClassStuObserver 
 * @Description: 班级学员观察器，学员加入或移出班级时同步活动实例人员
 */
@SubjectDesc(beanid = "org.solvera.components.gtclasses.subject.ClassStuSubject")
@Component("org.solvera.components.interact.observer.ClassStuObserver")
public class ClassStuObserver implements Observer {
	@Autowired
	@Qualifier("org.solvera.components.interact.instance.service.impl.InstanceServiceImpl")
	private IInstanceService instanceService;
	@Autowired
	@Qualifier("org.solvera.components.interact.instanceperson.service.impl.InstancePersonServiceImpl")
	private IInstancePersonService instancePersonService;
	@Override
	public boolean update(Object obj) {
		Map<String, String> classMap = (HashMap) obj;
		// 班级ID
		String classId = classMap.get("classId");
		InstanceQuery query = new InstanceQuery();
		query.setQueryInstanceCode(classId);
		List<InstanceBean> instanceList =instanceService.findInstanceList(query);
		// With no instance for the class there is nothing to sync, so the user id list is never
		// read.
		if(instanceList == null || instanceList.isEmpty()){
			return false;
		}
		for(InstanceBean instance:instanceList){
			// The id list and action are parsed again for each instance; with instances A and B
			// and "u1,u2", a create builds two person beans per instance and makes one
			// addInstancePerson call for each instance.
			String[] stuIds = classMap.get("userIdArr").split(",");
			String action = classMap.get("action");
			if("create".equals(action)){
				List<InstancePersonBean> personList = new ArrayList<InstancePersonBean>();
				for(String id:stuIds){
					InstancePersonBean bean = new InstancePersonBean();
					bean.setInstanceId(instance.getInstanceId());
					bean.setPersonId(id);
					personList.add(bean);
				}

				instancePersonService.addInstancePerson(personList);
			}else if("delete".equals(action)){
				// Removes the same user ids from this instance only, identified by its instance
				// id.
				instancePersonService.deleteInstancePerson(stuIds, instance.getInstanceId());
			}
		}
		return false;
	}

}
