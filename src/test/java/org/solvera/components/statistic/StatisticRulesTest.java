/*
 * Checks the edge rules of the statistic module through its HTTP endpoints, both login hooks and
 * direct table writes, using the base class's tag, marker and far-off year so every row it inserts
 * can be found and removed again. Each test seeds dictionaries, cache entries or rows with jdbc,
 * calls an endpoint through call(), which asserts the status, and then compares the JSON or the
 * stored rows. PV counts are checked as cached count plus stored row, because the flush can move
 * them at any moment. Config-dependent cases run inside withConfig, which restores the setting
 * even when an assertion fails.
 */
package org.solvera.components.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.solvera.components.login.service.IPostHandlerAction;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 041 statistic: the rules the jobs rest on — what the PV interceptor counts, half-hour vs hour mode, padding,
 * login streaks of both hooks, scopes, PV sums, refused requests.
 */
public class StatisticRulesTest extends AbstractStatisticTest {

	// no clientType, a clientType outside CLIENT_TYPE, or a path outside PV_TYPE counts nothing; the request still passes
	@Test
	public void pvInterceptorCountsOnlyKnownClientsOnListedPaths() throws Exception {
		// Only this one path is listed under the test's PV_TYPE, so the findLoginList call below
		// is an unlisted path even though it sends a known client type.
		addDicts("/workbench/statistic/findCurrentOnlineUser");
		call(get("/workbench/statistic/findCurrentOnlineUser").session(admin), 200);
		// The value "PC-" + tag is neither pc nor app, so it is not in CLIENT_TYPE.
		call(get("/workbench/statistic/findCurrentOnlineUser").session(admin).param("clientType", "PC-" + tag), 200);
		call(get("/workbench/statistic/findLoginList").session(admin).param("clientType", pc), 200);
		// None of the three requests may create the cached map for this PV type.
		assertNull(cachedPv());
		// No day row may exist either, so a request that counts nothing also writes no zero rows.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_STATISTIC_PV_DAY where PV_TYPE = ?", Integer.class, tag));
		// This is the first request that both names a known client type and hits a listed path.
		call(get("/workbench/statistic/findCurrentOnlineUser").session(admin).param("clientType", app), 200);
		Calendar now = Calendar.getInstance();
		// After a flush the cached entry is reset to 0 rather than removed
		// (onlineSamplesAndPvFlush checks this), so get(app) yields a number either way and the
		// sum must be exactly 1.
		assertEquals(1, cachedPv().get(app) + storedPv(y(now), m(now), d(now), app));
	}

	// a client type that the cached counts lack (added to CLIENT_TYPE later) is counted from 0; the request passes
	@Test
	public void pvInterceptorCountsClientMissingFromCache() throws Exception {
		addDicts("/workbench/statistic/findCurrentOnlineUser");
		Map<String, Integer> counts = new HashMap<String, Integer>();
		counts.put(pc, 3);
		// The cached map holds only pc with 3, as if app had joined CLIENT_TYPE after the map was
		// built.
		cache.put(StatisticConstants.INDEX_CALL_NUMBER_CACH_KEY + tag, counts);
		call(get("/workbench/statistic/findCurrentOnlineUser").session(admin).param("clientType", app), 200);
		Calendar now = Calendar.getInstance();
		// The app count starts from 0, so one request gives 1 whether it is still cached or
		// already flushed.
		assertEquals(1, cachedPv().get(app) + storedPv(y(now), m(now), d(now), app));
	}

