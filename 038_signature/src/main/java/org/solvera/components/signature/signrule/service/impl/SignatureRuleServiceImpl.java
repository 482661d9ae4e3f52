/*
 * Stores signature rules through ISignatureRuleDao and keeps per-student attendance records in
 * step through IAttendanceStuService. Adding a rule also creates attendance rows for the students
 * of the first IOrgStuService that supports the rule's org code. fillRuleState compares the rule's
 * window times with the clock to set a phase constant. The two rule lookups then adjust that
 * phase, or derive a sign state, from the user's first attendance record. countSignRuleListByOrg
 * combines the attendance service's counts with a pass over each rule's records.
 */
package org.solvera.components.signature.signrule.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.signature.attendancestu.bean.AttendanceStuBean;
import org.solvera.components.signature.attendancestu.bean.AttendanceStuQuery;
import org.solvera.components.signature.attendancestu.service.IAttendanceStuService;
import org.solvera.components.signature.base.SignConstant;
import org.solvera.components.signature.exception.CustomerSignException;
import org.solvera.components.signature.signrule.bean.SignatureRuleBean;
import org.solvera.components.signature.signrule.bean.SignatureRuleQuery;
import org.solvera.components.signature.signrule.dao.ISignatureRuleDao;
import org.solvera.components.signature.signrule.entity.SignatureRuleEntity;
import org.solvera.components.signature.signrule.service.IOrgStuService;
import org.solvera.components.signature.signrule.service.ISignatureRuleService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.utils.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.signature.signrule.service.impl.SignatureRuleServiceImpl")
public class SignatureRuleServiceImpl implements ISignatureRuleService
{
    /**
     * Holds every IOrgStuService bean in the context; addSignatureRule tries them in list order.
     */
    @Autowired
    private List<IOrgStuService> orgStuServiceList;

    @Autowired
    @Qualifier("org.solvera.components.signature.signrule.dao.ISignatureRuleDao")
    private ISignatureRuleDao signatureRuleDao;

    @Autowired
    @Qualifier("org.solvera.components.signature.attendancestu.service.impl.AttendanceStuServiceImpl")
    private IAttendanceStuService attendanceStuService;


    @Override
    public SignatureRuleBean addSignatureRule(SignatureRuleBean signatureRule) {
        // The rule row is inserted first, and the returned bean is rebuilt from the inserted
        // entity rather than from the argument.
        SignatureRuleEntity signatureRuleEntity = signatureRule.toEntity();
        signatureRuleDao.addSignatureRule(signatureRuleEntity);

        // With no providers, the rule is stored without any attendance rows.
        if (!PropertyUtil.objectNotEmpty(orgStuServiceList))
            return new SignatureRuleBean(signatureRuleEntity);

        // addAttendanceStuByRuleList takes a list of rules, so the single rule is wrapped in a
        // one-element list.
        List<SignatureRuleBean> signRuleList = new ArrayList<>();
        signRuleList.add(signatureRule);
        for (IOrgStuService orgStuService : orgStuServiceList) {
            if (!orgStuService.isSupportSignStu(signatureRule.getOrgCode())) {
                continue;
            }
            // Students are fetched by the rule's application code, and an empty result creates no
            // rows.
            List<String> stuList = orgStuService.findStuByOrg(signatureRule.getApplicationCode());
            if(PropertyUtil.objectNotEmpty(stuList)){
                attendanceStuService.addAttendanceStuByRuleList(signRuleList,stuList.toArray(new String[stuList.size()]));
            }
            // The loop stops at the first provider that supports the org, even if it returned no
            // students, so later providers are never asked.
            break;
        }
        return new SignatureRuleBean(signatureRuleEntity);
    }

    @Override
    public int updateSignatureRule(SignatureRuleBean signatureRule) {
        // Converts the bean to an entity and returns the DAO's affected row count.
        return signatureRuleDao.updateSignatureRule(signatureRule.toEntity());
    }

