/*
 * Stores and reviews leave requests. Reads and deletes go straight to the leave DAO. A review
 * first validates and saves the new state. If the request is approved, the review then marks the
 * student as on leave in attendance records, creating a record where the rule has none for that
 * student. Rules come from the signature rule service, and attendance is read and written through
 * the attendance service.
 */
package org.solvera.components.signature.leave.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.signature.SignatureConstant;
import org.solvera.components.signature.attendancestu.bean.AttendanceStuBean;
import org.solvera.components.signature.attendancestu.service.IAttendanceStuService;
import org.solvera.components.signature.exception.SignatureException;
import org.solvera.components.signature.leave.dao.ILeaveDao;
import org.solvera.components.signature.leave.extension.LeaveQuery;
import org.solvera.components.signature.leave.extension.LeaveResult;
import org.solvera.components.signature.leave.service.ILeaveService;
import org.solvera.components.signature.signrule.bean.SignatureRuleBean;
import org.solvera.components.signature.signrule.service.ISignatureRuleService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.signature.leave.service.impl.LeaveServiceImpl")
public class LeaveServiceImpl implements ILeaveService {

	@Autowired
	@Qualifier("org.solvera.components.signature.leave.dao.ILeaveDao")
	private ILeaveDao leaveDao;

	@Autowired
	@Qualifier("org.solvera.components.signature.attendancestu.service.impl.AttendanceStuServiceImpl")
	private IAttendanceStuService attendanceStuService;

	@Autowired
	@Qualifier("org.solvera.components.signature.signrule.service.impl.SignatureRuleServiceImpl")
	private ISignatureRuleService signRuleService;

	@Override
	public LeaveResult addLeave(LeaveResult leaveBean) {
		leaveDao.addLeave(leaveBean);
		return leaveBean;
	}

	@Override
	public void addLeave(List<LeaveResult> leave) {
		for(LeaveResult bean : leave){
			addLeave(bean);
		}
	}

	@Override
	public void updateLeaveState(LeaveResult leaveBean) throws SignatureException{
		if (SignatureConstant.LEAVE_STATE_UNPASS == leaveBean.getState().intValue() && !PropertyUtil.objectNotEmpty(leaveBean.getSuggestion())) {
			throw new SignatureException("审核意见必填");
		}
		// The leave row is updated before attendance is touched, so any exception from the
		// attendance step comes after the new state was sent to the DAO.
		leaveDao.updateLeave(leaveBean);


		//审核通过则新增或修改记录
		if(SignatureConstant.LEAVE_STATE_PASS == leaveBean.getState().intValue()){
			// Bus type "class" marks the student on leave for every rule of the organisation
			// parentId, and "classCourse" only for the request's own ruleId; any other type
			// updates the leave row alone.
			if("class".equals(leaveBean.getLeaveBusType())) {//请假为整班增加多条
				List<SignatureRuleBean> signatureList = signRuleService.findSignatureRuleListByOrgId(leaveBean.getParentId());
				for(SignatureRuleBean bean : signatureList){
					addOrUpdateSign(bean.getRuleId(),leaveBean.getUserId(),leaveBean.getLeaveDate());
				}
			}else if("classCourse".equals(leaveBean.getLeaveBusType())){//请假为单个班级课程组织,增加一条
				addOrUpdateSign(leaveBean.getRuleId(),leaveBean.getUserId(),leaveBean.getLeaveDate());
			}
		}
	}

	/**
	 * Looks up attendance by rule and student. An existing record only gets the leave flag and
	 * keeps its own date; otherwise a new record is created, dated to the leave date.
	 */
	private void addOrUpdateSign(String ruleId,String userId,Date signDate){
		AttendanceStuBean attendanceStu = attendanceStuService.findAttendanceStu(ruleId,userId);
		if(PropertyUtil.objectNotEmpty(attendanceStu)){
			attendanceStu.setLeaveState(SignatureConstant.ATTENDANCE_STU_LEAVE_Y);
			attendanceStuService.updateAttendanceStu(attendanceStu);
		}else{
			attendanceStu = new AttendanceStuBean();
			attendanceStu.setStuId(userId);
			attendanceStu.setLeaveState(SignatureConstant.ATTENDANCE_STU_LEAVE_Y);
			attendanceStu.setRuleId(ruleId);
			attendanceStu.setAttendanceDate(signDate);
			attendanceStu.setCreateTime(new Date());
			attendanceStuService.addAttendanceStu(attendanceStu);
		}
	}

	@Override
	public void updateLeaveState(List<LeaveResult> leave) throws SignatureException{
		for(LeaveResult bean : leave){
			updateLeaveState(bean);
		}
	}

	@Override
	public int deleteLeave(String[] leaveIds) {
		return leaveDao.deleteLeave(leaveIds);
	}

	@Override
	public List<LeaveResult> findUserLeaveList(LeaveQuery queryLeave) {
		return leaveDao.findUserLeaveListByPage(queryLeave);
	}

	@Override
	public List<LeaveResult> findManageLeaveList(LeaveQuery queryLeave) {
		return leaveDao.findManageLeaveListByPage(queryLeave);
	}

	@Override
	public List<LeaveResult> findLeaveListChild(String parentId, String userId,Date applyDate) {
		LeaveQuery leaveQuery = new LeaveQuery();
		leaveQuery.setQueryParentId(parentId);
		leaveQuery.setQueryUserId(userId);
		leaveQuery.setQueryApplyDate(applyDate);
		return leaveDao.findLeaveListChild(leaveQuery);
	}

	@Override
	public List<String> findLeaveListChildIds(String parentId, String userId,Date applyDate) {
		LeaveQuery leaveQuery = new LeaveQuery();
		leaveQuery.setQueryParentId(parentId);
		leaveQuery.setQueryUserId(userId);
		leaveQuery.setQueryApplyDate(applyDate);
		List<LeaveResult> leaveList = leaveDao.findLeaveListChild(leaveQuery);
		List<String> list = new ArrayList<>();
		for(LeaveResult bean : leaveList){
			if(PropertyUtil.objectNotEmpty(bean.getChildId())){
				list.add(bean.getChildId());
			}
		}
		return list;
	}

	@Override
	public Long findLeaveUnCheck(String userId) {
		return leaveDao.findLeaveUnCheck(userId);
	}
}
