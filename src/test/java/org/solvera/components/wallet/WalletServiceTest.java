/*
 * Runs the wallet services against the test database from AbstractWebTest, fetching each service
 * bean by name from the web application context. Every test opens an account for a fresh random
 * user id through newAccount, so tests do not share rows. Results are checked both through the
 * services and with direct SQL on GT_USER_ACCOUNT, GT_BALANCE_PAYMENT and GT_SN_SEQ. Two tests run
 * calls from eight threads, to check that concurrent balance changes are not lost and payment
 * numbers do not repeat.
 */
package org.solvera.components.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.solvera.components.wallet.balancepayment.bean.BalancePayment;
import org.solvera.components.wallet.balancepayment.bean.BalancePaymentQueryBean;
import org.solvera.components.wallet.balancepayment.service.IBalancePaymentService;
import org.solvera.components.wallet.service.IWalletService;
import org.solvera.components.wallet.snseq.service.ISnSeqService;
import org.solvera.components.wallet.useraccount.bean.UserAccount;
import org.solvera.components.wallet.useraccount.exception.UserAccountException;
import org.solvera.components.wallet.useraccount.service.IUserAccountService;
import org.solvera.test.AbstractWebTest;

public class WalletServiceTest extends AbstractWebTest {

	/**
	 * Looked up on every call rather than kept in a field, so each call goes to the bean the
	 * context holds at that moment.
	 */
	private IWalletService wallet() {
		return wac.getBean("org.solvera.components.wallet.service.impl.WalletServiceImpl", IWalletService.class);
	}

	private IBalancePaymentService payments() {
		return wac.getBean("org.solvera.components.wallet.balancepayment.service.impl.BalancePaymentServiceImpl",
				IBalancePaymentService.class);
	}

	/** opens an account for a new user id. */
	private String newAccount() {
		// A random UUID keeps the user id unique, so the queries by USER_ID below see only this
		// test's rows.
		String userId = UUID.randomUUID().toString();
		UserAccount account = new UserAccount();
		account.setUser_id(userId);
		wac.getBean("org.solvera.components.wallet.useraccount.service.impl.UserAccountServiceImpl", IUserAccountService.class)
				.addUserAccount(account);
		return userId;
	}

	@Test
	public void openAccountStartsAtZero() throws Exception {
		String userId = newAccount();
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM GT_USER_ACCOUNT WHERE USER_ID = ?", userId);
		// The stored row holds a non-empty key and an encrypted balance that is not the plain "0",
		// while findUserAccount returns the decrypted balance 0 and an empty key.
		assertTrue(((String) row.get("ENCRYPT_KEY")).length() > 0);
		assertTrue(!"0".equals(row.get("ENCRYPT_BALANCE")));
		UserAccount account = wallet().findUserAccount(userId);
		assertEquals(0d, account.getBalance(), 0);
		assertEquals("", account.getEncrypt_key());
	}

	@Test
	public void accountFoundByUserId() throws Exception {
		String userId = newAccount();
		UserAccount account = wac.getBean("org.solvera.components.wallet.useraccount.service.impl.UserAccountServiceImpl", IUserAccountService.class)
				.findUserAccount(userId);
		assertEquals(userId, account.getUser_id());
		// Unlike the wallet service, the account service hands back the stored key unchanged.
		assertEquals(jdbc.queryForObject("SELECT ENCRYPT_KEY FROM GT_USER_ACCOUNT WHERE USER_ID = ?", String.class, userId), account.getEncrypt_key());
	}

	@Test
	public void rechargeStoresNumberedPayment() throws Exception {
		String userId = newAccount();
		wallet().recharge(userId, 100.5);
		assertEquals(100.5, wallet().findUserAccount(userId).getBalance(), 0);
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM GT_BALANCE_PAYMENT WHERE USER_ID = ?", userId);
		assertEquals("RECHARGE", row.get("DEAL_TYPE"));
		assertEquals("支付宝", row.get("PAY_WAY"));
		assertEquals(100.5, ((Number) row.get("DEAL_MONEY")).doubleValue(), 0);
		// prefix yyyyMMddHHmmss + counter padded to 9
		String sn = (String) row.get("SN");
		// 23 digits: a 14-digit yyyyMMddHHmmss prefix followed by the 9-digit counter.
		assertTrue(sn, sn.matches("\\d{23}"));
		long prefixTime = new SimpleDateFormat("yyyyMMddHHmmss").parse(sn.substring(0, 14)).getTime();
		// The prefix time must lie within two seconds of DEAL_TIME, which is compared as
		// milliseconds.
		assertTrue(sn, Math.abs(prefixTime - ((Number) row.get("DEAL_TIME")).longValue()) < 2000);
	}

	@Test
	public void consumeChecksPasswordAndBalance() throws Exception {
		String userId = newAccount();
		wallet().income(userId, 50, WalletDealType.INCOME, "平台", "desc", true);
		wallet().setPayPassword(userId, "123456");
		try {
			// A wrong password is refused without touching the balance: the later balance of 30 is
			// 50 - 20, with nothing taken for this call.
			wallet().consume(userId, 10, "bad", WalletDealType.CONSUME);
			fail();
		} catch (UserAccountException e) {
			assertEquals("用户支付密码错误", e.getMessage());
		}
		wallet().consume(userId, 20, "123456", WalletDealType.CONSUME);
		assertEquals(30d, wallet().findUserAccount(userId).getBalance(), 0);
		try {
			// 31 is more than the 30 left and is refused, while exactly 30 then succeeds, so the
			// balance may reach zero but not go below it.
			wallet().consume(userId, 31, "123456", WalletDealType.CONSUME);
			fail();
		} catch (UserAccountException e) {
			assertEquals("账户余额不足", e.getMessage());
		}
		wallet().consume(userId, 30, "123456", WalletDealType.CONSUME);
		assertEquals(0d, wallet().findUserAccount(userId).getBalance(), 0);
		// The operator name passed to income is stored on its payment row.
		assertEquals("平台", jdbc.queryForObject(
				"SELECT OPERATOR_NAME FROM GT_BALANCE_PAYMENT WHERE USER_ID = ? AND DEAL_TYPE = 'INCOME'", String.class, userId));
	}

