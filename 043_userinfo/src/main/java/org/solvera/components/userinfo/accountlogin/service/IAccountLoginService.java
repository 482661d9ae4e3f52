package org.solvera.components.userinfo.accountlogin.service;

import java.util.List;

import org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginQuery;

/**
 * AccountLoginServiceImpl is fetched both by Qualifier and by literal bean name in
 * LoginAccountUniqueValidator. The registered name must therefore stay identical everywhere it is
 * written.
 */
public interface IAccountLoginService {
	
	/**
	 * 添加登录账号
	 * @param accountLogin
	 */
	public AccountLoginBean addAccountLogin(AccountLoginBean accountLogin);
	
	/**
	 * 修改登录账号
	 * @param accountLogin
	 * @return
	 */
	public int updateAccountLogin(AccountLoginBean accountLogin);

	/**
	 * 根据id删除登录账号
	 * @param entityIDs
	 * @return
	 */
	public int deleteAccountLogin(String[] entityIDs);

	/**
	 * 条件查询登录账号
	 * @param query
	 * @return
	 */
	public List<AccountLoginBean> findAccountLoginList(AccountLoginQuery query);

	/**
	 * 根据id查询登录账号
	 * @param entityID
	 * @return
	 */
	public AccountLoginBean findAccountLoginById(String entityID);

	/**
	 * 根据登陆账号查找用户信息
	 * @param loginAccount
	 * @return
	 */
	public AccountLoginBean findAccountByLoginAccount(String loginAccount);

}
