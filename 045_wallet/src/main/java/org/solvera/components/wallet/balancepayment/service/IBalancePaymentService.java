package org.solvera.components.wallet.balancepayment.service;

import java.util.List;

import org.solvera.components.wallet.WalletDealType;
import org.solvera.components.wallet.balancepayment.bean.BalancePayment;
import org.solvera.components.wallet.balancepayment.bean.BalancePaymentQueryBean;

public interface IBalancePaymentService {

	/**
	 * 添加 余额
	 * @param bean
	 */
	void addBalancePayment (BalancePayment bean);
	
	
	/**
	 * 添加 余额
	 * @param userId :用户id
	 * @param money :支付金额
	 * @param type   :交易类型
	 * @param payWay :支付方式
	 * @param remark :备注
	 * @param balance:余额
	 * @param isAdmin:平台管理员标识（true:平台）
	 */
	void addBalancePayment (String userId,double money,WalletDealType type,String payWay,String remark,double balance,boolean isAdmin);
	
	/**
	 * 余额支付分页查询
	 * @param queryBean
	 * @return
	 */
	List<BalancePayment> findBalancePaymentList (BalancePaymentQueryBean queryBean);
	
	/**
	 * 查询一个 余额支付
	 * @param id
	 * @return
	 */
	BalancePayment findBalancePayment (String id);
	
	/**
	 * 删除
	 * @param id
	 */
	void deleteBalancePayment (String id);
	
	/**
	 * 合计总额
	 * @param queryBean
	 * @return
	 */
	Double censusTotal(BalancePaymentQueryBean queryBean);
}
