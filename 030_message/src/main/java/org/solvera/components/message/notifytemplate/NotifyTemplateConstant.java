/*
 * Constant for the enabled template state.
 */
package org.solvera.components.message.notifytemplate;

public class NotifyTemplateConstant {
    /**
     * Same value as the sender-side active-state constant.
     */
    public static final Integer ACTIVE_STATE_C = 1;         //状态：启用
}
