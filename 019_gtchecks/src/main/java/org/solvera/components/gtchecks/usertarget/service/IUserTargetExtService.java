package org.solvera.components.gtchecks.usertarget.service;

import java.util.List;

import org.solvera.components.gtchecks.usertarget.bean.UserTargetExtBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetExtQuery;

/**
 * addUserTargetExt returns a bean rebuilt after the insert. Update and delete return the DAO's
 * affected-row counts.
 */
public interface IUserTargetExtService {

    /**
     * 添加用户扩展指标
     * @param userTargetExt
     * @return
     */
    public UserTargetExtBean addUserTargetExt(UserTargetExtBean userTargetExt);

    /**
     * 修改用户扩展指标
     * @param userTargetExt
     * @return
     */
    public int updateUserTargetExt(UserTargetExtBean userTargetExt);

    /**
     * 删除用户扩展指标
     * @param userTargetExtIds
     * @return
     */
    public int deleteUserTargetExt(String[] userTargetExtIds);

    /**
     * 根据查询条件分页查询用户扩展指标
     * @param userTargetExtQuery
     * @return
     */
    public List<UserTargetExtBean> findUserTargetExtList(UserTargetExtQuery userTargetExtQuery);

    /**
     * 根据用户扩展id查询用户扩展
     * @param userTargetExtId
     * @return
     */
    public UserTargetExtBean findUserTargetExtById(String userTargetExtId);
}
