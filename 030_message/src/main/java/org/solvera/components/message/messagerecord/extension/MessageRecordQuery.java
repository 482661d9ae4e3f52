/*
 * Concrete query binding the generic base to MessageRecordResult rows; adds no fields.
 */
package org.solvera.components.message.messagerecord.extension;

import org.solvera.components.message.messagerecord.bean.MessageRecordQueryBasic;

public class MessageRecordQuery extends MessageRecordQueryBasic<MessageRecordResult> {

}
