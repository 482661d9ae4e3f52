/*
 * Fixes the generic class query's result type to ClassBasicInfoBean, adding no fields.
 */
package org.solvera.components.gtclasses.classbasic.bean;

public class ClassBasicInfoQuery extends ClassBasicInfoAbstractQuery<ClassBasicInfoBean>{
	
}
