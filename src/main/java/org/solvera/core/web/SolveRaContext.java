/*
 * Static holder, never instantiated, for process-wide runtime state: the database type, MySQL
 * until set, and one shared ModuleContext created when the class loads.
 */
package org.solvera.core.web;

import org.solvera.core.dao.SupportedDatabase;
import org.solvera.core.module.ModuleContext;

/**
 * 运行环境：数据库类型与已部署模块
 */
public class SolveRaContext {

	private static final ModuleContext MODULE_CONTEXT = new ModuleContext();

	/**
	 * Volatile, so a type set by one thread is seen by request threads without locking.
	 */
	private static volatile SupportedDatabase databaseType = SupportedDatabase.MYSQL;

	private SolveRaContext() {
	}

	public static SupportedDatabase getDatabaseType() {
		return databaseType;
	}

	public static void setDatabaseType(SupportedDatabase type) {
		databaseType = type;
	}

	public static ModuleContext getModuleContext() {
		return MODULE_CONTEXT;
	}
}
