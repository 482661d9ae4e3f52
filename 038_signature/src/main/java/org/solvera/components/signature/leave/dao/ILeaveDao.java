/*
 * MyBatis mapper for leave records, used by the leave service. The @Param names (query, ids,
 * userId) are the names the mapped SQL must use to reach each argument. The int-returning update
 * and delete give the affected row count.
 */
package org.solvera.components.signature.leave.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.signature.leave.extension.LeaveQuery;
import org.solvera.components.signature.leave.extension.LeaveResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.signature.leave.dao.ILeaveDao")
public interface ILeaveDao {

	public void addLeave(LeaveResult leaveBean);

	public int updateLeave(LeaveResult leaveBean);

	public int deleteLeave(@Param(value = "ids") String[] leaveIds);

	public LeaveResult findLeave(@Param(value = "query") LeaveQuery queryLeave);

	public List<LeaveResult> findUserLeaveListByPage(@Param(value = "query") LeaveQuery queryLeave);

	public List<LeaveResult> findManageLeaveListByPage(@Param(value = "query") LeaveQuery queryLeave);

	public List<LeaveResult> findLeaveListChild(@Param(value = "query") LeaveQuery queryLeave);

	/**
	 * Returns a boxed Long, which the service passes on unchanged.
	 */
	public Long findLeaveUnCheck(@Param(value = "userId") String userId);

}