    @Override
    public int deleteSignatureRule(String[] signatureRuleIds) {
        return signatureRuleDao.deleteSignatureRule(signatureRuleIds);
    }

    @Override
    public List<SignatureRuleBean> findSignatureRuleList(SignatureRuleQuery signatureRuleQuery) {
        return signatureRuleDao.findSignatureRuleListByPage(signatureRuleQuery);
    }

    @Override
    public SignatureRuleBean findSignatureRuleById(String signatureRuleId) {
        return signatureRuleDao.findSignatureRuleById(signatureRuleId);
    }

    @Override
    public int deleteSignatureRuleByOrgIds(String[] orgFieldIds) {
        return signatureRuleDao.deleteSignatureRuleByOrgIds(orgFieldIds);
    }

    @Override
    public SignatureRuleBean findSignatureRuleByOrgId(String orgId) {
        return signatureRuleDao.findSignatureRuleByOrgId(orgId);
    }

    /**
     * 查询最新的签到规则
     * @param query
     * @return
     * @throws CustomerSignException
     */
    @Override
    public SignatureRuleBean findLatestSignAttendanceRule(SignatureRuleQuery query) throws CustomerSignException {
        // Every non-null rule gets its phase from fillRuleState, and that phase is then corrected
        // against this user's first attendance record for the rule.
        SignatureRuleBean signRuleBean = signatureRuleDao.findLatestSignAttendanceRule(query);
        if (PropertyUtil.objectNotEmpty(signRuleBean)) {
            fillRuleState(signRuleBean);

            AttendanceStuQuery attendanceStuQuery = new AttendanceStuQuery();
            attendanceStuQuery.setQueryRuleId(signRuleBean.getRuleId());
            attendanceStuQuery.setQueryStuId(query.getQueryUserId());
            AttendanceStuBean attendanceStuBean = null;
            List<AttendanceStuBean> attendanceStuList = attendanceStuService.findAttendanceStuList(attendanceStuQuery);
            if (PropertyUtil.objectNotEmpty(attendanceStuList)) {
                attendanceStuBean = attendanceStuList.get(0);
                // Before sign-in opens, a record with any state already set is inconsistent, so
                // the method throws instead of returning the rule.
                if (SignConstant.SIGN_IN_BEFORE_DATE == signRuleBean.getCurrentRuleState()
                        && (PropertyUtil.objectNotEmpty(attendanceStuBean.getSignInState())
                        || PropertyUtil.objectNotEmpty(attendanceStuBean.getSignOutState())
                        || PropertyUtil.objectNotEmpty(attendanceStuBean.getLeaveState()))){
                    throw new CustomerSignException("签到的数据异常");
                } else if (!PropertyUtil.objectNotEmpty(attendanceStuBean.getSignInState())
                        && !PropertyUtil.objectNotEmpty(attendanceStuBean.getSignOutState())
                        && !PropertyUtil.objectNotEmpty(attendanceStuBean.getLeaveState())) {
                    // A record with no state set means the user has not signed in, so both
                    // sign-out phases are shown as SIGN_IN. For example, at 12:00 with sign-in
                    // 8:00–8:30 and sign-out from 17:00, such a user gets SIGN_IN.
                    if (SignConstant.SIGN_OUT_BEFORE_DATE == signRuleBean.getCurrentRuleState() || SignConstant.SIGN_OUT == signRuleBean.getCurrentRuleState()) {
                        signRuleBean.setCurrentRuleState(SignConstant.SIGN_IN);
                    }
                } else if (SignConstant.SIGN_OUT_BEFORE_DATE == signRuleBean.getCurrentRuleState()){
                    // Some state is set here, so in the gap between the windows the user is shown
                    // SIGN_OUT ahead of the sign-out start.
                    signRuleBean.setCurrentRuleState(SignConstant.SIGN_OUT);
                }
            } else if (SignConstant.SIGN_OUT_BEFORE_DATE == signRuleBean.getCurrentRuleState() || SignConstant.SIGN_OUT == signRuleBean.getCurrentRuleState()){
                // A user with no record is handled like one with an empty record.
                signRuleBean.setCurrentRuleState(SignConstant.SIGN_IN);
            }
        }
        return signRuleBean;
    }

