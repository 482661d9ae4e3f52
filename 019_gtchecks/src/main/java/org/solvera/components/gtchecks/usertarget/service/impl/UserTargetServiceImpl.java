/*
 * Records a user's progress against the targets of checks and recomputes how far each check is
 * complete. Incoming activity arrives as a UserTargetBean plus a map of extension values keyed by
 * required code. addUserTargetBus picks the checks that apply, and dealUserTarget trims the
 * extension value to what the target or its ranges still allow. addOrUpdateUserTarget then inserts
 * or merges the record and its extensions, and calaCheckProgress turns per-target totals into a
 * percentage, marking the user check passed and notifying listeners at 100%. The incoming bean and
 * the extension map are changed in place along the way, so later targets and checks see earlier
 * changes.
 */
package org.solvera.components.gtchecks.usertarget.service.impl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtchecks.CheckConstant;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoQuery;
import org.solvera.components.gtchecks.checks.service.ICheckBaseInfoService;
import org.solvera.components.gtchecks.countcheck.bean.CheckCountBean;
import org.solvera.components.gtchecks.subject.UserPassCheckSubject;
import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.target.service.ICheckTargetService;
import org.solvera.components.gtchecks.targetrange.bean.CheckTargetRangeBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.service.IUserCheckService;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetExtBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetQuery;
import org.solvera.components.gtchecks.usertarget.dao.IUserTargetDao;
import org.solvera.components.gtchecks.usertarget.entity.UserTargetEntity;
import org.solvera.components.gtchecks.usertarget.service.IUserTargetExtService;
import org.solvera.components.gtchecks.usertarget.service.IUserTargetService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * The bean name is the class's qualified name, the same style of name these fields use in their
 * qualifiers.
 */
@Service("org.solvera.components.gtchecks.usertarget.service.impl.UserTargetServiceImpl")
public class UserTargetServiceImpl implements IUserTargetService {

    /**
     * Used only for the per-target progress trace in calaCheckProgress.
     */
    Log logger = LogFactory.getLog(getClass());

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usertarget.dao.IUserTargetDao")
    private IUserTargetDao userTargetDao;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.checks.service.impl.CheckBaseInfoServiceImpl")
    private ICheckBaseInfoService checkBaseInfoService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usercheck.service.impl.UserCheckServiceImpl")
    private IUserCheckService userCheckService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.target.service.impl.CheckTargetServiceImpl")
    private ICheckTargetService checkTargetService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usertarget.service.impl.UserTargetExtServiceImpl")
    private IUserTargetExtService userTargetExtService;

    /**
     * Receives a user_id/check_id map whenever calaCheckProgress marks a user check as passed.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtchecks.subject.UserPassCheckSubject")
    private UserPassCheckSubject userPassCheckSubject;

    /**
     * Persists the bean through its entity form and returns a new bean built from that entity
     * after the DAO call, so values the DAO sets on the entity show up in the result.
     */
    @Override
    public UserTargetBean addUserTarget(UserTargetBean userTarget) {
        UserTargetEntity userTargetEntity = userTarget.toEntity();
        userTargetDao.addUserTarget(userTargetEntity);
        return new UserTargetBean(userTargetEntity);
    }

