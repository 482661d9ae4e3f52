/*
 * Declares one method returning text that describes a user-check rule.
 */
package org.solvera.components.gtclasses.classbasic.service;

public interface IClassUserCheckMsg {

    /**
     * 描述
     *
     * @return String
     */
    public String getCheckRuleDesc();
}
