package org.solvera.components.userinfo.account.service;

import java.util.List;

import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.bean.AccountQuery;
import org.solvera.components.userinfo.account.exception.AccountExistedException;

/**
 * 类功能说明 : 账户信息service层接口
 */
public interface IAccountService {
	/**
	 * 方法功能说明：添加账户信息
	 * @参数：@param bean  账户对象 
	 * @参数：@return 
	 * @return AccountBean
	 * @throws AccountExistedException 账户名称重复
	 * @throw
	 */
	public AccountBean addAccount(AccountBean bean) throws AccountExistedException;

	/**
	 * 方法功能说明：更新账户信息
	 * @参数：@param bean
	 * @参数：@return 
	 * @return int
	 * @throws AccountExistedException 账户名称重复
	 * @throw
	 */
	public int updateAccount(AccountBean bean) throws AccountExistedException;

	/**
	 * 方法功能说明：删除账户信息
	 * @参数：@param entityIDs
	 * @参数：@return 
	 * @return int 
	 * @throw
	 */
	public int deleteAccount(String[] entityIDs);

	/**
	 * 方法功能说明：根据ID查找账户信息
	 * @参数：@param entityID
	 * @参数：@return 
	 * @return AccountBean
	 * @throw
	 */
	public AccountBean findAccountById(String entityID);

	/**
	 * 方法功能说明：分页查询账户信息
	 * @参数：@param query
	 * @参数：@return 
	 * @return List<AccountBean>
	 * @throw
	 */
	public List<AccountBean> findAccountList(AccountQuery query);
	
	/**
	 * 方法功能说明：更新账户密码，isReset为true时由密码生成器生成新密码
	 * @参数：@param accountId
	 * @参数：@param newPwd
	 * @参数：@param isReset
	 * @return void
	 * @throw
	 */
	public void updateAccountPwd(String accountId,String newPwd,boolean isReset);
	
	/**
	 * 方法功能说明：判断账户名是否存在
	 * @参数：@param accountName
	 * @参数：@return 
	 * @return boolean
	 * @throw
	 */
	public boolean verifyAccountIsExisted(String accountName);
	
	/**
	 * 方法功能说明：根据账户名称查找账户信息
	 * @参数：@param accountName
	 * @参数：@return 
	 * @return List<AccountBean>
	 * @throw
	 */
	List<AccountBean> findAccountListByName(String accountName);

    /**
     * 把用户的密码都重置成平台默认配置的密码
     * @param userIds
     */
	public void updateUserPassword(String []userIds);
}
