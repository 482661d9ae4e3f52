/*
 * Manages each user's participation record in a check, stored through the MyBatis user-check DAO,
 * and keeps those records in line with changes to a user. The two maintenance paths first fetch
 * the checks that the check-info service returns for the current time in active and published
 * state. A change of user state rewrites the active flag on the user's existing records. A change
 * of professional level does one of three things for each check whose first user group uses the
 * appoint_level code: it reactivates, creates or deactivates the user's record, depending on
 * whether that level is listed. A newly created record also pulls the user's Course and Class
 * results from the injected check-target providers into user-target rows.
 */
package org.solvera.components.gtchecks.usercheck.service.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtchecks.CheckConstant;
import org.solvera.components.gtchecks.api.ICheckTarget;
import org.solvera.components.gtchecks.api.UserTarget;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoQuery;
import org.solvera.components.gtchecks.checks.service.ICheckBaseInfoService;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupBean;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupQuery;
import org.solvera.components.gtchecks.checkusergroup.service.ICheckUserGroupService;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckQuery;
import org.solvera.components.gtchecks.usercheck.dao.IUserCheckDao;
import org.solvera.components.gtchecks.usercheck.entity.UserCheckEntity;
import org.solvera.components.gtchecks.usercheck.extension.bean.UserIssueCertifiterExtensionBean;
import org.solvera.components.gtchecks.usercheck.extension.bean.UserIssueCertifiterExtensionQuery;
import org.solvera.components.gtchecks.usercheck.service.IUserCheckService;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetExtBean;
import org.solvera.components.gtchecks.usertarget.service.IUserTargetService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtchecks.usercheck.service.impl.UserCheckServiceImpl")
public class UserCheckServiceImpl implements IUserCheckService{
    Log logger = LogFactory.getLog(getClass());
    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usercheck.dao.IUserCheckDao")
    private IUserCheckDao userCheckDao;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.checks.service.impl.CheckBaseInfoServiceImpl")
    private ICheckBaseInfoService checkBaseInfoService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.checkusergroup.service.impl.CheckUserGroupServiceImpl")
    private ICheckUserGroupService checkUserGroupService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usertarget.service.impl.UserTargetServiceImpl")
    private IUserTargetService userTargetService;

    /**
     * 考核指标提供者
     */
    @Autowired
    private List<ICheckTarget> checkTarget;
    /**
     * 根据用户考核Bean添加考核对象
     * @param userCheckBean 用户考核Bean
     * @return 用户考核Bean
     */
    @Override
    public UserCheckBean addUserCheck(UserCheckBean userCheckBean) {
        // The insert works on an entity, and the returned bean is rebuilt from that entity after
        // the DAO call, not taken from the caller's bean.
        UserCheckEntity userCheckEntity = userCheckBean.toEntity();
        userCheckDao.addUserCheck(userCheckEntity);
        return new UserCheckBean(userCheckEntity);
    }

    /**
     * 根据用户考核Bean列表批量添加考核对象
     * @param userCheckBeanList 用户考核Bean列表
     */
    @Override
    public void addUserCheck(List<UserCheckBean> userCheckBeanList) {
        // A check id and user id pair that already has a record is skipped, so running the same
        // list twice inserts nothing the second time. Every other bean is changed in place to pass
        // state 2, progress "0%" and active state 1 before it is inserted.
        for (UserCheckBean thisBean : userCheckBeanList) {
            if (PropertyUtil.objectNotEmpty(findUserCheck(thisBean.getCheckId(), thisBean.getUserId())))
                continue;
            thisBean.setPassState(2);
            thisBean.setCheckProgress("0%");
            thisBean.setUserCheckActiveState(1);
            addUserCheck(thisBean);
        }
    }
    
    /**
     * 根据用户考核Bean更新考核对象
     * @param userCheckBean 用户考核Bean
     * @return 更新的记录数
     */
    @Override
    public int updateUserCheck(UserCheckBean userCheckBean) {
        // Returns the row count the DAO reports for the update.
        return userCheckDao.updateUserCheck(userCheckBean.toEntity());
    }

