/*
 * Writes and reads wallet ledger entries, mostly by passing calls on to the DAO. The
 * seven-argument add builds an entry from a deal, stamping the time, a sequence number and the
 * current operator, then inserts it through the one-argument add. censusTotal sums the matching
 * amounts and, for consumption, subtracts refunds.
 */
package org.solvera.components.wallet.balancepayment.service.impl;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.api.IUser;
import org.solvera.components.wallet.WalletDealType;
import org.solvera.components.wallet.balancepayment.bean.BalancePayment;
import org.solvera.components.wallet.balancepayment.bean.BalancePaymentQueryBean;
import org.solvera.components.wallet.balancepayment.dao.IBalancePaymentDao;
import org.solvera.components.wallet.balancepayment.service.IBalancePaymentService;
import org.solvera.components.wallet.snseq.service.ISnSeqService;
import org.solvera.core.web.UserHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.wallet.balancepayment.service.impl.BalancePaymentServiceImpl")
public class BalancePaymentServiceImpl implements IBalancePaymentService {
	

	private Log logger = LogFactory.getLog(this.getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.wallet.balancepayment.dao.IBalancePaymentDao")
	private IBalancePaymentDao balancePaymentDao;
	
	@Autowired
	@Qualifier("org.solvera.components.wallet.snseq.service.impl.BalancePaymentSnServiceImpl")
	ISnSeqService seqService;
	
	@Override
	public void addBalancePayment(BalancePayment bean) {
		balancePaymentDao.addBalancePayment(bean);
	}

	@Override
	public List<BalancePayment> findBalancePaymentList(BalancePaymentQueryBean queryBean) {

		return balancePaymentDao.findBalancePaymentListByPage(queryBean);
	}

	@Override
	public BalancePayment findBalancePayment(String id) {
		return balancePaymentDao.findBalancePayment(id);
	}

	@Override
	public void deleteBalancePayment(String id) {
		balancePaymentDao.deleteBalancePayment(id);
	}

	@Override
	public void addBalancePayment(String userId, double money, WalletDealType type, String payWay,String remark,double balance,boolean isAdmin) {
		BalancePayment bean = new BalancePayment();
		bean.setUser_id(userId);
		bean.setDeal_money(money);
		bean.setDeal_time(System.currentTimeMillis());
		bean.setDeal_type(type.toString());
		bean.setDescription(remark);
		bean.setPay_way(payWay);
		bean.setSn(seqService.generateNextSn(null, type.toString(), 9));
		bean.setBalance(balance);
		// A failed operator lookup is only logged, so an entry is still written without a user.
		try {
			IUser curUser = UserHolder.getUser();
			if(curUser!=null){
				bean.setOperator_id(curUser.getEntityID());
				bean.setOperator_name(curUser.getName());
			}
		} catch (Exception e) {
			logger.warn(e.getMessage());
		}
		
		// This runs after the user lookup, so an admin entry keeps the current user's ID but shows
		// the platform label as its name.
		if(isAdmin){
			bean.setOperator_name("平台");
		}
		addBalancePayment(bean);
	}
	
	@Override
	public Double censusTotal(BalancePaymentQueryBean queryBean) {
		Double censusTotal = balancePaymentDao.censusTotal(queryBean);
		// For CONSUME, the refund total comes from calling this method again with the type
		// switched to REFUND. That call does not recurse further. Example: consume 100 and refund
		// 30 give 70. The caller's bean is left holding REFUND.
		if(WalletDealType.CONSUME.toString().equals(queryBean.getSearchDealType())){
			queryBean.setSearchDealType(WalletDealType.REFUND.toString());
			Double refundTotal = this.censusTotal(queryBean);
			//如果退款总额大于零,需要减去退款总额
			if(censusTotal != null && refundTotal != null && refundTotal > 0){
				censusTotal = censusTotal - refundTotal;
			}
		}
		return censusTotal;
	}
}
