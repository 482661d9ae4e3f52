/*
 * Makes ClassBasicInfo constructible either empty or from a ClassBasicInfoEntity, handing the
 * entity straight to the superclass constructor.
 */
package org.solvera.components.gtclasses.classbasic.bean;

import org.solvera.components.gtclasses.classbasic.entity.ClassBasicInfoEntity;

public class ClassBasicInfoBean extends ClassBasicInfo 
{
	public ClassBasicInfoBean()
	{
	}
	
	public ClassBasicInfoBean(ClassBasicInfoEntity classBasicInfoEntity)
	{
		super(classBasicInfoEntity);
	}
}
