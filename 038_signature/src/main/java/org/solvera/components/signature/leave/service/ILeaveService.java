/*
 * Creates, reviews and queries leave requests. The implementation shown saves requests through the
 * DAO, and a review decision may also write student attendance records. The list forms of add and
 * review handle each item in order.
 */
package org.solvera.components.signature.leave.service;

import java.util.Date;
import java.util.List;

import org.solvera.components.signature.exception.SignatureException;
import org.solvera.components.signature.leave.extension.LeaveQuery;
import org.solvera.components.signature.leave.extension.LeaveResult;

public interface ILeaveService {

	public LeaveResult addLeave(LeaveResult leaveBean);

	public void addLeave(List<LeaveResult> leaveBean);

	public void updateLeaveState(LeaveResult leaveBean) throws SignatureException;

	public void updateLeaveState(List<LeaveResult> leaveBean) throws SignatureException;

	public int deleteLeave(String[] leaveIds);

	public List<LeaveResult> findUserLeaveList(LeaveQuery queryLeave);

	public List<LeaveResult> findManageLeaveList(LeaveQuery queryLeave);

	public List<LeaveResult> findLeaveListChild(String parentId,String userId,Date applyDate);
	/**
	 * Same lookup as findLeaveListChild, reduced to the non-empty child ids.
	 */
	public List<String> findLeaveListChildIds(String parentId,String userId,Date applyDate);

	public Long findLeaveUnCheck(String userId);

}
