/*
 * Mutable holder for a product category node, with a parent ID that forms the tree, a type ID, a
 * display order, a bypass value, show and hot flags, an image, and who changed it last and when.
 * Plain getters and setters; nothing here checks the tree or the flag values. Flags and order are
 * boxed Integers, so each can be null when unset.
 */
package org.solvera.components.commodity.classify.entity;

import java.util.Date;

/**
 * 商品分类（GT_COMMODITY_CLASSIFY）
 */
public class ComClassifyEntity {

	private String classifyId;
	/**
	 * Links the node to its parent by ID; nothing here stops a node from naming itself or a child
	 * as its parent.
	 */
	private String parentId;
	private String comTypeId;
	private String classifyName;
	/**
	 * Integer, so an unset order is null; a sort that unboxes it must handle null first.
	 */
	private Integer classifyOrder;
	private String classifyByPass;
	/**
	 * Boxed flag; null is distinct from any shown or hidden value, and callers that unbox it must
	 * check for null.
	 */
	private Integer classifyIsShow;
	private String operationName;
	private String operationId;
	/**
	 * Stores the given Date reference rather than a copy.
	 */
	private Date updateTime;
	/**
	 * Like classifyIsShow, this is boxed and may be null.
	 */
	private Integer classifyIsHot;
	/**
	 * Stored as a plain string; nothing here checks what it refers to.
	 */
	private String classifyImage;

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getComTypeId() {
		return comTypeId;
	}

	public void setComTypeId(String comTypeId) {
		this.comTypeId = comTypeId;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public Integer getClassifyOrder() {
		return classifyOrder;
	}

	public void setClassifyOrder(Integer classifyOrder) {
		this.classifyOrder = classifyOrder;
	}

	public String getClassifyByPass() {
		return classifyByPass;
	}

	public void setClassifyByPass(String classifyByPass) {
		this.classifyByPass = classifyByPass;
	}

	public Integer getClassifyIsShow() {
		return classifyIsShow;
	}

	public void setClassifyIsShow(Integer classifyIsShow) {
		this.classifyIsShow = classifyIsShow;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public String getOperationId() {
		return operationId;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getClassifyIsHot() {
		return classifyIsHot;
	}

	public void setClassifyIsHot(Integer classifyIsHot) {
		this.classifyIsHot = classifyIsHot;
	}

	public String getClassifyImage() {
		return classifyImage;
	}

	public void setClassifyImage(String classifyImage) {
		this.classifyImage = classifyImage;
	}

}
