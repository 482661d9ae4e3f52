/*
 * Holds the attachment search criteria, an attachment group id and a file extension, typed to
 * AttachmentBean through the Query base class; it stores them only and does no matching itself.
 */
package org.solvera.components.gtattachment.bean;

import org.solvera.core.service.Query;

/**
 * 附件查询对象
 */
public class QueryAttachmentBean extends Query<AttachmentBean> {
	private String search_attach_group_id; //附件分类查询

	private String searchAttachextname; //附件扩展名

	public String getSearch_attach_group_id() {
		return search_attach_group_id;
	}

	public void setSearch_attach_group_id(String search_attach_group_id) {
		this.search_attach_group_id = search_attach_group_id;
	}

	public String getSearchAttachextname() {
		return searchAttachextname;
	}

	public void setSearchAttachextname(String searchAttachextname) {
		this.searchAttachextname = searchAttachextname;
	}
}
