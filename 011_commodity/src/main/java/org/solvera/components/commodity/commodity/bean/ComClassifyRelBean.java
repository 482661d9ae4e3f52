/*
 * Bean form of a ComClassifyRelEntity, the row linking a commodity to a classification; every
 * accessor reads or writes the wrapped entity, and CommodityBean holds one of these for its
 * classification.
 */
package org.solvera.components.commodity.commodity.bean;

import org.solvera.components.commodity.commodity.entity.ComClassifyRelEntity;

public class ComClassifyRelBean
{

	/**
	 * The no-arg constructor creates this entity, so a default bean always has one to write into.
	 */
	private ComClassifyRelEntity comClassifyRelEntity;

	public ComClassifyRelEntity toEntity()
	{
		// Returns the same entity instance the setters wrote to, not a copy.
		return comClassifyRelEntity;
	}

	public ComClassifyRelBean()
	{
		comClassifyRelEntity = new ComClassifyRelEntity();
	}

	public ComClassifyRelBean(ComClassifyRelEntity comClassifyRelEntity)
	{
		// The entity must not be null, because every accessor dereferences it.
		this.comClassifyRelEntity = comClassifyRelEntity;
	}

	public String getComClassifyRelId() {
		return comClassifyRelEntity.getComClassifyRelId();
	}

	public void setComClassifyRelId(String comClassifyRelId) {
		comClassifyRelEntity.setComClassifyRelId(comClassifyRelId);
	}

	public String getClassifyId() {
		return comClassifyRelEntity.getClassifyId();
	}

	public void setClassifyId(String classifyId) {
		comClassifyRelEntity.setClassifyId(classifyId);
	}

	public String getCommodityId() {
		return comClassifyRelEntity.getCommodityId();
	}

	public void setCommodityId(String commodityId) {
		comClassifyRelEntity.setCommodityId(commodityId);
	}

	public String getClassifyName() {
		return comClassifyRelEntity.getClassifyName();
	}

	public void setClassifyName(String classifyName) {
		comClassifyRelEntity.setClassifyName(classifyName);
	}

	
	
}
