package org.solvera.components.message.notifytemplate.extension;

import org.solvera.components.message.notifytemplate.bean.NotifyTemplate;

/**
 * Serves as both the form binding target and the DAO row type.
 */
public class NotifyTemplateResult extends NotifyTemplate {

	private static final long serialVersionUID = 1L;

}
