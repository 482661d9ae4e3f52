/*
 * MyBatis mapper for base users. It inserts, updates and deletes by an id array, looks up a single
 * user by id, account id, phone, ID card number or user id code, and runs two list queries driven
 * by a BaseUserQuery.
 */
package org.solvera.components.userinfo.baseuser.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.bean.BaseUserQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.userinfo.baseuser.dao.IBaseUserDao")
public interface IBaseUserDao {

    public void addBaseUser(BaseUserBean baseuser);

    /**
     * As an update statement, its int result is the number of affected rows.
     */
    public int updateBaseUser(BaseUserBean baseuser);

    /**
     * The array is bound under the name ids, and the result is the deleted row count.
     */
    public int deleteBaseUser(@Param("ids") String[] entityIds);

    public BaseUserBean findBaseUserById(@Param("id") String entityId);

    public List<BaseUserBean> findBaseUserListByPage(@Param("query") BaseUserQuery baseuserQuery);

    public BaseUserBean findBaseUserByAccountId(String accountId);

    public BaseUserBean findUserByMobilePhone(String mobilePhone);

    public BaseUserBean findUserByIdCardNum(String idCardNum);

    public List<BaseUserBean> findUsersNotThoseByPage(@Param("query") BaseUserQuery baseUserQuery);

    /**
     * 根据用户编码查找用户
     */
    public BaseUserBean findBaseUserByUserIdCode(String userIdCode);

}
