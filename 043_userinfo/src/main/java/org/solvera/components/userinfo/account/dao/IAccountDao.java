package org.solvera.components.userinfo.account.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.bean.AccountQuery;
import org.solvera.components.userinfo.account.entity.AccountEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 用户账号接口
 */
@MybatisRepository("org.solvera.components.userinfo.account.dao.IAccountDao")
public interface IAccountDao {
	/**
	 * 增加一条用户账号
	 * @param accountEntity
	 */
	public void addAccount(AccountEntity accountEntity);
	/**
	 * 修改一条用户账号
	 * @param accountEntity
	 * @return
	 */
	public int updateAccount(AccountEntity accountEntity);
	/**
	 * 批量删除用户账号
	 * @param deleteIds
	 * @return
	 */
	public int deleteAccount(@Param("ids")String[] deleteIds);

	/**
	 * 通过ID查询记录
	 * @param accountId
	 * @return
	 */
	public AccountBean findAccountById(@Param("accountId") String accountId);
	/**
	 * 通过外链账户ID查询账户
	 * @param outLinkAccountId
	 * @return
	 */
	public AccountBean findAccountForOutLink(String outLinkAccountId);

	/**
	 * 列表分页查询记录
	 * @param accountQuery
	 * @return
	 */
	public List<AccountBean> findAccountListByPage(@Param("query")AccountQuery accountQuery);

	/**
	 * 通过登录账号，查询用户
	 * @param accountName
	 * @return
	 */
	public List<AccountBean> findAccountByAccountName(@Param("accountName") String accountName);
	/**
	 * 修改用户密码
	 * @param id
	 * @param password
	 */
	public void updateUserPassword(@Param("id")String id, @Param("password")String password);
}
