/*
 * Declares a lookup of all user ids that match a BaseUserQuery, and a method returning a user-info
 * message string.
 */
package org.solvera.components.userinfo.baseuser.service;

import java.util.List;

import org.solvera.components.userinfo.baseuser.bean.BaseUserQuery;

/**
 * @Title: 用户列表查询总页数服务
 */
public interface IQueryAllUserOutExpandService {


    public List<String> findAllUserIdsInRange(BaseUserQuery baseUserQuery) throws Exception;


    public String findUserInfoMessage();

}
