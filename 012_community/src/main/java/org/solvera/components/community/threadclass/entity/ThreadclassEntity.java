/*
 * Holds one thread class row as plain fields with getters and setters. ThreadclassServiceImpl
 * builds it from a ThreadclassBean via toEntity before writes, and after an insert it wraps the
 * entity back into a bean.
 */
package org.solvera.components.community.threadclass.entity;

/**
 * <dt><span class="strong">功能描述：论坛主题实体类</span></dt>
 */
public class ThreadclassEntity {
	private String classId; //主键
	private String forumId; //所属版块
	/**
	 * The three numeric fields are Integer rather than int, so a value the caller never set stays
	 * null instead of turning into 0.
	 */
	private Integer displayOrder; //排序号
	private String displayName; //显示名称
	private Integer activeState; //是否启用
	private Integer specialManage; //是否专门设置管理权限
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getForumId() {
		return forumId;
	}
	public void setForumId(String forumId) {
		this.forumId = forumId;
	}
	public Integer getDisplayOrder() {
		return displayOrder;
	}
	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public Integer getActiveState() {
		return activeState;
	}
	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}
	public Integer getSpecialManage() {
		return specialManage;
	}
	public void setSpecialManage(Integer specialManage) {
		this.specialManage = specialManage;
	}
}
