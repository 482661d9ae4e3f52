/*
 * Carries the search filters for listing hall requirements, on top of the paging that the
 * inherited Query supplies. Filters that can match several codes at once are arrays, and title,
 * design model and the priority flag take a single value. updatePriorityPublish builds one of
 * these with only the priority flag set, to collect every priority entry.
 */
package org.solvera.components.missionhall.requirement.bean;

import org.solvera.core.service.Query;

public class HallRequirementQuery extends Query<HallRequirement> {

	/**
	 * Array, so several industries can be given in one search.
	 */
	private String[]   searchIndustryType;//行业
	private String[]   searchDesignCategotyId;
	private String     searchDesignModel;
	private String[]   searchTargetTypeCode;//目标群体
	private String     searchRequirementTitle;//标题
	/**
	 * Set to 1 by updatePriorityPublish to select priority entries, using the same 0/1 meaning as
	 * HallRequirement.priority_publish.
	 */
	private Integer    searchPriorityPublish;//优先发布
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
	public String getSearchDesignModel() {
		return searchDesignModel;
	}
	public void setSearchDesignModel(String searchDesignModel) {
		this.searchDesignModel = searchDesignModel;
	}
	public String[] getSearchTargetTypeCode() {
		return searchTargetTypeCode;
	}
	public void setSearchTargetTypeCode(String[] searchTargetTypeCode) {
		this.searchTargetTypeCode = searchTargetTypeCode;
	}
	public String getSearchRequirementTitle() {
		return searchRequirementTitle;
	}
	public void setSearchRequirementTitle(String searchRequirementTitle) {
		this.searchRequirementTitle = searchRequirementTitle;
	}
	public Integer getSearchPriorityPublish() {
		return searchPriorityPublish;
	}
	public void setSearchPriorityPublish(Integer searchPriorityPublish) {
		this.searchPriorityPublish = searchPriorityPublish;
	}
	
}
