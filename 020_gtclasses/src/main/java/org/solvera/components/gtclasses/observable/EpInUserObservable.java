/*
 * When a unit adds a user, this enrols the user in a class the unit bought, as long as seats
 * remain. update reads enterpriseId, userId and an otherParMap holding classId, then finds the
 * unit's purchase record. It compares the unit's current enrolment with planPerson and checks for
 * an existing enrolment. Only then does it insert a student row tied to that record. Every exit,
 * including each skip, returns true.
 */
package org.solvera.components.gtclasses.observable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtclasses.base.ClassConstant;
import org.solvera.components.gtclasses.classbasic.service.IClassBasicInfoService;
import org.solvera.components.gtclasses.classenterprise.bean.ClassEnterprise;
import org.solvera.components.gtclasses.classenterprise.service.IClassEnterpriseService;
import org.solvera.components.gtclasses.classstu.bean.ClassStuBean;
import org.solvera.components.gtclasses.classstu.service.IClassStuService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.enterprise.subject.UserAddSubject")
@Component("org.solvera.components.gtclasses.observable.EpInUserObservable")
public class EpInUserObservable implements Observer {

	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classstu.service.impl.ClassStuServiceImpl")
	private IClassStuService classStuService;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classbasic.service.impl.ClassBasicInfoServiceImpl")
	private IClassBasicInfoService classBasicInfoService;

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classenterprise.service.impl.ClassEnterpriseServiceImpl")
	private IClassEnterpriseService classEnterpriseService;

	/**
	 * 单位新增用户时，将用户加入单位购买的班级
	 */
	@Override
	public boolean update(Object obj) {
		Map<String, Object> map = (HashMap<String, Object>) obj;
		String enterpriseId = (String) map.get("enterpriseId");
		String userId = (String) map.get("userId");
		Map<String, String> otherParMap = (Map<String, String>) map
				.get("otherParMap");
		// Without otherParMap or a classId there is no class to enrol into.
		if (!PropertyUtil.objectNotEmpty(otherParMap)) {
			return true;
		}
		String classId = otherParMap.get("classId");
		if (!PropertyUtil.objectNotEmpty(classId)) {
			return true;
		}
		
		ClassEnterprise classEnterprise = classEnterpriseService
				.findClassEnterprise(enterpriseId, classId);
		// With no purchase record for this unit and class, there are no seats to fill.
		if (!PropertyUtil.objectNotEmpty(classEnterprise)) {
			return true;
		}
		// 圈定的单位中现在已经报名到班级的学员数量
		List<String> classStuIds = classStuService
				.findClassStuId(classId, enterpriseId);
		// Seats run out once the enrolled count reaches planPerson. With planPerson 5 and 5
		// enrolled the user is not added; with 4 enrolled the user becomes the fifth.
		if (classStuIds.size() >= classEnterprise.getPlanPerson()) {
			return true;
		}
		// 重复的数据
		ClassStuBean classStu = classStuService.findClassStu(classId, userId);
		// An existing row for this user and class is left alone, so repeated notifications add no
		// duplicate.
		if (PropertyUtil.objectNotEmpty(classStu)) {
			return true;
		}

		// 班级学员表
		ClassStuBean classStuBean = new ClassStuBean();
		classStuBean.setClassId(classId);// 班级id
		classStuBean.setUserId(userId); // 用户id
		classStuBean.setEntryTime(new Date()); // 入班时间
		classStuBean.setPassState(ClassConstant.PASS_STATE_NO); // 结业状态
		classStuBean.setVerifyState(ClassConstant.VERIFY_STATE_YES); // 进入方式
		// Unlike the individual enrolment in ClassObservable, this row is tied to the unit's
		// purchase record.
		classStuBean.setClassEnterpriseId(classEnterprise
				.getClassEnterpriseId());
		classStuService.addClassStuBean(classStuBean);
		logger.info("用户：" + classStuBean.getUserId() + "---班级：" + classId
				+ "---企业：" + classEnterprise.getEnterpriseId());
		return true;
	}

}
