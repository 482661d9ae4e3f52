package org.solvera.components.userinfo.baseuser.ext;

import org.solvera.components.userinfo.baseuser.bean.UserExtBean;

/**
 * @Title: 用户扩展字段值转换
 */
public interface IUserFieldConver {


    /**
     * 将扩展字段值通过用户角色，用户状态等进行转化
     *
     * @param userExtBean
     * @return
     */
    public UserExtBean getUserFieldConver(UserExtBean userExtBean);

}
