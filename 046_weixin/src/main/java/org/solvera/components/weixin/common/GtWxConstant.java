package org.solvera.components.weixin.common;

/**
 * @Title: GtWxConstant.java
 * @Package org.solvera.components.weixin.common
 * @Description: 微信支持系统相关常量类
 */
public class GtWxConstant {
	
	/**
	 * 表示是
	 */
	public static final Integer YES_ON = 1;
	
	/**
	 * 表示否
	 */
	public static final Integer NO_OFF = 0;

}
