/*
 * One tree node type serves both for a menu group and for each menu under it. The recursive nodes
 * and item lists let it describe every level. Because equals and hashCode look at id alone, nodes
 * with the same id count as duplicates in sets and maps even when their titles or children differ.
 * Changing the id of a node already stored in a HashSet makes that node impossible to find there.
 */
package org.solvera.components.securityworkbench.swbmenugroup.bean;

import java.util.List;

/**
 * 菜单维护页面的树节点：一级为菜单组，item为其下的菜单。按id判断相等
 */
public class SwbMenuProtalBean {

	private String id;

	private String title;

	private String icon;

	private String menuCode;

	private String menuIcon;

	private String subMenuGroup;

	/**
	 * Both child lists start as null, so a caller must set a list before adding to it.
	 */
	private List<SwbMenuProtalBean> nodes;

	private List<SwbMenuProtalBean> item;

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

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuIcon() {
		return menuIcon;
	}

	public void setMenuIcon(String menuIcon) {
		this.menuIcon = menuIcon;
	}

	public String getSubMenuGroup() {
		return subMenuGroup;
	}

	public void setSubMenuGroup(String subMenuGroup) {
		this.subMenuGroup = subMenuGroup;
	}

	public List<SwbMenuProtalBean> getNodes() {
		return nodes;
	}

	public void setNodes(List<SwbMenuProtalBean> nodes) {
		this.nodes = nodes;
	}

	public List<SwbMenuProtalBean> getItem() {
		return item;
	}

	public void setItem(List<SwbMenuProtalBean> item) {
		this.item = item;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SwbMenuProtalBean)) {
			return false;
		}
		String otherId = ((SwbMenuProtalBean) obj).getId();
		// Two nodes whose ids are both null are equal.
		return id == null ? otherId == null : id.equals(otherId);
	}

	@Override
	public int hashCode() {
		// Matches equals: a null id hashes to 0, and equal ids give equal hashes.
		return id == null ? 0 : id.hashCode();
	}
}
