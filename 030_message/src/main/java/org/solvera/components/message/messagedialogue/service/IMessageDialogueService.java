package org.solvera.components.message.messagedialogue.service;

import java.util.List;

import org.solvera.components.message.messagedialogue.extension.MessageDialogueQuery;
import org.solvera.components.message.messagedialogue.extension.MessageDialogueResult;

public interface IMessageDialogueService {
	
    /**
     * 新增会话
     * @param messageDialogue
     * @return
     */
    public MessageDialogueResult addMessageDialogue(MessageDialogueResult messageDialogue);
	 
	/**
     * 修改会话
     * @param messageDialogue
     * @return
     */
    public int updateMessageDialogue(MessageDialogueResult messageDialogue);
	 
	/**
     * 删除会话
     * @param messageDialogueIds
     * @return
     */
	public int deleteMessageDialogue(String[] messageDialogueIds);
	
	/**
     * 查询单个会话
     * @param messageDialogueId
     * @return
     */
	public MessageDialogueResult findMessageDialogueById(String messageDialogueId);
	
	/**
     * 查询会话列表
     * @param messageDialogueQuery
     * @return
     */
	public List<MessageDialogueResult> findMessageDialogueList(MessageDialogueQuery messageDialogueQuery);
	
	/**
     * 查询我的会话列表
     * @param messageDialogueQuery
     * @param currentUserId
     * @return
     */
	public List<MessageDialogueResult> findMyMsgDialogueList(MessageDialogueQuery messageDialogueQuery, String currentUserId);
    
    /**
     * 删除我的会话
     * @param dialogueIds
     * @param userId
     * @return
     */
    public int updateMyMsgDialogueNotShow(String[] dialogueIds, String userId);
    
}
