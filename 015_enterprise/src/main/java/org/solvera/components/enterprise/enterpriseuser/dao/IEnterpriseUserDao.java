package org.solvera.components.enterprise.enterpriseuser.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.enterprise.enterpriseuser.extension.EnterpriseUserQuery;
import org.solvera.components.enterprise.enterpriseuser.extension.EnterpriseUserResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.enterprise.enterpriseuser.dao.IEnterpriseUserDao")
public interface IEnterpriseUserDao {
    /**
     * 增加用户信息
     * @param user
     */
    public void addEnterpriseUser(EnterpriseUserResult user);

    /**
     * 修改用户信息
     * @param user
     * @return
     */
    public int updateEnterpriseUser(EnterpriseUserResult user);

    /**
     * 删除用户信息
     * @param userIds
     * @return
     */
    public int deleteEnterpriseUser(@Param("ids") String [] userIds);

    /**
     * 删除企业与用户的关系信息
     * @param enterpriseUserIds
     * @return
     */
    public int deleteEnterpriseUserRelation(@Param("ids") String [] enterpriseUserIds);

    /**
     * 根据主键查询用户信息
     * @param userId
     * @return
     */
    public EnterpriseUserResult findEnterpriseUserById(@Param("id") String userId);

    /**
     * 根据查询条件查询用户列表
     * @param query
     * @return
     */
    public List<EnterpriseUserResult> findEnterpriseUserListByPage(@Param("query") EnterpriseUserQuery query);
    /**
     * 根据手机号查询数据库中是否已经存在
     * @param phones
     * @return
     */
    public List<String> findRepeatByPhone(@Param("phones") List<String> phones);

    /**
     * 根据用户名查询数据库中是否已经存在
     * @param userNames
     * @return
     */
    public List<String> findRepeatByUserName(@Param("userNames") List<String> userNames);

    /**
     * 根据证件号查询数据库中是否已经存在
     * @param idCardNums
     * @return
     */
    public List<String> findRepeatByIdCardNum(@Param("idCardNums") List<String> idCardNums);

    /**
     * 根据企业查询用户
     * @param enterpriseId
     * @return
     */
    List<String> findEnterpriseUserIdList(@Param("enterpriseId") String enterpriseId);
}