    /**
     * 查询个人的考勤规则
     * @param query
     * @return
     */
    @Override
    public SignatureRuleBean findUserSignAttendanceRule(SignatureRuleQuery query){
        // Unlike findLatestSignAttendanceRule, this leaves the computed phase as it is and writes
        // a per-user sign state onto the attendance record.
        SignatureRuleBean signRuleBean = signatureRuleDao.findLatestSignAttendanceRule(query);
        if (PropertyUtil.objectNotEmpty(signRuleBean)) {
            fillRuleState(signRuleBean);
            AttendanceStuQuery attendanceStuQuery = new AttendanceStuQuery();
            attendanceStuQuery.setQueryRuleId(signRuleBean.getRuleId());
            attendanceStuQuery.setQueryStuId(query.getQueryUserId());
            List<AttendanceStuBean> attendanceStuList = attendanceStuService.findAttendanceStuList(attendanceStuQuery);
            if (PropertyUtil.objectNotEmpty(attendanceStuList)) {
                AttendanceStuBean bean = attendanceStuList.get(0);
                // In the sign-in window, the user's state is SIGN_IN_ED only if a sign-in time
                // exists.
                if (SignConstant.SIGN_IN == signRuleBean.getCurrentRuleState()) {
                    bean.setUserSignState(SignConstant.UN_SIGN_IN);
                    if (PropertyUtil.objectNotEmpty(bean.getSignInTime())) {
                        bean.setUserSignState(SignConstant.SIGN_IN_ED);
                    }
                } else if (SignConstant.SIGN_OUT_BEFORE_DATE == signRuleBean.getCurrentRuleState()) {
                    // In the gap between the windows, the state follows the recorded times: no
                    // sign-in gives UN_SIGN_IN, sign-in only gives UN_SIGN_OUT, and both give
                    // SIGN_OUT_ED.
                    if (PropertyUtil.objectNotEmpty(bean.getSignInTime())) {
                        if (PropertyUtil.objectNotEmpty(bean.getSignOutTime())) {
                            bean.setUserSignState(SignConstant.SIGN_OUT_ED);
                        } else {
                            bean.setUserSignState(SignConstant.UN_SIGN_OUT);
                        }
                    } else {
                        bean.setUserSignState(SignConstant.UN_SIGN_IN);
                    }
                } else if (SignConstant.SIGN_OUT == signRuleBean.getCurrentRuleState()) {
                    bean.setUserSignState(SignConstant.UN_SIGN_OUT);
                    if (PropertyUtil.objectNotEmpty(bean.getSignOutTime())) {
                        bean.setUserSignState(SignConstant.SIGN_OUT_ED);
                    }
                }
                // The record is attached in every phase, including SIGN_IN_BEFORE_DATE and
                // OUT_SIGN_OUT, where no user sign state is set here.
                signRuleBean.setAttendanceStuBean(bean);
            }
        }
        return signRuleBean;
    }

