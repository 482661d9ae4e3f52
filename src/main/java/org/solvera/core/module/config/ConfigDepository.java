/*
 * Persists changed config values and feeds them into ConfigHolder. Construction creates the table
 * and hands this instance to ConfigHolder. After that, each Configurable bean that Spring finishes
 * initializing has its items registered together with the values stored for its module.
 * ConfigHolder calls registerAllConfigurables to force creation of every Configurable bean when a
 * module is read before its beans exist.
 */
package org.solvera.core.module.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.aop.framework.AopProxyUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.stereotype.Component;

/**
 * 配置项的存储：修改过的值保存在表 solvera_module_config 中（启动时创建）。
 * 同时作为 BeanPostProcessor，在 Configurable bean 创建时登记其配置项，使上下文构建期间即可读取。
 */
@Component("org.solvera.core.module.config.ConfigDepository")
public class ConfigDepository implements BeanPostProcessor, BeanFactoryAware {

	private static final Logger logger = Logger.getLogger(ConfigDepository.class);

	static final String TABLE = "solvera_module_config";

	private final JdbcTemplate jdbcTemplate;

	private ListableBeanFactory beanFactory;

	private volatile boolean allRegistered;

	/**
	 * Stops re-entry while getBeansOfType is creating beans that themselves read config.
	 */
	private volatile boolean registering;

	@Autowired
	public ConfigDepository(@Qualifier("dataSource") DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
		jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
				+ "MODULE_ID VARCHAR(200) NOT NULL, CONFIG_CODE VARCHAR(200) NOT NULL, CONFIG_VALUE TEXT,"
				+ " UPDATE_TIME DATETIME, PRIMARY KEY (MODULE_ID, CONFIG_CODE))");
		// Published from the constructor so that config reads during later bean creation can
		// trigger registration.
		ConfigHolder.setDepository(this);
	}

	/**
	 * 模块的配置项（含当前值）
	 */
	public List<ConfigItem> getConfig(String moduleId) {
		return ConfigHolder.getModuleItems(moduleId);
	}

	/**
	 * 保存配置值，立即生效
	 */
	public void update(String moduleId, String code, String value) {
		// Upsert keyed on module id and code. An already registered item sees the new value at
		// once; otherwise the value is loaded when the module registers.
		jdbcTemplate.update("INSERT INTO " + TABLE + " (MODULE_ID, CONFIG_CODE, CONFIG_VALUE, UPDATE_TIME) VALUES (?, ?, ?, now())"
				+ " ON DUPLICATE KEY UPDATE CONFIG_VALUE = VALUES(CONFIG_VALUE), UPDATE_TIME = now()", moduleId, code, value);
		ConfigItem item = ConfigHolder.getConfig(moduleId, code);
		if (item != null) {
			item.setStoredValue(value);
		}
	}

	@Override
	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		this.beanFactory = (ListableBeanFactory) beanFactory;
	}

	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
		return bean;
	}

	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
		if (bean instanceof Configurable) {
			register((Configurable) bean);
		}
		return bean;
	}

	private void register(Configurable configurable) {
		// The module id comes from the package of the real class behind any proxy, so proxied and
		// plain beans register under the same id.
		String moduleId = AopProxyUtils.ultimateTargetClass(configurable).getPackage().getName();
		List<ConfigItem> items = configurable.initConfig();
		// A null item list registers nothing, while an empty list still records the module with no
		// items.
		if (items == null) {
			return;
		}
		final Map<String, String> stored = new HashMap<String, String>();
		// One query loads every stored value for the module; a code with no row gets a null stored
		// value.
		jdbcTemplate.query("SELECT CONFIG_CODE, CONFIG_VALUE FROM " + TABLE + " WHERE MODULE_ID = ?", new Object[] { moduleId },
				new RowCallbackHandler() {
					@Override
					public void processRow(java.sql.ResultSet rs) throws java.sql.SQLException {
						stored.put(rs.getString(1), rs.getString(2));
					}
				});
		ConfigHolder.register(moduleId, items, stored);
		logger.debug("config items registered for module " + moduleId);
	}

	/**
	 * 创建（并由此登记）全部 Configurable bean；只在第一次需要时执行
	 */
	void registerAllConfigurables() {
		if (allRegistered) {
			return;
		}
		synchronized (this) {
			// Nothing happens before the bean factory is injected. A concurrent or nested caller
			// returns at once while another call is registering.
			if (allRegistered || registering || beanFactory == null) {
				return;
			}
			registering = true;
		}
		try {
			// Non-singletons are excluded and eager init is allowed; creating each bean runs
			// postProcessAfterInitialization, which registers it.
			beanFactory.getBeansOfType(Configurable.class, false, true);
			// If bean creation throws, allRegistered stays false, so a later read tries again.
			allRegistered = true;
		} finally {
			registering = false;
		}
	}
}