    /**
     * Applies one incoming user target to every check that is active, published and valid at the
     * current time, queried with a page size of -1. Returns true on every path, including when no
     * check is found.
     */
    @Override
    public boolean addUserTargetBus(UserTargetBean userTarget, Map<String, UserTargetExtBean> userTargetExt) {
        Date thisDate = new Date();
        CheckBaseInfoQuery checkBaseInfoQuery = new CheckBaseInfoQuery();
        checkBaseInfoQuery.setQueryDate(thisDate);
        checkBaseInfoQuery.setQueryActiveState(CheckConstant.STATE_ACTIVE);
        checkBaseInfoQuery.setQueryCheckPublishState(CheckConstant.STATE_PUBLISH);
        checkBaseInfoQuery.setPageSize(-1);
        List<CheckBaseInfoBean> checkList = checkBaseInfoService.findCheckBaseInfoList(checkBaseInfoQuery);
        if (!PropertyUtil.objectNotEmpty(checkList)) {
            return true;
        }

        for (CheckBaseInfoBean bean : checkList) {
            // The check id goes into the shared bean before the lookups, so records written by
            // dealUserTarget belong to the current check.
            userTarget.setCheckId(bean.getCheckId());
            UserCheckBean userCheck = userCheckService.findUserCheck(bean.getCheckId(), userTarget.getUserId());
            // Users with no user check for this check, or whose pass state is already 1, are
            // skipped and nothing is written for them.
            if (!PropertyUtil.objectNotEmpty(userCheck)) {
                continue;
            }
            if (1 == userCheck.getPassState()) {
                continue;
            }

            List<CheckTargetBean> targetList = checkTargetService.findCheckTargetList(bean.getCheckId());
            boolean istarget = false;
            // Every target with the same service code is handled, not just the first; istarget
            // makes progress be recomputed only for checks this activity touched.
            for (CheckTargetBean targetBean : targetList) {
                if (userTarget.getTargetServiceCode().equals(targetBean.getTargetServiceCode())) {
                    istarget = true;
                    dealUserTarget(userTarget, userTargetExt, targetBean);
                }
            }
            if (istarget) {
                // Runs after all matching targets were written, so the recomputed totals include
                // this activity.
                calaCheckProgress(bean, userTarget, userCheck, targetList);
            }
        }
        return true;
    }

    /**
     * Same flow as the other overload but for one given check; also returns true when the user has
     * no user check or has already passed.
     */
    @Override
    public boolean addUserTargetBus(CheckBaseInfoBean checkBase, UserTargetBean userTarget, Map<String, UserTargetExtBean> userTargetExt) {
        userTarget.setCheckId(checkBase.getCheckId());
        UserCheckBean userCheck = userCheckService.findUserCheck(checkBase.getCheckId(), userTarget.getUserId());
        if (!PropertyUtil.objectNotEmpty(userCheck)) {
            return true;
        }

        if (1 == userCheck.getPassState()) {
            return true;
        }

        List<CheckTargetBean> targetList = checkTargetService.findCheckTargetList(checkBase.getCheckId());
        boolean istarget = false;
        for (CheckTargetBean targetBean : targetList) {
            if (userTarget.getTargetServiceCode().equals(targetBean.getTargetServiceCode())) {
                istarget = true;
                dealUserTarget(userTarget, userTargetExt, targetBean);
            }
        }
        if (istarget) {
            calaCheckProgress(checkBase, userTarget, userCheck, targetList);
        }
        return true;
    }

