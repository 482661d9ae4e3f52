/*
 * Carries one row of basic data about a material item between storage and callers as a
 * serializable mutable bean. It has no logic of its own, so every rule about its publish and
 * active states lives in the code that uses it.
 */
package org.solvera.components.datum.dadum.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>Description: 资料基本信息 关联数据库gt_datum表</p>
 */
public class Datum implements Serializable {

	/**
	 * Fixed at 1, so previously serialized instances are still accepted after a field change. Keep
	 * field changes compatible if instances are serialized between processes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 资料id
	 */
	private String datumId;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 操作人(作者)
	 */
	private String operator;

	/**
	 * 操作人id
	 */
	private String operatorId;

	/**
	 * 更新时间
	 */
	private Date updateTime;

	/**
	 * 发布状态 1已发布 2已撤回
	 */
	private Integer publishState;

	/**
	 * 启用状态
	 */
	private Integer activeState;

	/**
	 * 封面图片附件id
	 */
	private String coverImgId;

	public String getDatumId() {
		return datumId;
	}

	public void setDatumId(String datumId) {
		this.datumId = datumId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getPublishState() {
		return publishState;
	}

	public void setPublishState(Integer publishState) {
		this.publishState = publishState;
	}

	/**
	 * Both state fields are boxed Integers, so an unset value reads as null. Unboxing that null
	 * into an int throws NullPointerException.
	 */
	public Integer getActiveState() {
		return activeState;
	}

	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}

	public String getCoverImgId() {
		return coverImgId;
	}

	public void setCoverImgId(String coverImgId) {
		this.coverImgId = coverImgId;
	}

}
