/*
 * Checks a configuration item declared by a Configurable bean. It first reads its default and,
 * once updated through ConfigDepository, reads the stored value both at once and after the bean is
 * registered again with fresh defaults.
 */
package org.solvera.core.module.config;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.solvera.test.AbstractWebTest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 配置项：默认值来自 Configurable bean（模块 id = 其包名），ConfigDepository.update 保存后立即生效、重启后仍在。
 */
public class ConfigHolderTest extends AbstractWebTest {

	private static final String MODULE = "org.solvera.core.module.config";

	@Component("org.solvera.core.module.config.ConfigHolderTest.TestConfig")
	public static class TestConfig implements Configurable {
		@Override
		public List<ConfigItem> initConfig() {
			return Collections.singletonList(new ConfigItem("测试项", "fw_test_key", "default-value"));
		}
	}

	@Autowired
	private ConfigDepository configDepository;

	@Test
	public void defaultThenStoredValue() {
		// Clearing this module's stored rows makes the declared default the only source for the
		// first read.
		jdbc.update("DELETE FROM solvera_module_config WHERE MODULE_ID = ?", MODULE);
		restart();
		assertEquals("default-value", ConfigHolder.getConfigValue(MODULE, "fw_test_key"));

		configDepository.update(MODULE, "fw_test_key", "stored-value");
		assertEquals("stored-value", ConfigHolder.getConfig(MODULE, "fw_test_key").getValue());
		assertEquals("stored-value", jdbc.queryForObject("SELECT CONFIG_VALUE FROM solvera_module_config"
				+ " WHERE MODULE_ID = ? AND CONFIG_CODE = 'fw_test_key'", String.class, MODULE));

		// The new TestConfig declares the default again, so reading stored-value afterwards shows
		// that the stored row wins over the default.
		restart();
		assertEquals("stored-value", ConfigHolder.getConfigValue(MODULE, "fw_test_key"));
		assertEquals(MODULE, configDepository.getConfig(MODULE).get(0).getModuleId());
	}

	/** 与启动时一样登记 Configurable（新实例，默认值） */
	private void restart() {
		// Hands a new instance to the repository as a bean post-processor would. The bean name
		// passed here is not the module id, which the last assertion checks is the package name.
		configDepository.postProcessAfterInitialization(new TestConfig(), "testConfig");
	}
}
