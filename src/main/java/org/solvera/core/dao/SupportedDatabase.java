package org.solvera.core.dao;

/**
 * 支持的数据库类型（MariaDB 使用 MYSQL）
 */
public enum SupportedDatabase {
	MYSQL, ORACLE
}
