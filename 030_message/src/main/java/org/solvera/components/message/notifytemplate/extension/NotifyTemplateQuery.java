/*
 * Query type that fixes the generic result type of the base query to NotifyTemplateResult.
 */
package org.solvera.components.message.notifytemplate.extension;

import org.solvera.components.message.notifytemplate.bean.NotifyTemplateQueryBasic;

public class NotifyTemplateQuery extends NotifyTemplateQueryBasic<NotifyTemplateResult> {}
