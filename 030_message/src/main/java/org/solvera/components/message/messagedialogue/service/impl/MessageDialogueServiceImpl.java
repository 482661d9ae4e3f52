package org.solvera.components.message.messagedialogue.service.impl;

import java.util.Date;
import java.util.List;

import org.solvera.components.message.MessageConstant;
import org.solvera.components.message.messagedialogue.MessageDialogueConstant;
import org.solvera.components.message.messagedialogue.dao.IMessageDialogueDao;
import org.solvera.components.message.messagedialogue.extension.MessageDialogueQuery;
import org.solvera.components.message.messagedialogue.extension.MessageDialogueResult;
import org.solvera.components.message.messagedialogue.service.IMessageDialogueService;
import org.solvera.components.message.messagerecord.extension.MessageRecordQuery;
import org.solvera.components.message.messagerecord.extension.MessageRecordResult;
import org.solvera.components.message.messagerecord.service.IMessageRecordService;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.message.messagedialogue.service.impl.MessageDialogueServiceImpl")
public class MessageDialogueServiceImpl implements IMessageDialogueService {

    @Autowired
    @Qualifier("org.solvera.components.message.messagedialogue.dao.IMessageDialogueDao")
    private IMessageDialogueDao messageDialogueDao;

    @Autowired
    @Qualifier("org.solvera.components.message.messagerecord.service.impl.MessageRecordServiceImpl")
    private IMessageRecordService messageRecordService;
    
    @Autowired
	@Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
    private ISwbUserService swbUserService;
    
    @Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService baseUserService;

	@Override
	public MessageDialogueResult addMessageDialogue(MessageDialogueResult messageDialogue) {
		messageDialogue.setMessageNum(0);
		messageDialogue.setLastMessageTime(new Date());
		messageDialogue.setLastSenderId(messageDialogue.getParticipantOne());
		messageDialogueDao.addMessageDialogue(messageDialogue);
		return messageDialogue;
	}

	@Override
	public int updateMessageDialogue(MessageDialogueResult messageDialogue) {
		return messageDialogueDao.updateMessageDialogue(messageDialogue);
	}

	@Override
	public int deleteMessageDialogue(String[] messageDialogueIds) {
		return messageDialogueDao.deleteMessageDialogue(messageDialogueIds);
	}

	@Override
	public List<MessageDialogueResult> findMessageDialogueList(MessageDialogueQuery messageDialogueQuery) {
		return messageDialogueDao.findMessageDialogueListByPage(messageDialogueQuery);
	}
	
	@Override
	public MessageDialogueResult findMessageDialogueById(String messageDialogueId) {
		return messageDialogueDao.findMessageDialogueById(messageDialogueId);
	}
	

	@Override
	public int updateMyMsgDialogueNotShow(String[] dialogueIds, String userId) {
		int row = 0;
		//分别处理用户作为参与者一、参与者二的会话
		row += messageDialogueDao.updateMyMsgDialogueNotShow(dialogueIds, 1, userId);
		row += messageDialogueDao.updateMyMsgDialogueNotShow(dialogueIds, 2, userId);
		messageRecordService.updateMyMsgNotShow(dialogueIds, null, userId);
		return row;
	}

	@Override
	public List<MessageDialogueResult> findMyMsgDialogueList(MessageDialogueQuery messageDialogueQuery, String currentUserId) {
		List<MessageDialogueResult> list = findMessageDialogueList(messageDialogueQuery);
		if(PropertyUtil.objectNotEmpty(list)) {
			for(MessageDialogueResult bean : list) {
				MessageRecordQuery messageRecordQuery = new MessageRecordQuery();
				messageRecordQuery.setQueryDialogueId(bean.getDialogueId());
				messageRecordQuery.setQueryMessageState(MessageConstant.RECEIVE_STATE_NO);
				messageRecordQuery.setQueryReceiverId(currentUserId);
				List<MessageRecordResult> unreadRecordList = messageRecordService.findMessageRecordList(messageRecordQuery);
				if(unreadRecordList.size() > 0) {
					bean.setUnReadNum(unreadRecordList.size());
				} else {
					bean.setUnReadNum(0);
				}
				if(bean.getParticipantOne().equals(currentUserId)) {
					if(bean.getParticipantTwoType() == MessageDialogueConstant.PARTICIPANT_TYPE_SWBUSER){
						SwbUserEntity user = swbUserService.findSwbUserById(bean.getParticipantTwo());
						if(PropertyUtil.objectNotEmpty(user)) {
							bean.setChatUserName(user.getUserName());
							if(PropertyUtil.objectNotEmpty(user.getHeadPhoneId())) {
								bean.setChatHeadPhoto(user.getHeadPhoneId());
							} else if(PropertyUtil.objectNotEmpty(user.getHeadPhoneLink())) {
								bean.setChatHeadPhoto(user.getHeadPhoneLink());
							}
						}
					} else if(bean.getParticipantTwoType() == MessageDialogueConstant.PARTICIPANT_TYPE_USER){
						BaseUserBean user = baseUserService.findBaseUserById(bean.getParticipantTwo());
						if(PropertyUtil.objectNotEmpty(user)) {
							bean.setChatUserName(user.getName());
							if(PropertyUtil.objectNotEmpty(user.getHeadPhoto())) {
								bean.setChatHeadPhoto(user.getHeadPhoto());
							}
						}
					}
				} else if(bean.getParticipantTwo().equals(currentUserId)) {
					if(bean.getParticipantOneType() == MessageDialogueConstant.PARTICIPANT_TYPE_SWBUSER){
						SwbUserEntity user = swbUserService.findSwbUserById(bean.getParticipantOne());
						if(PropertyUtil.objectNotEmpty(user)) {
							bean.setChatUserName(user.getUserName());
							if(PropertyUtil.objectNotEmpty(user.getHeadPhoneId())) {
								bean.setChatHeadPhoto(user.getHeadPhoneId());
							} else if(PropertyUtil.objectNotEmpty(user.getHeadPhoneLink())) {
								bean.setChatHeadPhoto(user.getHeadPhoneLink());
							}
						}
					} else if(bean.getParticipantOneType() == MessageDialogueConstant.PARTICIPANT_TYPE_USER){
						BaseUserBean user = baseUserService.findBaseUserById(bean.getParticipantOne());
						if(PropertyUtil.objectNotEmpty(user)) {
							bean.setChatUserName(user.getName());
							if(PropertyUtil.objectNotEmpty(user.getHeadPhoto())) {
								bean.setChatHeadPhoto(user.getHeadPhoto());
							}
						}
					}
				}
			}
		}
		return list;
	}

}
