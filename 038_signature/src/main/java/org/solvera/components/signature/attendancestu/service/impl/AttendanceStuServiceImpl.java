/*
 * Implements the student attendance service, mostly by passing calls through to the DAO and
 * converting beans to entities for writes. Two paths add logic of their own. Bulk creation pairs
 * every rule of an organisation, or of a given rule list, with every student id and inserts one
 * record per pair. State updates make sign states and leave state exclusive and stamp the current
 * time before saving.
 */
package org.solvera.components.signature.attendancestu.service.impl;

import java.util.Date;
import java.util.List;

import org.solvera.components.signature.attendancestu.bean.AttendanceStuBean;
import org.solvera.components.signature.attendancestu.bean.AttendanceStuQuery;
import org.solvera.components.signature.attendancestu.dao.IAttendanceStuDao;
import org.solvera.components.signature.attendancestu.entity.AttendanceStuEntity;
import org.solvera.components.signature.attendancestu.service.IAttendanceStuService;
import org.solvera.components.signature.signrule.bean.SignatureRuleBean;
import org.solvera.components.signature.signrule.service.ISignatureRuleService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.signature.attendancestu.service.impl.AttendanceStuServiceImpl")
public class AttendanceStuServiceImpl implements IAttendanceStuService {
	//注入学员考勤信息列表dao
	@Autowired
	@Qualifier("org.solvera.components.signature.attendancestu.dao.IAttendanceStuDao")
	private IAttendanceStuDao attendanceStuDao;
	
	/**
	 * Used only in addAttendanceStuByOrg, to look up an organisation's rules.
	 */
	@Autowired
	@Qualifier("org.solvera.components.signature.signrule.service.impl.SignatureRuleServiceImpl")
	private ISignatureRuleService signRuleService;

	@Override
	public AttendanceStuBean addAttendanceStu(AttendanceStuBean attendanceStu) {
		AttendanceStuEntity attendanceStuEntity = attendanceStu.toEntity();
		attendanceStuDao.addAttendanceStu(attendanceStuEntity);
		// The returned bean is built from the entity object the DAO received, not from the input
		// bean.
		return new AttendanceStuBean(attendanceStuEntity);
	}

	@Override
	public int updateAttendanceStu(AttendanceStuBean attendanceStu) {
		return attendanceStuDao.updateAttendanceStu(attendanceStu.toEntity());
	}

	@Override
	public int deleteAttendanceStu(String[] attendanceStuIds) {
		return attendanceStuDao.deleteAttendanceStu(attendanceStuIds);
	}

	@Override
	public List<AttendanceStuBean> findAttendanceStuList(AttendanceStuQuery attendanceStuQuery) {
		return attendanceStuDao.findAttendanceStuListByPage(attendanceStuQuery);
	}

	@Override
	public AttendanceStuBean findAttendanceStuById(String attendanceStuId) {
		return attendanceStuDao.findAttendanceStuById(attendanceStuId);
	}

	@Override
	public AttendanceStuBean findAttendanceStu(String ruleId, String stuId) {
		// The query carries only the rule id and the student id, the pair the interface treats as
		// identifying one record.
		AttendanceStuQuery query = new AttendanceStuQuery();
		query.setQueryRuleId(ruleId);
		query.setQueryStuId(stuId);
		return attendanceStuDao.findAttendanceStu(query);
	}

	@Override
	public int updateAttendanceStuByRule(AttendanceStuBean tempAttendanceStu) {
		return attendanceStuDao.updateAttendanceStuByRule(tempAttendanceStu.toEntity());
	}

	@Override
	public List<Integer> countSignNumByRule(String ruleId) {
		return attendanceStuDao.countSignNumByRule(ruleId);
	}

	@Override
	public int deleteAttendanceStuByOrgId(final String orgId, final String[] stuIds) {
		return attendanceStuDao.deleteAttendanceStuByOrgId(orgId,stuIds);
	}

	@Override
	public void addAttendanceStuByOrg(String orgId, String[] stuIds) {

		// If the lookup returns an empty or null list, the next call inserts nothing.
		List<SignatureRuleBean> signRuleList = signRuleService.findSignatureRuleListByOrgId(orgId);
		addAttendanceStuByRuleList(signRuleList,stuIds);
	}

	@Override
	public void addAttendanceStuByRuleList(List<SignatureRuleBean> ruleList,
			String[] stuIds) {
		if(PropertyUtil.objectNotEmpty(ruleList)) {
			AttendanceStuBean attendanceStu = null;
			for (SignatureRuleBean signRule : ruleList) {
				// For R rules and S students this makes R×S separate inserts; for example, 2 rules
				// and 3 students give 6 records. Nothing checks whether a pair already exists.
				// stuIds must be non-null whenever the rule list is non-empty.
				for (int i=0,j=stuIds.length;i<j;i++) {
					// A fresh bean is made for each pair, and only the rule id and student id are
					// set on it.
					attendanceStu = new AttendanceStuBean();
					attendanceStu.setRuleId(signRule.getRuleId());
					attendanceStu.setStuId(stuIds[i]);
					
					addAttendanceStu(attendanceStu);
					
				}
			}
		}
		
	}
	
	@Override
	public int updateAttendanceStuState(AttendanceStuBean attendanceStuBean) {


		// Sign states win over leave. If either sign state is given, the leave state is dropped,
		// so the next block runs only when no sign state was sent. Example: signInState 1 with
		// leaveState 1 saves signInState 1 and a null leave state; leaveState 1 alone nulls both
		// sign states.
		if(PropertyUtil.objectNotEmpty(attendanceStuBean.getSignInState())
				|| PropertyUtil.objectNotEmpty(attendanceStuBean.getSignOutState())){
			attendanceStuBean.setLeaveState(null);
			if(PropertyUtil.objectNotEmpty(attendanceStuBean.getLeaveState()))
			attendanceStuBean.setLeaveState(null);
		}
		if(PropertyUtil.objectNotEmpty(attendanceStuBean.getLeaveState())){
			attendanceStuBean.setSignInState(null);
			attendanceStuBean.setSignOutState(null);
		}
		// Every state change overwrites createTime with the current time, which the entity treats
		// as the attendance time.
		attendanceStuBean.setCreateTime(new Date());
		return attendanceStuDao.updateAttendanceStuState(attendanceStuBean);

	}

	@Override
	public List<AttendanceStuBean> findAttendanceStuByRuleId(String ruleId) {
		return attendanceStuDao.findAttendanceStuByRuleId(ruleId);
	}

	@Override
	public int countLeaveNumByRule(String ruleId) {
		return attendanceStuDao.countLeaveNumByRule(ruleId);
	}

	@Override
	public int queryAbsenceNum(String ruleId) {
		return attendanceStuDao.queryAbsenceNum(ruleId);
	}

}
