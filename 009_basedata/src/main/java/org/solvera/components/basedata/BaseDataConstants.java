/*
 * Holds the two cache keys under which the base data maps are stored.
 */
package org.solvera.components.basedata;

public class BaseDataConstants {

	/** 缓存key */
	public static final String BASE_DATA_CACHE_KEY = "_BASE_DATA_CACHE_KEY_";
	public static final String BASE_DATA_DATA_CACHE_KEY = "_BASE_DATA_DATA_CACHE_KEY_";
}
