/*
 * Reads and updates a user's check and target progress through two injected DAOs.
 * findPortalCheckInfo lists a user's unfinished checks and attaches each one's unfinished targets.
 * increaseCheckTarget adds an amount to one target, caps it at the required value and stores a
 * percentage string. increaseUserCheck reloads all targets of a check, averages their stored
 * percentages and writes the check's own progress, so it sees a target change only after
 * increaseCheckTarget has written it.
 */
package org.solvera.components.gtchecks.checks.service.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.bean.CheckInfoBean;
import org.solvera.components.gtchecks.checks.service.ICheckInfoService;
import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckQuery;
import org.solvera.components.gtchecks.usercheck.dao.IUserCheckDao;
import org.solvera.components.gtchecks.usercheck.entity.UserCheckEntity;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetQuery;
import org.solvera.components.gtchecks.usertarget.dao.IUserTargetDao;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtchecks.checks.service.impl.CheckInfoServiceImpl")
public class CheckInfoServiceImpl implements ICheckInfoService {

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usercheck.dao.IUserCheckDao")
    private IUserCheckDao userCheckDao;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usertarget.dao.IUserTargetDao")
    private IUserTargetDao userTargetDao;

    /**
     * 查询所有用户未完成的考核信息，结合UserCheckBean和UserTargetBean（目标和目标要求）返回一个List<CheckInfoBean>
     */
    @Override
    public List<CheckInfoBean> findPortalCheckInfo(String userId, String checkCode) {
        // Stays null when the user has no unfinished checks, so callers get null rather than an
        // empty list in that case; if checks exist but none has matching unfinished targets, an
        // empty list is returned.
        List<CheckInfoBean> checkInfoList = null;
        //根据userId查到该用户 正在开展中的考核
        UserCheckQuery userCheckQuery = new UserCheckQuery();
        userCheckQuery.setUserId(userId);
        userCheckQuery.setCheckProgress("not finish");
        //用户考核查询：(1)查询当前正在进行考核 2、 查询通过某个考核
        userCheckQuery.setUserCheckQueryState(2);
        userCheckQuery.setPageSize(-1);
        //用户当前正在进行中的、未结束的考核
        List<UserCheckBean> userCheckBaseList = userCheckDao.findCurrentUserCheckListByPage(userCheckQuery);
        if(PropertyUtil.objectNotEmpty(userCheckBaseList)){
            checkInfoList = new ArrayList<>();
            CheckInfoBean checkInfoBean = null;

            for(UserCheckBean userCheckBean : userCheckBaseList){
                checkInfoBean = new CheckInfoBean();
                CheckBaseInfoBean checkBaseInfoBean = userCheckBean.getCheckBaseInfoBean();
                //用户目标查询：通过考核查询某个用户下的目标集合
                UserTargetQuery userTargetQuery = new UserTargetQuery();
                userTargetQuery.setCheckId(checkBaseInfoBean.getCheckId());
                userTargetQuery.setTargetProgress("not finish");
                userTargetQuery.setUserId(userId);
                // Targets are filtered by checkCode as well, so the same check can yield different
                // target lists for different codes.
                userTargetQuery.setCheckCode(checkCode);
                List<UserTargetBean> userTargetList = userTargetDao.findAllUserTarget(userTargetQuery);
                // A check is kept only when it has at least one unfinished target for the given
                // checkCode; checks without such targets are left out of the result.
                if(PropertyUtil.objectNotEmpty(userTargetList)){
                    checkInfoBean.setUserCheckBaseBean(userCheckBean);
                    checkInfoBean.setUserTargetList(userTargetList);
                    checkInfoList.add(checkInfoBean);
                }
            }
        }

        return checkInfoList;
    }

