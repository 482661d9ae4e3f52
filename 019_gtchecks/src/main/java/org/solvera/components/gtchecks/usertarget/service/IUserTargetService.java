package org.solvera.components.gtchecks.usertarget.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.countcheck.bean.CheckCountBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetExtBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetQuery;

/**
 * There are two addUserTargetBus overloads. The two-argument one records a user target with its
 * extension values. The three-argument one also takes the check info and is used to open or reopen
 * a check. Both report the outcome as a boolean. The two findCountTargetValue overloads differ
 * only in the third argument, which narrows the total to one range code. deleteUserTarget takes
 * user-target keys, while deleteUserTargetInChecks takes check ids.
 */
public interface IUserTargetService {

    /**
     * 添加用户绑定考核指标
     * @param userTarget
     * @return
     */
    public UserTargetBean addUserTarget(UserTargetBean userTarget);

    /**
     * 添加用户绑定指标（保存考核时的指标内容）
     * @param userTarget
     * @param userTargetExts
     * @return
     */
    public boolean addUserTargetBus(UserTargetBean userTarget, Map<String, UserTargetExtBean> userTargetExts);

    /**
     * 开启考核或者重开考核
     * @param checkBaseInfo
     * @param userTarget
     * @param userTargetExts
     * @return
     */
    public boolean addUserTargetBus(CheckBaseInfoBean checkBaseInfo, UserTargetBean userTarget, Map<String, UserTargetExtBean> userTargetExts);

    /**
     * 修改用户绑定考核指标
     * @param userTarget
     * @return
     */
    public int updateUserTarget(UserTargetBean userTarget);

    /**
     * 删除用户绑定考核指标
     * @param ids
     * @return
     */
    public int deleteUserTarget(String[] ids);

    /**
     * 根据用户绑定考核指标主键查询相应的指标
     * @param userTargetId
     * @return
     */
    public UserTargetBean findUserTargetById(String userTargetId);

    /**
     * 通过查询条件分页查询
     * @param userTargetQuery
     * @return
     */
    public List<UserTargetBean> findUserTargetList(UserTargetQuery userTargetQuery);

    /**
     * 根据考核id级联删除用户绑定考核指标
     * @param ids
     * @return
     */
    public int deleteUserTargetInChecks(String[] ids);

    /**
     * 通过考核id查询所有的指标
     * @param userTargetQuery
     * @return
     */
    @Deprecated
    public List<UserTargetBean> findAllUserTargetList(UserTargetQuery userTargetQuery);

    /**
     * 根据用户id、目标id计算得到当前用户在当前目标上的总量
     * @param userId
     * @param targetId
     * @return
     */
    public Long findCountTargetValue(String userId, Integer targetId);

    /**
     * 找到用户在某个指标上，特定 范围内的总量
     * @param userId
     * @param targetId
     * @param targetValueCode
     * @return
     */
    public Long findCountTargetValue(String userId, Integer targetId, String targetValueCode);

    /**
     * 根据考核ID查询各指标的总量
     * @param checkId
     * @return
     */
    public List<CheckCountBean> findCheckCount(String checkId);
}
