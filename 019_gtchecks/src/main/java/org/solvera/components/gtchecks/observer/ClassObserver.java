/*
 * Records a user target with service code Class when the notification's pass count rose by exactly
 * one. The notification is a map of class pass data. The score string is parsed twice: once for
 * the bean's current require value and once for a single score extension entry. Both go to the
 * user target service in one call, and that call's result is returned.
 */
package org.solvera.components.gtchecks.observer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetExtBean;
import org.solvera.components.gtchecks.usertarget.service.IUserTargetService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.gtclasses.subject.StuPassClassSubject")
@Component("org.solvera.components.gtchecks.observer.ClassObserver")
public class ClassObserver implements Observer{

	Log logger = LogFactory.getLog(getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.usertarget.service.impl.UserTargetServiceImpl")
	private IUserTargetService userTargetService;
	
	@Override
	public boolean update(Object obj) {
		// All values, numbers included, arrive as strings and are parsed here. A missing
		// passIncreaseNum or score key therefore makes parsing throw.
		Map<String, String> classInfo = (HashMap<String, String>) obj;
		logger.debug(classInfo);
		
		//通过数变化量为1时才增加目标相关数据
		if(Integer.parseInt(classInfo.get("passIncreaseNum")) == 1){
			UserTargetBean userTargetBean = new UserTargetBean();
			userTargetBean.setTargetServiceCode("Class");
			userTargetBean.setUserId(classInfo.get("userId"));
			userTargetBean.setEntityName(classInfo.get("className"));
			userTargetBean.setEntityId(classInfo.get("classId"));
			userTargetBean.setTargetRangeCode(classInfo.get("classType"));
			userTargetBean.setTargetPassTime(new Date());
			userTargetBean.setCurrentRequireValue(Float.parseFloat(classInfo.get("score")));
			
			UserTargetExtBean scoreExtBean = new UserTargetExtBean();
			scoreExtBean.setTargetKey("score");
			scoreExtBean.setTargetValue(Float.parseFloat(classInfo.get("score")));
			
			Map<String, UserTargetExtBean> extInfoMaps = new HashMap<String, UserTargetExtBean>();
			extInfoMaps.put(scoreExtBean.getTargetKey(), scoreExtBean);
			return userTargetService.addUserTargetBus(userTargetBean, extInfoMaps);
		}
		// Any other increase, such as 0 or 2, is ignored but still reported as handled.
		return true;
	}

}
