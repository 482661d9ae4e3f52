/*
 * Declares the MyBatis mapper for login-account records: writes take the plain entity, while reads
 * return beans that wrap one. The @Param names ids, id and query are the names the mapped
 * statements use to reach their arguments; the single-argument lookup by login account has no such
 * name.
 */
package org.solvera.components.userinfo.accountlogin.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginQuery;
import org.solvera.components.userinfo.accountlogin.entity.AccountLoginEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.userinfo.accountlogin.dao.IAccountLoginDao")
public interface IAccountLoginDao {
	
	/**
	 * 添加登录账号
	 * @param accountLoginEntity
	 */
	public void addAccountLogin(AccountLoginEntity accountLoginEntity);
	
	/**
	 * 修改登录账号
	 * @param accountLoginEntity
	 * @return
	 */
	public int updateAccountLogin(AccountLoginEntity accountLoginEntity);

	/**
	 * 根据id删除登录账号
	 * @param ids
	 * @return
	 */
	public int deleteAccountLogin(@Param(value="ids")String[] ids);

	/**
	 * 根据id查找登录账号
	 * @param id
	 * @return
	 */
	public AccountLoginBean findAccountLoginById(@Param(value="id")String id);

	/**
	 * 条件查找登录账号
	 * @param query
	 * @return
	 */
	public List<AccountLoginBean> findAccountLoginListByPage(
			@Param(value="query")AccountLoginQuery query);

	/**
	 * 根据登陆账号查找用户信息
	 * @param loginAccont
	 * @return
	 */
	public AccountLoginBean findAccountByLoginAccount(String loginAccont);
	
}
