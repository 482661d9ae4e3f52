/*
 * MyBatis mapper for user-target bindings, which are rows tying a user to a target within a check.
 * Writes take a UserTargetEntity or an array of string ids. Reads return UserTargetBean or
 * CheckCountBean, so the mapping statements build beans directly. Parameters marked @Param must be
 * referenced in those statements by the names "ids", "id" and "query". The Long and CheckCountBean
 * lookups return totals per user and target, or per check.
 */
package org.solvera.components.gtchecks.usertarget.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtchecks.countcheck.bean.CheckCountBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetQuery;
import org.solvera.components.gtchecks.usertarget.entity.UserTargetEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * The repository name is the full interface name. Code injecting this mapper must use that exact
 * string, as UserTargetExtServiceImpl does for the extension mapper, so renaming the package means
 * updating both.
 */
@MybatisRepository("org.solvera.components.gtchecks.usertarget.dao.IUserTargetDao")
public interface IUserTargetDao {

    /**
     * 添加用户绑定考核指标
     * @param userTarget
     */
    public void addUserTarget(UserTargetEntity userTarget);

    /**
     * 更新用户绑定考核指标
     * @param userTarget
     */
    public int updateUserTarget(UserTargetEntity userTarget);

    /**
     * 删除用户绑定考核指标
     */
    public int deleteUserTarget(@Param(value="ids")String[] ids);

    /**
     * 根据主键查找对应用户绑定考核指标
     * @param userTargetId
     * @return
     */
    public UserTargetBean findUserTargetById(@Param(value="id")String userTargetId);

    /**
     * 根据用户id和目标指标id查询用户的考核指标
     * @param userTarget
     * @return
     */
    public UserTargetBean findUserTarget(UserTargetBean userTarget);

    /**
     * 根据查询条件查找分页用户绑定考核指标
     * @param userTargetQuery
     * @return
     */
    public List<UserTargetBean> findUserTargetListByPage(@Param(value="query")UserTargetQuery userTargetQuery);

    /**
     * 根据考核id级联删除用户绑定考核指标
     * @param ids
     * @return
     */
    public int deleteUserTargetInChecks(@Param(value="ids")String[] ids);

    /**
     * 根据考核id查找对应的用户绑定考核指标
     * @param userTargetQuery
     * @return
     */
    @Deprecated
    public List<UserTargetBean> findAllUserTarget(@Param(value="query")UserTargetQuery userTargetQuery);

    /**
     * 查询某个用户关于某个指标的总量
     * @param userTargetQuery
     * @return
     */
    public Long findCountTargetValue(@Param(value="query")UserTargetQuery userTargetQuery);

    /**
     * 根据考核ID查询各指标的总量
     * @param checkId
     * @return
     */
    public List<CheckCountBean> findCheckCount(String checkId);
}
