package org.solvera.components.message.messagedialogue.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.message.messagedialogue.extension.MessageDialogueQuery;
import org.solvera.components.message.messagedialogue.extension.MessageDialogueResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.message.messagedialogue.dao.IMessageDialogueDao")
public interface IMessageDialogueDao {

    public void addMessageDialogue(MessageDialogueResult messageDialogue);

	public int updateMessageDialogue(MessageDialogueResult messageDialogue);

	public int deleteMessageDialogue(@Param("ids") String[] messageDialogueIds);

	public MessageDialogueResult findMessageDialogueById(@Param("id") String messageDialogueId);

	public List<MessageDialogueResult> findMessageDialogueListByPage(@Param("query") MessageDialogueQuery messageDialogue);
	
	public int updateMyMsgDialogueNotShow(@Param("dialogueIds") String[] dialogueIds, @Param("participant") Integer participant
			, @Param("userId") String userId);
	
}