    /**
     * 根据用户考核String数组删除用户考核对象
     * @param userCheckIds 用户考核Id数组
     * @return 
     */
    @Override
    public int deleteUserCheck(String[] userCheckIds) {
        // The array is bound to the mapper as the "ids" parameter.
        return userCheckDao.deleteUserCheck(userCheckIds);
    }

    /**
     * 分页查询用户考核列表
     * @param userCheckQuery 用户考核对象查询类
     * @return 用户考核对象Bean列表
     */
    @Override
    public List<UserCheckBean> findUserCheckList(UserCheckQuery userCheckQuery) {
        return userCheckDao.findUserCheckListByPage(userCheckQuery);
    }

    /**
     * 根据用户考核Id查询考核对象
     * @param userCheckId 用户考核Id
     * @return 用户考核Bean
     */
    @Override
    public UserCheckBean findUserCheckById(String userCheckId) {
        return userCheckDao.findUserCheckById(userCheckId);
    }

    /**
     * 根据考核Id和用户Id查询考核关系对象
     * @param checkId 考核Id
     * @param userId 用户Id
     * @return
     */
    @Override
    public UserCheckBean findUserCheck(Integer checkId, String userId) {
        // The query carries only these two ids. The DAO returns a single bean, so MyBatis needs
        // the pair to match at most one row.
        UserCheckQuery userCheckQuery = new UserCheckQuery();
        userCheckQuery.setCheckId(checkId);
        userCheckQuery.setUserId(userId);
        return userCheckDao.findUserCheck(userCheckQuery);
    }

    /**
     * 分页查询当前用户考核列表
     * @param userCheckQuery
     * @return 用户考核对象Bean列表
     */
    @Override
    public List<UserCheckBean> findCurrentUserCheckList(UserCheckQuery userCheckQuery) {
        return userCheckDao.findCurrentUserCheckListByPage(userCheckQuery);
    }

    /**
     * 查询参与考核的用户ID数组
     * @param checkId 考核ID
     * @return
     */
    @Override
    public List<String> findUserIdList(Integer checkId) {
        return userCheckDao.findUserIdList(checkId);
    }

    /**
     * 更新用户考核对象
     * @param userId 用户Id
     * @param userState 用户状态(1：表示启用 。2：表示停用)
     */
    @Override
    public int updateUserCheck(String userId, Integer userState) {
        // Sets the given active state on the user's record in each matching check that already has
        // one; no record is created. The result counts the checks where a record was found, not
        // the rows the DAO reports. For example, with three matching checks and the user in two of
        // them, 2 is returned.
        Date thisDate = new Date();
        CheckBaseInfoQuery checkBaseInfoQuery = new CheckBaseInfoQuery();
        checkBaseInfoQuery.setQueryBeginDate(thisDate);
        checkBaseInfoQuery.setQueryActiveState(CheckConstant.STATE_ACTIVE);
        checkBaseInfoQuery.setQueryCheckPublishState(CheckConstant.STATE_PUBLISH);
        checkBaseInfoQuery.setPageSize(-1);
        int i = 0;
        List<CheckBaseInfoBean> checkList = checkBaseInfoService.findCheckBaseInfoList(checkBaseInfoQuery);
        for (CheckBaseInfoBean bean : checkList) {
            UserCheckBean userCheck = findUserCheck(bean.getCheckId(), userId);
            if (PropertyUtil.objectNotEmpty(userCheck)) {
                userCheck.setUserCheckActiveState(userState);
                updateUserCheck(userCheck);
                i++;
            }
        }
        return i;
    }

    /**
     * 分页查询用户证书列表
     * @param userIssueCertifiterExtensionQuery 用户证书查询类
     * @return 用户颁发证书Bean列表
     */
    @Override
    public List<UserIssueCertifiterExtensionBean> findUserIssueCertificateList(UserIssueCertifiterExtensionQuery userIssueCertifiterExtensionQuery) {
        return userCheckDao.findUserIssueListByPage(userIssueCertifiterExtensionQuery);
    }

