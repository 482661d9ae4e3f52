/*
 * Concrete sender query whose result type is NotifySenderResult.
 */
package org.solvera.components.message.notifysender.extension;

import org.solvera.components.message.notifysender.bean.NotifySenderQueryBasic;

public class NotifySenderQuery extends NotifySenderQueryBasic<NotifySenderResult> {
}
