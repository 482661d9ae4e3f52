/*
 * Binds the shared leave filters to LeaveResult rows for the DAO.
 */
package org.solvera.components.signature.leave.extension;

import org.solvera.components.signature.leave.bean.LeaveAbstractQuery;

public class LeaveQuery extends LeaveAbstractQuery<LeaveResult> {
}
