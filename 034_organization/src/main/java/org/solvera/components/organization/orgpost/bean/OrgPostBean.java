/*
 * Exposes post id, code and name of one OrgPostEntity through accessors that read and write the
 * wrapped entity directly, so toEntity returns that same instance with every change applied.
 */
package org.solvera.components.organization.orgpost.bean;

import org.solvera.components.organization.orgpost.entity.OrgPostEntity;

public class OrgPostBean {

	private OrgPostEntity orgPostEntity;

	public OrgPostEntity toEntity(){return orgPostEntity;}

	public OrgPostBean() {super();orgPostEntity=new OrgPostEntity();}

	/**
	 * A null entity makes every accessor throw NullPointerException.
	 */
	public OrgPostBean(OrgPostEntity orgPostEntity){this.orgPostEntity=orgPostEntity; }

	public String getPostId(){return orgPostEntity.getPostId();}

	public void setPostId(String postId){orgPostEntity.setPostId(postId);}
	public String getPostCode(){return orgPostEntity.getPostCode();}

	public void setPostCode(String postCode){orgPostEntity.setPostCode(postCode);}
	public String getPostName(){return orgPostEntity.getPostName();}

	public void setPostName(String postName){orgPostEntity.setPostName(postName);}
}
