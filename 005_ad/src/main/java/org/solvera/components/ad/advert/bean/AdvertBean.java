/*
 * Wraps an AdvertEntity so that form binding and views can work through plain bean properties.
 * Each ad field getter and setter reads or writes the wrapped entity directly, while the position
 * label lives only on the bean.
 */
package org.solvera.components.ad.advert.bean;

import java.io.Serializable;

import org.solvera.components.ad.advert.entity.AdvertEntity;

/**
 * 
 * <p>Title:AdvertBean</p>
 * <p>Description:广告Bean</p>
 */
public class AdvertBean implements Serializable {

	private static final long serialVersionUID = 6408217183541121816L;
	
	private AdvertEntity advertEntity;

	/**
	 * Held only on the bean, so toEntity() does not carry it, and setting it changes nothing the
	 * DAO receives.
	 */
	private String adPosition;
	
	public AdvertEntity toEntity(){
		// Returns the wrapped instance itself, so later setter calls on the bean still change it.
		return this.advertEntity;
	}
	
	public AdvertBean(){
		this.advertEntity = new AdvertEntity();
	}
	
	/**
	 * Shares the given entity; a null argument makes every delegating accessor throw
	 * NullPointerException.
	 */
	public AdvertBean(AdvertEntity advertEntity){
		this.advertEntity = advertEntity;
	}

	/**
	 *广告ID
	 */
	public String getAdId(){
		return advertEntity.getAdId();
	}
	
	public void setAdId(String adId){
		this.advertEntity.setAdId(adId);
	}

	/**
	 *广告名称
	 */
	public String getAdName(){
		return advertEntity.getAdName();
	}
	
	public void setAdName(String adName){
		this.advertEntity.setAdName(adName);
	}

	/**
	 *广告连接
	 */
	public String getAdLink(){
		return advertEntity.getAdLink();
	}
	
	public void setAdLink(String adLink){
		this.advertEntity.setAdLink(adLink);
	}

	/**
	 *广告图片
	 */
	public String getAdImage(){
		return advertEntity.getAdImage();
	}
	
	public void setAdImage(String adImage){
		this.advertEntity.setAdImage(adImage);
	}

	/**
	 *是否激活
	 */
	public Integer getIsActive(){
		return advertEntity.getIsActive();
	}
	
	public void setIsActive(Integer isActive){
		this.advertEntity.setIsActive(isActive);
	}

	/**
	 *广告位ID
	 */
	public String getAdPositionId(){
		return advertEntity.getAdPositionId();
	}
	
	public void setAdPositionId(String adPositionId){
		this.advertEntity.setAdPositionId(adPositionId);
	}

	public String getAdPosition() {
		return adPosition;
	}

	public void setAdPosition(String adPosition) {
		this.adPosition = adPosition;
	}
	
}
