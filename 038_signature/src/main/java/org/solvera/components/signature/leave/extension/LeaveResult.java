/*
 * Leave row type that the DAO and service take in and return.
 */
package org.solvera.components.signature.leave.extension;

import org.solvera.components.signature.leave.bean.Leave;

public class LeaveResult extends Leave {
}
