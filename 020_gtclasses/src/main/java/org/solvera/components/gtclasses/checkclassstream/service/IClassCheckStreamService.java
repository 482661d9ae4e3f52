/*
 * Service contract for check-stream records: adding takes a bean and returns a bean for the stored
 * record, and the list lookup returns beans that match a query.
 */
package org.solvera.components.gtclasses.checkclassstream.service;

import java.util.List;

import org.solvera.components.gtclasses.checkclassstream.bean.ClassCheckStreamBean;
import org.solvera.components.gtclasses.checkclassstream.bean.ClassCheckStreamQuery;

public interface IClassCheckStreamService {
    ClassCheckStreamBean addClassCheckStream(ClassCheckStreamBean classCheckStreamBean);

    List<ClassCheckStreamBean> findClassCheckStreamList(ClassCheckStreamQuery classCheckStreamQuery);
}
