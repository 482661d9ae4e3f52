/*
 * Kinds of handler operation; None is the default when a handler declares no type.
 */
package org.solvera.core.web;

/**
 * 处理方法的操作类型（@ModuleOperating.type）。
 */
public enum OperatingType {
	Save, FindList, Delete, Update, Find, None
}
