/*
 * Pairs a bean property name with an ascending or descending direction; the no-arg, property-only
 * and string constructors all start from ascending.
 */
package org.solvera.core.service;

import java.io.Serializable;

/**
 * 排序字段：property 为 bean 属性名
 */
public class SortField implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum SortDirection {
		ASC, DESC
	}

	private String property;
	private SortDirection direction;

	public SortField() {
		this.direction = SortDirection.ASC;
	}

	public SortField(String property) {
		this(property, SortDirection.ASC);
	}

	public SortField(String property, String direction) {
		// Only a case-insensitive "desc" gives DESC, e.g. "DESC" gives DESC, while null, "asc" or
		// "down" give ASC.
		this(property, "desc".equalsIgnoreCase(direction) ? SortDirection.DESC : SortDirection.ASC);
	}

	/**
	 * Stores the direction as given, so a null passed here stays null.
	 */
	public SortField(String property, SortDirection direction) {
		this.property = property;
		this.direction = direction;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public SortDirection getDirection() {
		return direction;
	}

	public void setDirection(SortDirection direction) {
		this.direction = direction;
	}
}
