/*
 * Holds one browse record: its own id, the viewer's IP, the time of viewing and the id of the
 * information that was viewed. InformationBrowseServiceImpl hands it to the DAO for inserts and
 * updates.
 */
package org.solvera.components.information.information.entity;

import java.util.Date;

/**
 * Plain mutable holder with no validation, so any field may be null.
 */
public class InformationBrowseEntity {

	// 资讯浏览主键id
	private String informationBrowseId;
	// 浏览人ip
	private String informationBrowseIp;
	// 浏览时间
	private Date informationBrowseTime;
	// 资讯id
	private String informationId;

	public String getInformationBrowseId() {
		return informationBrowseId;
	}

	public void setInformationBrowseId(String informationBrowseId) {
		this.informationBrowseId = informationBrowseId;
	}

	public String getInformationBrowseIp() {
		return informationBrowseIp;
	}

	public void setInformationBrowseIp(String informationBrowseIp) {
		this.informationBrowseIp = informationBrowseIp;
	}

	public Date getInformationBrowseTime() {
		return informationBrowseTime;
	}

	public void setInformationBrowseTime(Date informationBrowseTime) {
		this.informationBrowseTime = informationBrowseTime;
	}

	public String getInformationId() {
		return informationId;
	}

	public void setInformationId(String informationId) {
		this.informationId = informationId;
	}

}
