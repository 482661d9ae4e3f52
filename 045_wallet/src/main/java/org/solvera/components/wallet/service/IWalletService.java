package org.solvera.components.wallet.service;

import java.util.List;

import org.solvera.components.wallet.WalletDealType;
import org.solvera.components.wallet.balancepayment.bean.BalancePayment;
import org.solvera.components.wallet.balancepayment.bean.BalancePaymentQueryBean;
import org.solvera.components.wallet.useraccount.bean.UserAccount;

public interface IWalletService {
	
	/**
	 * 查询一个 账户
	 * @param gt_user_id
	 * @return
	 * @throws Exception
	 */
	UserAccount findUserAccount(String gt_user_id)  throws Exception;

	
	/**
	 * 向平台账户余额充值
	 * @param gt_user_id
	 * @param amount
	 * @throws Exception
	 */
	void recharge(String gt_user_id,double amount) throws Exception;
	
	
	/**
	 * 常用支付：用户的账户余额支付
	 * @param gt_user_id
	 * @param amount
	 * @param gt_pay_password
	 * @param walletDealType
	 * @throws Exception
	 */
	void consume(String gt_user_id,double amount,String gt_pay_password,WalletDealType walletDealType) throws Exception;

	/**
	 * 收入
	 * @param gt_user_id
	 * @param amount
	 * @param type
	 * @param payWay
	 * @param desc
	 * @param isAdmin
	 * @throws Exception
	 */
	void income(String gt_user_id,double amount, WalletDealType type,String payWay,String desc,boolean isAdmin) throws Exception;
	
	/**
	 * 消费明细查询
	 * @param queryBean 查询对象
	 * @return
	 */
	List<BalancePayment> findBalancePaymentList(BalancePaymentQueryBean queryBean) throws Exception;

	/**
	 * 设置支付密码
	 * @param gt_user_id
	 * @param password
	 */
	void setPayPassword(String gt_user_id,String password) throws Exception ;

	/**
	 * 修改支付密码
	 * @param gt_user_id
	 * @param oldPassword
	 * @param newPassword
	 * @throws Exception
	 */
    void modityPayPassword(String gt_user_id, String oldPassword, String newPassword) throws Exception;

    /**
	 * 重置支付密码
	 * @param gt_user_id
	 * @param resetPassword
	 * @throws Exception
	 */
    void resetPayPassword(String gt_user_id, String resetPassword) throws Exception;
}
