/*
 * Passes a user update on to that user's check records. A non-empty userState is parsed as an
 * integer and sent as the new user check state. A non-empty professionalLevel is sent through a
 * separate call. Because the two tests are independent, either update, both or neither may run for
 * one payload.
 */
package org.solvera.components.gtchecks.observer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtchecks.usercheck.service.IUserCheckService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.userinfo.subject.UserUpdateSubject")
@Component("org.solvera.components.gtchecks.observer.UserUpdateObserver")
public class UserUpdateObserver implements Observer {

	
	Log logger = LogFactory.getLog(getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.usercheck.service.impl.UserCheckServiceImpl")
	private IUserCheckService userCheckService;
	
	@Override
	public boolean update(Object obj) {
		Map<String, String> userInfo=(HashMap<String,String>)obj;
		if(PropertyUtil.objectNotEmpty(userInfo.get("userState"))){
			// userState must be an integer string. A non-numeric value makes parseInt throw before
			// the service is called.
			userCheckService.updateUserCheck(userInfo.get("userId"), Integer.valueOf(Integer.parseInt(userInfo.get("userState"))));
		}
		if(PropertyUtil.objectNotEmpty(userInfo.get("professionalLevel"))){
			userCheckService.updateProfessionalLevel(userInfo.get("userId"),userInfo.get("professionalLevel"));
		}

		return true;
	}

}
