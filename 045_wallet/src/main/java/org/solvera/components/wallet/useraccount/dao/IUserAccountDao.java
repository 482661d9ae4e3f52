package org.solvera.components.wallet.useraccount.dao;

import org.solvera.components.wallet.useraccount.bean.UserAccount;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 *
 * 类功能说明:用户的电子账户dao
 */
@MybatisRepository("org.solvera.components.wallet.useraccount.dao.IUserAccountDao" )
public interface IUserAccountDao
{
    /**
     *  描述： 新增一个用户的电子账户
     *  入参： 电子账户bean
     *  返回值：无
     */
    void addUserAccount(UserAccount userAccount);

    /**
     *  描述： 根据userId查找后台账户
     *  入参： userId
     *  返回值：电子账户bean
     */
    UserAccount findUserAccount(String userId);

    /**
     *  描述： 根据userId修改后台账户
     *  入参： 电子账户的bean
     *  返回值：无
     */
    void updateUserAccount(UserAccount userAccount);

    /**
     *  描述： 删除该账户
     *  入参： userId   用户id（主键）
     *  返回值：无
     */
    void deleteAccount(String userId);

}