	// half-hour mode lists every sample of the window, hour mode only the whole hours; missing slots padded with 0 in front
	@Test
	public void onlineHistoryHalfHourAndHourModes() throws Exception {
		Calendar hour = Calendar.getInstance();
		hour.set(Calendar.MINUTE, 0);
		hour.set(Calendar.SECOND, 0);
		hour.set(Calendar.MILLISECOND, 0);
		// The time is cut to the whole hour and moved one hour back, so both samples lie inside
		// the window. For example, at 14:37 the rows are written for 13:00 and 13:30.
		hour.add(Calendar.HOUR_OF_DAY, -1);
		// The minute column comes from the argument, while ONLINE_DATE carries the calendar's full
		// time.
		addMinuteRow(hour, 0, marker());
		hour.add(Calendar.MINUTE, 30);
		addMinuteRow(hour, 30, marker());

		// In half-hour mode 12 slots span six hours, which covers both samples.
		withConfig("ONLINE_GAP_TIME", "30", () -> {
			JsonNode list = onlineUser("time", 12);
			// Slots without a row are still listed, so the list has at least 12 entries.
			assertTrue(list.size() >= 12);
			assertEquals(2, count(list, marker()));
			// The oldest slot lies hours before the samples and so is padding with 0.
			assertEquals(0, list.get(0).path("onlinePerson").asInt());
		});
		// In hour mode, 6 slots again span six hours.
		withConfig("ONLINE_GAP_TIME", "60", () -> {
			JsonNode list = onlineUser("time", 6);
			assertTrue(list.size() >= 6);
			assertEquals(1, count(list, marker()));
			for (JsonNode sample : list) {
				if (sample.path("onlinePerson").asInt() == marker()) {
					// The whole-hour sample is the one kept, and the 13:30 row is left out.
					assertEquals("0", sample.path("onlineMinute").asText());
				}
			}
		});
	}

	/**
	 * Writes one minute sample dated by the calendar. The hour column comes from the calendar, and
	 * the minute column is the given int written as a string.
	 */
	private void addMinuteRow(Calendar at, int minute, int person) {
		jdbc.update("insert into GT_STATISTIC_ONLINE_MINUTE (ONLINE_MINUTE_ID, ONLINE_YEAR, ONLINE_MONTH, ONLINE_DAY, ONLINE_HOUR, ONLINE_MINUTE, ONLINE_PERSON, ONLINE_DATE) values (?, ?, ?, ?, ?, ?, ?, ?)",
				UUID.randomUUID().toString(), y(at), m(at), d(at), at.get(Calendar.HOUR_OF_DAY) + "", minute + "", person, at.getTime());
	}

	/**
	 * path() yields a missing node rather than null when onlineUser is absent, so callers can call
	 * size() or iterate over it safely.
	 */
	private JsonNode onlineUser(String scope, int showSize) throws Exception {
		return call(get("/workbench/statistic/findOnlineUser").session(admin).param("scope", scope).param("showSize", showSize + ""), 200)
				.path("onlineUser");
	}

	/**
	 * Entries without onlinePerson read as 0 through asInt, so they never match the marker.
	 */
	private static int count(JsonNode list, int person) {
		int n = 0;
		for (JsonNode item : list) {
			if (item.path("onlinePerson").asInt() == person) {
				n++;
			}
		}
		return n;
	}

	// the month list covers the last twelve months up to this one; an unknown scope adds nothing
	@Test
	public void onlineMonthsAndUnknownScopes() throws Exception {
		Calendar first = Calendar.getInstance();
		// The current month's row uses the tag as its id. ONLINE_DATE is given as a string with an
		// unpadded month, for example "2024-3-1".
		jdbc.update("insert into GT_STATISTIC_ONLINE_MONTH (ONLINE_MONTH_ID, ONLINE_YEAR, ONLINE_MONTH, ONLINE_PERSON, ONLINE_DATE) values (?, ?, ?, ?, ?)",
				tag, y(first), m(first), marker(), y(first) + "-" + m(first) + "-1");
		// Twelve months back is the same month last year, which is just outside a twelve-month
		// window ending with this month.
		first.add(Calendar.MONTH, -12);
		jdbc.update("insert into GT_STATISTIC_ONLINE_MONTH (ONLINE_MONTH_ID, ONLINE_YEAR, ONLINE_MONTH, ONLINE_PERSON, ONLINE_DATE) values (?, ?, ?, ?, ?)",
				tag + "-old", y(first), m(first), marker(), y(first) + "-" + m(first) + "-1");
		JsonNode months = onlineUser("month", 12);
		assertTrue(months.size() >= 12);
		// Only the current month's row may appear, so the old row is outside the window.
		assertEquals(1, count(months, marker()));
		// The current month is the last entry, so the list runs from oldest to newest.
		assertEquals(marker(), months.get(months.size() - 1).path("onlinePerson").asInt());

		// An unknown scope still answers 200 but leaves the list key out entirely.
		assertFalse(call(get("/workbench/statistic/findOnlineUser").session(admin).param("scope", "week").param("showSize", "3"), 200).has("onlineUser"));
		assertFalse(call(get("/workbench/statistic/findLoginList").session(admin).param("loginScope", "week"), 200).has("loginUser"));
	}

