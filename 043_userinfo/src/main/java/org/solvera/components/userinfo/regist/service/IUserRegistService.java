package org.solvera.components.userinfo.regist.service;

import org.solvera.components.userinfo.account.bean.AccountBean;

/**
 * 用户注册
 */
public interface IUserRegistService {

	/**
	 * 注册：保存账户及其用户，保存后账户ID回写到传入的account上
	 * @param account 账户（userName必填）
	 * @throws Exception 用户名为空、账户名已存在等
	 */
	public void saveRegist(AccountBean account) throws Exception;
}
