/*
 * Registry of dictionary codes: subclass beans fill a map in addDict, and DictCacheServiceImpl
 * merges those codes with MAPCODE when it builds its cache.
 */
package org.solvera.components.securityworkbench.dict.cache.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各模块登记自己使用的字典编码：子类为Spring bean，在addDict中放入 字典编码→字典名称
 */
public abstract class DictCode {

	/** 子类也可直接登记到这里；与 addDict 收到的编码合并 */
	public static final Map<String, String> MAPCODE = new ConcurrentHashMap<String, String>();

	public abstract void addDict(Map<String, String> mapCode);
}
