/*
 * Holds shared codes: unit states 0 to 3, directory levels 1 to 3, the id "-1" for the root, media
 * type codes 2 and 3, and publish states 1 and 2.
 */
package org.solvera.components.datum;

/**
 * The level constants are built with new Integer, so they are distinct objects; compare them with
 * equals, never with ==.
 */
public class DatumConstant {

	/**
	 * 资料目录状态
	 */
	/**
	 * (过去)未过时
	 */
	public static final int DATUM_UNIT_STATE_NOT = 0;
	/**
	 * (现在)正使用中
	 */
	public static final int DATUM_UNIT_STATE_ING = 1;
	/**
	 * (过去)已经过时
	 */
	public static final int DATUM_UNIT_STATE_YES = 2;
	/**
	 * (将来)待发布
	 */
	public static final int DATUM_UNIT_STATE_NO = 3;
	
	/**
	 * 目录层级 (一级)
	 */
	public static final Integer LEVEL_SECTION = new Integer(1);
	/**
	 * 目录层级 (二级)
	 */
	public static final Integer LEVEL_PART = new Integer(2);
	/**
	 * 目录层级 (三级)
	 */
	public static final Integer LEVEL_SUB_PART = new Integer(3);
	/**
	 * 根目录
	 */
	public static final String PARENTID_ROOT = "-1";
	/**
	 * 根目录
	 */
	public static final String PERUNITID_DEFAULT = "-1";
	/**
	 * 文档类型 = 2
	 */
	public static final Integer DOC_TYPE = 2;
	/**
	 * 图片类型 = 3
	 */
	public static final Integer PIC_TYPE = 3;
	
	/**
	 * 资料发布状态 - 已经发布
	 */
	public static final int PUBLISH_STATE_YES = 1;
	/**
	 * 资料发布状态 - 已经撤回
	 */
	public static final int PUBLISH_STATE_NO = 2;
	
}
