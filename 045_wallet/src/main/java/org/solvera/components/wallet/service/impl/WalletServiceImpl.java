/*
 * Changes user wallet balances and manages pay passwords. Each account stores its balance
 * encrypted with its own key. A change reads the account, decrypts and parses the balance, adjusts
 * it, re-encrypts it with the same key and updates the account. It then records a ledger entry
 * with the new balance through the balance-payment service. recharge goes through income, while
 * consume first checks the pay password and available funds.
 */
package org.solvera.components.wallet.service.impl;

import java.util.List;

import org.solvera.components.wallet.WalletDealType;
import org.solvera.components.wallet.balancepayment.bean.BalancePayment;
import org.solvera.components.wallet.balancepayment.bean.BalancePaymentQueryBean;
import org.solvera.components.wallet.balancepayment.dao.IBalancePaymentDao;
import org.solvera.components.wallet.balancepayment.service.IBalancePaymentService;
import org.solvera.components.wallet.service.IWalletService;
import org.solvera.components.wallet.useraccount.bean.UserAccount;
import org.solvera.components.wallet.useraccount.dao.IUserAccountDao;
import org.solvera.components.wallet.useraccount.exception.UserAccountException;
import org.solvera.components.wallet.utils.EncryptUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.wallet.service.impl.WalletServiceImpl")
public class WalletServiceImpl implements IWalletService {

	@Autowired
	@Qualifier("org.solvera.components.wallet.useraccount.dao.IUserAccountDao")
	private IUserAccountDao userAccountDao;
	
	
	@Autowired
	@Qualifier("org.solvera.components.wallet.balancepayment.service.impl.BalancePaymentServiceImpl")
	private IBalancePaymentService balancePaymentService;
	
	@Autowired
	@Qualifier("org.solvera.components.wallet.balancepayment.dao.IBalancePaymentDao")
	private IBalancePaymentDao balancePaymentDao;
	
	@Override
	public UserAccount findUserAccount(String gt_user_id) throws Exception {
		if(gt_user_id == null || "".equals(gt_user_id) ){
			throw new UserAccountException("用户ID为空");
		}
		UserAccount userAccount = userAccountDao.findUserAccount(gt_user_id);
		if(userAccount != null ){
		    String encryptKey = userAccount.getEncrypt_key();
		    String encryptBalance = userAccount.getEncrypt_balance();
		    // The decrypted text is parsed as a double; if it is not a number,
		    // NumberFormatException reaches the caller.
		    String result = EncryptUtils.decrypt(encryptBalance, encryptKey);
		    double balance = Double.parseDouble(result);
		    userAccount.setBalance(balance);
		    // Only the returned object loses its key. No update follows, so the stored account
		    // still has it.
		    userAccount.setEncrypt_key("");
		    return userAccount;
		}else{
			throw new UserAccountException("用户账户为空");
		}
			
	}

	@Override
	public void recharge(String gt_user_id, double amount) throws Exception {
		// Recharge is income with type RECHARGE, a fixed pay-way label, an empty remark and the
		// admin flag off.
		income(gt_user_id, amount, WalletDealType.RECHARGE, "支付宝", "", false);

	}

