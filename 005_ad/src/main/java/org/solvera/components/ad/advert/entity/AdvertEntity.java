/*
 * Serializable holder for one advert's ID, name, link, image attachment ID, active flag and
 * position ID, with plain getters and setters and no logic.
 */
package org.solvera.components.ad.advert.entity;

import java.io.Serializable;

/**
 * 
 * <p>Title:AdvertEntity</p>
 * <p>Description:广告实体（表GT_AD），由AdvertBean包装</p>
 */
public class AdvertEntity implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after the class changes, as long as the
	 * fields remain compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**广告ID*/
	private String adId;

	/**广告名称*/
	private String adName;

	/**广告连接*/
	private String adLink;

	/**广告图片（附件ID）*/
	private String adImage;

	/**是否激活*/
	private Integer isActive;

	/**广告位ID*/
	private String adPositionId;

	public String getAdId() {
		return adId;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public String getAdName() {
		return adName;
	}

	public void setAdName(String adName) {
		this.adName = adName;
	}

	public String getAdLink() {
		return adLink;
	}

	public void setAdLink(String adLink) {
		this.adLink = adLink;
	}

	/**
	 * Holds an identifier, not image bytes; the image itself must be loaded through that ID
	 * elsewhere.
	 */
	public String getAdImage() {
		return adImage;
	}

	public void setAdImage(String adImage) {
		this.adImage = adImage;
	}

	/**
	 * Integer, so an advert whose flag was never set reads as null, not as inactive; callers that
	 * unbox it must check for null first.
	 */
	public Integer getIsActive() {
		return isActive;
	}

	public void setIsActive(Integer isActive) {
		this.isActive = isActive;
	}

	public String getAdPositionId() {
		return adPositionId;
	}

	/**
	 * Stored as given; nothing here checks that the position exists.
	 */
	public void setAdPositionId(String adPositionId) {
		this.adPositionId = adPositionId;
	}
}
