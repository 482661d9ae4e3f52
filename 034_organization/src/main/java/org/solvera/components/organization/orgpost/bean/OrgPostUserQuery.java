/*
 * Carries the filters for a Query over OrgPostUserBean results: relation id, post id and user id,
 * each a single string that the field notes allow to hold one value or a list.
 */
package org.solvera.components.organization.orgpost.bean;

import org.solvera.core.service.Query;

public class OrgPostUserQuery extends Query<OrgPostUserBean> {
	/** 岗位人员关系ID或岗位人员关系ID列表 */
	private String queryPostUserId;

	/** 岗位ID或岗位ID列表 */
	private String queryPostId;

	/** 平台用户ID或平台用户ID列表 */
	private String queryOrgUserId;

	public String getQueryPostUserId(){return this.queryPostUserId;}

	public void setQueryPostUserId(String queryPostUserId){this.queryPostUserId=queryPostUserId;}
	public String getQueryPostId(){return this.queryPostId;}

	public void setQueryPostId(String queryPostId){this.queryPostId=queryPostId;}
	public String getQueryOrgUserId(){return this.queryOrgUserId;}

	public void setQueryOrgUserId(String queryOrgUserId){this.queryOrgUserId=queryOrgUserId;}
}
