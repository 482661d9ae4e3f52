/*
 * Runs each statistic job once from input to stored rows or JSON: PV counting by the request
 * interceptor, online samples with their day and month peaks, the PV flush, the login hook's month
 * and year rows, the course and article click listeners, the dashboard and report endpoints, the
 * hand-kept online and PV-day screens, and module registration. Jobs are driven through Spring
 * beans taken from the web application context or through MockMvc, and results are read back with
 * jdbc or from the JSON of call(). Hand-kept saves first fetch a webToken from preAdd or a find
 * endpoint and post it with the form. The static login helper is also used by StatisticRulesTest.
 */
package org.solvera.components.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.solvera.components.courseinfo.observable.CoursePvSubject;
import org.solvera.components.information.subject.InformationPvSubject;
import org.solvera.components.login.authentication.impl.AuthenticatedUserImpl;
import org.solvera.components.login.service.IPostHandlerAction;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl;
import org.solvera.components.statistic.onlineuser.bean.OnlineMinuteBean;
import org.solvera.components.statistic.onlineuser.service.IOnlineMinuteService;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.SolveRaContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 041 statistic: one test a job (the platform rankings and the portal home figures have no caller).
 */
public class StatisticTest extends AbstractStatisticTest {

	/**
	 * findCurrentOnlineUser counts the sessions in this registry, as dashboardFigures shows by
	 * registering one and seeing the figure rise by one.
	 */
	@Autowired
	@Qualifier("sessionRegistry")
	private SessionRegistry sessionRegistry;

	/**
	 * The minute-sample service is called directly by sample(), so samples for the far-off year go
	 * through the same day and month peak updates.
	 */
	@Autowired
	@Qualifier("org.solvera.components.statistic.onlineuser.service.impl.OnlineMinuteServiceImpl")
	private IOnlineMinuteService onlineMinuteService;

