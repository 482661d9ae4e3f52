/*
 * Declares a single hook that takes a ClassBasicInfoBean and returns nothing.
 */
package org.solvera.components.gtclasses.classbasic.service;

import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;

public interface IOutsideClassService {

    public void doAfterAddClassBasic(ClassBasicInfoBean classBasicInfo);


}