    /**
     * 获取当前规则状态
     * 1 未开始签到 未开始签退
     * 2 签到中
     * 3 已经结束签到,未开始签退
     * 4 签退中
     * 5 签到和签退都已经结束
     *
     * @param signRuleBean
     */
    private void fillRuleState(SignatureRuleBean signRuleBean) {
        // Starts from OUT_SIGN_OUT so that any case no branch matches ends as finished. Sign-in
        // begin and end times must be non-null. The comparisons are strict, so a time exactly
        // equal to a window begin or end matches neither window check. With sign-in 8:00–8:30, no
        // sign-out and a time of 9:00, the result is OUT_SIGN_OUT.
        signRuleBean.setCurrentRuleState(SignConstant.OUT_SIGN_OUT);
        Date currentDate = new Date();
        if (currentDate.getTime() < signRuleBean.getSignInBeginTime().getTime()) {
            signRuleBean.setCurrentRuleState(SignConstant.SIGN_IN_BEFORE_DATE);
        } else if (signRuleBean.getSignInBeginTime().getTime() < currentDate.getTime() && currentDate.getTime() < signRuleBean.getSignInEndTime().getTime()) {
            signRuleBean.setCurrentRuleState(SignConstant.SIGN_IN);

        } else if(PropertyUtil.objectNotEmpty(signRuleBean.getSignOutBeginTime())){
            // This branch is reached only when a sign-out begin time is set, and it then needs a
            // non-null sign-out end time whenever the current time is not before the begin time.
            if (currentDate.getTime() < signRuleBean.getSignOutBeginTime().getTime()) {
                signRuleBean.setCurrentRuleState(SignConstant.SIGN_OUT_BEFORE_DATE);
            } else if (signRuleBean.getSignOutBeginTime().getTime() < currentDate.getTime() && currentDate.getTime() < signRuleBean.getSignOutEndTime().getTime()) {
                signRuleBean.setCurrentRuleState(SignConstant.SIGN_OUT);
            } else if (signRuleBean.getSignOutEndTime().getTime() < currentDate.getTime()){
                signRuleBean.setCurrentRuleState(SignConstant.OUT_SIGN_OUT);
            }
        }
    }

    /**
     * 根据部门查询所有的考勤规则
     * @param orgId
     * @return
     */
    @Override
    public List<SignatureRuleBean> findSignatureRuleListByOrgId(String orgId) {
        return signatureRuleDao.findSignatureRuleListByOrgId(orgId);
    }

    @Override
    public int saveOrUpdateRule(List<SignatureRuleBean> signRuleList, SwbAuthUser thisUser) {
        // One timestamp serves the whole batch, so every new rule in a call gets the same create
        // time.
        Date currentDate = new Date();
        for (SignatureRuleBean signRuleBean : signRuleList) {
            // The string fields are parsed into the date fields before saving. The sign-out end is
            // parsed only when a sign-out begin string is present.
            signRuleBean.setSignInBeginTime(DateUtils.parseDate(signRuleBean.getSignInBeginTimeStr()));
            signRuleBean.setSignInEndTime(DateUtils.parseDate(signRuleBean.getSignInEndTimeStr()));
            if(PropertyUtil.objectNotEmpty(signRuleBean.getSignOutBeginTimeStr())){
                signRuleBean.setSignOutBeginTime(DateUtils.parseDate(signRuleBean.getSignOutBeginTimeStr()));
                signRuleBean.setSignOutEndTime(DateUtils.parseDate(signRuleBean.getSignOutEndTimeStr()));
            }
            // A rule id means an existing rule, so only its times and fields are updated and the
            // creator fields stay as they are.
            if(PropertyUtil.objectNotEmpty(signRuleBean.getRuleId())){
                updateSignatureRule(signRuleBean);
            }else{
                // A new rule is stamped with the acting user, an interval of 0, the time-range
                // flag and 0 single-sign times. addSignatureRule then also creates its attendance
                // rows. The user is needed only when some rule has no id.
                signRuleBean.setCreateTime(currentDate);
                signRuleBean.setCreateUserId(thisUser.getEntityID());
                signRuleBean.setCreateUserName(thisUser.getName());
                signRuleBean.setSignIntervalTime(0);
                signRuleBean.setSignRuleFlag(SignConstant.SIGN_RULE_FLAG_TIME_RANGE);
                signRuleBean.setSingleSignTimes(0);
                addSignatureRule(signRuleBean);
            }
        }
        // Returns the number of rules submitted, not the number of rows changed.
        return signRuleList.size();
    }

