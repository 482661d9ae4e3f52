/*
 * Adds no fields to NotifyModel; it is the type the service, DAO and controller pass around.
 */
package org.solvera.components.message.notifymodel.extension;

import org.solvera.components.message.notifymodel.bean.NotifyModel;

public class NotifyModelResult extends NotifyModel {

	private static final long serialVersionUID = 1L;

}
