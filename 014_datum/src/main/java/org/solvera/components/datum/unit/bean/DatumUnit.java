/*
 * Describes one node of a material's table of contents as a serializable mutable bean. Nodes form
 * a tree through parentId: level gives the depth, orderNum the order among siblings, and
 * determineChild marks whether a node has children. The bean holds values only and checks none of
 * them.
 */
package org.solvera.components.datum.unit.bean;

import java.io.Serializable;

/**
 * <p>Description: 资料目录(单元) 关联数据库gt_datum_unit表</p>
 */
public class DatumUnit implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 单元id
	 */
	private String unitId;

	/**
	 * 所属资料id
	 */
	private String datumId;

	/**
	 * 父单元id, 根为-1
	 */
	private String parentId;

	/**
	 * 层级 1章 2节 3小节
	 */
	private Integer level;

	/**
	 * 单元名称
	 */
	private String unitName;

	/**
	 * 单元类型 2单个文件 3文件组
	 */
	private Integer unitType;

	/**
	 * 附件id(类型2)或附件组id(类型3)
	 */
	private String attachmentId;

	/**
	 * 媒体服务编码
	 */
	private String mediaServiceCode;

	/**
	 * 媒体转换状态 2成功 3失败
	 */
	private Integer state;

	/**
	 * 排序号
	 */
	private Integer orderNum;

	/**
	 * 是否有子单元 1有
	 */
	private int determineChild;

	public String getUnitId() {
		return unitId;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public String getDatumId() {
		return datumId;
	}

	public void setDatumId(String datumId) {
		this.datumId = datumId;
	}

	/**
	 * A root node carries the string -1 rather than null, so a walk up the tree should stop on
	 * that value and not wait for null.
	 */
	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public Integer getUnitType() {
		return unitType;
	}

	public void setUnitType(Integer unitType) {
		this.unitType = unitType;
	}

	/**
	 * Its meaning depends on unitType: with type 2 it names one attachment, with type 3 an
	 * attachment group. Check unitType before resolving it.
	 */
	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	public String getMediaServiceCode() {
		return mediaServiceCode;
	}

	public void setMediaServiceCode(String mediaServiceCode) {
		this.mediaServiceCode = mediaServiceCode;
	}

	/**
	 * Boxed like level, unitType and orderNum, so it is null until set. Any value other than the
	 * documented 2 and 3 is stored without complaint.
	 */
	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	/**
	 * Unlike the boxed fields this is a primitive int, so a unit that never had it set reads 0,
	 * not null; only 1 is documented as meaning children exist.
	 */
	public int getDetermineChild() {
		return determineChild;
	}

	public void setDetermineChild(int determineChild) {
		this.determineChild = determineChild;
	}

}
