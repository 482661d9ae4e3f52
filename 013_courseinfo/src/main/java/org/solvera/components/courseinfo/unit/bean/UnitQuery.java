/*
 * Extends the generic Query for Unit with filter values passed to IUnitDao's listing calls.
 * UnitServiceImpl fills the course and parent IDs to find the last sibling when adding a unit, and
 * the unit ID array to gather units before deleting them; sorting and page size come from the
 * inherited Query setters.
 */
package org.solvera.components.courseinfo.unit.bean;

import java.util.List;

import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.core.service.Query;

public class UnitQuery extends Query<Unit>{
	private String queryCourseId;
	private String queryParentUnitId;
	/**
	 * deleteUnit puts the same array it later deletes here, so the lookup and the delete cover one
	 * set of IDs.
	 */
	private String [] queryUnitIds;
	private String queryShowClient;
	/**
	 * A list, so one query can cover several unit types at once.
	 */
	private List<Integer> queryUnitType;
	private String queryUnitName;
	

	public String getQueryUnitName() {
		return queryUnitName;
	}

	public void setQueryUnitName(String queryUnitName) {
		this.queryUnitName = queryUnitName;
	}

	public String getQueryCourseId() {
		return queryCourseId;
	}

	public void setQueryCourseId(String queryCourseId) {
		this.queryCourseId = queryCourseId;
	}

	public String getQueryParentUnitId() {
		return queryParentUnitId;
	}

	public void setQueryParentUnitId(String queryParentUnitId) {
		this.queryParentUnitId = queryParentUnitId;
	}

	public String[] getQueryUnitIds() {
		return queryUnitIds;
	}

	public void setQueryUnitIds(String[] queryUnitIds) {
		this.queryUnitIds = queryUnitIds;
	}

	public String getQueryShowClient() {
		return queryShowClient;
	}

	public void setQueryShowClient(String queryShowClient) {
		this.queryShowClient = queryShowClient;
	}

	public List<Integer> getQueryUnitType() {
		return queryUnitType;
	}

	public void setQueryUnitType(List<Integer> queryUnitType) {
		this.queryUnitType = queryUnitType;
	}

}
