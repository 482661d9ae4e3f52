package org.solvera.components.community.forum.bean.dto;

import java.util.List;

/**
 * 版块树节点（树形控件用）：{id, title, nodes}
 */
public class ForumNodeBean {

	private String id;//版块ID

	private String title;//版块名称

	private List<ForumNodeBean> nodes;//下级版块

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<ForumNodeBean> getNodes() {
		return nodes;
	}

	public void setNodes(List<ForumNodeBean> nodes) {
		this.nodes = nodes;
	}
}