    /**
     * 根据用户职级更新用户考核对象
     * @param userId 用户Id
     * @param professionalLevel 职级
     */
    @Override
    public void updateProfessionalLevel(String userId, String professionalLevel) {
        // Uses the same check filter as updateUserCheck(String, Integer).
        Date thisDate = new Date();
        CheckBaseInfoQuery checkBaseInfoQuery = new CheckBaseInfoQuery();
        checkBaseInfoQuery.setQueryBeginDate(thisDate);
        checkBaseInfoQuery.setQueryActiveState(CheckConstant.STATE_ACTIVE);
        checkBaseInfoQuery.setQueryCheckPublishState(CheckConstant.STATE_PUBLISH);
        checkBaseInfoQuery.setPageSize(-1);
        List<CheckBaseInfoBean> checkList = checkBaseInfoService.findCheckBaseInfoList(checkBaseInfoQuery);

        for (CheckBaseInfoBean bean : checkList) {
            CheckUserGroupQuery checkUserGroupQuery = new CheckUserGroupQuery();
            checkUserGroupQuery.setPageSize(-1);
            checkUserGroupQuery.setCheckId(bean.getCheckId());
            List<CheckUserGroupBean> userGroup = checkUserGroupService.findCheckUserGroupList(checkUserGroupQuery);
            // Only checks whose first group has the group code appoint_level take part, and every
            // other check is skipped entirely. The isEmpty test must come first, because get(0)
            // fails on an empty list.
            if (!userGroup.isEmpty() && userGroup.get(0).getGroupCode().equals("appoint_level")) {
                boolean isExist = false;
                // isExist becomes true if any group's user group code equals the level. The loop
                // never stops early, so every group is logged.
                for (CheckUserGroupBean groupBean : userGroup) {
                    logger.debug(bean.getCheckName() + "--考核的职级为------" + groupBean.getUserGroupCode());
                    if (groupBean.getUserGroupCode().equals(professionalLevel))
                        isExist = true;
                }
                // Looked up once and used by all three outcomes below.
                UserCheckBean userCheck = findUserCheck(bean.getCheckId(), userId);
                logger.debug(bean.getCheckName() + "--考核------" + professionalLevel + "职级吗？-----" + isExist);

                if (isExist) {
                    // The level matches and a record exists, so it is reactivated with state 1;
                    // pass state and progress stay as they were.
                    if (PropertyUtil.objectNotEmpty(userCheck)) {
                        logger.debug(bean.getCheckName() + "--考核------" + professionalLevel + "职级吗？更新数据------" + isExist);
                        userCheck.setUserCheckActiveState(1);
                        updateUserCheck(userCheck);
                    } else {
                        logger.debug(bean.getCheckName() + "--考核------" + professionalLevel + "职级吗？考核新增或者------" + isExist);
                        // The level matches and no record exists, so one is created in progress
                        // and the user's earlier results are then imported.
                        UserCheckBean thisUserCheck = new UserCheckBean();
                        thisUserCheck.setCheckId(bean.getCheckId());
                        thisUserCheck.setPassState(2);
                        thisUserCheck.setUserId(userId);
                        thisUserCheck.setCheckProgress("0%");
                        thisUserCheck.setUserCheckActiveState(1);
                        addUserCheck(thisUserCheck);
                        //新增课程、班级的考核对象
                        for (ICheckTarget thisTarget : checkTarget) {
                            // A provider that supports both codes is queried once for each code,
                            // each time with the user id and the check's begin and end times.
                            if (thisTarget.support("Course")) {
                               addCourseTarget(bean, thisTarget.findUserCheck(userId, bean.getCheckBeginTime(), bean.getCheckEndTime()));
                            }
                            if (thisTarget.support("Class")) {
                               addClassTarget(bean, thisTarget.findUserCheck(userId, bean.getCheckBeginTime(), bean.getCheckEndTime()));
                            }
                        }
                    }
                } else {
                    logger.debug(bean.getCheckName()+"--考核------"+ professionalLevel +"职级吗？---不---作废之前的数据--"+isExist);
                    // The level no longer matches, so an existing record is disabled with state 2
                    // but kept; none is created.
                    if (PropertyUtil.objectNotEmpty(userCheck)) {
                        userCheck.setUserCheckActiveState(2);
                        updateUserCheck(userCheck);
                    }
                }
            }
        }
    }

