/*
 * Concrete notify-model query whose results are NotifyModelResult objects.
 */
package org.solvera.components.message.notifymodel.extension;

import org.solvera.components.message.notifymodel.bean.NotifyModelQueryBasic;

public class NotifyModelQuery extends NotifyModelQueryBasic<NotifyModelResult> {
}
