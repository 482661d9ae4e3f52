/*
 * MyBatis statement interceptor that applies the current scope to each statement parameter when
 * the organization config flag isTurnOnScope is true. Query parameters implementing IOrgSopeQuery
 * get an empty scope filled from OrgScopeHolder, and the SQL is wrapped in a prefix filter on
 * SCOPE_CODE. Parameters implementing OrgScopeCodeSetter get an empty scope code filled the same
 * way. It relies on OrgScopeInterceptor having set the holder for the current thread, and returns
 * the SQL whether or not it was rewritten.
 */
package org.solvera.components.organization.scope.mybatis.interceptor;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.solvera.components.organization.scope.api.IOrgSopeQuery;
import org.solvera.components.organization.scope.api.OrgScopeCodeSetter;
import org.solvera.components.organization.scope.interceptor.OrgScopeInterceptor;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.dao.mybatis.IPrepareStatementInterceptor;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.organization.scope.mybatis.interceptor.OrgScopeHandlerInterceptor")
public class OrgScopeHandlerInterceptor implements IPrepareStatementInterceptor {

    @Override
    public String doInterceptor(Connection connection, StatementHandler statementHandler,
                                MappedStatement mappedStatement, ParameterHandler parameterHandler, String sql) throws Throwable {
    	String isTurnOnScope = ConfigHolder.getConfigValue("org.solvera.components.organization", 
        		"isTurnOnScope");
        // Any value other than a case-insensitive "true", including a missing one, leaves the SQL
        // and parameters untouched.
        if(PropertyUtil.objectNotEmpty(isTurnOnScope) && Boolean.parseBoolean(isTurnOnScope)){
        	BoundSql boundSql = statementHandler.getBoundSql();
	        // 获取请求参数，如果所有参数都设置有param注解，这里会是一个map
	        Object parameterObject = boundSql.getParameterObject();
	        // 所有参数集合，如果参数对象是一个map，那么每个参数对应map.values中的一个元素，否则parameterObject本身就是集合中唯一的一个参数对象
	        Collection<Object> values = null;
	        // A Map parameter is examined value by value; a single object, or null, goes into a
	        // one-element list so both cases share the loop.
	        if (parameterObject instanceof Map) {
	            Map<String, Object> parameter = (Map<String, Object>) parameterObject;
	            values = parameter.values();
	            
	        } else {
	            values = new ArrayList<Object>();
	            values.add(parameterObject);
	        }
	        for (Object param : values) {
	        	// 判断是否是IOrgSopeQuery
	        	if(param instanceof IOrgSopeQuery){
		        	IOrgSopeQuery query = (IOrgSopeQuery) param;
		        	if(!PropertyUtil.objectNotEmpty(query.getQueryScopeCode())){
		        		query.setQueryScopeCode(OrgScopeInterceptor.OrgScopeHolder.getScopeCode());
		        	}
		        	// If the code is still empty after the holder lookup, for example outside a
		        	// request, no filter is added. Example: code abc and "select id from t" become
		        	// select * from (select id from t) sc_ where sc_.SCOPE_CODE like 'abc%'. The
		        	// inner query must return a SCOPE_CODE column, and each further matching
		        	// parameter wraps the SQL again.
		        	if(PropertyUtil.objectNotEmpty(query.getQueryScopeCode())){
		        		// 单引号转义，防止拼接进sql时被注入
		        		sql = "select * from (" + sql + ") sc_ where sc_.SCOPE_CODE like '" + query.getQueryScopeCode().replace("'", "''") + "%'";
		        	}
	        	}
	            // 如果参数继承了，那么设置实体的scopeCode
	            if (param instanceof OrgScopeCodeSetter) {
		        	OrgScopeCodeSetter paramOrgScopeCode = (OrgScopeCodeSetter) param;
		        	if(!PropertyUtil.objectNotEmpty(paramOrgScopeCode.getScopeCode())){
		        		paramOrgScopeCode.setScopeCode(OrgScopeInterceptor.OrgScopeHolder.getScopeCode());
		        	}
	            }
	        }
        }
        
        return sql;
    }

    @Override
    public int orderStrategy() {
        return 1;
    }
}
