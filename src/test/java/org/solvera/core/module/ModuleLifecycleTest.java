/*
 * Drives the module lifecycle twice by hand, each time replaying the root context's refresh event.
 * It checks the basedata module's install step through the created table, its log output and its
 * cache. The ModuleLifecycle logger gets a temporary appender, so the messages of both starts land
 * in one StringWriter.
 */
package org.solvera.core.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;
import org.solvera.components.basedata.bean.BaseData;
import org.solvera.components.basedata.service.IBaseDataCacheService;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.event.ContextRefreshedEvent;

/**
 * 模块生命周期（009_basedata）：表不存在时执行 install.sql，只执行一次；afterInstall 每次启动都执行。
 */
public class ModuleLifecycleTest extends AbstractWebTest {

	@Autowired
	private ModuleLifecycle moduleLifecycle;

	@Autowired
	@Qualifier("org.solvera.components.basedata.service.impl.BaseDataCacheServiceImpl")
	private IBaseDataCacheService baseDataCacheService;

	@Test
	public void installsOnceAndRunsAfterInstallOnEveryStart() {
		// Dropping both tables makes the first start find the module's table missing, so
		// install.sql has to run.
		jdbc.execute("DROP TABLE IF EXISTS base_basedata");
		jdbc.execute("DROP TABLE IF EXISTS base_basedata_type");
		StringWriter log = new StringWriter();
		Logger logger = Logger.getLogger(ModuleLifecycle.class);
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		logger.addAppender(appender);
		logger.setLevel(Level.INFO);
		try {
			start();
			assertEquals(1, jdbc.queryForObject("select count(*) from information_schema.tables"
					+ " where table_schema = database() and table_name = 'base_basedata'", Integer.class).intValue());
			// A row added between the two starts reaches the cache only if the second start loads
			// it again, which the cache assertion at the end checks.
			jdbc.update("INSERT INTO base_basedata (data_code, data_name, type_code) VALUES ('fw_lc', '生命周期', 'fw_lc_type')");
			start();
		} finally {
			// Removed in finally so that later tests' log lines never reach this writer, even when
			// a start throws.
			logger.removeAppender(appender);
		}
		String text = log.toString();
		String installing = "installing module org.solvera.components.basedata";
		// Equal first and last positions allow at most one install message across both starts; the
		// next assertion requires at least one.
		assertEquals(text.indexOf(installing), text.lastIndexOf(installing));
		assertTrue(text.contains(installing));
		assertTrue(SolveRaContext.getModuleContext().exist("org.solvera.components.basedata"));
		List<BaseData> cached = baseDataCacheService.getBaseDataCacheList("fw_lc_type");
		assertEquals("fw_lc", cached.get(0).getData_code());
	}

	private void start() {
		// wac is the MVC context, so its parent is the root context, and the event is built with
		// that root as its source.
		ApplicationContext root = wac.getParent();
		moduleLifecycle.onApplicationEvent(new ContextRefreshedEvent(root));
	}
}
