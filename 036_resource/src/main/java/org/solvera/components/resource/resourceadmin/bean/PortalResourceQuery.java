/*
 * Holds the portal-side filter values for resource searches, extending the generic Query typed to
 * ResourceBasicBean. It is a plain holder with no validation, so every field may be null.
 */
package org.solvera.components.resource.resourceadmin.bean;

import org.solvera.core.service.Query;

/**
 * 门户端查询资源使用的查询条件
 */
public class PortalResourceQuery extends Query<ResourceBasicBean>
{
	// 自定义参数，查询组织范围
	private String queryOrgCode;
	// 自定义参数，查询用户组织范围
	private String queryUserOrgCode;
	// 自定义参数，查询其他用户企业编码
	private String[] queryOtherUserCompanyCode;
	// 自定义参数，是否显示子层
	private Integer isShowChild;
	// 资源标题
	private String resourceTitle;
	// 资源类型
	private Integer resourceType;
	// 查询通过分类id
	private String queryClassifyId;
	// 排序类型
	private String queryOrderType;

	public String getQueryOrgCode()
	{
		return queryOrgCode;
	}

	public void setQueryOrgCode(String queryOrgCode)
	{
		this.queryOrgCode = queryOrgCode;
	}

	public String getQueryUserOrgCode() {
		return queryUserOrgCode;
	}

	public void setQueryUserOrgCode(String queryUserOrgCode) {
		this.queryUserOrgCode = queryUserOrgCode;
	}

	/**
	 * The flag is an Integer rather than a primitive, so it stays null when the caller never sets
	 * it.
	 */
	public Integer getIsShowChild()
	{
		return isShowChild;
	}

	public void setIsShowChild(Integer isShowChild)
	{
		this.isShowChild = isShowChild;
	}

	public String getResourceTitle()
	{
		return resourceTitle;
	}

	public void setResourceTitle(String resourceTitle)
	{
		this.resourceTitle = resourceTitle;
	}

	public Integer getResourceType()
	{
		return resourceType;
	}

	/**
	 * Any Integer is accepted, including null; no check against known type codes is made.
	 */
	public void setResourceType(Integer resourceType)
	{
		this.resourceType = resourceType;
	}

	public String getQueryClassifyId()
	{
		return queryClassifyId;
	}

	public void setQueryClassifyId(String queryClassifyId)
	{
		this.queryClassifyId = queryClassifyId;
	}

	public String getQueryOrderType()
	{
		return queryOrderType;
	}

	public void setQueryOrderType(String queryOrderType)
	{
		this.queryOrderType = queryOrderType;
	}

	/**
	 * The array is returned and stored by reference, so changes the caller makes after setting it
	 * show through this query.
	 */
	public String[] getQueryOtherUserCompanyCode() {
		return queryOtherUserCompanyCode;
	}

	public void setQueryOtherUserCompanyCode(String[] queryOtherUserCompanyCode) {
		this.queryOtherUserCompanyCode = queryOtherUserCompanyCode;
	}
	
}
