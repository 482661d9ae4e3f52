/*
 * Gives IOutsideClassService an abstract base that leaves doAfterAddClassBasic for subclasses to
 * implement.
 */
package org.solvera.components.gtclasses.classbasic.service.impl;

import org.solvera.components.gtclasses.classbasic.service.IOutsideClassService;

public abstract  class AbstractDoBedoreAddClass implements IOutsideClassService {


}
