/*
 * Wraps an AdPositionEntity and exposes its fields through getters and setters that read and write
 * the wrapped entity directly, so the bean keeps no state of its own. toEntity returns that same
 * instance, which the service passes to the DAO; a change made through either object afterwards
 * shows in both.
 */
package org.solvera.components.ad.adposition.bean;

import org.solvera.components.ad.adposition.entity.AdPositionEntity;

public class AdPositionBean {
	private AdPositionEntity adPositionEntity;

	public AdPositionEntity toEntity() {
		return adPositionEntity;
	}

	public AdPositionBean() {
		super();
		this.adPositionEntity = new AdPositionEntity();
	}
	
	/**
	 * Stores the given entity as is; with null, every accessor on the bean throws
	 * NullPointerException.
	 */
	public AdPositionBean(AdPositionEntity adPositionEntity) {
		super();
		this.adPositionEntity = adPositionEntity;
	}

	public String getAdPositionId() {
		return adPositionEntity.getAdPositionId();
	}

	public void setAdPositionId(String adPositionId) {
		this.adPositionEntity.setAdPositionId(adPositionId);
	}

	public String getCode() {
		return adPositionEntity.getCode();
	}

	public void setCode(String code) {
		this.adPositionEntity.setCode(code);
	}


	public String getTitle() {
		return adPositionEntity.getTitle();
	}

	public void setTitle(String title) {
		this.adPositionEntity.setTitle(title);
	}

	public String getType() {
		return adPositionEntity.getType();
	}

	public void setType(String type) {
		this.adPositionEntity.setType(type);
	}

	public String getWidth() {
		return adPositionEntity.getWidth();
	}

	public void setWidth(String width) {
		this.adPositionEntity.setWidth(width);
	}

	public String getHeight() {
		return adPositionEntity.getHeight();
	}

	public void setHeight(String height) {
		this.adPositionEntity.setHeight(height);
	}
	 
	
}
