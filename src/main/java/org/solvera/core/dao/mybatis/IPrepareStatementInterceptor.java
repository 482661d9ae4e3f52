/*
 * Hook that runs before MyBatis prepares a statement. Each implementation receives the SQL as
 * rewritten so far and returns the SQL to hand on to the next one.
 */
package org.solvera.core.dao.mybatis;

import java.sql.Connection;

import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.MappedStatement;

/**
 * SQL 预编译前的拦截器，返回要执行的 SQL；按 orderStrategy() 升序执行
 */
public interface IPrepareStatementInterceptor {

	String doInterceptor(Connection connection, StatementHandler statementHandler,
			MappedStatement mappedStatement, ParameterHandler parameterHandler, String sql) throws Throwable;

	int orderStrategy();
}
