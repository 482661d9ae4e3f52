package org.solvera.components.gtchecks.usercheck.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckQuery;
import org.solvera.components.gtchecks.usercheck.entity.UserCheckEntity;
import org.solvera.components.gtchecks.usercheck.extension.bean.UserIssueCertifiterExtensionBean;
import org.solvera.components.gtchecks.usercheck.extension.bean.UserIssueCertifiterExtensionQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtchecks.usercheck.dao.IUserCheckDao")
public interface IUserCheckDao {
    /**
     * 添加用户考核对象记录
     * @param userCheckEntity 用户考核对象实体
     */
    public void addUserCheck(UserCheckEntity userCheckEntity);

    /**
     * 更新用户考核对象记录
     * @param userCheckEntity 用户考核对象实体
     * @return
     */
    public int updateUserCheck(UserCheckEntity userCheckEntity);

    /**
     * 根据用户考核ID数组，删除用户考核
     * @param userCheckIds 用户考核ID集合
     */
    public int deleteUserCheck(@Param("ids") String[] userCheckIds);

    /**
     * 根据ID查询用户考核
     * @param userCheckId 用户考核ID
     * @return 用户考核Bean
     */
    public UserCheckBean findUserCheckById(@Param("id") String userCheckId);

    /**
     * 根据用户考核查询用户考核
     * @param userCheckQuery 用户考核query
     * @return 用户考核bean
     */
    public UserCheckBean findUserCheck(@Param("query") UserCheckQuery userCheckQuery);

    /**
     * 分页查询用户考核列表
     * @param userCheckQuery 用户考核查询对象
     * @return 用户考核Bean的集合
     */
    public List<UserCheckBean> findUserCheckListByPage(@Param("query") UserCheckQuery userCheckQuery);

    /**
     * 分页查询当前用户考核列表
     * @param userCheckQuery 用户考核查询对象
     * @return 用户考核Bean的集合
     */
    public List<UserCheckBean> findCurrentUserCheckListByPage(@Param("query") UserCheckQuery userCheckQuery);

    /**
     * 查询参与考核的用户ID数组
     * @param checkId 考核ID
     * @return
     */
    List<String> findUserIdList(Integer checkId);

    /**
     * 分页查询用户考核证书列表 
     * @param query 用户考核证书查询对象
     * @return 用户考核证书Bean的集合
     */
    public List<UserIssueCertifiterExtensionBean> findUserIssueListByPage(@Param("query") UserIssueCertifiterExtensionQuery query);

    /**
     * 根据设定考核状态查询用户Id列表
     * @param checkId  考核Id
     * @param passState 考核状态(0:通过 1：未通过 2：考核中 3：已退出)
     * @return
     */
    List<String> findUserIdListByPassState(@Param("checkId") Integer checkId, @Param("passState") Integer passState);
}
