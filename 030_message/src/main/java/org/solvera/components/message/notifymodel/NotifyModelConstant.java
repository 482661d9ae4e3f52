/*
 * Holds one shared Integer constant, ACTIVE_STATE_C, set to 1.
 */
package org.solvera.components.message.notifymodel;

public class NotifyModelConstant {
    public static final Integer ACTIVE_STATE_C = 1;
}