    /**
     * 统计考勤信息
     * @param orgId
     * @return
     */
    @Override
    public List<SignatureRuleBean> countSignRuleListByOrg(String orgId) {
        List<SignatureRuleBean> signRuleList = signatureRuleDao.findSignatureRuleListByOrgId(orgId);
        if (PropertyUtil.objectNotEmpty(signRuleList)) {
            Date currentDate = new Date();
            for (SignatureRuleBean signRuleBean : signRuleList) {
                // The six counts are read by position: sign-in, late sign-in, sign-out, early
                // sign-out, leave, and the total at index 5. The list must hold at least six
                // entries.
                List<Integer> signNumList = attendanceStuService.countSignNumByRule(signRuleBean.getRuleId());
                signRuleBean.setSignInNum(signNumList.get(0));
                signRuleBean.setSignInLaterNum(signNumList.get(1));
                signRuleBean.setSignOutNum(signNumList.get(2));
                signRuleBean.setSignOutBeforeNum(signNumList.get(3));
                signRuleBean.setLeaveNum(signNumList.get(4));
                // For example, counts [10,2,8,1,3,20] give a signed count of 12 and a waiting
                // count of 20-12-3=5.
                signRuleBean.setSignNum(signNumList.get(0) + signNumList.get(1));
                //待签到人数=总人数-已签到人数-请假人数
                signRuleBean.setNoSignNum(signNumList.get(5)-signRuleBean.getSignNum()-signRuleBean.getLeaveNum());
                boolean hasPassed = false;
                Date oldDate=null;
                // The rule has passed after the sign-out end if sign-out is configured, otherwise
                // after the sign-in end. A rule by interval has no times and never passes.
                if(PropertyUtil.objectNotEmpty(signRuleBean.getSignOutBeginTime())){
                    oldDate=signRuleBean.getSignOutEndTime();
                }else{
                    oldDate=signRuleBean.getSignInEndTime();
                }
                // A rule passes only strictly after its end time.
                if (PropertyUtil.objectNotEmpty(oldDate) && currentDate.getTime() > oldDate.getTime()) {
                    hasPassed = true;
                }
                AttendanceStuQuery attendanceStuQuery = new AttendanceStuQuery();
                attendanceStuQuery.setPageSize(-1);//不设置分页
                attendanceStuQuery.setQueryRuleId(signRuleBean.getRuleId());
                List<AttendanceStuBean> attendanceStuList = attendanceStuService.findAttendanceStuList(attendanceStuQuery);
                for (AttendanceStuBean attendanceStu : attendanceStuList) {
                    // While the rule has not passed, a record with sign-out state 4 and no
                    // sign-out time is removed from the early sign-out count.
                    if (!hasPassed && PropertyUtil.objectNotEmpty(attendanceStu.getSignOutState()) && 4 == attendanceStu.getSignOutState() && !PropertyUtil.objectNotEmpty(attendanceStu.getSignOutTime())) {
                        signRuleBean.setSignOutBeforeNum(signRuleBean.getSignOutBeforeNum() - 1);
                    }
                    // A record with a sign-out state but no sign-in state also counts as signed.
                    // In the example above, two such records give a signed count of 14 and a
                    // waiting count of 3.
                    if (!PropertyUtil.objectNotEmpty(attendanceStu.getSignInState()) && PropertyUtil.objectNotEmpty(attendanceStu.getSignOutState())){
                        signRuleBean.setSignNum(signRuleBean.getSignNum()+1);
                        signRuleBean.setNoSignNum(signRuleBean.getNoSignNum()-1);
                    }
                }
                // The waiting count is flagged for display only once the rule has passed.
                signRuleBean.setShowNoSign(hasPassed);
            }
        }
        return signRuleList;
    }

    @Override
    public void updateSignatureRuleActiveState(String ruleId) {
        signatureRuleDao.updateSignatureRuleActiveState(ruleId);
    }
}
