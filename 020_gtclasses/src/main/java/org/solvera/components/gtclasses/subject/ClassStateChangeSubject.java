/*
 * Flattens a class's before and after states into a string map and broadcasts it to this subject's
 * observers through the inherited notifyListeners.
 */
package org.solvera.components.gtclasses.subject;

import java.util.HashMap;
import java.util.Map;

import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;
import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtclasses.subject.ClassStateChangeSubject")
public class ClassStateChangeSubject extends AbstractSubjectImpl {
			
	/**
	 * Id, name and old states come from before. When after's check or class state is null it is
	 * sent as "". Dates are epoch milliseconds from after, falling back to before: an after with a
	 * null end time still sends before's end time.
	 */
	public void notifyListeners(ClassBasicInfoBean before,ClassBasicInfoBean after){
		Map<String,String> classStateChangeSubjectMap = new HashMap<String, String>();
		classStateChangeSubjectMap.put("classId", before.getClassId());
		classStateChangeSubjectMap.put("className", before.getClassInfoName());
		classStateChangeSubjectMap.put("before_check_state", String.valueOf(before.getCheckState()));
		classStateChangeSubjectMap.put("before_class_state",String.valueOf(before.getClassState()));
		classStateChangeSubjectMap.put("check_state", String.valueOf(after.getCheckState()==null?"":after.getCheckState()));
		classStateChangeSubjectMap.put("class_state", String.valueOf(after.getClassState()==null?"":after.getClassState()));
		classStateChangeSubjectMap.put("class_start_date",String.valueOf(after.getBeginTime()!=null? after.getBeginTime().getTime():before.getBeginTime().getTime()));
		classStateChangeSubjectMap.put("class_end_date", String.valueOf(after.getEndTime()!=null? after.getEndTime().getTime():before.getEndTime().getTime()));
		super.notifyListeners(classStateChangeSubjectMap);
	}
}
