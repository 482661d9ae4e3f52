package org.solvera.components.signature.attendancestu.service;

import java.util.List;

import org.solvera.components.signature.attendancestu.bean.AttendanceStuBean;
import org.solvera.components.signature.attendancestu.bean.AttendanceStuQuery;
import org.solvera.components.signature.signrule.bean.SignatureRuleBean;

/**
 * 学员考勤表 Service接口
 */
public interface IAttendanceStuService {

	/**
	 * 添加学员考勤信息
	 * @param attendanceStu 
	 * @return AttendanceStuBean
	 */
	public AttendanceStuBean addAttendanceStu(AttendanceStuBean attendanceStu);
	/**
	 * 修改学员考勤信息
	 * @param attendanceStu
	 * @return
	 */
	public int updateAttendanceStu(AttendanceStuBean attendanceStu);
	/**
	 * 批量删除学员考勤信息
	 * @param attendanceStuIds
	 * @return
	 */
	public int deleteAttendanceStu(String[] attendanceStuIds);
	/**
	 * 根据ID查找学员考勤信息
	 * @param attendanceStuId
	 * @return
	 */
	public AttendanceStuBean findAttendanceStuById(String attendanceStuId);
	
	/**
	 * 根据签到组ID 和 学生ID查找唯一的学员考勤信息
	 * @param ruleId
	 * @param stuId
	 * @return
	 */
	public AttendanceStuBean findAttendanceStu(String ruleId ,String stuId);
	/**
	 * 查找学员考勤列表
	 * @param attendanceStuQuery
	 * @return List<AttendanceStuBean>
	 */
	public List<AttendanceStuBean> findAttendanceStuList(AttendanceStuQuery attendanceStuQuery);
	
	/**
	 * 根据签到组ID 更新学员考勤信息
	 * @param tempAttendanceStu
	 * @return 影响行数
	 */
	public int updateAttendanceStuByRule(AttendanceStuBean tempAttendanceStu);
	
	/**
	 * 根据ruleId 查询该组实时人数, 签到人数, 缺勤人数 ,签退人数
	 * 0实时人数, 1签到人数, 2缺勤人数 ,3签退人数
	 * @param ruleId
	 * @return
	 */
	public List<Integer> countSignNumByRule(String ruleId);
	
	/**
	 * 根据签到组ID查询该组请假人数(需要销假)
	 * @param ruleId
	 * @return
	 */
	public int countLeaveNumByRule(String ruleId);

	/**
	 * Removes the listed students' records under orgId and returns the DAO's affected-row count.
	 */
	public int deleteAttendanceStuByOrgId(String orgId, String[] stuIds);

	/**
	 * Adds a record for each listed student in every sign-in group found for orgId. If the
	 * organization has no groups, nothing is added.
	 */
	public void addAttendanceStuByOrg(String orgId, String[] stuIds);

	/**
	 * 签入  签退  请假 销假 及签到备注
	 * 
	 * @param attendanceStuBean
	 * @return
	 */
	public int updateAttendanceStuState(AttendanceStuBean attendanceStuBean);
	
	/**
	 * 根据签到组ID 查询出该组下所有学员考勤
	 * @param ruleId
	 * @return
	 */
	public List<AttendanceStuBean> findAttendanceStuByRuleId(String ruleId);
	
	/**
	 * Adds one record per group and student pair. A null or empty ruleList adds nothing. Otherwise
	 * stuIds must not be null. Duplicates are not filtered.
	 */
	public void addAttendanceStuByRuleList(List<SignatureRuleBean> ruleList, String[] stuIds);
	
	/**
	 * 查询缺勤人数
	 * @param ruleId
	 * @return
	 */
	public int queryAbsenceNum(String ruleId);
}
