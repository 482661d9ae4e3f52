/*
 * MyBatis mapper for user extension-field rows. Writes take a UserExtEntity, reads return a
 * UserExtBean, and rows can be deleted by an id array or by their owning user.
 */
package org.solvera.components.userinfo.baseuser.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.userinfo.baseuser.bean.UserExtBean;
import org.solvera.components.userinfo.baseuser.bean.UserExtQuery;
import org.solvera.components.userinfo.baseuser.entity.UserExtEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.userinfo.baseuser.dao.IUserExtDao")
public interface IUserExtDao{

    public void addUserExt(UserExtEntity userExt);

    public int updateUserExt(UserExtEntity userExt);

    public int deleteUserExt(@Param("ids")String[] entityIds);

    /**
     * The service calls this to clear all of a user's rows before it inserts the new list.
     */
    public int deleteUserExtByUserId(@Param("userId")String userId);

    public UserExtBean findUserExtById(@Param("id")String entityId);

    public List<UserExtBean> findUserExtListByPage(@Param("query")UserExtQuery userextQuery);

}