    /**
     * 根据设定考核状态查询用户Id列表
     * @param checkId  考核Id
     * @param passState 考核状态(0:通过 1：未通过 2：考核中 3：已退出)
     * @return
     */
    @Override
    public List<String> findUserIdListByPassState(Integer checkId, Integer passState) {
        return userCheckDao.findUserIdListByPassState(checkId,passState);
    }

    /**
     * Turns each provider result into a Course user target and saves it, together with the check,
     * through the user-target service. Three extension values are keyed by target key. coursetime
     * always holds the score. course (1) and score are filled only when the result's pass state is
     * 1, and otherwise they are left with no value set here.
     */
    private void addCourseTarget(CheckBaseInfoBean bean, List<UserTarget> userTargetList) {
        for (UserTarget userTargetBean : userTargetList) {
            UserTargetBean userTarget = new UserTargetBean();
            userTarget.setTargetServiceCode("Course");
            userTarget.setUserId(userTargetBean.getUserId());
            userTarget.setEntityName(userTargetBean.getEntityName());
            userTarget.setEntityId(userTargetBean.getEntityId());
            userTarget.setTargetRangeCode(userTargetBean.getEntityType());
            userTarget.setTargetPassTime(userTargetBean.getPassTime());

            //学时
            UserTargetExtBean courseTime = new UserTargetExtBean();
            courseTime.setTargetKey("coursetime");
            // intValue() and then the float cast keep only the whole part, so a score of 87.6
            // becomes 87.0.
            courseTime.setTargetValue((float)userTargetBean.getScore().intValue());
            //课程数
            UserTargetExtBean course = new UserTargetExtBean();
            course.setTargetKey("course");
            //学习情况
            UserTargetExtBean score = new UserTargetExtBean();
            score.setTargetKey("score");
            //课程通过
            if (1 == userTargetBean.getPassState().intValue()) {
                userTarget.setTargetPassTime(userTargetBean.getPassTime());//设置通过时间
                course.setTargetValue(1f);//课程通过
                score.setTargetValue((float)userTargetBean.getScore().intValue());//课程通过后分数设置进去
            }
            // The map keys are read back from each bean, so a key and its bean cannot disagree.
            Map<String, UserTargetExtBean> map = new HashMap<>();
            map.put(courseTime.getTargetKey(), courseTime);
            map.put(course.getTargetKey(), course);
            map.put(score.getTargetKey(), score);
            userTargetService.addUserTargetBus(bean,userTarget, map);
        }
    }

    /**
     * Turns each provider result into a Class user target. The whole-number score is used both as
     * the current required value and as the single score extension, whatever the pass state.
     */
    private void addClassTarget(CheckBaseInfoBean bean, List<UserTarget> userTargetList) {
        for (UserTarget userTargetBean : userTargetList) {
            UserTargetBean userTarget = new UserTargetBean();
            userTarget.setTargetServiceCode("Class");
            userTarget.setUserId(userTargetBean.getUserId());
            userTarget.setEntityName(userTargetBean.getEntityName());
            userTarget.setEntityId(userTargetBean.getEntityId());
            userTarget.setTargetRangeCode(userTargetBean.getEntityType());
            userTarget.setTargetPassTime(userTargetBean.getPassTime());
            userTarget.setCurrentRequireValue((float)userTargetBean.getScore().intValue());
            //成绩
            UserTargetExtBean extBean = new UserTargetExtBean();
            extBean.setTargetKey("score");
            extBean.setTargetValue((float)userTargetBean.getScore().intValue());//成绩
            Map<String, UserTargetExtBean> map = new HashMap<>();
            map.put(extBean.getTargetKey(), extBean);
            userTargetService.addUserTargetBus(bean, userTarget,map);
        }
    }
}
