/*
 * Combines the user-check and message interfaces in one base: subclasses must supply
 * checkUserClass, while the rule description falls back to fixed text.
 */
package org.solvera.components.gtclasses.classbasic.service.impl;

import org.solvera.components.gtclasses.classbasic.service.IClassUserCheckMsg;
import org.solvera.components.gtclasses.classbasic.service.IClassUserCheckService;

public abstract class AbstractClassUserCheck implements IClassUserCheckService, IClassUserCheckMsg {

    @Override
    public abstract boolean checkUserClass(String userId);

    /**
     * Subclasses may override this to describe their own rule.
     */
    @Override
    public String getCheckRuleDesc(){
        return "不符合报名规则";
    }
}
