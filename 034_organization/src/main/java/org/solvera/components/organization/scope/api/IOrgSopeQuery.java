package org.solvera.components.organization.scope.api;

/**
 * 如果query继承了org.solvera.components.organization.scope.api.IOrgSopeQuery，那么在执行数据查询时会自动根据当前scopeCode进行数据过滤
 * 即如果当前的scopeCode等于"969248b51c9a44ebbb35042da47ee7dd"，那么数据查询的sql会是这样：
 * select * from xxx where scopeCode like '969248b51c9a44ebbb35042da47ee7dd%'
 * 
 *
 */
public interface IOrgSopeQuery {
	
	/**
	 * An empty value here is filled from the current thread's scope code before the SQL is
	 * prepared.
	 */
	public String getQueryScopeCode();
	
	public void setQueryScopeCode(String queryScopeCode);
	
}
