package org.solvera.components.message.messagedialogue.extension;

import org.solvera.components.message.messagedialogue.bean.MessageDialogue;

public class MessageDialogueResult extends MessageDialogue {

	private static final long serialVersionUID = 1L;
	
}
