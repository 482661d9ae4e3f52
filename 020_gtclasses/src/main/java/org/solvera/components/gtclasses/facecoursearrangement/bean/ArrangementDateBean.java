/*
 * Holds a start date and an end date for a class timetable. Neither is checked to fall before the
 * other, and both stay null until set.
 */
package org.solvera.components.gtclasses.facecoursearrangement.bean;

import java.util.Date;

/**
 * @Description: 班级课表的起止日期
 */
public class ArrangementDateBean {
	private Date startDate;
	private Date endDate;
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
