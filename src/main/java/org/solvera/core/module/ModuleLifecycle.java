/*
 * Runs when the root Spring context finishes refreshing. It records the database type, discovers
 * module classes by classpath scan, orders them so dependencies come first, and publishes that
 * order as the module registry. It then installs and starts the modules in that order. Modules are
 * created by reflection as plain objects, not Spring beans. A failure in one module is logged,
 * while errors from database detection or scanning propagate.
 */
package org.solvera.core.module;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.solvera.core.dao.SupportedDatabase;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.web.SolveRaContext;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.type.filter.AssignableTypeFilter;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.jdbc.datasource.init.DatabasePopulatorUtils;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

/**
 * 模块生命周期：根上下文刷新完成后，扫描 org.solvera 下的 LocalModuleAdapter 子类，
 * 按 dependencyModules() 排序；checkInstall() 为 false 时执行插件包下的 install.sql；
 * 每次启动都调用 afterInstall()。
 */
@Component("org.solvera.core.module.ModuleLifecycle")
public class ModuleLifecycle implements ApplicationListener<ContextRefreshedEvent> {

	private static final Logger logger = Logger.getLogger(ModuleLifecycle.class);

	private static final String BASE_PACKAGE = "org.solvera";

	private static final String INSTALL_SCRIPT = "install.sql";

	@Autowired
	@Qualifier("dataSource")
	private DataSource dataSource;

	@Autowired
	private ApplicationContext applicationContext;

	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		// 子上下文（MVC）的刷新事件也会传到这里，只处理本（根）上下文
		if (event.getApplicationContext() != applicationContext) {
			return;
		}
		// Set before any afterInstall hook runs, so the hooks can already read the detected type.
		SolveRaContext.setDatabaseType(databaseType());
		List<LocalModule> modules = sortByDependency(findModules());
		LinkedHashMap<String, LocalModule> registry = new LinkedHashMap<String, LocalModule>();
		for (LocalModule module : modules) {
			registry.put(module.code(), module);
		}
		SolveRaContext.getModuleContext().setModules(registry);
		// 先全部安装，再逐个 afterInstall()：后装模块的 install.sql 写入的数据（如工作台菜单）在缓存建立前已就绪
		// 一个模块安装或启动失败只记录日志，不影响其他模块和启动
		for (LocalModule module : modules) {
			try {
				// A module whose checkInstall returns false gets its install.sql run. An install
				// failure does not skip that module's afterInstall in the next loop.
				if (!module.checkInstall()) {
					install(module);
				}
			} catch (RuntimeException e) {
				logger.error("module " + module.code() + " failed to install", e);
			}
		}
		for (LocalModule module : modules) {
			try {
				module.afterInstall();
			} catch (RuntimeException e) {
				logger.error("module " + module.code() + " failed to start", e);
			}
		}
	}

	private List<LocalModule> findModules() {
		// Passing false turns off the default stereotype filters, so only subclasses of
		// LocalModuleAdapter match, whether annotated or not. The scanner's candidate check skips
		// abstract classes such as the adapter itself.
		ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
		scanner.addIncludeFilter(new AssignableTypeFilter(LocalModuleAdapter.class));
		List<LocalModule> modules = new ArrayList<LocalModule>();
		for (BeanDefinition definition : scanner.findCandidateComponents(BASE_PACKAGE)) {
			Class<?> clazz = ClassUtils.resolveClassName(definition.getBeanClassName(), applicationContext.getClassLoader());
			// Each module needs a no-argument constructor; the instance created here is the only
			// one used.
			LocalModule module = (LocalModule) BeanUtils.instantiateClass(clazz);
			logger.info("module found: " + module.code() + " " + module.version() + " (" + module.name() + ", "
					+ clazz.getName() + ")");
			modules.add(module);
		}
		// Sorting by code makes the dependency order below independent of classpath scan order.
		Collections.sort(modules, new Comparator<LocalModule>() {
			@Override
			public int compare(LocalModule a, LocalModule b) {
				return a.code().compareTo(b.code());
			}
		});
		return modules;
	}

	/**
	 * 依赖的模块排在前面；不存在的依赖只记录日志
	 */
	private List<LocalModule> sortByDependency(List<LocalModule> modules) {
		Map<String, LocalModule> byCode = new LinkedHashMap<String, LocalModule>();
		for (LocalModule module : modules) {
			byCode.put(module.code(), module);
		}
		List<LocalModule> sorted = new ArrayList<LocalModule>();
		Set<String> visited = new HashSet<String>();
		for (LocalModule module : modules) {
			visit(module, byCode, visited, sorted);
		}
		return sorted;
	}

	private void visit(LocalModule module, Map<String, LocalModule> byCode, Set<String> visited, List<LocalModule> sorted) {
		// Marking a module visited before recursing ends dependency cycles. Example: A depends on
		// B and B on A. Visiting A marks A, visits B, and B's visit to A returns at once. B is
		// added, then A, so B lands before A.
		if (!visited.add(module.code())) {
			return;
		}
		DependencyModule[] dependencies = module.dependencyModules();
		if (dependencies != null) {
			for (DependencyModule dependency : dependencies) {
				// Dependencies are resolved by module id alone; the declared version is not
				// compared here.
				LocalModule required = byCode.get(dependency.getModuleId());
				if (required == null) {
					logger.warn("module " + module.code() + ": dependency " + dependency.getModuleId() + " not found, ignored");
				} else {
					visit(required, byCode, visited, sorted);
				}
			}
		}
		// Post-order: a module is appended only after all of its found dependencies, e.g.
		// serialnumber after wallet.
		sorted.add(module);
	}

	private void install(LocalModule module) {
		// The script sits beside the plugin class, e.g.
		// org/solvera/components/serialnumber/install.sql.
		String path = ClassUtils.convertClassNameToResourcePath(module.getClass().getPackage().getName()) + "/" + INSTALL_SCRIPT;
		ClassPathResource script = new ClassPathResource(path, applicationContext.getClassLoader());
		// A missing script only logs a warning, and the warning repeats on each start while
		// checkInstall stays false.
		if (!script.exists()) {
			logger.warn("module " + module.code() + " is not installed and has no classpath:" + path);
			return;
		}
		logger.info("installing module " + module.code() + " from classpath:" + path);
		ResourceDatabasePopulator populator = new ResourceDatabasePopulator(script);
		populator.setSqlScriptEncoding("UTF-8");
		// A failing statement throws a runtime exception, which the caller's per-module handler
		// logs.
		DatabasePopulatorUtils.execute(populator, dataSource);
	}

	private SupportedDatabase databaseType() {
		Connection con = DataSourceUtils.getConnection(dataSource);
		try {
			String product = con.getMetaData().getDatabaseProductName();
			// Any product name containing oracle, in any case, selects ORACLE; anything else,
			// including a null name, falls back to MYSQL.
			return product != null && product.toLowerCase().contains("oracle") ? SupportedDatabase.ORACLE : SupportedDatabase.MYSQL;
		} catch (java.sql.SQLException e) {
			throw new IllegalStateException(e);
		} finally {
			DataSourceUtils.releaseConnection(con, dataSource);
		}
	}
}
