/*
 * Carries extra search filters for listing requirements, on top of whatever Query<Requirement>
 * supplies to its subclasses. The DAO receives the whole object under the parameter name query, so
 * the mapping reads these filters through that name.
 */
package org.solvera.components.missionhall.requirement.bean;

import org.solvera.core.service.Query;

public class RequirementQuery extends Query<Requirement>{
	//按照行业类型搜索
	private String[] searchIndustryType ;
	//按照类别搜索
	private String[] searchDesignCategotyId ;
	//按照设计模式搜索
	private Integer searchDesignModel ;
	//按照可接单者类型搜索
	private String[] searchTargetTypeCode ;
	
	public String[] getSearchIndustryType() {
		return searchIndustryType;
	}
	public void setSearchIndustryType(String[] searchIndustryType) {
		this.searchIndustryType = searchIndustryType;
	}
	public String[] getSearchDesignCategotyId() {
		return searchDesignCategotyId;
	}
	public void setSearchDesignCategotyId(String[] searchDesignCategotyId) {
		this.searchDesignCategotyId = searchDesignCategotyId;
	}
	/**
	 * A single value rather than an array, so this filter can match only one design model at a
	 * time.
	 */
	public Integer getSearchDesignModel() {
		return searchDesignModel;
	}
	public void setSearchDesignModel(Integer searchDesignModel) {
		this.searchDesignModel = searchDesignModel;
	}
	public String[] getSearchTargetTypeCode() {
		return searchTargetTypeCode;
	}
	public void setSearchTargetTypeCode(String[] searchTargetTypeCode) {
		this.searchTargetTypeCode = searchTargetTypeCode;
	}
	
}
