/*
 * Wraps a ComClassifyEntity so a classify node can be shown as a tree. Most getters and setters
 * read and write the wrapped entity directly, while the children list and level name live only in
 * the bean. The IDropDownTree methods map sort, id and title onto the entity's order, id and name,
 * so a node can feed a drop-down tree.
 */
package org.solvera.components.commodity.classify.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.commodity.classify.entity.ComClassifyEntity;
import org.solvera.components.utils.dropdowntree.IDropDownTree;

/**
 * @Title: ComClassifyBean.java
 * @Description: 商品模块-商品分类实体类
 */

public class ComClassifyBean implements IDropDownTree {


    /**
     * This is the backing entity for every delegated property; if it is null, those accessors
     * throw NullPointerException.
     */
    private ComClassifyEntity comClassifyEntity;
    /**
     * 分类等级名称
     */
    private String classifyLevelName;
    /**
     * 级联子类目列表
     */
    private List<ComClassifyBean> children = new ArrayList<>();

    /**
     * Returns the wrapped entity itself, so later setters on this bean change the object already
     * handed to the DAO. The level name and children are not carried over.
     */
    public ComClassifyEntity toEntity() {
        return comClassifyEntity;
    }

    /**
     * Creates an empty entity so setters work at once on a new bean.
     */
    public ComClassifyBean() {
        comClassifyEntity = new ComClassifyEntity();
    }

    /**
     * Shares the given entity rather than copying it, so edits through either reference are seen
     * by both.
     */
    public ComClassifyBean(ComClassifyEntity comClassifyEntity) {
        this.comClassifyEntity = comClassifyEntity;
    }

    /**
     * 商品分类ID
     */

    public String getClassifyId() {
        return comClassifyEntity.getClassifyId();
    }

    public void setClassifyId(String classifyId) {
        comClassifyEntity.setClassifyId(classifyId);
    }

    /**
     * 父级ID
     */

    public String getParentId() {
        return comClassifyEntity.getParentId();
    }

    public void setParentId(String parentId) {
        comClassifyEntity.setParentId(parentId);
    }

    /**
     * 商品类型ID
     */

    public String getComTypeId() {
        return comClassifyEntity.getComTypeId();
    }

    public void setComTypeId(String comTypeId) {
        comClassifyEntity.setComTypeId(comTypeId);
    }

    /**
     * 分类名称
     */

    public String getClassifyName() {
        return comClassifyEntity.getClassifyName();
    }

    public void setClassifyName(String classifyName) {
        comClassifyEntity.setClassifyName(classifyName);
    }

    /**
     * 分类排序
     */

    public Integer getClassifyOrder() {
        return comClassifyEntity.getClassifyOrder();
    }

    public void setClassifyOrder(Integer classifyOrder) {
        comClassifyEntity.setClassifyOrder(classifyOrder);
    }

    /**
     * 商品分类路径
     */

    public String getClassifyByPass() {
        return comClassifyEntity.getClassifyByPass();
    }

    public void setClassifyByPass(String classifyByPass) {
        comClassifyEntity.setClassifyByPass(classifyByPass);
    }

    /**
     * 是否显示
     */

    public Integer getClassifyIsShow() {
        return comClassifyEntity.getClassifyIsShow();
    }

    public void setClassifyIsShow(Integer classifyIsShow) {
        comClassifyEntity.setClassifyIsShow(classifyIsShow);
    }

    /**
     * 操作名称
     */

    public String getOperationName() {
        return comClassifyEntity.getOperationName();
    }

    public void setOperationName(String operationName) {
        comClassifyEntity.setOperationName(operationName);
    }

    /**
     * 操作员ID
     */

    public String getOperationId() {
        return comClassifyEntity.getOperationId();
    }

    public void setOperationId(String operationId) {
        comClassifyEntity.setOperationId(operationId);
    }

    /**
     * 更新时间
     */

    public Date getUpdateTime() {
        return comClassifyEntity.getUpdateTime();
    }

    public void setUpdateTime(Date updateTime) {
        comClassifyEntity.setUpdateTime(updateTime);
    }

    /**
     * The list starts empty, so callers can add children without a null check unless setChildren
     * has replaced it with null.
     */
    public List<ComClassifyBean> getChildren() {
        return children;
    }

    public void setChildren(List<ComClassifyBean> children) {
        this.children = children;
    }

    /**
     * The level name is held only on the bean and is lost when toEntity is used for saving.
     */
    public String getClassifyLevelName() {
        return classifyLevelName;
    }

    public void setClassifyLevelName(String classifyLevelName) {
        this.classifyLevelName = classifyLevelName;
    }

    /**
     * 是否是热门分类
     */

    public Integer getClassifyIsHot() {
        return comClassifyEntity.getClassifyIsHot();
    }

    public void setClassifyIsHot(Integer classifyIsHot) {
        comClassifyEntity.setClassifyIsHot(classifyIsHot);
    }
    
    /**
     * 分类图标
     */

    public String getClassifyImage() {
        return comClassifyEntity.getClassifyImage();
    }

    public void setClassifyImage(String classifyImage) {
        comClassifyEntity.setClassifyImage(classifyImage);
    }

	/**
	 * Sort is an alias of classifyOrder: setting sort to 3 makes getClassifyOrder return 3.
	 */
	@Override
	public Integer getSort() {
		return comClassifyEntity.getClassifyOrder();
	}

	@Override
	public void setSort(Integer sort) {
		comClassifyEntity.setClassifyOrder(sort);
	}

	/**
	 * The tree id is the classify id, and the title below is the classify name.
	 */
	@Override
	public String getId() {
		return comClassifyEntity.getClassifyId();
	}

	@Override
	public String getTitle() {
		return comClassifyEntity.getClassifyName();
	}
}
