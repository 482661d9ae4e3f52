package org.solvera.components.userinfo.baseuser.bean;

/**
 * 基础用户的查询创建
 */
public class BaseUserQuery extends BaseUserAbstractQuery<BaseUserBean>{
	
}
