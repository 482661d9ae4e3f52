/*
 * Carries the filter and sort inputs for a portal-side search over resources, typed through
 * Query<ResourceBasicBean> so that result rows are resource beans. Callers fill the fields through
 * the setters before the query is run. The class checks nothing and applies no defaults, so every
 * field left unset stays null, and the code that reads the query decides how each field becomes a
 * condition.
 */
package org.solvera.components.resource.basic.bean;

import org.solvera.core.service.Query;

public class PortalResourceQuery extends Query<ResourceBasicBean> {
	//查看范围
	private String		queryOrgCode;
	//用户所属机构编码
	private String 		queryUserOrgCode;
    
	/**
	 * The setter keeps the array reference it receives and the getter hands back that same array,
	 * so later edits to it by either side change this query.
	 */
	private String[] 	queryOtherUserCompanyCode;
	//是否显示子机构
	private Integer 	isShowChild;
	//资源标题
	private String 		resourceTitle;
	//资源类型
	private Integer 	resourceType;
	//分类Id
	private String 		queryClassifyId;
	//排序类型
	private String 		queryOrderType;
	
	public String getQueryOrgCode() {
		return queryOrgCode;
	}
	public void setQueryOrgCode(String queryOrgCode) {
		this.queryOrgCode = queryOrgCode;
	}
	public String getQueryUserOrgCode() {
		return queryUserOrgCode;
	}
	public void setQueryUserOrgCode(String queryUserOrgCode) {
		this.queryUserOrgCode = queryUserOrgCode;
	}
	/**
	 * Integer rather than int, so null, meaning never set, is possible and differs from every
	 * number.
	 */
	public Integer getIsShowChild() {
		return isShowChild;
	}
	public void setIsShowChild(Integer isShowChild) {
		this.isShowChild = isShowChild;
	}
	public String getResourceTitle() {
		return resourceTitle;
	}
	public void setResourceTitle(String resourceTitle) {
		this.resourceTitle = resourceTitle;
	}
	public Integer getResourceType() {
		return resourceType;
	}
	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}
	public String getQueryClassifyId() {
		return queryClassifyId;
	}
	public void setQueryClassifyId(String queryClassifyId) {
		this.queryClassifyId = queryClassifyId;
	}
	public String getQueryOrderType() {
		return queryOrderType;
	}
	public void setQueryOrderType(String queryOrderType) {
		this.queryOrderType = queryOrderType;
	}
	public String[] getQueryOtherUserCompanyCode() {
		return queryOtherUserCompanyCode;
	}
	public void setQueryOtherUserCompanyCode(String[] queryOtherUserCompanyCode) {
		this.queryOtherUserCompanyCode = queryOtherUserCompanyCode;
	}
	
}
