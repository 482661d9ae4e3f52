package org.solvera.components.statistic;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.core.module.config.ConfigDepository;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 041 statistic tests: rows of a test are told apart by {@link #tag} (dictionary keys, PV types, client types,
 * user and entity ids) or by a far-off year {@link #year}; both are removed before and after each test.
 */
public abstract class AbstractStatisticTest extends AbstractWebTest {

	protected static final String MODULE = "org.solvera.components.statistic";

	protected final ObjectMapper mapper = new ObjectMapper();

	protected final MockHttpSession admin = WorkbenchSession.admin();

	protected final String tag = "st" + UUID.randomUUID().toString().substring(0, 8);

	/** a year no real row has: online and PV rows written for it belong to this test */
	protected final String year = String.valueOf(5000 + new Random().nextInt(4000));

	/** client types of this test (dictionary CLIENT_TYPE) */
	protected final String pc = tag + "-pc";
	protected final String app = tag + "-app";

	@Autowired
	@Qualifier("solveraCache")
	protected SolveRaCache cache;

	@Autowired
	protected ConfigDepository configDepository;

	@Before
	@After
	public void removeRows() {
		jdbc.update("delete from gt_dict where DICT_ID like ?", tag + "%");
		wac.getBean(DictCacheServiceImpl.class).buildDictCache();
		cache.remove(StatisticConstants.INDEX_CALL_NUMBER_CACH_KEY + tag);
		jdbc.update("delete from GT_STATISTIC_PV_DAY where PV_TYPE = ? or CLIENT_TYPE like ? or PV_YEAR = ?", tag, tag + "%", year);
		for (String table : new String[] { "MINUTE", "DAY", "MONTH" }) {
			jdbc.update("delete from GT_STATISTIC_ONLINE_" + table + " where ONLINE_YEAR = ? or ONLINE_PERSON = ?", year, marker());
		}
		jdbc.update("delete from GT_STATISTIC_LOGIN_MONTH where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_STATISTIC_LOGIN_YEAR where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_USER where USER_ID like ?", tag + "%");
		jdbc.update("delete from GT_STATISTIC_COURSE_PV where ENTITY_ID like ? or CLASSIFY_ID like ?", tag + "%", tag + "%");
		jdbc.update("delete from GT_STATISTIC_INFORMATION_PV where ENTITY_ID like ? or CLASSIFY_ID like ?", tag + "%", tag + "%");
	}

	/** an online count no real sample reaches: rows with it belong to this test */
	protected int marker() {
		return 900000 + Math.abs(tag.hashCode() % 90000);
	}

	protected JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** dictionaries of this test: PV type {@link #tag} counting the given paths, client types pc and app */
	protected void addDicts(String pvPaths) {
		addDict("PV_TYPE", tag, pvPaths, 1);
		addDict("CLIENT_TYPE", pc, "电脑", 1);
		addDict("CLIENT_TYPE", app, "手机", 2);
		wac.getBean(DictCacheServiceImpl.class).buildDictCache();
	}

	private void addDict(String code, String key, String value, int order) {
		jdbc.update("insert into gt_dict (DICT_ID, DICT_CODE, DICT_KEY, DICT_VALUE, DICT_ORDER) values (?, ?, ?, ?, ?)",
				tag + "-" + code + "-" + key, code, key, value, order);
	}

	protected void addPvRow(String y, String m, String d, String client, int number) {
		jdbc.update("insert into GT_STATISTIC_PV_DAY (PV_DAY_ID, PV_YEAR, PV_MONTH, PV_DAY, CLIENT_TYPE, PV_TYPE, PV_NUMBER) values (?, ?, ?, ?, ?, ?, ?)",
				UUID.randomUUID().toString(), y, m, d, client, tag, number);
	}

	/** stored PV of this test's type for a client on a day, 0 if none */
	protected int storedPv(String y, String m, String d, String client) {
		Integer sum = jdbc.queryForObject("select sum(PV_NUMBER) from GT_STATISTIC_PV_DAY where PV_YEAR = ? and PV_MONTH = ? and PV_DAY = ? and CLIENT_TYPE = ? and PV_TYPE = ?",
				Integer.class, y, m, d, client, tag);
		return sum == null ? 0 : sum;
	}

	@SuppressWarnings("unchecked")
	protected Map<String, Integer> cachedPv() {
		return (Map<String, Integer>) cache.get(StatisticConstants.INDEX_CALL_NUMBER_CACH_KEY + tag);
	}

	protected static String y(Calendar c) {
		return c.get(Calendar.YEAR) + "";
	}

	protected static String m(Calendar c) {
		return (c.get(Calendar.MONTH) + 1) + "";
	}

	protected static String d(Calendar c) {
		return c.get(Calendar.DAY_OF_MONTH) + "";
	}

	/** runs job with a config value of this module changed, then puts the stored value back */
	protected void withConfig(String code, String value, Job job) throws Exception {
		String old = ConfigHolder.getConfigValue(MODULE, code);
		configDepository.update(MODULE, code, value);
		try {
			job.run();
		} finally {
			configDepository.update(MODULE, code, old);
		}
	}

	protected interface Job {
		void run() throws Exception;
	}
}
