/*
 * Wraps each MyBatis StatementHandler and rewrites its SQL just before prepare. First, the
 * IPrepareStatementInterceptor beans transform the SQL in ascending orderStrategy order. Then
 * statements whose id ends in ByPage get a total row count and a LIMIT clause. The count runs on
 * the same connection with the handler's own parameter binding. The final text is written back
 * into BoundSql before the call proceeds.
 */
package org.solvera.core.dao.mybatis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.solvera.core.service.Query;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * MyBatis 插件：先按 orderStrategy() 依次执行 IPrepareStatementInterceptor，
 * 再对 id 以 ByPage 结尾的语句统计总数（存入 Query.count）并追加 MariaDB LIMIT（pageSize 为 -1 时不分页）。
 */
@Intercepts({ @Signature(type = StatementHandler.class, method = "prepare", args = { Connection.class, Integer.class }) })
public class SolveRaStatementInterceptor implements Interceptor, ApplicationContextAware {

	private static final String PAGE_STATEMENT_SUFFIX = "ByPage";

	private ApplicationContext applicationContext;

	@Override
	public Object intercept(Invocation invocation) throws Throwable {
		StatementHandler statementHandler = (StatementHandler) invocation.getTarget();
		Connection connection = (Connection) invocation.getArgs()[0];
		MetaObject metaHandler = SystemMetaObject.forObject(statementHandler);
		// The target is MyBatis's routing handler, whose delegate holds the MappedStatement;
		// MetaObject reads it by reflection.
		MappedStatement mappedStatement = (MappedStatement) metaHandler.getValue("delegate.mappedStatement");
		ParameterHandler parameterHandler = statementHandler.getParameterHandler();
		BoundSql boundSql = statementHandler.getBoundSql();
		String originalSql = boundSql.getSql();
		String sql = originalSql;

		// Beans are fetched and sorted on every prepare; ties keep the order the context returned
		// them in.
		for (IPrepareStatementInterceptor interceptor : prepareStatementInterceptors()) {
			sql = interceptor.doInterceptor(connection, statementHandler, mappedStatement, parameterHandler, sql);
		}

		if (mappedStatement.getId().endsWith(PAGE_STATEMENT_SUFFIX)) {
			// The Query may be the parameter object itself or any value of a map parameter;
			// without one, the statement runs unpaged and uncounted.
			Query<?> query = findQuery(boundSql.getParameterObject());
			if (query != null) {
				// The count runs before LIMIT is appended, so the total covers all matching rows,
				// not just one page.
				query.setCount(count(connection, parameterHandler, sql));
				if (query.getPageSize() != -1) {
					// Pages start at 1, and anything lower is treated as page 1. For example, page
					// 3 with size 20 gives LIMIT 40,20.
					int offset = (Math.max(query.getCurrentPage(), 1) - 1) * query.getPageSize();
					sql = sql + " LIMIT " + offset + "," + query.getPageSize();
				}
			}
		}

		// The SQL is written back, reflectively, only when some step changed the text.
		if (!sql.equals(originalSql)) {
			SystemMetaObject.forObject(boundSql).setValue("sql", sql);
		}
		return invocation.proceed();
	}

	private int count(Connection connection, ParameterHandler parameterHandler, String sql) throws Exception {
		// Wrapping the SQL as derived table t counts its rows whatever its shape. The same
		// ParameterHandler binds the placeholders, which still line up because wrapping adds none.
		// An empty result gives 0.
		PreparedStatement ps = connection.prepareStatement("select count(*) from (" + sql + ") t");
		try {
			parameterHandler.setParameters(ps);
			ResultSet rs = ps.executeQuery();
			try {
				return rs.next() ? rs.getInt(1) : 0;
			} finally {
				rs.close();
			}
		} finally {
			ps.close();
		}
	}

	private Query<?> findQuery(Object parameterObject) {
		// A map parameter, as MyBatis builds for multi-argument mappers, is scanned, and the first
		// Query value found is used.
		if (parameterObject instanceof Query) {
			return (Query<?>) parameterObject;
		}
		if (parameterObject instanceof Map) {
			for (Object value : ((Map<?, ?>) parameterObject).values()) {
				if (value instanceof Query) {
					return (Query<?>) value;
				}
			}
		}
		return null;
	}

	private List<IPrepareStatementInterceptor> prepareStatementInterceptors() {
		if (applicationContext == null) {
			return Collections.emptyList();
		}
		List<IPrepareStatementInterceptor> list = new ArrayList<IPrepareStatementInterceptor>(
				applicationContext.getBeansOfType(IPrepareStatementInterceptor.class).values());
		Collections.sort(list, new Comparator<IPrepareStatementInterceptor>() {
			@Override
			public int compare(IPrepareStatementInterceptor a, IPrepareStatementInterceptor b) {
				return Integer.compare(a.orderStrategy(), b.orderStrategy());
			}
		});
		return list;
	}

	@Override
	public Object plugin(Object target) {
		// Only StatementHandler targets are proxied; every other target passes through unchanged.
		return target instanceof StatementHandler ? Plugin.wrap(target, this) : target;
	}

	@Override
	public void setProperties(Properties properties) {
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}
}