	// a gap of more than one day restarts the streak at 1, the longest streak stays
	@Test
	public void loginStreakResetsAfterGap() throws Exception {
		// The hook is looked up by its service-package class name; the impl-package copy has its
		// own test below.
		IPostHandlerAction hook = (IPostHandlerAction) wac.getBean("org.solvera.components.statistic.loginuser.service.StatisticLoginSuccessService");
		String user = tag + "-u";
		StatisticTest.login(hook, user);
		// The row is backdated by three days, with a current and best streak of 4.
		jdbc.update("update GT_STATISTIC_LOGIN_MONTH set LAST_LOGIN_DATE = date_sub(now(), interval 3 day), SEQ_DAY = 4, SEQ_MAX_DAY = 4 where USER_ID = ?", user);
		StatisticTest.login(hook, user);
		Map<String, Object> row = jdbc.queryForMap("select * from GT_STATISTIC_LOGIN_MONTH where USER_ID = ?", user);
		// A gap of three days restarts the streak at 1.
		assertEquals(1, ((Number) row.get("SEQ_DAY")).intValue());
		assertEquals(4, ((Number) row.get("SEQ_MAX_DAY")).intValue());
		// The row no longer shows a login today, so this login counts as a new day: 1 + 1 = 2.
		assertEquals(2, ((Number) row.get("LOGIN_DAYS")).intValue());

		// the year list ranks by login days
		JsonNode top = call(get("/workbench/statistic/findLoginList").session(admin).param("loginScope", "year"), 200).path("loginUser");
		// Only a non-empty year list is checked here; its order is not.
		assertTrue(top.size() >= 1);
	}

	// the impl copy writes month 1-12, starts the streaks at 1 (this login's day) and restarts them at 1 after a gap
	@Test
	public void implLoginHookKeepsItsOwnRules() throws Exception {
		IPostHandlerAction hook = (IPostHandlerAction) wac.getBean("org.solvera.components.statistic.loginuser.service.impl.StatisticLoginSuccessService");
		String user = tag + "-v";
		StatisticTest.login(hook, user);
		Calendar now = Calendar.getInstance();
		Map<String, Object> row = jdbc.queryForMap("select * from GT_STATISTIC_LOGIN_MONTH where USER_ID = ?", user);
		// LOGIN_MONTH is stored as a 1-based string, for example "3" for March, not as Calendar's
		// 0-based value.
		assertEquals((now.get(Calendar.MONTH) + 1) + "", row.get("LOGIN_MONTH"));
		assertEquals(1, ((Number) row.get("SEQ_DAY")).intValue());
		assertEquals(1, ((Number) row.get("SEQ_MAX_DAY")).intValue());
		assertEquals(1, jdbc.queryForObject("select SEQ_DAY from GT_STATISTIC_LOGIN_YEAR where USER_ID = ?", Integer.class, user).intValue());
		// The row is backdated three days with a streak of 2, so this hook's restart can be seen
		// on the next login.
		jdbc.update("update GT_STATISTIC_LOGIN_MONTH set LAST_LOGIN_DATE = date_sub(now(), interval 3 day), SEQ_DAY = 2, SEQ_MAX_DAY = 2 where USER_ID = ?", user);
		StatisticTest.login(hook, user);
		row = jdbc.queryForMap("select * from GT_STATISTIC_LOGIN_MONTH where USER_ID = ?", user);
		assertEquals(1, ((Number) row.get("SEQ_DAY")).intValue());
		assertEquals(2, ((Number) row.get("LOGIN_DAYS")).intValue());
	}

