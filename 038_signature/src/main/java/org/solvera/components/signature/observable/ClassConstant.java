/*
 * Holds the map keys and action values that the observers in this package read from the event map
 * passed to update. A key changed here must still match the map filled by the publisher.
 */
package org.solvera.components.signature.observable;

/**
 * Package-private, so only classes in this package can use these keys.
 */
class ClassConstant {
	/** 单日签到次数. */
	public static final String SINGLE_DAY_SIGN_TIMES = "single_day_sign_times";
	/** 签到间隔时间. */
	public static final String SINGLE_SIGN_INTERVAL_TIME = "single_sign_interval_time";
	/**
	 * action.
	 */
	public static final String CLASS_ACTION = "action";

	/**
	 * 创建班群
	 */
	public static final String CLASS_ACTION_CREATE = "create";

	/**
	 * 删除班群
	 */
	public static final String CLASS_ACTION_DELETE = "delete";
	/**
	 * 班级ID.
	 */
	public static final String CLASS_ID = "classId";
	/**
	 * 班级名称.
	 */
	public static final String CLASS_NAME = "className";
	/**
	 * 删除班级ID数组.
	 */
	public static final String CLASS_ID_ARR = "classIdArr";
	/**
	 * 用户ID.
	 */
	public static final String USER_ID = "userId";
	/**
	 * 用户名称.
	 */
	public static final String USER_NAME = "userName";
	/**
	 * 用户ID数组.
	 */
	public static final String USER_ID_ARR = "userIdArr";

}
