/*
 * Marks insert/update parameters whose empty scope code OrgScopeHandlerInterceptor fills from the
 * current thread's scope when the statement is prepared.
 */
package org.solvera.components.organization.scope.api;

/**
 * 如果insert/update语句的参数（通常是实体）继承了org.solvera.components.organization.scope.api.OrgScopeCodeSetter，
 * 那么在执行insert/update语句时会自动为实体设置scopeCode，设置的scopeCode即为当前系统所选中的scopeCode
 * 
 *
 */
public interface OrgScopeCodeSetter {
	
	public void setScopeCode(String scopeCode);
	
	public String getScopeCode();
	
}
