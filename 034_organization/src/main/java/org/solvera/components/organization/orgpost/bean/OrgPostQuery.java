/*
 * Carries the post filters for a Query over OrgPostBean results: id, code and name, each held as
 * one string that the field notes allow to be a single value or a list.
 */
package org.solvera.components.organization.orgpost.bean;

import org.solvera.core.service.Query;

public class OrgPostQuery extends Query<OrgPostBean> {
	/** 岗位ID或岗位ID列表 */
	private String queryPostId;

	/** 岗位编码或岗位编码列表 */
	private String queryPostCode;

	/** 岗位名称或岗位名称列表 */
	private String queryPostName;

	public String getQueryPostId(){return this.queryPostId;}

	public void setQueryPostId(String queryPostId){this.queryPostId=queryPostId;}
	public String getQueryPostCode(){return this.queryPostCode;}

	public void setQueryPostCode(String queryPostCode){this.queryPostCode=queryPostCode;}
	public String getQueryPostName(){return this.queryPostName;}

	public void setQueryPostName(String queryPostName){this.queryPostName=queryPostName;}
}
