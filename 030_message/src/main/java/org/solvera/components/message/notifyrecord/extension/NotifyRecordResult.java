/*
 * Result type for notify records that adds nothing to NotifyRecord except a serialVersionUID.
 */
package org.solvera.components.message.notifyrecord.extension;

import org.solvera.components.message.notifyrecord.bean.NotifyRecord;

public class NotifyRecordResult extends NotifyRecord {

    private static final long serialVersionUID = 1L;

}
