/*
 * Grants classes after a commodity purchase. For each purchased entry whose resourceId names an
 * existing class, it either updates a unit's purchase record for that class or enrols the buyer
 * directly as a class student. The three injected services are used only from update, which the
 * subject named in SubjectDesc calls with the purchase list.
 */
package org.solvera.components.gtclasses.observable;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtclasses.base.ClassConstant;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;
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

@SubjectDesc(beanid="org.solvera.components.commodity.observable.CommoditySubject")
@Component("org.solvera.components.gtclasses.observable.ClassObservable")
public class ClassObservable implements Observer {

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
	 * 商品购买成功消息通知
	 */
	@Override
	public boolean update(Object obj) {
		// The argument is cast unchecked to a list of string maps carrying resourceId, userId and,
		// for paid unit purchases, commodityNum.
		List<Map<String, String>> list = (List<Map<String,String>>)obj;
		for(Map<String, String>  map : list){
			String classId = map.get("resourceId");
			// Entries with no class id, or whose class is not found, are skipped instead of
			// failing the whole batch.
			if( !PropertyUtil.objectNotEmpty(classId)){
				continue;
			}
			ClassBasicInfoBean classBasic = classBasicInfoService.findClassBasicInfoById(classId);
			if(!PropertyUtil.objectNotEmpty(classBasic)){
				continue;
			}
			String userId = map.get("userId");
			//如果是单位支付购买，则修改单位班级购买表
			ClassEnterprise classEnterprise = classEnterpriseService.findClassEnterprise(userId, classId);
			// The buyer's userId fills the same first argument that EpInUserObservable fills with
			// an enterprise id, so a found record means a unit purchase of this class.
			if(PropertyUtil.objectNotEmpty(classEnterprise)){
				//如果是支付成功状态则要更新单位购买班级数量
				if( ClassConstant.PAY == classEnterprise.getState() ){
					// A repeat paid purchase adds seats: planPerson 10 with commodityNum "5"
					// becomes 15. A missing or non-numeric commodityNum makes parseInt throw,
					// which stops the remaining entries.
					classEnterprise.setPlanPerson(classEnterprise.getPlanPerson() + Integer.parseInt(map.get("commodityNum")));
				}else{
					// The first payment only marks the record paid and leaves planPerson as it is.
					classEnterprise.setState(ClassConstant.PAY);
				}
				 classEnterpriseService.updateClassEnterprise(classEnterprise);
			}else{
				// 班级学员表
				ClassStuBean classStu = new ClassStuBean();
				classStu.setClassId(classId);// 班级id
				classStu.setUserId(userId); // 用户id
				classStu.setEntryTime(new Date()); // 入班时间
				classStu.setPassState(ClassConstant.PASS_STATE_NO); // 结业状态
				classStu.setVerifyState(ClassConstant.VERIFY_STATE_YES); // 进入方式
				// An individual buyer is enrolled at once, with no purchase record linked.
				classStuService.addClassStuBean(classStu);
			}
		}
		// Returns true even when every entry was skipped.
		return true;
	}


}
