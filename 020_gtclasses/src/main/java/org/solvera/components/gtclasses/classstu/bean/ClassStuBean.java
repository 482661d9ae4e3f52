/*
 * Bean form of a class-student record, built empty or from a ClassStuEntity through the parent
 * constructor.
 */
package org.solvera.components.gtclasses.classstu.bean;

import org.solvera.components.gtclasses.classstu.entity.ClassStuEntity;

public class ClassStuBean extends ClassStudent {
    public ClassStuBean() {
    }

    public ClassStuBean(ClassStuEntity classStuEntity) {
        super(classStuEntity);
    }
}
