package org.solvera.components.wallet.balancepayment.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.wallet.balancepayment.bean.BalancePayment;
import org.solvera.components.wallet.balancepayment.bean.BalancePaymentQueryBean;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.wallet.balancepayment.dao.IBalancePaymentDao")
public interface IBalancePaymentDao {
	
	/**
	 * 添加 余额
	 * @param bean
	 */
	void addBalancePayment (BalancePayment bean);
	
	/**
	 * 余额支付分页查询
	 * @param queryBean
	 * @return
	 */
	List<BalancePayment> findBalancePaymentListByPage (BalancePaymentQueryBean queryBean);
	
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
	Double censusTotal(@Param("query") BalancePaymentQueryBean queryBean);
}
