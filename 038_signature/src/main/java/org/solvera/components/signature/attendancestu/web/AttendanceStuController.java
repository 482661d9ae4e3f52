/*
 * Serves two workbench endpoints for student attendance: a list of the records in one sign-in
 * group, and a state update for one record. The list call loads the group's rule and compares the
 * current time with the rule's deadline. It then fetches the records. Before the deadline, it
 * blanks provisional sign-out states in the returned beans.
 */
package org.solvera.components.signature.attendancestu.web;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.signature.attendancestu.bean.AttendanceStuBean;
import org.solvera.components.signature.attendancestu.bean.AttendanceStuQuery;
import org.solvera.components.signature.attendancestu.service.IAttendanceStuService;
import org.solvera.components.signature.signrule.bean.SignatureRuleBean;
import org.solvera.components.signature.signrule.service.ISignatureRuleService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.annotation.ModelQuery;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 学员考勤签到 Controller层
 */
@RequestMapping("/workbench/attendanceStu")
@Controller("org.solvera.components.signature.attendancestu.web.AttendanceStuController")
public class AttendanceStuController {
	Log logger = LogFactory.getLog(getClass());
	//注册学员考勤签到service
	@Autowired
	@Qualifier("org.solvera.components.signature.attendancestu.service.impl.AttendanceStuServiceImpl")
	private IAttendanceStuService attendanceStuService;
	
	//注册签到规则service
	@Autowired
	@Qualifier("org.solvera.components.signature.signrule.service.impl.SignatureRuleServiceImpl")
	private ISignatureRuleService signRuleService;
	
	
	
	/**
	 * 将 yyyy-MM-dd HH:mm:ss 格式的字符串转换成为Date类型的日期
	 * @param request
	 * @param binder
	 */
	@InitBinder 
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception{
	    // With allowEmpty set to true, a blank date parameter binds as null, while a non-blank
	    // value in another format fails binding. SimpleDateFormat is lenient by default, so
	    // out-of-range fields roll over.
	    binder.registerCustomEditor(Date.class,
	            new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), true));
	}
	
	/**
	 * 1.根据输入的查询条件分页展示学员考勤签到信息
	 * URL:  /workbench/attendanceStu/findAttendanceStuList
	 * @param query
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@ClientSuccessMessage
	@RequestMapping("/findAttendanceStuList")
	public String findAttendanceStuList(@ModelQuery("query") AttendanceStuQuery query,
			HttpServletRequest request,
			Model model) throws Exception {
		//查询对象
		List<AttendanceStuBean> resultList = null;
		// Without a rule id, no lookup or query runs and the page gets an empty list.
		if(PropertyUtil.objectNotEmpty(query.getQueryRuleId())){
			//查询签到组对象
			SignatureRuleBean signRuleBean = signRuleService.findSignatureRuleById(query.getQueryRuleId());
			//是否已过截止时间: true已过期, false未过期
			boolean hasPassed = false;
			//定义当前日期
			Date currentDate = new Date();
			
			//定义对比时间
			Date oldDate = null;
			// If the rule has a sign-out begin time, its sign-out end time is the deadline.
			// Otherwise its sign-in end time is. The rule must not be null; a rule by interval has
			// no times and never passes.
			if(PropertyUtil.objectNotEmpty(signRuleBean.getSignOutBeginTime())){
				oldDate = signRuleBean.getSignOutEndTime();
			}else{
				oldDate = signRuleBean.getSignInEndTime();
			}
			
			// A null deadline leaves hasPassed false. Example: with a deadline of 18:00, a request
			// at 18:05 gives hasPassed true and the list is returned as stored. At 17:55 the
			// blanking below runs.
			if(PropertyUtil.objectNotEmpty(oldDate) && currentDate.getTime() > oldDate.getTime()){
				hasPassed = true;
			}
			//查询列表
			resultList = attendanceStuService.findAttendanceStuList(query);
			// The change is made only on the returned beans and is never saved. Before the
			// deadline, a record stored with sign-out state 4 and no sign-out time shows no
			// sign-out state.
			if(!hasPassed){
				//如果签到时间未失效, 清除签退时间为空且签退状态为无效的数据的签退状态
				for(AttendanceStuBean attStuBean : resultList){
					// The emptiness check comes first so that a null Integer is never unboxed in
					// the comparison with 4.
					if(PropertyUtil.objectNotEmpty(attStuBean.getSignOutState()) && 4 == attStuBean.getSignOutState()
							&& !PropertyUtil.objectNotEmpty(attStuBean.getSignOutTime()))
					attStuBean.setSignOutState(null);
				}
			}
		}else{
			resultList = new ArrayList<AttendanceStuBean>();
		}
		//放入查询对象，返回给页面
		query.setResultList(resultList);
		return "";
	}
	
	/**
	 * 修改学员考勤信息
	 * URL:/workbench/attendanceStu/updateAttendanceStuState
	 * @param attendanceStuBean
	 * @param request
	 * @param model
	 * @return
	 */
	@ClientSuccessMessage
	@RequestMapping("/updateAttendanceStuState")
	public String updateAttendanceStuState(AttendanceStuBean attendanceStuBean,
			HttpServletRequest request,
			Model model) throws Exception{
		//更新学员考勤信息
		attendanceStuService.updateAttendanceStuState(attendanceStuBean);
		
		//将学员考勤对象放入model
		model.addAttribute(attendanceStuBean);
		// The bean added here is the one the service altered, so the response shows the nulled
		// states and the new createTime.
		return "";
				
	}

	
}
