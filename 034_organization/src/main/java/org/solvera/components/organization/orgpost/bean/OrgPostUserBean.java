/*
 * Wraps one OrgPostUserEntity that links a post id to a user id; accessors read and write that
 * entity directly, so toEntity returns the same instance with all changes applied.
 */
package org.solvera.components.organization.orgpost.bean;

import org.solvera.components.organization.orgpost.entity.OrgPostUserEntity;

public class OrgPostUserBean {

	private OrgPostUserEntity orgPostUserEntity;

	public OrgPostUserEntity toEntity(){return orgPostUserEntity;}

	public OrgPostUserBean() {super();orgPostUserEntity=new OrgPostUserEntity();}

	/**
	 * The entity is kept as passed, with no null check, so a null makes each accessor throw.
	 */
	public OrgPostUserBean(OrgPostUserEntity orgPostUserEntity){this.orgPostUserEntity=orgPostUserEntity; }

	public String getPostUserId(){return orgPostUserEntity.getPostUserId();}

	public void setPostUserId(String postUserId){orgPostUserEntity.setPostUserId(postUserId);}
	public String getPostId(){return orgPostUserEntity.getPostId();}

	public void setPostId(String postId){orgPostUserEntity.setPostId(postId);}
	public String getOrgUserId(){return orgPostUserEntity.getOrgUserId();}

	public void setOrgUserId(String orgUserId){orgPostUserEntity.setOrgUserId(orgUserId);}
}
