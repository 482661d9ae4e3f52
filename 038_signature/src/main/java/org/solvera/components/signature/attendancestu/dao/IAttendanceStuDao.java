/*
 * Declares the MyBatis mapper operations for student attendance records. These cover insert,
 * update, delete by ids or by org and students, single and paged lookups, per-rule counts and a
 * per-student absence count. The @Param names fix the identifiers that mapped statements use, such
 * as ids, query, ruleId, orgId and stuIds.
 */
package org.solvera.components.signature.attendancestu.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.signature.attendancestu.bean.AttendanceStuBean;
import org.solvera.components.signature.attendancestu.bean.AttendanceStuQuery;
import org.solvera.components.signature.attendancestu.entity.AttendanceStuEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.signature.attendancestu.dao.IAttendanceStuDao")
public interface IAttendanceStuDao {
    void addAttendanceStu(AttendanceStuEntity attendanceStuEntity);

    /**
     * The int result is the number of rows the statement changed, so 0 means no record matched.
     */
    int updateAttendanceStu(AttendanceStuEntity attendanceStuEntity);

    /**
     * Deletes many records in one call; the ids array is bound under the name ids, and the count
     * covers every deleted row.
     */
    int deleteAttendanceStu(@Param("ids") String[] ids);

    /**
     * The result type is the bean, which has room for rule times and display fields beside the
     * record itself.
     */
    AttendanceStuBean findAttendanceStuById(@Param("id") String id);

    //查询学生单次考勤【查询条件为学生考勤id---"stuAttendanceId", 签到信息id---"ruleId" ,学生id---"stuId"】
    AttendanceStuBean findAttendanceStu(@Param("query") AttendanceStuQuery query);

    //根据签到规则查询签到信息列表
    List<AttendanceStuBean> findAttendanceStuByRuleId(@Param("ruleId") String ruleId);

    //分页查询学生签到
    List<AttendanceStuBean> findAttendanceStuListByPage(@Param("query") AttendanceStuQuery query);

    //签到时执行的更新方法
    int updateAttendanceStuByRule(AttendanceStuEntity attendanceStuEntity);

    //统计各种签到状态人数
    List<Integer> countSignNumByRule(@Param("ruleId") String ruleId);

    //查询请假人数
    int countLeaveNumByRule(@Param("ruleId") String ruleId);

    //删除班级学员时，删除学员签到信息
    int deleteAttendanceStuByOrgId(@Param("orgId") String orgId,@Param("stuIds") String[] stuIds);

    //根据ID更新考勤信息
    int updateAttendanceStuState(AttendanceStuBean attendanceStuBean);

    //查询当前用户的缺勤次数
    int queryAbsenceNum(String stuId);
}
