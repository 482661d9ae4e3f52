/*
 * Provides a Spring service that gives the doAfterAddClassBasic hook from IOutsideClassService,
 * inherited through AbstractDoBedoreAddClass, a concrete body.
 */
package org.solvera.components.gtclasses.classbasic.extension.service.impl;

import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;
import org.solvera.components.gtclasses.classbasic.service.impl.AbstractDoBedoreAddClass;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.classbasic.extension.service.impl.DoAfterAddClassServiceImpl")
public class DoAfterAddClassServiceImpl extends AbstractDoBedoreAddClass {

    /**
     * The body has no statements, so the passed ClassBasicInfoBean is left untouched and the call
     * returns at once.
     */
    @Override
    public void doAfterAddClassBasic(ClassBasicInfoBean classBasicInfo){

    }

}
