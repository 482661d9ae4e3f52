/*
 * Wraps an OrganizationEntity so organization data can be bound, validated and shown as a tree
 * node. Most accessors read and write straight through to the wrapped entity, so the bean and the
 * entity returned by toEntity share one state. The parent name, total maximum number, parent link
 * and child list live only on the bean and are lost when just the entity is kept. getId and
 * getTitle expose the id and name under the names the drop-down tree interface uses.
 */
package org.solvera.components.organization.organization.bean;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.organization.organization.entity.OrganizationEntity;
import org.solvera.components.organization.validator.OrgCodeUniqueValidator;
import org.solvera.components.utils.dropdowntree.IDropDownTree;
import org.solvera.core.web.validator.annotation.Custom;

public class OrganizationBean implements IDropDownTree {

    /**
     * Never reassigned after construction; every delegating accessor dereferences it, so a bean
     * built with a null entity throws on first use.
     */
    private OrganizationEntity organizationEntity;

    /**
     * Starts as an empty list so children can be added without a null check, though setChildren
     * may replace it with any list, including null.
     */
    private List<OrganizationBean> children = new ArrayList<OrganizationBean>();

    /**
     * 上级机构名称
     */
    private String parentOrgName;

    /**
     * Held on the bean only; nothing here computes it.
     */
    private Integer totalMaxNum;
    /**
     * 父机构
     */
    private OrganizationBean parentOrg;

    /**
     * Returns the wrapped instance itself, so later changes through the bean's setters still show
     * in the entity returned here.
     */
    public OrganizationEntity toEntity() {
        return this.organizationEntity;
    }

    public OrganizationBean() {
        this.organizationEntity = new OrganizationEntity();
    }

    public OrganizationBean(OrganizationEntity organizationEntity) {
        this.organizationEntity = organizationEntity;
    }

    /**
     * 组织机构id
     */
    public String getOrganizationId() {
        return organizationEntity.getOrganizationId();
    }

    public void setOrganizationId(String organizationId) {
        this.organizationEntity.setOrganizationId(organizationId);
    }

    /**
     * 组织机构编码
     */
    @Custom(fieldName = "organizationCode", message = "组织机构编码重复", validator = OrgCodeUniqueValidator.class)
    public String getOrganizationCode() {
        // The @Custom rule above checks this value with OrgCodeUniqueValidator and reports the
        // duplicate-code message when that check fails.
        return organizationEntity.getOrganizationCode();
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationEntity.setOrganizationCode(organizationCode);
    }

    /**
     * 组织机构名称
     */
    public String getOrganizationName() {
        return organizationEntity.getOrganizationName();
    }

    public void setOrganizationName(String organizationName) {
        this.organizationEntity.setOrganizationName(organizationName);
    }

    /**
     * 上级组织机构id
     */
    public String getParentId() {
        return organizationEntity.getParentId();
    }

    public void setParentId(String parentId) {
        this.organizationEntity.setParentId(parentId);
    }

    /**
     * 组织机构排序号
     */
    public Integer getOrderNum() {
        return organizationEntity.getOrderNum();
    }

    public void setOrderNum(Integer orderNum) {
        this.organizationEntity.setOrderNum(orderNum);
    }

    public String getParentOrgName() {
        return parentOrgName;
    }

    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }

    /**
     * Same value as getOrganizationId, exposed as the tree node id.
     */
    public String getId() {
        return organizationEntity.getOrganizationId();
    }

    /**
     * Same value as getOrganizationName, used as the node label.
     */
    public String getTitle() {
        return organizationEntity.getOrganizationName();
    }

    public List<OrganizationBean> getChildren() {
        return children;
    }

    public void setChildren(List<OrganizationBean> children) {
        this.children = children;
    }

    public Integer getTotalMaxNum() {
        return totalMaxNum;
    }

    public void setTotalMaxNum(Integer totalMaxNum) {
        this.totalMaxNum = totalMaxNum;
    }

    public String getOrgNumber() {
        return organizationEntity.getOrgNumber();
    }

    public void setOrgNumber(String orgNumber) {
        this.organizationEntity.setOrgNumber(orgNumber);
    }

    public String getScopeCode() {
        return organizationEntity.getScopeCode();
    }

    public void setScopeCode(String scopeCode) {
        this.organizationEntity.setScopeCode(scopeCode);
    }

    public String getOrganizationType() {
        return organizationEntity.getOrganizationType();
    }

    public void setOrganizationType(String organizationType) {
        this.organizationEntity.setOrganizationType(organizationType);
    }

    public Integer getOrganizationLevel() {
        return organizationEntity.getOrganizationLevel();
    }

    public void setOrganizationLevel(Integer organizationLevel) {
        this.organizationEntity.setOrganizationLevel(organizationLevel);
    }

    /**
     * @Deprecated（已过时）
     * */
    @Deprecated
    public String getTreePath() {
        return organizationEntity.getTreePath();
    }

    /**
     * @Deprecated（已过时）
     * */
    @Deprecated
    public void setTreePath(String treePath) {
        this.organizationEntity.setTreePath(treePath);
    }

    public Integer getOrganizationState() {
        return organizationEntity.getOrganizationState();
    }

    public void setOrganizationState(Integer organizationState) {
        this.organizationEntity.setOrganizationState(organizationState);
    }

    public OrganizationBean getParentOrg() {
        return parentOrg;
    }

    public void setParentOrg(OrganizationBean parentOrg) {
        // Only sets this reference; the parent's children list is not updated, so a caller
        // building a tree must set both links to keep it consistent.
        this.parentOrg = parentOrg;
    }

}
