/*
 * Turns each course progress notification into a user target with service code Course. The target
 * carries three extension values, keyed coursetime, course and score, and all are passed to the
 * user target service together. Every notification is recorded. The course check state decides
 * what the record carries: check state 1 adds a pass time, a course value of 1 and the parsed
 * score; any other state leaves zeros and no pass time.
 */
package org.solvera.components.gtchecks.observer;

import java.math.BigDecimal;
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

@SubjectDesc(beanid = "org.solvera.components.courseinfo.observable.CourseSubject")
@Component("org.solvera.components.gtchecks.observer.CourseObserver")
public class CourseObserver implements Observer{

	Log logger = LogFactory.getLog(getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.usertarget.service.impl.UserTargetServiceImpl")
	private IUserTargetService userTargetService;
	
	@Override
	public boolean update(Object obj) {
		
		Map<String, String> courseInfo = (HashMap<String, String>) obj;
		logger.debug(courseInfo);
		UserTargetBean userTargetBean = new UserTargetBean();
		userTargetBean.setTargetServiceCode("Course");
		userTargetBean.setEntityId(courseInfo.get("courseId"));
		userTargetBean.setEntityName(courseInfo.get("courseName"));
		userTargetBean.setTargetRangeCode(courseInfo.get("courseType"));
		userTargetBean.setUserId(courseInfo.get("userId"));
		
		UserTargetExtBean coursetimeExtBean = new UserTargetExtBean();
		coursetimeExtBean.setTargetKey("coursetime");
		
		// validIncreaseTime is divided by 60 to two decimals, rounding half up. For example, 90
		// gives 1.50 and 125 gives 2.08.
		BigDecimal validIncreaseTime = new BigDecimal(courseInfo.get("validIncreaseTime"));
		BigDecimal sixty = new BigDecimal(60);
		
		//有效学习时间需要转换为分钟
		coursetimeExtBean.setTargetValue(validIncreaseTime.divide(sixty, 2, BigDecimal.ROUND_HALF_UP).floatValue());
		
		// These zeros stand unless the check state is 1, which overwrites them below.
		UserTargetExtBean courseExtBean = new UserTargetExtBean();
		courseExtBean.setTargetKey("course");
		courseExtBean.setTargetValue(0f);
		
		UserTargetExtBean scoreExtBean = new UserTargetExtBean();
		scoreExtBean.setTargetKey("score");
		scoreExtBean.setTargetValue(0f);
		
		//完成课件任务时设置完成时间和得分
		if(1 == Integer.parseInt(courseInfo.get("courseCheckState"))){
			userTargetBean.setTargetPassTime(new Date());
			courseExtBean.setTargetValue(1f);
			scoreExtBean.setTargetValue(Float.parseFloat(courseInfo.get("score")));
		}
		// Each entry is keyed by its bean's own target key, so the map always holds exactly three
		// entries.
		Map<String, UserTargetExtBean> extInfoMaps = new HashMap<String, UserTargetExtBean>();
		extInfoMaps.put(coursetimeExtBean.getTargetKey(), coursetimeExtBean);
		extInfoMaps.put(courseExtBean.getTargetKey(), courseExtBean);
		extInfoMaps.put(scoreExtBean.getTargetKey(), scoreExtBean);
		return userTargetService.addUserTargetBus(userTargetBean, extInfoMaps);
	}
	
}