	// day/month/year PV sums take the rows of that period only; the per-client list keeps the current month only
	@Test
	public void pvSumsFollowTheScope() throws Exception {
		addDicts("/portal/index");
		Calendar now = Calendar.getInstance();
		Calendar other = Calendar.getInstance();
		// The other day is yesterday, or tomorrow when today is the 1st, so it always falls in the
		// same month and year. For example, the 15th gives the 14th, and the 1st gives the 2nd.
		other.add(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) > 1 ? -1 : 1);
		Calendar lastYear = Calendar.getInstance();
		lastYear.add(Calendar.YEAR, -1);
		addPvRow(y(now), m(now), d(now), pc, 1);
		addPvRow(y(other), m(other), d(other), pc, 10);
		addPvRow(y(lastYear), m(lastYear), d(lastYear), pc, 100);
		assertEquals(1, indexPv("day"));
		// The month sum is today's 1 plus the other day's 10.
		assertEquals(11, indexPv("month"));
		// The check uses >= because cached counts may be added on top; != 111 rules out last
		// year's 100 being included.
		assertTrue(indexPv("year") >= 11 && indexPv("year") != 111);
		JsonNode ways = call(get("/workbench/statistic/findPvWay").session(admin).param("queryPvType", tag)
				.param("queryPvYear", y(lastYear)), 200).path("pvMonth");
		// queryPvYear is ignored: the list has one entry per CLIENT_TYPE client of the current
		// month, pc and app, even though app has no rows.
		assertEquals(2, ways.size());
		for (JsonNode way : ways) {
			assertEquals(y(now), way.path("pvYear").asText());
		}
	}

	// a client type with rows this month but no cached count keeps its stored count in the per-client list
	@Test
	public void pvWayWithClientMissingFromCache() throws Exception {
		addDicts("/portal/index");
		Calendar now = Calendar.getInstance();
		addPvRow(y(now), m(now), d(now), pc, 5);
		addPvRow(y(now), m(now), d(now), app, 9);
		Map<String, Integer> counts = new HashMap<String, Integer>();
		counts.put(pc, 2);
		cache.put(StatisticConstants.INDEX_CALL_NUMBER_CACH_KEY + tag, counts);
		JsonNode ways = call(get("/workbench/statistic/findPvWay").session(admin).param("queryPvType", tag), 200).path("pvMonth");
		assertEquals(2, ways.size());
		for (JsonNode way : ways) {
			// pc is its stored 5 plus cached 2, which gives 7. app keeps its stored 9 although the
			// cache has no key for it.
			assertEquals(pc.equals(way.path("clientType").asText()) ? 7 : 9, way.path("pvNumber").asInt());
		}
	}

	/**
	 * Returns the indexPv figure of findIndexPv for this test's PV type and the given scope.
	 */
	private int indexPv(String scope) throws Exception {
		return call(get("/workbench/statistic/findIndexPv").session(admin).param("pvScope", scope).param("queryPvType", tag), 200).path("indexPv").asInt();
	}

	// an unknown report bean is an error; saves need the token and, for other users, the manage right
	@Test
	public void refusedRequests() throws Exception {
		// An unknown beanId answers 500 with a client message of severity error.
		JsonNode error = call(get("/workbench/business/findBusinessPv").session(admin).param("beanId", tag), 500);
		assertEquals("error", error.path("clientMessage").path("severity").asText());

		// A save without a webToken is refused with 403, and no row is written.
		call(post("/workbench/pvday/saveOrUpdatePvDay").session(admin).param("pvYear", year).param("pvType", tag).param("pvNumber", "1"), 403);
		assertEquals(0, storedPv(year, "1", "1", pc));

		// This user holds only the onlineday.find right.
		MockHttpSession finder = WorkbenchSession.user(tag + "-finder", "finder", "statistic", "onlineday.find");
		call(get("/workbench/onlineday/findOnlineDayList").session(finder).param("queryOnlineYear", year), 200);
		// A delete request is refused with 405 for this user, while admin gets 200 in
		// StatisticTest.onlineRowsByHand.
		assertEquals(405, mvc.perform(get("/workbench/onlineday/deleteOnlineDayByIds").session(finder).param("ids", tag))
				.andReturn().getResponse().getStatus());
		// With no session at all, the dashboard endpoint answers 403.
		assertEquals(403, mvc.perform(get("/workbench/statistic/findCurrentOnlineUser")).andReturn().getResponse().getStatus());
	}
}