	// page views counted per client type for the paths of a PV_TYPE entry; a zero row per client type on the first count
	@Test
	public void pageViewsCountedPerClientType() throws Exception {
		// Both paths are listed comma-separated under the one PV_TYPE entry.
		addDicts("/workbench/statistic/findCurrentOnlineUser,/portal/index");
		String url = "/workbench/statistic/findCurrentOnlineUser";
		call(get(url).session(admin).param("clientType", pc), 200);
		call(get(url).session(admin).param("clientType", pc), 200);
		call(get(url).session(admin).param("clientType", app), 200);
		// The client type tag + "-tv" is not in CLIENT_TYPE, so it must count nothing.
		call(get(url).session(admin).param("clientType", tag + "-tv"), 200);
		call(get("/workbench/statistic/findLoginList").session(admin).param("clientType", pc), 200);

		Calendar now = Calendar.getInstance();
		// the half-hour flush may have moved counts into the rows meanwhile: count both
		assertEquals(2, cachedPv().get(pc) + storedPv(y(now), m(now), d(now), pc));
		// Only one request used app, so its sum is 1.
		assertEquals(1, cachedPv().get(app) + storedPv(y(now), m(now), d(now), app));
		// An unknown client type never gets a key in the cached map.
		assertFalse(cachedPv().containsKey(tag + "-tv"));
		// The first count writes a zero row for each CLIENT_TYPE client, pc and app, which makes
		// exactly two rows for today and none for the -tv client.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject(
				"select count(*) from GT_STATISTIC_PV_DAY where PV_TYPE = ? and CLIENT_TYPE like ? and PV_YEAR = ? and PV_MONTH = ? and PV_DAY = ?",
				Integer.class, tag, tag + "%", y(now), m(now), d(now)));
	}

	// a half-hour sample sets the day peak and the month peak; the flush adds cached counts to the day rows and resets them
	@Test
	public void onlineSamplesAndPvFlush() throws Exception {
		// The samples are Feb 3 at 10:00 with 5, Feb 3 at 10:30 with 9, and Feb 4 at 11:00 with 4.
		sample(10, 0, 5, 3);
		sample(10, 30, 9, 3);
		sample(11, 0, 4, 4);
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select count(*) from GT_STATISTIC_ONLINE_MINUTE where ONLINE_YEAR = ?", Integer.class, year));
		// The day peak of the 3rd is max(5, 9) = 9.
		assertEquals(Integer.valueOf(9), jdbc.queryForObject("select ONLINE_PERSON from GT_STATISTIC_ONLINE_DAY where ONLINE_YEAR = ? and ONLINE_MONTH = '2' and ONLINE_DAY = '3'", Integer.class, year));
		assertEquals(Integer.valueOf(4), jdbc.queryForObject("select ONLINE_PERSON from GT_STATISTIC_ONLINE_DAY where ONLINE_YEAR = ? and ONLINE_MONTH = '2' and ONLINE_DAY = '4'", Integer.class, year));
		Map<String, Object> month = jdbc.queryForMap("select * from GT_STATISTIC_ONLINE_MONTH where ONLINE_YEAR = ?", year);
		// One month row holds the peak over both days, which is 9.
		assertEquals(9, ((Number) month.get("ONLINE_PERSON")).intValue());
		assertEquals("2", month.get("ONLINE_MONTH"));
		// The month row is dated on the first of its month.
		assertEquals(year + "-02-01", new SimpleDateFormat("yyyy-MM-dd").format((Date) month.get("ONLINE_DATE")));

		// The flush needs this test's PV type and its clients in the dictionary cache.
		addDicts("/portal/index");
		// the job bean is a transaction proxy (service package): call the private flush on its target
		Object job = AopTestUtils.getTargetObject(wac.getBean("org.solvera.components.statistic.onlineuser.service.impl.TaskJob"));
		Calendar day = Calendar.getInstance();
		// The flush targets May 6 of the far-off year, so its rows are removed by PV_YEAR.
		day.set(Integer.parseInt(year), Calendar.MAY, 6);
		Map<String, Integer> counts = new HashMap<String, Integer>();
		counts.put(pc, 4);
		counts.put(app, 0);
		cache.put(StatisticConstants.INDEX_CALL_NUMBER_CACH_KEY + tag, counts);
		// The first flush creates pc's row with 4 and resets the cached count.
		ReflectionTestUtils.invokeMethod(job, "addIndexPv", day);
		assertEquals(4, storedPv(year, "5", "6", pc));
		// The key stays in the map with 0 instead of being removed.
		assertEquals(Integer.valueOf(0), cachedPv().get(pc));
		cachedPv().put(pc, 2);
		ReflectionTestUtils.invokeMethod(job, "addIndexPv", day);
		// The second flush adds 2 to the existing row, 4 + 2 = 6, instead of writing a new row.
		assertEquals(6, storedPv(year, "5", "6", pc));
		assertEquals(0, storedPv(year, "5", "6", app));
		// Exactly two rows exist for the year: pc's merged row, and app's own row holding 0.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select count(*) from GT_STATISTIC_PV_DAY where PV_YEAR = ?", Integer.class, year));
	}

	/**
	 * Builds a sample for February of the test year. The month field is the string "2", while the
	 * date uses Calendar.FEBRUARY, which is 1 because months are 0-based.
	 */
	private void sample(int hour, int minute, int person, int dayOfMonth) {
		Calendar c = Calendar.getInstance();
		// Seconds are set to 0, but milliseconds keep their current value.
		c.set(Integer.parseInt(year), Calendar.FEBRUARY, dayOfMonth, hour, minute, 0);
		OnlineMinuteBean bean = new OnlineMinuteBean();
		bean.setOnlineYear(year);
		bean.setOnlineMonth("2");
		bean.setOnlineDay(dayOfMonth + "");
		bean.setOnlineHour(hour + "");
		bean.setOnlineMinute(minute + "");
		bean.setOnlinePerson(person);
		bean.setOnlineDate(c.getTime());
		onlineMinuteService.addOnlineMinute(bean);
	}

	// the login hook keeps a month row (month 1-12) and a year row: distinct days, streaks, last login
	@Test
	public void loginRecordedPerUser() throws Exception {
		IPostHandlerAction hook = (IPostHandlerAction) wac.getBean("org.solvera.components.statistic.loginuser.service.StatisticLoginSuccessService");
		String user = tag + "-u";
		// The first login creates the month row with one day and a streak of 1.
		login(hook, user);
		Calendar now = Calendar.getInstance();
		Map<String, Object> row = jdbc.queryForMap("select * from GT_STATISTIC_LOGIN_MONTH where USER_ID = ?", user);
		assertEquals(y(now), row.get("LOGIN_YEAR"));
		assertEquals(m(now), row.get("LOGIN_MONTH"));
		assertEquals(1, ((Number) row.get("LOGIN_DAYS")).intValue());
		assertEquals(1, ((Number) row.get("SEQ_DAY")).intValue());
		login(hook, user);
		// A second login on the same day adds no day.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select LOGIN_DAYS from GT_STATISTIC_LOGIN_MONTH where USER_ID = ?", Integer.class, user));

		// last login yesterday: the streak goes on
		jdbc.update("update GT_STATISTIC_LOGIN_MONTH set LAST_LOGIN_DATE = date_sub(now(), interval 1 day) where USER_ID = ?", user);
		// Both rows are backdated to yesterday so that the month and year rows both see a
		// continuing streak.
		jdbc.update("update GT_STATISTIC_LOGIN_YEAR set LAST_LOGIN_DATE = date_sub(now(), interval 1 day) where USER_ID = ?", user);
		login(hook, user);
		row = jdbc.queryForMap("select * from GT_STATISTIC_LOGIN_MONTH where USER_ID = ?", user);
		assertEquals(2, ((Number) row.get("LOGIN_DAYS")).intValue());
		assertEquals(2, ((Number) row.get("SEQ_DAY")).intValue());
		// The best streak follows the current streak up to 2.
		assertEquals(2, ((Number) row.get("SEQ_MAX_DAY")).intValue());
		Map<String, Object> yearRow = jdbc.queryForMap("select * from GT_STATISTIC_LOGIN_YEAR where USER_ID = ?", user);
		assertEquals(y(now), yearRow.get("LOGIN_YEAR"));
		assertEquals(2, ((Number) yearRow.get("LOGIN_DAYS")).intValue());
		assertEquals(2, ((Number) yearRow.get("SEQ_DAY")).intValue());
		// Only the day part of LAST_LOGIN_DATE is compared, and it must now be today.
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), new SimpleDateFormat("yyyyMMdd").format((Date) row.get("LAST_LOGIN_DATE")));
	}

	/**
	 * Simulates a finished login by putting an AuthenticatedUserImpl, with the user as both id and
	 * name, under the session attribute the hook reads, then calling the hook with a fresh mock
	 * response.
	 */
	static void login(IPostHandlerAction hook, String user) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.getSession().setAttribute("LOGIN_PLUGIN_SESSION_NAME", new AuthenticatedUserImpl(user, user, "x"));
		hook.loginPostHandler(request, new MockHttpServletResponse());
	}

	// course and article clicks added to the entity's row (created on the first click)
	@Test
	public void clickCountsRecorded() throws Exception {
		CoursePvSubject course = wac.getBean("org.solvera.components.courseinfo.observable.CoursePvSubject", CoursePvSubject.class);
		course.notifyListeners(click(tag + "-c1", "课程一", "3"));
		course.notifyListeners(click(tag + "-c1", "课程一", "2"));
		Map<String, Object> row = jdbc.queryForMap("select * from GT_STATISTIC_COURSE_PV where ENTITY_ID = ?", tag + "-c1");
		// The click counts are added together: 3 + 2 = 5.
		assertEquals(5, ((Number) row.get("CLICK_NUMBER")).intValue());
		assertEquals("课程一", row.get("ENTITY_NAME"));
		// The classify comes from the click map, which always sets tag + "-k".
		assertEquals(tag + "-k", row.get("CLASSIFY_ID"));

		InformationPvSubject info = wac.getBean("org.solvera.components.information.subject.InformationPvSubject", InformationPvSubject.class);
		info.notifyListeners(click(tag + "-i1", "文章一", "1"));
		info.notifyListeners(click(tag + "-i1", "文章一", "1"));
		info.notifyListeners(click(tag + "-i2", "文章二", "7"));
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select CLICK_NUMBER from GT_STATISTIC_INFORMATION_PV where ENTITY_ID = ?", Integer.class, tag + "-i1"));
		// Each article keeps its own row: i1 has 1 + 1 = 2, and i2 has 7.
		assertEquals(Integer.valueOf(7), jdbc.queryForObject("select CLICK_NUMBER from GT_STATISTIC_INFORMATION_PV where ENTITY_ID = ?", Integer.class, tag + "-i2"));
	}

	// clicks on one course at the same time all land in its one row
	@Test
	public void simultaneousClicksAllCounted() throws Exception {
		CoursePvSubject course = wac.getBean("org.solvera.components.courseinfo.observable.CoursePvSubject", CoursePvSubject.class);
		// Thirty-two threads each submit one click.
		ExecutorService pool = Executors.newFixedThreadPool(32);
		CountDownLatch start = new CountDownLatch(1);
		List<Future<?>> clicks = new ArrayList<Future<?>>();
		for (int i = 0; i < 32; i++) {
			clicks.add(pool.submit(() -> {
				// Every task blocks on the latch, so all the clicks are released together.
				start.await();
				course.notifyListeners(click(tag + "-c1", "课程一", "1"));
				return null;
			}));
		}
		start.countDown();
		for (Future<?> click : clicks) {
			// get() rethrows any exception thrown in a task, so a failed click fails the test.
			click.get();
		}
		pool.shutdown();
		assertEquals(Integer.valueOf(32), jdbc.queryForObject("select sum(CLICK_NUMBER) from GT_STATISTIC_COURSE_PV where ENTITY_ID = ?", Integer.class, tag + "-c1"));
		// The sum must be 32 and there must be exactly one row, so no click is lost and the
		// concurrent first clicks create no duplicate rows.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from GT_STATISTIC_COURSE_PV where ENTITY_ID = ?", Integer.class, tag + "-c1"));
	}

	/**
	 * Builds the listener payload; clickNumber is a string, and every click shares the classify
	 * tag + "-k".
	 */
	HashMap<String, String> click(String entityId, String entityName, String clickNumber) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("entityId", entityId);
		map.put("entityName", entityName);
		map.put("classifyId", tag + "-k");
		map.put("classifyName", "分类" + tag);
		map.put("clickNumber", clickNumber);
		return map;
	}

	// dashboard: online now, online history, active users, PV totals and per client, business counts
	@Test
	public void dashboardFigures() throws Exception {
		String base = "/workbench/statistic";
		// Other sessions may be online, so the test compares against the count read before.
		int before = call(get(base + "/findCurrentOnlineUser").session(admin), 200).path("currentOnlineUser").asInt();
		sessionRegistry.registerNewSession(tag + "-s", new UsernamePasswordAuthenticationToken(tag + "-principal", "x"));
		try {
			assertEquals(before + 1, call(get(base + "/findCurrentOnlineUser").session(admin), 200).path("currentOnlineUser").asInt());
		} finally {
			// The session is removed in finally, so a failed assertion leaves no extra session
			// behind.
			sessionRegistry.removeSessionInformation(tag + "-s");
		}

		// The row's year, month and day columns are '0' and only ONLINE_DATE is yesterday. Because
		// the list must contain the marker, the day list is selected by ONLINE_DATE.
		jdbc.update("insert into GT_STATISTIC_ONLINE_DAY (ONLINE_DAY_ID, ONLINE_YEAR, ONLINE_MONTH, ONLINE_DAY, ONLINE_PERSON, ONLINE_DATE) values (?, '0', '0', '0', ?, date_sub(now(), interval 1 day))",
				tag, marker());
		JsonNode days = call(get(base + "/findOnlineUser").session(admin).param("scope", "day").param("showSize", "7"), 200).path("onlineUser");
		assertTrue(days.size() >= 7);
		assertTrue(days.toString().contains("\"onlinePerson\":" + marker()));

		// LOGIN_DAYS of 100000 ranks this user first in the month list ahead of real rows.
		jdbc.update("insert into GT_STATISTIC_LOGIN_MONTH (LOGIN_MONTH_ID, USER_ID, LOGIN_YEAR, LOGIN_MONTH, LOGIN_DAYS, SEQ_MAX_DAY, SEQ_DAY, LAST_LOGIN_DATE) values (?, ?, ?, ?, 100000, 1, 1, now())",
				tag, tag + "-u", y(Calendar.getInstance()), m(Calendar.getInstance()));
		// The user row supplies the name returned under baseUser.
		jdbc.update("insert into GT_USER (USER_ID, NAME) values (?, ?)", tag + "-u", "统计" + tag);
		JsonNode top = call(get(base + "/findLoginList").session(admin).param("loginScope", "month"), 200).path("loginUser").get(0);
		assertEquals(tag + "-u", top.path("userId").asText());
		assertEquals("统计" + tag, top.path("baseUser").path("name").asText());

		addDicts("/portal/index");
		Calendar now = Calendar.getInstance();
		addPvRow(y(now), m(now), d(now), pc, 5);
		addPvRow(y(now), m(now), d(now), app, 9);
		Map<String, Integer> counts = new HashMap<String, Integer>();
		counts.put(pc, 2);
		counts.put(app, 0);
		cache.put(StatisticConstants.INDEX_CALL_NUMBER_CACH_KEY + tag, counts);
		JsonNode pv = call(get(base + "/findIndexPv").session(admin).param("pvScope", "day").param("queryPvType", tag), 200);
		// The day figure adds the stored and cached counts of both clients: 5 + 9 + 2 + 0 = 16.
		assertEquals(16, pv.path("indexPv").asInt());
		assertTrue(pv.has("thisDate"));
		JsonNode ways = call(get(base + "/findPvWay").session(admin).param("queryPvType", tag), 200).path("pvMonth");
		assertEquals(2, ways.size());
		for (JsonNode way : ways) {
			boolean isPc = pc.equals(way.path("clientType").asText());
			// pc is 5 stored plus 2 cached, which gives 7; app is 9 plus 0.
			assertEquals(isPc ? 7 : 9, way.path("pvNumber").asInt());
			// clientTypeText is the DICT_VALUE written by addDicts for that client.
			assertEquals(isPc ? "电脑" : "手机", way.path("clientTypeText").asText());
		}

		withConfig("BUSINESS_INFORMATION", "true", () -> assertTrue(
				call(get(base + "/findBusinessCount").session(admin), 200).path("businessCount").toString().contains("资讯数")));
		// After withConfig restores the setting, the same entry is absent again.
		assertFalse(call(get(base + "/findBusinessCount").session(admin), 200).path("businessCount").toString().contains("资讯数"));
	}

	// click-count reports: classifies, business map, page of entities of a classify by clicks
	@Test
	public void clickCountReports() throws Exception {
		CoursePvSubject course = wac.getBean("org.solvera.components.courseinfo.observable.CoursePvSubject", CoursePvSubject.class);
		course.notifyListeners(click(tag + "-c1", "课程一", "3"));
		course.notifyListeners(click(tag + "-c2", "课程二", "8"));
		// Three courses in classify tag + "-k" get 3, 8 and 1 clicks.
		course.notifyListeners(click(tag + "-c3", "课程三", "1"));
		JsonNode classify = call(get("/workbench/business/findBusinessClassify").session(admin).param("beanId", "statistic_course_pv"), 200);
		assertTrue(classify.path("businessClassify").toString().contains("\"classifyId\":\"" + tag + "-k\""));
		assertTrue(classify.has("businessMap"));

		JsonNode page = call(get("/workbench/business/findBusinessPv").session(admin).param("beanId", "statistic_course_pv")
				.param("queryClassifyId", tag + "-k").param("pageSize", "2"), 200).path("businessQuery");
		// count is the total of all three entities, although the page size is 2.
		assertEquals(3, page.path("count").asInt());
		assertEquals(2, page.path("resultList").size());
		// Entries are ordered by clicks with the most first, so the course with 8 clicks leads.
		assertEquals("课程二", page.path("resultList").get(0).path("entityName").asText());
		assertEquals(8, page.path("resultList").get(0).path("clickNumber").asInt());

		JsonNode info = call(get("/workbench/business/findBusinessClassify").session(admin).param("beanId", "statistic_information_pv"), 200);
		assertTrue(info.path("businessMap").has("资讯数"));
	}

	// online rows kept by hand: add, list, find, edit, delete (day; minute and month the same way)
	@Test
	public void onlineRowsByHand() throws Exception {
		String base = "/workbench/onlineday";
		String token = call(get(base + "/preAdd").session(admin), 200).path("webToken").asText();
		// Saves a new day row and reads its generated id from the returned bean.
		String id = call(post(base + "/saveOrUpdateOnlineDay").session(admin).param("webToken", token).param("onlineYear", year)
				.param("onlineMonth", "7").param("onlineDay", "8").param("onlinePerson", "12").param("onlineDate", year + "-07-08"), 200)
				.path("onlineDayBean").path("onlineDayId").asText();
		JsonNode list = call(get(base + "/findOnlineDayList").session(admin).param("queryOnlineYear", year), 200).path("query").path("resultList");
		assertEquals(1, list.size());
		JsonNode found = call(get(base + "/findOnlineDay").session(admin).param("id", id), 200);
		assertEquals(12, found.path("onlineDayBean").path("onlinePerson").asInt());
		// The edit reuses the token from the find response and sends only the id and the new
		// onlinePerson.
		call(post(base + "/saveOrUpdateOnlineDay").session(admin).param("webToken", found.path("webToken").asText())
				.param("onlineDayId", id).param("onlinePerson", "20"), 200);
		assertEquals(Integer.valueOf(20), jdbc.queryForObject("select ONLINE_PERSON from GT_STATISTIC_ONLINE_DAY where ONLINE_DAY_ID = ?", Integer.class, id));
		// Delete answers the number of removed rows under "integer".
		assertEquals(1, call(get(base + "/deleteOnlineDayByIds").session(admin).param("ids", id), 200).path("integer").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from GT_STATISTIC_ONLINE_DAY where ONLINE_YEAR = ?", Integer.class, year));

		// a minute row added by hand also sets the day and month peaks
		base = "/workbench/onlineminute";
		token = call(get(base + "/preAdd").session(admin), 200).path("webToken").asText();
		// A hand-added minute row of 6 for July 9 of the test year, which also sets the month peak
		// shown below.
		id = call(post(base + "/saveOrUpdateOnlineMinute").session(admin).param("webToken", token).param("onlineYear", year)
				.param("onlineMonth", "7").param("onlineDay", "9").param("onlineHour", "8").param("onlineMinute", "30")
				.param("onlinePerson", "6").param("onlineDate", year + "-07-09"), 200).path("onlineMinuteBean").path("onlineMinuteId").asText();
		assertEquals(6, call(get(base + "/findOnlineMinute").session(admin).param("id", id), 200).path("onlineMinuteBean").path("onlinePerson").asInt());
		assertEquals(1, call(get(base + "/findOnlineMinuteList").session(admin).param("queryOnlineYear", year), 200).path("query").path("resultList").size());
		// Saving the minute row created the month row with 6.
		assertEquals(Integer.valueOf(6), jdbc.queryForObject("select ONLINE_PERSON from GT_STATISTIC_ONLINE_MONTH where ONLINE_YEAR = ?", Integer.class, year));
		assertEquals(1, call(get(base + "/deleteOnlineMinuteByIds").session(admin).param("ids", id), 200).path("integer").asInt());

		base = "/workbench/onlinemonth";
		// The month row created by the minute save is edited and listed next.
		String monthId = jdbc.queryForObject("select ONLINE_MONTH_ID from GT_STATISTIC_ONLINE_MONTH where ONLINE_YEAR = ?", String.class, year);
		JsonNode month = call(get(base + "/findOnlineMonth").session(admin).param("id", monthId), 200);
		assertEquals("7", month.path("onlineMonthBean").path("onlineMonth").asText());
		call(post(base + "/saveOrUpdateOnlineMonth").session(admin).param("webToken", month.path("webToken").asText())
				.param("onlineMonthId", monthId).param("onlinePerson", "30"), 200);
		// The range from June 30 to July 31 brackets the month row dated July 1.
		JsonNode months = call(get(base + "/findOnlineMonthList").session(admin).param("queryBeginDate", year + "-06-30")
				.param("queryEndDate", year + "-07-31"), 200).path("query").path("resultList");
		assertEquals(1, months.size());
		assertEquals(30, months.get(0).path("onlinePerson").asInt());
		// The onlineUser screen lists the same month row.
		assertEquals(1, call(get("/workbench/onlineUser/findOnlineMonthList").session(admin).param("queryBeginDate", year + "-06-30")
				.param("queryEndDate", year + "-07-31"), 200).path("query").path("resultList").size());
		assertEquals(1, call(get(base + "/deleteOnlineMonthByIds").session(admin).param("ids", monthId), 200).path("integer").asInt());
	}

	// PV-day rows kept by hand: an add merges into the row of the same day, client and type
	@Test
	public void pvRowsByHand() throws Exception {
		String base = "/workbench/pvday";
		// Two adds for the same year, day, client and type, first 3 and then 4.
		for (String number : new String[] { "3", "4" }) {
			String token = call(get(base + "/preAdd").session(admin), 200).path("webToken").asText();
			call(post(base + "/saveOrUpdatePvDay").session(admin).param("webToken", token).param("pvYear", year).param("pvMonth", "1")
					.param("pvDay", "2").param("clientType", pc).param("pvType", tag).param("pvNumber", number), 200);
		}
		JsonNode list = call(get(base + "/findPvDayList").session(admin).param("queryPvType", tag), 200).path("query").path("resultList");
		assertEquals(1, list.size());
		// The two adds were merged into one row: 3 + 4 = 7.
		assertEquals(7, list.get(0).path("pvNumber").asInt());
		String id = list.get(0).path("pvDayId").asText();
		String token = call(get(base + "/preAdd").session(admin), 200).path("webToken").asText();
		// An edit with an id sets the number to 11 rather than adding to 7.
		call(post(base + "/saveOrUpdatePvDay").session(admin).param("webToken", token).param("pvDayId", id).param("pvNumber", "11"), 200);
		assertEquals(11, storedPv(year, "1", "2", pc));
		assertEquals(1, call(get(base + "/deletePvDayByIds").session(admin).param("ids", id), 200).path("integer").asInt());
		assertEquals(0, storedPv(year, "1", "2", pc));
	}

	// module installed (2.3.0), screens routed, config items and dictionaries registered
	@Test
	public void moduleRegistered() throws Exception {
		// The installed module version must be exactly 2.3.0.
		assertEquals("2.3.0", SolveRaContext.getModuleContext().getModules().get(MODULE).version().toString());
		// The menu config script must route the module's screens.
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains(".state('statisticcode.statistic'"));
		assertTrue(config.contains(".state('statisticcode.coursepv'"));
		assertTrue(config.contains(".state('statisticcode.informationpv'"));
		assertTrue(config.contains("businesspv/list.html"));
		// The test expects these defaults for the three config items.
		assertEquals("30", ConfigHolder.getConfig(MODULE, "ONLINE_GAP_TIME").getDefaultValue());
		assertEquals("10", ConfigHolder.getConfig(MODULE, "ACTIVE_PERSON_NUMBER").getDefaultValue());
		assertEquals("false", ConfigHolder.getConfig(MODULE, "BUSINESS_INFORMATION").getDefaultValue());
		// Rebuilding the dictionary cache must contain the module's two dictionary codes.
		Map<String, ?> dicts = wac.getBean(DictCacheServiceImpl.class).buildDictCache();
		assertTrue(dicts.containsKey("PV_TYPE"));
		assertTrue(dicts.containsKey("CLIENT_TYPE"));
	}
}
