/*
 * Holds the string keys shared across the statistic module: its configuration code, setting keys,
 * cache keys and dictionary codes.
 */
package org.solvera.components.statistic;

/**
 * Each value equals its constant's name, except the configuration code, which is the module's
 * package name.
 */
public class StatisticConstants {
	//统计组件配置文件编码
	public static final String STATISTIC_CONFIG_CODE="org.solvera.components.statistic";
	//在线人数统计时间间隔(60,30)分钟
	public static final String ONLINE_GAP_TIME="ONLINE_GAP_TIME";
	//活跃人数
	public static final String ACTIVE_PERSON_NUMBER="ACTIVE_PERSON_NUMBER";
	// 首页统计数据缓存key
	public static final String INDEX_CALL_NUMBER_CACH_KEY = "INDEX_CALL_NUMBER_CACH_KEY";
	// pv统计数据缓存key
	public static final String PV_INDEX_CACHE_KEY = "PV_INDEX_CACHE_KEY";
	//PV类型
	public static final String PV_TYPE="PV_TYPE";
	//终端类型
	public static final String CLIENT_TYPE="CLIENT_TYPE";


}
