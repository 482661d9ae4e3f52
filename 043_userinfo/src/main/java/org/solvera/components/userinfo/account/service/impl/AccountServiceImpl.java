/*
 * Manages account records and their login entries for the user-info component, reading its plugins
 * and defaults from the config namespace named after this package, which initConfig seeds.
 * addAccount builds an AccountEntity, rejects duplicate user names through verifyAccountIsExisted,
 * stores the entity and then writes one or two AccountLoginBean rows through the login service.
 * updateAccount keeps the user-name login row in step with a renamed account before writing the
 * entity. updateAccountPwd builds a bean holding only the id and the new password and sends it
 * through updateAccount, so password changes share the same update path.
 */
package org.solvera.components.userinfo.account.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;
import org.solvera.components.userinfo.UserInfoConstants;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.bean.AccountQuery;
import org.solvera.components.userinfo.account.dao.IAccountDao;
import org.solvera.components.userinfo.account.entity.AccountEntity;
import org.solvera.components.userinfo.account.exception.AccountExistedException;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginBean;
import org.solvera.components.userinfo.accountlogin.bean.AccountLoginQuery;
import org.solvera.components.userinfo.accountlogin.service.IAccountLoginService;
import org.solvera.components.userinfo.handler.IPasswordGenerator;
import org.solvera.components.userinfo.handler.IUserNameGenerator;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 类功能说明 : 账户信息service层实现类
 */
@Service("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl")
public class AccountServiceImpl implements IAccountService,Configurable {
	/**
	 * Persists and looks up accounts; every read and write of account rows in this class goes
	 * through it.
	 */
	@Autowired
	@Qualifier("org.solvera.components.userinfo.account.dao.IAccountDao")
	private IAccountDao accountDao;
	/**
	 * Stores and updates the login-way rows tied to an account; addAccount and updateAccount write
	 * to it after the account row itself.
	 */
	@Autowired
	@Qualifier("org.solvera.components.userinfo.accountlogin.service.impl.AccountLoginServiceImpl")
	private IAccountLoginService accountLoginService;


	
	
	@Override
	public AccountBean addAccount(AccountBean account) throws AccountExistedException {
		String userName = account.getUserName();
		
		//获取用户名生成器
		IUserNameGenerator userNameGenerator = this.getUserNameGenerator();
		// A generated name is always produced here, even when the caller supplied a user name,
		// because it is still used as the login account for non-user-name registration ways below.
		String userNameAccount = userNameGenerator.generateUserName();
		
		AccountEntity accountEntity = new AccountEntity();
		// Registration time and activation code are set on the incoming bean, not just the entity,
		// so the bean returned to the caller carries them.
		account.setRegistTime(new Date());
		account.setActiveCode(UUID.randomUUID().toString());

        //设置默认密码
        if (account.getPassword()==null || "".equals(account.getPassword())){
            // Only an empty or missing password falls back to the configured default, which is
            // stored as its MD5 hex digest; a password supplied by the caller is copied to the
            // entity unchanged.
            String password = ConfigHolder.getConfigValue(AccountServiceImpl.class.getPackage().getName(), "pulgin_defaultPassword");
            account.setPassword(DigestUtils.md5Hex(password));
        }
		//自定义用户名赋值
		accountEntity.setUserName((PropertyUtil.objectNotEmpty(userName)) ? userName : userNameAccount);
		accountEntity.setPassword(account.getPassword());
		accountEntity.setRegistTime(account.getRegistTime());
		accountEntity.setAccountState(account.getAccountState());
		accountEntity.setActiveCode(account.getActiveCode());

		//判断是否已存在
		boolean accountExists = this.verifyAccountIsExisted(accountEntity.getUserName());

		// The name is checked before insertion so a duplicate raises AccountExistedException and
		// nothing is stored.
		if(accountExists){
			throw new AccountExistedException(accountEntity.getUserName() +"名称已存在");
		}else {
			accountDao.addAccount(accountEntity);
			// The id assigned by the DAO during insertion is copied back so the login rows below
			// can reference the new account.
			account.setAccountId(accountEntity.getAccountId());
		}

		//判断注册方式；
		boolean isUserNameRegist = UserInfoConstants.DIC_LOGIN_WAY_USERNAME.equals(account.getRegistWay()) || !PropertyUtil.objectNotEmpty(account.getRegistWay());
		// An empty registration way counts as user-name registration, so the user-name login row
		// gets the entity's final user name, whether custom or generated.
		if(isUserNameRegist){
			userNameAccount = accountEntity.getUserName();
		}else{
			List<AccountLoginBean> accountLoginList = account.getAccountLoginList();
			// For other ways only the first login entry in the list is saved; an empty or null
			// list saves none.
			if(accountLoginList != null && !accountLoginList.isEmpty()){
				AccountLoginBean accountLoginBean = accountLoginList.get(0);
				accountLoginBean.setAccountId(account.getAccountId());
				accountLoginService.addAccountLogin(accountLoginBean);
			}
		}
		
		// 保存用户名方式	
		AccountLoginBean bean = new AccountLoginBean();
		bean.setAccountId(account.getAccountId());
		bean.setLoginAccount(userNameAccount);
		bean.setLoginWay(UserInfoConstants.DIC_LOGIN_WAY_USERNAME);
		accountLoginService.addAccountLogin(bean);

		return account;
	}
	
