/*
 * Checks the serial-number service beans against the database. Each test draws a fresh random
 * sequence type, so no test meets rows left by another. The tests check zero-padded numbers, that
 * the GT_SN_SEQ row is made only on first use, the date-prefixed form of a second generator bean,
 * and that concurrent calls never return the same number.
 */
package org.solvera.components.serialnumber;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.solvera.components.serialnumber.service.ISnSeqService;
import org.solvera.test.AbstractWebTest;
import org.solvera.utils.DateUtils;

public class SnSeqServiceTest extends AbstractWebTest {

	/**
	 * Looks the bean up by name in the inherited web application context on every call, so each
	 * test and each worker thread below goes through the same Spring bean.
	 */
	private ISnSeqService service() {
		return wac.getBean("org.solvera.components.serialnumber.service.impl.DefaultSnSeqServiceImpl", ISnSeqService.class);
	}

	/**
	 * The UUID suffix makes the type unique, so its sequence has never been used and the first
	 * number drawn is 1.
	 */
	private static String newType() {
		return "test_" + UUID.randomUUID();
	}

	@Test
	public void twoCallsGiveConsecutivePaddedNumbers() {
		String type = newType();
		// The call with no date and the call with a date share one counter for the type: 1 then 2,
		// each padded to width 6.
		assertEquals("000001", service().generateNextSn(type, 6));
		assertEquals("000002", service().generateNextSn(new Date(), type, 6));
		// CURRENT_VALUE holds the last number handed out, so after two calls it is 2.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject(
				"SELECT CURRENT_VALUE FROM GT_SN_SEQ WHERE SN_TYPE = ?", Integer.class, type));
	}

	@Test
	public void newTypeStartsOnFirstUse() {
		String type = newType();
		// No row exists before the first call, which shows the sequence row is created on demand
		// rather than set up in advance.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM GT_SN_SEQ WHERE SN_TYPE = ?", Integer.class, type));
		// length 0 = no padding (005's ad position code)
		assertEquals("1", service().generateNextSn(type, 0));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM GT_SN_SEQ WHERE SN_TYPE = ?", Integer.class, type));
	}

	@Test
	public void dateFormOfUserNameGenerator() {
		ISnSeqService generator = wac.getBean(
				"org.solvera.components.userinfo.account.service.impl.AccountUserNameSeqGenerator", ISnSeqService.class);
		String type = newType();
		// The expected value is today's date as yyyyMMdd followed by the six-digit number, so a
		// null date here means the current day.
		String today = DateUtils.formatDate(new Date(), "yyyyMMdd");
		assertEquals(today + "000001", generator.generateNextSn(null, type, 6));
		assertEquals(today + "000002", generator.generateNextSn(null, type, 6));
	}

	@Test
	public void concurrentCallsNeverRepeat() throws Exception {
		final String type = newType();
		// Eight threads run 40 tasks, so several calls for the same type overlap.
		ExecutorService pool = Executors.newFixedThreadPool(8);
		try {
			Callable<String> call = new Callable<String>() {
				@Override
				public String call() {
					return service().generateNextSn(type, 3);
				}
			};
			// invokeAll blocks until all 40 copies of the same callable have finished.
			List<Future<String>> futures = pool.invokeAll(Collections.nCopies(40, call));
			Set<String> numbers = new HashSet<String>();
			for (Future<String> f : futures) {
				numbers.add(f.get());
			}
			// A set drops duplicates, so a size of 40 means every call got its own number; width 3
			// is enough, since 40 is below 1000.
			assertEquals(40, numbers.size());
		} finally {
			// Shut down in finally so a failed assertion still stops the pool's threads.
			pool.shutdown();
		}
	}
}
