/*
 * Sender type passed through the DAO, service and controller layers.
 */
package org.solvera.components.message.notifysender.extension;

import org.solvera.components.message.notifysender.bean.NotifySender;

public class NotifySenderResult extends NotifySender {

	private static final long serialVersionUID = 1L;


}
