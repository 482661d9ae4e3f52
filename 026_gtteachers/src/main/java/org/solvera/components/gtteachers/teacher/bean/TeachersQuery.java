/*
 * Concrete teacher query type; all criteria come from TeachersExtensionQuery.
 */
package org.solvera.components.gtteachers.teacher.bean;

public class TeachersQuery extends TeachersExtensionQuery{

}
