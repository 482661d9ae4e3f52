/*
 * MyBatis mapper for the key/value extension rows of a user-target binding. It inserts, updates,
 * deletes by an array of string ids, fetches one row by id and runs a filtered list query. Writes
 * take UserTargetExtEntity and reads return UserTargetExtBean. UserTargetExtServiceImpl does the
 * conversion.
 */
package org.solvera.components.gtchecks.usertarget.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetExtBean;
import org.solvera.components.gtchecks.usertarget.bean.UserTargetExtQuery;
import org.solvera.components.gtchecks.usertarget.entity.UserTargetExtEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtchecks.usertarget.dao.IUserTargetExtDao")
public interface IUserTargetExtDao {

    /**
     * 添加用户扩展指标
     * @param userTargetExt
     */
    public void addUserTargetExt(UserTargetExtEntity userTargetExt);

    /**
     * 修改用户扩展指标
     * @param userTargetExt
     */
    public int updateUserTargetExt(UserTargetExtEntity userTargetExt);

    /**
     * 删除用户扩展指标
     * @param ids
     */
    public int deleteUserTargetExt(@Param(value="ids")String[] ids);

    /**
     * 根据id查询用户扩展指标
     * @param userTargetExtId
     * @return
     */
    public UserTargetExtBean findUserTargetExtById(@Param(value="id")String userTargetExtId);

    /**
     * 根据条件分页查询用户扩展指标
     * @param userTargetExtQuery
     * @return
     */
    public List<UserTargetExtBean> findUserTargetExtListByPage(@Param(value="query")UserTargetExtQuery userTargetExtQuery);
}