	@Override
	//验证账户名称是否存在，true已存在，false不存在
	public boolean verifyAccountIsExisted(String accountName) {
		List<AccountBean> accountList = accountDao.findAccountByAccountName(accountName);
		if(PropertyUtil.objectNotEmpty(accountList)){
			return true;
		}
		return false;
	}

	@Override
	public int updateAccount(AccountBean account) throws AccountExistedException {
		// A null bean or a bean without an id updates nothing and returns 0.
		if(account!=null && account.getAccountId()!=null){
			String accountId = account.getAccountId();
			AccountBean dbAccount = findAccountById(accountId);

			//修改后用户名与原有不同是需验证是否存在
			if (PropertyUtil.objectNotEmpty(account.getUserName())
					&& !dbAccount.getUserName().equals(account.getUserName())) {
				if (this.verifyAccountIsExisted(account.getUserName()))
					throw new AccountExistedException(account.getUserName() + "名称已存在");
			}

			//是否更新用户登录信息中的主账号
			AccountLoginQuery query = new AccountLoginQuery();
			query.setQueryAccountId(accountId);
			query.setQueryLoginWay(UserInfoConstants.DIC_LOGIN_WAY_USERNAME);
			List<AccountLoginBean> loginList =  accountLoginService.findAccountLoginList(query);
			if (PropertyUtil.objectNotEmpty(loginList)) {
				AccountLoginBean defaultLogin = loginList.get(0);
				// A null or empty new name leaves the login row alone; this is what lets
				// updateAccountPwd pass a bean with only id and password.
				if(!defaultLogin.getLoginAccount().equals(account.getUserName()) &&
						PropertyUtil.objectNotEmpty(account.getUserName())){
					defaultLogin.setLoginAccount(account.getUserName());
					accountLoginService.updateAccountLogin(defaultLogin);
				}
			}

			// The returned count is whatever the DAO reports for the entity update.
			return accountDao.updateAccount(account.toEntity());
		}
		return 0;
	}

	@Override
	public int deleteAccount(String[] entityIDs) {
		return accountDao.deleteAccount(entityIDs);
	}
    
	@Override
	public List<AccountBean> findAccountList(AccountQuery query) {
		return accountDao.findAccountListByPage(query);
	}
    
	@Override
	public AccountBean findAccountById(String entityID) {
		return accountDao.findAccountById(entityID);
	}
	