    /**
     * Each target contributes its completion ratio, capped at 1 and rounded to two places, and the
     * check's progress is the mean of these ratios, also rounded to two places. Example:
     * requirements 10 and 4 with user totals 5 and 6 give ratios 0.50 and 1.00 (6 capped to 4),
     * sum 1.50, mean 0.75, stored as "75%". The user check is saved whether or not it passed.
     */
    private void calaCheckProgress(CheckBaseInfoBean checkBase, UserTargetBean userTarget, UserCheckBean userCheck, List<CheckTargetBean> targetList) {
        BigDecimal countTargetValue = new BigDecimal(0);
        for (CheckTargetBean targetBean : targetList) {
            BigDecimal userValue = new BigDecimal(findCountTargetValue(userTarget.getUserId(), targetBean.getTargetId()));
            BigDecimal targetRatio = new BigDecimal(0);

            // Totals above the requirement are cut to it, so overshooting one target cannot make
            // up for another.
            if(userValue.subtract(new BigDecimal(targetBean.getTargetRequireValue())).floatValue() >= 0){
                userValue = new BigDecimal(targetBean.getTargetRequireValue());
            }

            targetRatio = userValue.divide(new BigDecimal(targetBean.getTargetRequireValue()),2, BigDecimal.ROUND_HALF_UP);
            countTargetValue = countTargetValue.add(targetRatio);
            logger.debug("用户---" + userTarget.getUserId() + checkBase.getCheckName() + "---" + targetBean.getTargetServiceName() + "---" + targetBean.getTargetRequiredCode() + "---" + targetBean.getTargetRequireValue() + "---完成:" + userValue + "--百分比" + countTargetValue);
        }
        BigDecimal per = countTargetValue.divide(new BigDecimal(targetList.size()),2,BigDecimal.ROUND_HALF_UP);
        Double doubleValue = per.doubleValue();
        // The percent string is built before the pass test and replaced with "100%" when the mean
        // reaches 1.
        userCheck.setCheckProgress(per.multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_HALF_UP) + "%");
        if(doubleValue >= 1){
            userCheck.setPassState(1);
            userCheck.setPassTime(new Date());
            userCheck.setCheckProgress("100%");

            //完成清发消息
            Map<String,String> notifyMap = new HashMap<>();
            notifyMap.put("user_id",userCheck.getUserId());
            notifyMap.put("check_id",userCheck.getCheckId() + "");
            // Listeners get the user id and the check id as strings; this happens before
            // updateUserCheck saves the passed state.
            userPassCheckSubject.notifyListeners(notifyMap);
        }
        userCheckService.updateUserCheck(userCheck);
    }

    /**
     * Decides how much of the incoming value may be recorded for one target and writes it. Nothing
     * is written once the user's total already meets the requirement. With ranges, the value is
     * trimmed to the matched range's shortfall, or handed to addUserTargetNot when that range is
     * full or no range code matches; without ranges the value is written unchanged.
     */
    private void dealUserTarget(UserTargetBean userTarget, Map<String, UserTargetExtBean> userTargetExt, CheckTargetBean targetBean) {
        // Cleared so each target handled with the same bean is looked up and inserted without an
        // id carried over from a previous target.
        userTarget.setUserTargetId(null);
        //判断次数或时间是否达标
        Long findCountTargetValue = findCountTargetValue(userTarget.getUserId(), targetBean.getTargetId());
        if (findCountTargetValue >= targetBean.getTargetRequireValue()) {
            return;
        }

        userTarget.setTargetId(targetBean.getTargetId());
        if (PropertyUtil.objectNotEmpty(targetBean.getTargetRangeList())) {
            // Sum of all range quotas; the requirement minus this sum is the part of the target
            // that no single range covers.
            Integer totalTargetValue = 0;
            for (CheckTargetRangeBean targetRangeBean : targetBean.getTargetRangeList()) {
                totalTargetValue += targetRangeBean.getRangeValue();
            }
            boolean rangeNotMatched = true;
            for (CheckTargetRangeBean targetRangeBean : targetBean.getTargetRangeList()) {
                if (targetRangeBean.getRangeNameCode().equals(userTarget.getTargetRangeCode())) {
                    rangeNotMatched = false;
                    //判断小次数是否已达标
                    Long targetValue = findCountTargetValue(userTarget.getUserId(), targetBean.getTargetId(), userTarget.getTargetRangeCode());
                    // A range still below its quota takes the value; a range already at quota
                    // sends it to the uncovered part through addUserTargetNot.
                    if (targetValue < targetRangeBean.getRangeValue()) {
                        //未达标
                        UserTargetExtBean extBean = userTargetExt.get(targetBean.getTargetRequiredCode());
                        //未达标的是否小于业务系统要求
                        if ((targetRangeBean.getRangeValue() - targetValue) <= extBean.getTargetValue()) {
                            //次数分配扣减
                            Float oldTargetValue = extBean.getTargetValue();//业务初衷
                            // Example: requirement 10, ranges A=3 and B=4 (sum 7, gap 3), user has
                            // 1 in A and 5 in B, incoming 5 for A. The value is cut to A's
                            // shortfall 2; B's overflow of 1 uses part of the gap, leaving 2;
                            // since 3 was clipped and 3 ≥ 2, the value becomes 4. A smaller
                            // incoming value than the shortfall is recorded whole.
                            extBean.setTargetValue((float) (targetRangeBean.getRangeValue() - targetValue));
                            // Only when the requirement exceeds the summed quotas can value beyond
                            // the range shortfall be kept.
                            if ((targetBean.getTargetRequireValue() - totalTargetValue) > 0) {
                                //总共的差量
                                Integer theValue = (int) (targetBean.getTargetRequireValue() - totalTargetValue);
                                Integer remainValue = 0;
                                // Overflow is what the user already recorded above each range's
                                // quota; it has already used part of the gap.
                                for (CheckTargetRangeBean targetRangeCalc : targetBean.getTargetRangeList()) {
                                    Long targetRange = findCountTargetValue(userTarget.getUserId(), targetBean.getTargetId(), targetRangeCalc.getRangeNameCode());
                                    if (targetRange > targetRangeCalc.getRangeValue()) {
                                        remainValue += (int) (targetRange - targetRangeCalc.getRangeValue());
                                    }
                                }
                                if (remainValue < theValue) {
                                    theValue = theValue - remainValue;
                                    if (oldTargetValue - extBean.getTargetValue() >= theValue) {
                                        extBean.setTargetValue(extBean.getTargetValue() + theValue);
                                    } else {
                                        // When less was clipped than the gap left, the original
                                        // incoming value is restored.
                                        extBean.setTargetValue(oldTargetValue);
                                    }
                                }
                            }
                        }
                        addOrUpdateUserTarget(userTarget, userTargetExt, targetBean);
                    } else {
                        addUserTargetNot(userTarget, userTargetExt, targetBean, totalTargetValue);
                    }
                }
            }
            // An unmatched range code still counts toward the gap above the summed quotas.
            if (rangeNotMatched) {
                addUserTargetNot(userTarget, userTargetExt, targetBean, totalTargetValue);
            }
        } else {
            // Without ranges the extension value is written as it came.
            addOrUpdateUserTarget(userTarget, userTargetExt, targetBean);
        }
    }

    /**
     * Records value that falls outside any range quota, limited to the part of the requirement
     * above the summed quotas not yet taken by overflow. Example: requirement 10, quotas summing
     * to 7, overflow 1 leaves 2; an incoming 5 is cut to 2, an incoming 1 stays 1. If the
     * requirement does not exceed the summed quotas, or overflow already fills the gap, nothing is
     * written.
     */
    private void addUserTargetNot(UserTargetBean userTarget, Map<String, UserTargetExtBean> userTargetExt, CheckTargetBean targetBean, Integer totalTargetValue) {
        if ((targetBean.getTargetRequireValue() - totalTargetValue) > 0) {
            //总共的差量
            Integer theValue = (int) (targetBean.getTargetRequireValue() - totalTargetValue);
            Integer remainValue = 0;
            for (CheckTargetRangeBean targetRangeCalc : targetBean.getTargetRangeList()) {
                Long targetRange = findCountTargetValue(userTarget.getUserId(), targetBean.getTargetId(), targetRangeCalc.getRangeNameCode());
                if (targetRange > targetRangeCalc.getRangeValue()) {
                    remainValue += (int) (targetRange - targetRangeCalc.getRangeValue());
                }
            }
            if (remainValue < theValue) {
                theValue = theValue - remainValue;
                UserTargetExtBean extBean = userTargetExt.get(targetBean.getTargetRequiredCode());

                if (theValue <= extBean.getTargetValue()) {
                    extBean.setTargetValue((float) (theValue));
                }
                addOrUpdateUserTarget(userTarget, userTargetExt, targetBean);
            }
        }
    }

    /**
     * Takes the current value from the extension for the target's required code, then merges it
     * into the record findUserTarget returns or inserts a new record with all extensions. A found
     * record that already has a pass time is left as it is. For the required code or extension key
     * "coursetime", values are added to the stored ones; other values are overwritten.
     */
    private void addOrUpdateUserTarget(UserTargetBean userTarget, Map<String, UserTargetExtBean> userTargetExt, CheckTargetBean targetBean) {
        //选择次数或学习时长
        userTarget.setCurrentRequireValue(userTargetExt.get(targetBean.getTargetRequiredCode()).getTargetValue());

        UserTargetBean oldUserTarget = userTargetDao.findUserTarget(userTarget);
        if (PropertyUtil.objectNotEmpty(oldUserTarget)) {
            if (!PropertyUtil.objectNotEmpty(oldUserTarget.getTargetPassTime())) {
                if("coursetime".equals(targetBean.getTargetRequiredCode())){
                    oldUserTarget.setCurrentRequireValue(oldUserTarget.getCurrentRequireValue() + userTarget.getCurrentRequireValue());
                } else {
                    oldUserTarget.setCurrentRequireValue(userTarget.getCurrentRequireValue());
                }
                // The incoming pass time replaces the stored one, which is empty at this point.
                oldUserTarget.setTargetPassTime(userTarget.getTargetPassTime());
                updateUserTarget(oldUserTarget);
                // Each stored extension is looked up in the incoming map by its key, so the stored
                // list and the map need to share keys.
                for (UserTargetExtBean extBean : oldUserTarget.getUserTargetExtList()) {
                    if("coursetime".equals(extBean.getTargetKey())){
                        extBean.setTargetValue(userTargetExt.get(extBean.getTargetKey()).getTargetValue() + extBean.getTargetValue());
                    } else {
                        extBean.setTargetValue(userTargetExt.get(extBean.getTargetKey()).getTargetValue());
                    }
                    userTargetExtService.updateUserTargetExt(extBean);
                }
            }
        } else {
            addUserTarget(userTarget);
            // Every extension in the map is inserted, not only the one for the target's required
            // code; userExtId is cleared because the same beans may be inserted again for later
            // targets or checks.
            for (UserTargetExtBean extBean : userTargetExt.values()) {
                extBean.setUserTargetId(userTarget.getUserTargetId());
                extBean.setUserExtId(null);
                userTargetExtService.addUserTargetExt(extBean);
            }
        }
    }

    /**
     * Writes the whole bean through its entity form; addOrUpdateUserTarget calls it before
     * updating the extensions.
     */
    @Override
    public int updateUserTarget(UserTargetBean userTarget) {
        return userTargetDao.updateUserTarget(userTarget.toEntity());
    }

    @Override
    public int deleteUserTarget(String[] userTargetIds) {
        return userTargetDao.deleteUserTarget(userTargetIds);
    }

    @Override
    public List<UserTargetBean> findUserTargetList(UserTargetQuery userTargetQuery) {
        return userTargetDao.findUserTargetListByPage(userTargetQuery);
    }

    @Override
    public UserTargetBean findUserTargetById(String userTargetId) {
        return userTargetDao.findUserTargetById(userTargetId);
    }

    /**
     * Removes the user target rows of the given checks in one DAO call.
     */
    @Override
    public int deleteUserTargetInChecks(String[] checkIds) {
        return userTargetDao.deleteUserTargetInChecks(checkIds);
    }

    /**
     * Delegates to findAllUserTarget rather than the ByPage query that findUserTargetList uses.
     */
    @Override
    public List<UserTargetBean> findAllUserTargetList(UserTargetQuery userTargetQuery) {
        return userTargetDao.findAllUserTarget(userTargetQuery);
    }

    /**
     * The user's accumulated value for a target, compared with the requirement in dealUserTarget
     * and calaCheckProgress; the query sets no range code.
     */
    @Override
    public Long findCountTargetValue(String userId, Integer targetId) {
        UserTargetQuery userTargetQuery = new UserTargetQuery();
        userTargetQuery.setUserId(userId);
        userTargetQuery.setTargetId(targetId);
        return userTargetDao.findCountTargetValue(userTargetQuery);
    }

    /**
     * Same query narrowed to one range code; dealUserTarget and addUserTargetNot compare it with
     * range quotas.
     */
    @Override
    public Long findCountTargetValue(String userId, Integer targetId, String rangeCode) {
        UserTargetQuery userTargetQuery = new UserTargetQuery();
        userTargetQuery.setUserId(userId);
        userTargetQuery.setTargetId(targetId);
        userTargetQuery.setQueryTargetRangeCode(rangeCode);
        return userTargetDao.findCountTargetValue(userTargetQuery);
    }

    /**
     * Passes the per-check count listing for a user straight to the DAO.
     */
    @Override
    public List<CheckCountBean> findCheckCount(String userId) {
        return userTargetDao.findCheckCount(userId);
    }
}
