/*
 * Wraps a CheckTargetRangeEntity and exposes its range id, value, name, name code and target id
 * through accessors that read and write the entity directly. Binding or mapping code can therefore
 * fill the entity through the bean, and toEntity hands back that same object.
 */
package org.solvera.components.gtchecks.targetrange.bean;

import org.solvera.components.gtchecks.targetrange.entity.CheckTargetRangeEntity;

/**
 *
 * @Description:考核规则配置项表bean
 */
public class CheckTargetRangeBean {

	/**
	 * The only state; every accessor delegates here.
	 */
	private CheckTargetRangeEntity checkTargetRangeEntity;

	/**
	 * Returns the wrapped instance itself, not a copy, so later setter calls on the bean show up
	 * in the returned entity.
	 */
	public CheckTargetRangeEntity toEntity(){
		return this.checkTargetRangeEntity;
	}

	/**
	 * Creates an empty entity so the setters can be used at once.
	 */
	public CheckTargetRangeBean(){
		this.checkTargetRangeEntity = new CheckTargetRangeEntity();
	}

	/**
	 * Wraps the given entity without copying it. A null entity makes every accessor throw
	 * NullPointerException.
	 */
	public CheckTargetRangeBean(CheckTargetRangeEntity checkTargetRangeEntity){
		this.checkTargetRangeEntity = checkTargetRangeEntity;
	}

	/**
	 * 分值级别id
	 */
	public Integer getRangeId() {
		return this.checkTargetRangeEntity.getRangeId();
	}

	public void setRangeId(Integer rangeId) {
		this.checkTargetRangeEntity.setRangeId(rangeId);
	}

	/**
	 * 分值
	 */
	public Integer getRangeValue() {
		return this.checkTargetRangeEntity.getRangeValue();
	}

	public void setRangeValue(Integer rangeValue) {
		this.checkTargetRangeEntity.setRangeValue(rangeValue);
	}

	/**
	 * 分值级别名称
	 */
	public String getRangeName() {
		return this.checkTargetRangeEntity.getRangeName();
	}

	public void setRangeName(String rangeName) {
		this.checkTargetRangeEntity.setRangeName(rangeName);
	}

	/**
	 * 考核指标id
	 */
	public Integer getTargetId() {
		return this.checkTargetRangeEntity.getTargetId();
	}

	public void setTargetId(Integer targetId) {
		this.checkTargetRangeEntity.setTargetId(targetId);
	}

	/**
	 * 分值级别名称编码
	 */
	public String getRangeNameCode() {
		return checkTargetRangeEntity.getRangeNameCode();
	}

	public void setRangeNameCode(String rangeNameCode) {
		this.checkTargetRangeEntity.setRangeNameCode(rangeNameCode);
	}
}
