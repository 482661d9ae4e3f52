package org.solvera.components.securityworkbench.dict.cache.service;

import java.util.Map;

/**
 * 各模块登记自己使用的字典编码：子类为Spring bean，在addDict中放入 字典编码→字典名称
 */
public abstract class DictCode {

	public abstract void addDict(Map<String, String> mapCode);
}
