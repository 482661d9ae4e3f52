/*
 * Carries optional filter values for an advert list search; it extends Query<AdvertBean>, and the
 * controller fills its result list after the search.
 */
package org.solvera.components.ad.advert.bean;

import org.solvera.core.service.Query;

/**
 * 
 * <p>Title:AdvertQuery</p>
 * <p>Description:广告查询实体类</p>
 */
public class AdvertQuery extends Query<AdvertBean>{
	/**
	 * Separate from queryAdId; setting one leaves the other untouched.
	 */
	private String adId;
	/**
	 *广告ID
	 */
	private String queryAdId;
	
	/**
	 * Each filter field stays null until it is bound from the request.
	 */
	public String getQueryAdId(){
		return queryAdId;
	}
	
	public void setQueryAdId(String queryAdId){
		this.queryAdId=queryAdId;
	}

	/**
	 *广告名称
	 */
	private String queryAdName;
	
	public String getQueryAdName(){
		return queryAdName;
	}
	
	public void setQueryAdName(String queryAdName){
		this.queryAdName=queryAdName;
	}

	/**
	 *广告连接
	 */
	private String queryAdLink;
	
	public String getQueryAdLink(){
		return queryAdLink;
	}
	
	public void setQueryAdLink(String queryAdLink){
		this.queryAdLink=queryAdLink;
	}

	/**
	 *广告图片
	 */
	private String queryAdImage;
	
	public String getQueryAdImage(){
		return queryAdImage;
	}
	
	public void setQueryAdImage(String queryAdImage){
		this.queryAdImage=queryAdImage;
	}

	/**
	 *是否激活
	 */
	private Integer queryIsActive;
	
	/**
	 * Boxed, so an unset flag stays null, which is distinct from 0.
	 */
	public Integer getQueryIsActive(){
		return queryIsActive;
	}
	
	public void setQueryIsActive(Integer queryIsActive){
		this.queryIsActive=queryIsActive;
	}

	/**
	 *广告位ID
	 */
	private String queryAdPositionId;
	
	public String getQueryAdPositionId(){
		return queryAdPositionId;
	}
	
	public void setQueryAdPositionId(String queryAdPositionId){
		this.queryAdPositionId=queryAdPositionId;
	}

	public String getAdId(){
		return adId;
	}
	
	public void setAdId(String adId){
		this.adId=adId;
	}
}