	/**
	  * 方法功能说明：获取用户名生成器
	  * @参数：@return 
	  * @return IUserNameGenerator
	  * @throw
	  */
	public IUserNameGenerator getUserNameGenerator(){
		String service = ConfigHolder.getConfigValue(AccountServiceImpl.class.getPackage().getName(), "pulgin_username_generator");
		if(service==null || "".equals(service)){
			return null;
		}else{
			return (IUserNameGenerator) SpringBeanUtils.getBean(service);
		}
	}
	
	/**
	  * 方法功能说明：获取密码生成器
	  * @参数：@return 
	  * @return IPasswordGenerator
	  * @throw
	  */
	public IPasswordGenerator getPasswordGenerator(){
		String service = ConfigHolder.getConfigValue(AccountServiceImpl.class.getPackage().getName(), "pulgin_password_generator");
		if(service==null || "".equals(service)){
			return null;
		}else{
			return (IPasswordGenerator) SpringBeanUtils.getBean(service);
		}
	}

	@Override
	public List<ConfigItem> initConfig() {
		List<ConfigItem> itemList = new ArrayList<>();
		itemList.add(new ConfigItem("密码生成器", "pulgin_password_generator",
				"org.solvera.components.userinfo.handler.impl.DefaultPasswordGeneratorImpl"));
		itemList.add(new ConfigItem("系统默认密码", "pulgin_defaultPassword",
				"888888"));
		itemList.add(new ConfigItem("新增用户后处理类", "pulgin_saveUser_postHandler",
				""));
		itemList.add(new ConfigItem("修改/重置密码后处理类", "pulgin_fixUserPassword_postHandler",
				""));
		itemList.add(new ConfigItem("用户名生成器", "pulgin_username_generator",
				"org.solvera.components.userinfo.handler.impl.DefaultUserNameGenerator"));
		itemList.add(new ConfigItem("第三方自动登录界面", "pulgin_3rdlogin_url",
				""));
		itemList.add(new ConfigItem("用户扩展字段转换", "USER_FIELD_CONFIG",
				"org.solvera.components.userinfo.baseuser.service.impl.DefaultUserFieldConver"));
		return itemList;
	}

	@Override
	public void updateAccountPwd(String accountId, String newPwd,
			boolean isReset) {
		if(PropertyUtil.objectNotEmpty(accountId)){
			AccountBean account = new AccountBean();
			account.setAccountId(accountId);
			// In reset mode newPwd is ignored and the stored value is the generator's encrypted
			// form of a freshly generated password.
			if(isReset){
				IPasswordGenerator passwordGenerator = this.getPasswordGenerator();
			  	if(passwordGenerator==null){
			  		throw new RuntimeException("please set password generator on adminconsole in userinfo component config");
			  	}
			  	account.setPassword(passwordGenerator.encrypt(passwordGenerator.generatePassword()));
			}else{
			  	if(newPwd==null || "".equals(newPwd)){
			  		throw new RuntimeException("newPwd can not by null or empty");
			  	}
			  	// A caller-supplied password is stored exactly as given, with no digest applied
			  	// here.
			  	account.setPassword(newPwd);
			}
			try {
				// The bean has no user name, so updateAccount skips its rename checks; the checked
				// exception is still rethrown as unchecked to fit the interface.
				this.updateAccount(account);
			} catch (AccountExistedException e) {
				throw new RuntimeException("accountName can not be repeated");
			}
		}else{
			throw new RuntimeException("accountId can not by null or empty");
		}
		
	}

	@Override
	public List<AccountBean> findAccountListByName(String accountName) {
		return accountDao.findAccountByAccountName(accountName);
	}

	@Override
	public void updateUserPassword(String[] ids)
	{
		// The default is read and hashed once, then the same digest is written for every id in
		// turn.
		String defaultPassword = ConfigHolder.getConfigValue(AccountServiceImpl.class.getPackage().getName(), "pulgin_defaultPassword");
		String password = DigestUtils.md5Hex(defaultPassword);
		
		for (String id : ids)
		{
			accountDao.updateUserPassword(id, password);
		}
		
	}

}
