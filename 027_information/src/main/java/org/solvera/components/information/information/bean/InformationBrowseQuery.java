/*
 * Filter bean for searching view records. It adds a browse ID, an IP and an article ID to the
 * paging support of the base Query, and is typed for InformationBrowseBean results. Each field
 * stays null until it is set.
 */
package org.solvera.components.information.information.bean;

import org.solvera.core.service.Query;

/**
 * @Description 文章浏览信息表 查询条件Bean
 */
public class InformationBrowseQuery extends Query<InformationBrowseBean> {
    
	// 文章浏览Id
	private String informationBrowseId;
	//用户IP
	private String informationBrowseIp;
	//资讯ID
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

	public String getInformationId() {
		return informationId;
	}

	public void setInformationId(String informationId) {
		this.informationId = informationId;
	}
	
}
