/*
 * Passes each login-account operation straight to the mapper, turning beans into entities on the
 * way in with toEntity and, for inserts, wrapping the entity in a new bean on the way out. It adds
 * no checks of its own, so null or empty input reaches the mapper as given. Lookup results and row
 * counts come back unchanged.
 */
package org.solvera.components.userinfo.accountlogin.service.impl;

import java.util.List;

import org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginQuery;
import org.solvera.components.userinfo.accountlogin.dao.IAccountLoginDao;
import org.solvera.components.userinfo.accountlogin.entity.AccountLoginEntity;
import org.solvera.components.userinfo.accountlogin.service.IAccountLoginService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.userinfo.accountlogin.service.impl.AccountLoginServiceImpl")
public class AccountLoginServiceImpl implements IAccountLoginService{
	
	@Autowired
	@Qualifier("org.solvera.components.userinfo.accountlogin.dao.IAccountLoginDao")
	private IAccountLoginDao accountLoginDao;

	/* (non-Javadoc)
	 * @see org.solvera.components.userinfo.accountlogin.service.IAccountLoginService#addAccountLogin(org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean)
	 */
	@Override
	public AccountLoginBean addAccountLogin(AccountLoginBean accountLogin) {
		// toEntity hands back the bean's own entity, not a copy, so the mapper works on the
		// caller's object.
		AccountLoginEntity accountLoginEntity = accountLogin.toEntity();
		accountLoginDao.addAccountLogin(accountLoginEntity);
		// The new bean wraps that same entity, so it and the argument share state after the
		// insert.
		return new AccountLoginBean(accountLoginEntity);
	}

	/* (non-Javadoc)
	 * @see org.solvera.components.userinfo.accountlogin.service.IAccountLoginService#updateAccountLogin(org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean)
	 */
	@Override
	public int updateAccountLogin(AccountLoginBean accountLogin) {
		return accountLoginDao.updateAccountLogin(accountLogin.toEntity());
	}

	/* (non-Javadoc)
	 * @see org.solvera.components.userinfo.accountlogin.service.IAccountLoginService#deleteAccountLogin(java.lang.String[])
	 */
	@Override
	public int deleteAccountLogin(String[] entityIDs) {
		// Null or empty arrays are not filtered here; the controller only calls this when at least
		// one id was sent.
		return accountLoginDao.deleteAccountLogin(entityIDs);
	}

	/* (non-Javadoc)
	 * @see org.solvera.components.userinfo.accountlogin.service.IAccountLoginService#findAccountLoginList(org.solvera.components.userinfo.accountlogin.bean.AccountLoginQuery)
	 */
	@Override
	public List<AccountLoginBean> findAccountLoginList(AccountLoginQuery query) {
		return accountLoginDao.findAccountLoginListByPage(query);
	}

	/* (non-Javadoc)
	 * @see org.solvera.components.userinfo.accountlogin.service.IAccountLoginService#findAccountLoginById(java.lang.String)
	 */
	@Override
	public AccountLoginBean findAccountLoginById(String entityID) {
		// The controller treats a null result as not found.
		return accountLoginDao.findAccountLoginById(entityID);
	}

	@Override
	public AccountLoginBean findAccountByLoginAccount(String loginAccount) {
		return accountLoginDao.findAccountByLoginAccount(loginAccount);
	}

}
