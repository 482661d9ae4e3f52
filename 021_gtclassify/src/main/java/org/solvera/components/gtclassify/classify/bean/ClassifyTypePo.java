/*
 * Declares no fields of its own. It only adds Serializable and a fixed serialVersionUID, which
 * subclasses inherit.
 */
package org.solvera.components.gtclassify.classify.bean;

import java.io.Serializable;

/**
 * 分类类型（仅作ClassifyTypeDto的父类，程序中没有分类类型的表和DAO）
 */
public class ClassifyTypePo implements Serializable {

	private static final long serialVersionUID = 1L;

}
