/*
 * Maps one row of the shared classify table, so classifyTypeCode is what separates the different
 * classify trees stored together. A node's place in the tree is recorded three times, in parentId,
 * treePath and classifyLevel, and the setters do not keep them consistent. Any code that moves a
 * node must therefore update all three. The class is Serializable with a fixed serialVersionUID,
 * so serialized copies still load after compatible changes such as adding a field.
 */
package org.solvera.components.gtclassify.classify.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 通用分类（表gt_cla_classify），所有分类类型的分类行都在这一张表中
 */
public class ClassifyPo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 分类ID */
	private String classifyId;

	/** 分类名称 */
	private String classifyName;

	/** 分类编号（新增时为UUID） */
	private String classifyCode;

	/** 分类类型编号（COURSE、QUESTION等） */
	private String classifyTypeCode;

	/** 上级分类ID */
	private String parentId;

	/** 树级路径：/id1/id2/... */
	private String treePath;

	/** 分类层级，第一层为1 */
	private Integer classifyLevel;

	/** 分类图片（附件ID） */
	private String classifyImage;

	/** 排序 */
	private Integer classifyOrder;

	/** 是否热门推荐 */
	private Integer classifyIsHot;

	/** 是否公开 */
	private Integer isPublic;

	/** 分级权限（组织范围编码） */
	private String scopeCode;

	/** 操作人 */
	private String operator;

	/** 操作人ID */
	private String operatorId;

	/** 更新时间 */
	private Date updateTime;

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public String getClassifyCode() {
		return classifyCode;
	}

	public void setClassifyCode(String classifyCode) {
		this.classifyCode = classifyCode;
	}

	public String getClassifyTypeCode() {
		return classifyTypeCode;
	}

	public void setClassifyTypeCode(String classifyTypeCode) {
		this.classifyTypeCode = classifyTypeCode;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getTreePath() {
		return treePath;
	}

	public void setTreePath(String treePath) {
		this.treePath = treePath;
	}

	/**
	 * Returns null when no level has been set. Unboxing that null into an int throws
	 * NullPointerException.
	 */
	public Integer getClassifyLevel() {
		return classifyLevel;
	}

	public void setClassifyLevel(Integer classifyLevel) {
		this.classifyLevel = classifyLevel;
	}

	public String getClassifyImage() {
		return classifyImage;
	}

	public void setClassifyImage(String classifyImage) {
		this.classifyImage = classifyImage;
	}

	public Integer getClassifyOrder() {
		return classifyOrder;
	}

	public void setClassifyOrder(Integer classifyOrder) {
		this.classifyOrder = classifyOrder;
	}

	/**
	 * Integer flags like this one and isPublic can be null. This class does not limit them to
	 * particular values.
	 */
	public Integer getClassifyIsHot() {
		return classifyIsHot;
	}

	public void setClassifyIsHot(Integer classifyIsHot) {
		this.classifyIsHot = classifyIsHot;
	}

	public Integer getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(Integer isPublic) {
		this.isPublic = isPublic;
	}

	public String getScopeCode() {
		return scopeCode;
	}

	public void setScopeCode(String scopeCode) {
		this.scopeCode = scopeCode;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * Returns the stored Date itself rather than a copy. Because Date is mutable, a caller that
	 * changes the returned object changes this row's update time.
	 */
	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that object show through this field.
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
