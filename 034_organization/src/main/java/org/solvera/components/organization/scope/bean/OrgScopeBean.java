/*
 * View bean that wraps an OrgScopeEntity and forwards the id, admin, data code, data name and
 * organization accessors to it. It adds an organization bean and a list of data codes that exist
 * only on the bean. Services fill it from DAO queries and turn it back into the entity for
 * inserts.
 */
package org.solvera.components.organization.scope.bean;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.scope.entity.OrgScopeEntity;

/**
 * 用于展示的bean
 *
 */
public class OrgScopeBean {

	/**
	 * 实体类
	 */
	private OrgScopeEntity orgScopeEntity;
	/**
	 * 组织bean
	 */
	private OrganizationBean organizationBean;
	/**
	 * 数据权限代码集合
	 */
	private List<String> dataCodeList= new ArrayList<String>();

	/**
	 * Returns the wrapped instance itself, so setters called on this bean afterwards change the
	 * same entity object.
	 */
	public OrgScopeEntity toEntity(){
		return this.orgScopeEntity;
	}

	public OrgScopeBean(){
		this.orgScopeEntity = new OrgScopeEntity();
	}

	/**
	 * The passed entity is used as is; a null one makes every forwarded getter and setter throw
	 * NullPointerException.
	 */
	public OrgScopeBean(OrgScopeEntity orgScope) {
		this.orgScopeEntity = orgScope;
	}

	public String getOrgAdminScopeId() {
		return orgScopeEntity.getOrgAdminScopeId();
	}
	
	public void setOrgAdminScopeId(String orgAdminScopeId) {
		orgScopeEntity.setOrgAdminScopeId(orgAdminScopeId);
	}
	
	public String getAdminId() {
		return orgScopeEntity.getAdminId();
	}
	
	public void setAdminId(String adminId) {
		orgScopeEntity.setAdminId(adminId);
	}
	
	public String getDataCode() {
		return orgScopeEntity.getDataCode();
	}
	
	public void setDataCode(String dataCode) {
		orgScopeEntity.setDataCode(dataCode);
	}
	
	public String getDataName() {
		return orgScopeEntity.getDataName();
	}
	
	public void setDataName(String dataName) {
		orgScopeEntity.setDataName(dataName);
	}
	
	public String getOrganizationId() {
		return orgScopeEntity.getOrganizationId();
	}
	
	public void setOrganizationId(String organizationId) {
		orgScopeEntity.setOrganizationId(organizationId);
	}
	public OrganizationBean getOrganizationBean() {
		return organizationBean;
	}
	public void setOrganizationBean(OrganizationBean organizationBean) {
		this.organizationBean = organizationBean;
	}
	/**
	 * Starts as an empty list; getAdminOrgScopeList replaces it with the codes looked up for the
	 * row's admin and organization.
	 */
	public List<String> getDataCodeList() {
		return dataCodeList;
	}
	public void setDataCodeList(List<String> dataCodeList) {
		this.dataCodeList = dataCodeList;
	}

	
	
}
