/*
 * Row and return type for message records; adds only a serial version.
 */
package org.solvera.components.message.messagerecord.extension;

import org.solvera.components.message.messagerecord.bean.MessageRecord;

public class MessageRecordResult extends MessageRecord {

	private static final long serialVersionUID = 1L;

}