	@Override
	public void consume(String gt_user_id, double amount, String gt_pay_password,WalletDealType walletDealType)
			throws Exception {
		if(gt_user_id == null || "".equals(gt_user_id) ){
			throw new UserAccountException("用户ID为空");
		}
		// The negated form also rejects NaN, because NaN >= 0 is false. With the infinity check,
		// only finite amounts of zero or more pass.
		if(!(amount >= 0) || Double.isInfinite(amount)){
			throw new UserAccountException("支付金额不正确");
		}
		UserAccount userAccount = userAccountDao.findUserAccount(gt_user_id);
		if(userAccount != null ){
		   // The password is compared as stored text, before any balance is read or changed.
		   if(!gt_pay_password.equals(userAccount.getPay_password())){
			   throw new UserAccountException("用户支付密码错误");
		   }
		   String encryptKey = userAccount.getEncrypt_key();
		   String encryptBalance = userAccount.getEncrypt_balance();
		   String result = EncryptUtils.decrypt(encryptBalance, encryptKey);
		   // Example: a stored 50.0 and an amount of 20 give 30.0, which is saved and logged. An
		   // amount of 80 gives -30.0, and the deal is refused with nothing written.
		   double balance = Double.parseDouble(result) - amount;
		   if(balance >= 0 ){
			   // Saved as the double's string form, for example "30.0", so later decrypt and parse
			   // calls read it back.
			   userAccount.setEncrypt_balance(EncryptUtils.encrypt(balance+"", encryptKey));
		    // The account is updated before the ledger entry is added. The entry logs the amount
		    // and the new balance, with an empty pay way and remark.
		    userAccountDao.updateUserAccount(userAccount);
		    //添加明细 
		    	balancePaymentService.addBalancePayment(gt_user_id, amount, walletDealType, "", "", balance, false);
		   }else{
			throw new UserAccountException("账户余额不足");
		   }
		}else{
		   throw new UserAccountException("用户账户为空");
		}
	}

	@Override
	public List<BalancePayment> findBalancePaymentList(BalancePaymentQueryBean queryBean) throws Exception {
		// Queries the DAO directly rather than going through the balance-payment service.
		return balancePaymentDao.findBalancePaymentListByPage(queryBean);
	}

	@Override
	public void setPayPassword(String gt_user_id, String password) throws Exception {
		if(gt_user_id == null || "".equals(gt_user_id) ){
			throw new UserAccountException("用户ID为空");
		}
		UserAccount userAccount = userAccountDao.findUserAccount(gt_user_id);
		if(userAccount == null){
			throw new UserAccountException("用户账户为空");
		}
		// Overwrites any existing pay password without asking for the old one.
		userAccount.setPay_password(password);
		userAccountDao.updateUserAccount(userAccount);

	}

	@Override
	public void modityPayPassword(String gt_user_id, String oldPassword, String newPassword) throws Exception {
		if(gt_user_id == null || "".equals(gt_user_id) ){
			throw new UserAccountException("用户ID为空");
		}
		UserAccount userAccount = userAccountDao.findUserAccount(gt_user_id);
		if(userAccount == null){
			throw new UserAccountException("用户账户为空");
		}
		// The new password is stored only when the old one matches; otherwise nothing is written.
		if(oldPassword.equals(userAccount.getPay_password())){
			userAccount.setPay_password(newPassword);
			userAccountDao.updateUserAccount(userAccount);
		}else{
		   throw new UserAccountException("旧支付密码不正确");
	    }
		
	}

	@Override
	public void resetPayPassword(String gt_user_id, String resetPassword) throws Exception {
		// Reset behaves the same as set, so no old password is needed.
		this.setPayPassword(gt_user_id, resetPassword);
	}

	@Override
	public void income(String userId, double money, WalletDealType type,String payWay, String desc,boolean isAdmin) throws Exception {
		if(userId == null || "".equals(userId) ){
			throw new UserAccountException("用户ID为空");
		}
		
		UserAccount userAccount = userAccountDao.findUserAccount(userId);
	    if (userAccount != null) {
		    String encryptKey = userAccount.getEncrypt_key();
		    String encryptBalance = userAccount.getEncrypt_balance();
		    String result = EncryptUtils.decrypt(encryptBalance, encryptKey);
		    // Money is added exactly as given, for example 30.0 plus 20 gives 50.0, and that sum
		    // is what the ledger entry records.
		    double balance = Double.parseDouble(result) + money;
		    userAccount.setEncrypt_balance(EncryptUtils.encrypt(balance + "", encryptKey));
			userAccountDao.updateUserAccount(userAccount);
			// 添加明细
			balancePaymentService.addBalancePayment(userId, money, type, payWay, desc, balance,isAdmin);
		} else {
			throw new UserAccountException("用户账户为空");
		}
	}
}