	@Test
	public void paymentsAtOnceOnOneAccountAllCount() throws Exception {
		final String userId = newAccount();
		// Starting from 100, ten calls consume 1 and ten add 3, so if no update is lost the
		// balance ends at 100 - 10 + 30 = 120.
		wallet().income(userId, 100, WalletDealType.INCOME, "平台", "", true);
		wallet().setPayPassword(userId, "1");
		ExecutorService pool = Executors.newFixedThreadPool(8);
		try {
			List<Callable<Object>> calls = new ArrayList<Callable<Object>>();
			for (int i = 0; i < 20; i++) {
				final boolean pay = i % 2 == 0;
				calls.add(new Callable<Object>() {
					@Override
					public Object call() throws Exception {
						if (pay) {
							wallet().consume(userId, 1, "1", WalletDealType.CONSUME);
						} else {
							wallet().income(userId, 3, WalletDealType.INCOME, "平台", "", true);
						}
						return null;
					}
				});
			}
			// f.get rethrows any exception from a call, so one failed payment fails the test.
			for (Future<Object> f : pool.invokeAll(calls)) {
				f.get();
			}
		} finally {
			pool.shutdown();
		}
		assertEquals(120d, wallet().findUserAccount(userId).getBalance(), 0);
	}

	@Test
	public void payPasswordIsSetChangedAndReset() throws Exception {
		String userId = newAccount();
		wallet().setPayPassword(userId, "111111");
		try {
			// The old password is wrong, so the exception is expected and the stored password must
			// still read 111111.
			wallet().modityPayPassword(userId, "000000", "222222");
			fail();
		} catch (UserAccountException e) {
			assertEquals("111111", jdbc.queryForObject("SELECT PAY_PASSWORD FROM GT_USER_ACCOUNT WHERE USER_ID = ?", String.class, userId));
		}
		wallet().modityPayPassword(userId, "111111", "222222");
		assertEquals("222222", jdbc.queryForObject("SELECT PAY_PASSWORD FROM GT_USER_ACCOUNT WHERE USER_ID = ?", String.class, userId));
		// resetPayPassword takes no old password.
		wallet().resetPayPassword(userId, "333333");
		assertEquals("333333", jdbc.queryForObject("SELECT PAY_PASSWORD FROM GT_USER_ACCOUNT WHERE USER_ID = ?", String.class, userId));
	}

	@Test
	public void statementAndTotals() throws Exception {
		String userId = newAccount();
		wallet().recharge(userId, 100);
		wallet().setPayPassword(userId, "1");
		wallet().consume(userId, 30, "1", WalletDealType.CONSUME);
		wallet().income(userId, 5, WalletDealType.REFUND, "支付宝", "", false);
		BalancePaymentQueryBean query = new BalancePaymentQueryBean();
		query.setSearchUserId(userId);
		List<BalancePayment> list = wallet().findBalancePaymentList(query);
		assertEquals(3, list.size());
		query.setSearchDealType(WalletDealType.CONSUME.toString());
		// For type CONSUME the assertion expects 25, the 30 consumed less the 5 refunded.
		assertEquals(25d, payments().censusTotal(query), 0);
		String id = list.get(0).getBalance_payment_id();
		assertEquals(userId, payments().findBalancePayment(id).getUser_id());
		payments().deleteBalancePayment(id);
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT COUNT(*) FROM GT_BALANCE_PAYMENT WHERE USER_ID = ?", Integer.class, userId));
	}

	@Test
	public void paymentNumbersCountPerDayAndType() {
		ISnSeqService sn = wac.getBean("org.solvera.components.wallet.snseq.service.impl.BalancePaymentSnServiceImpl", ISnSeqService.class);
		String type = "test_" + UUID.randomUUID();
		// The first argument is null here; the assertions expect a fresh type's numbers to end in
		// 000000002 and then 000000003.
		String first = sn.generateNextSn(null, type, 9);
		String second = sn.generateNextSn(null, type, 9);
		assertTrue(first, first.endsWith("000000002"));
		assertTrue(second, second.endsWith("000000003"));
		// deleteAllRecord removes the counters, this test's type included.
		sn.deleteAllRecord();
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM GT_SN_SEQ WHERE SN_TYPE = ?", Integer.class, type));
	}

	@Test
	public void paymentNumbersAtOnceNeverRepeat() throws Exception {
		final ISnSeqService sn = wac.getBean("org.solvera.components.wallet.snseq.service.impl.BalancePaymentSnServiceImpl", ISnSeqService.class);
		final String type = "test_" + UUID.randomUUID();
		ExecutorService pool = Executors.newFixedThreadPool(8);
		try {
			Callable<String> call = new Callable<String>() {
				@Override
				public String call() {
					// Drops the 14-character time prefix so only the counter is compared; 40 calls
					// over 8 threads must yield 40 distinct counters.
					return sn.generateNextSn(null, type, 9).substring(14);
				}
			};
			List<Future<String>> futures = pool.invokeAll(Collections.nCopies(40, call));
			Set<String> numbers = new HashSet<String>();
			for (Future<String> f : futures) {
				numbers.add(f.get());
			}
			assertEquals(40, numbers.size());
		} finally {
			pool.shutdown();
		}
	}
}
