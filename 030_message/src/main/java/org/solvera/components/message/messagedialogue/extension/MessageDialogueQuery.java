package org.solvera.components.message.messagedialogue.extension;

import org.solvera.components.message.messagedialogue.bean.MessageDialogueQueryBasic;

public class MessageDialogueQuery extends MessageDialogueQueryBasic<MessageDialogueResult> {

}
