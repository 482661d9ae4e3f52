/*
 * Concrete notify record query that binds the generic filter base to NotifyRecordResult.
 */
package org.solvera.components.message.notifyrecord.extension;

import org.solvera.components.message.notifyrecord.bean.NotifyRecordQueryBasic;

public class NotifyRecordQuery extends NotifyRecordQueryBasic<NotifyRecordResult> {

}