    /**
     * 用户的目标增长时，需要判断过程中目标是否完成，如果完成，设置完成时间和完成进度
     * @param currentIncrease 增加的目标完成量
     * @param userTargetBean 需要增长的用户-目标
     */
    @Override
    public int increaseCheckTarget(Float currentIncrease, UserTargetBean userTargetBean) {
        //获取该目标要求
        CheckTargetBean checkTargetBean = userTargetBean.getTargetBean();
        Long targetRequireValue = checkTargetBean.getTargetRequireValue();
        BigDecimal targetRequireBig = new BigDecimal(targetRequireValue);
        Float currentRequireValue = userTargetBean.getCurrentRequireValue();
        // A target with no recorded progress counts as 0.
        if(currentRequireValue == null){
            currentRequireValue = 0F;
        }
        // new BigDecimal(float) widens to double and keeps its exact binary value, so 0.1F becomes
        // 0.100000001490116...; the rounding below trims this to two places.
        BigDecimal currentRequireBig = new BigDecimal(currentRequireValue);
        BigDecimal increaseRequireBig = new BigDecimal(currentIncrease);
        //对比现有目标量加增长量与要求量，修改userTargetBean信息
        if(currentRequireBig.add(increaseRequireBig).compareTo(targetRequireBig) >= 0){
            userTargetBean.setCurrentRequireValue(Float.parseFloat(targetRequireValue+""));
            userTargetBean.setTargetPassTime(Calendar.getInstance().getTime());
            userTargetBean.setTargetProgress("100%");
        }else{
            // Example: required 10, current 7.5, increase 1 gives 8.5; progress is 8.5 × 100 / 10
            // = 85.00, and floatValue plus "%" stores "85.0%".
            userTargetBean.setCurrentRequireValue(currentRequireBig.add(increaseRequireBig).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());
            userTargetBean.setTargetProgress(currentRequireBig.add(increaseRequireBig).multiply(new BigDecimal(100)).divide(targetRequireBig,2,BigDecimal.ROUND_HALF_UP).floatValue()+"%");
        }
        // Returns whatever the DAO update returns; both branches modify the passed bean before it
        // is converted and written.
        return userTargetDao.updateUserTarget(userTargetBean.toEntity());
    }

    /**
     * 用户的考核增长时，需要判断考核是否完成，如果完成，设置完成时间和完成进度
     * @param checkInfo 查询某个用户的考核、目标和目标要求的集合
     */
    @Override
    public int increaseUserCheck(CheckInfoBean checkInfo) {
        UserCheckBean userCheck = checkInfo.getUserCheckBaseBean();
        UserTargetQuery userTargetQuery = new UserTargetQuery();
        userTargetQuery.setCheckId(userCheck.getCheckId());
        userTargetQuery.setUserId(userCheck.getUserId());
        // No progress filter is set here, so finished and unfinished targets both enter the
        // average.
        List<UserTargetBean> userTargetList = userTargetDao.findAllUserTarget(userTargetQuery);
        if(PropertyUtil.objectNotEmpty(userTargetList)) {
            BigDecimal totalTargetProgress = new BigDecimal(0);
            for(UserTargetBean userTarget : userTargetList){
                String targetProgress = userTarget.getTargetProgress();
                if(PropertyUtil.objectNotEmpty(targetProgress)){
                    //去除%,转换成BigDecimal累加
                    totalTargetProgress =totalTargetProgress.add(new BigDecimal(targetProgress.substring(0,targetProgress.lastIndexOf("%"))));
                }
            }
            //根据各目标完成进度的平均值，得出是否考核完成
            UserCheckEntity userCheckEntity = new UserCheckEntity();
            // The entity carries only the id, the progress and possibly the pass time, so only
            // those values are handed to the update.
            userCheckEntity.setUserCheckId(userCheck.getUserCheckId());
            // Divides by the count of all targets, including those with empty progress, so those
            // count as 0: "100%", "50.0%" and an empty one give 150 / 3 = 50.00, stored as
            // "50.0%".
            float totalProgress = totalTargetProgress.divide(new BigDecimal(userTargetList.size()),2,BigDecimal.ROUND_HALF_UP).floatValue();
            if(totalProgress >= 100){
                userCheckEntity.setPassTime(Calendar.getInstance().getTime());
                userCheckEntity.setCheckProgress("100%");
            }else{
                userCheckEntity.setCheckProgress(totalProgress + "%");
            }
            userCheckDao.updateUserCheck(userCheckEntity);
        }
        // Returns 0 whether or not an update happened; the DAO result is not passed on.
        return 0;
    }

}
