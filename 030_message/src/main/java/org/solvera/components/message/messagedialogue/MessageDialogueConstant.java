package org.solvera.components.message.messagedialogue;

public class MessageDialogueConstant {
	
	//启用状态
    public static final Integer ACTIVE_STATE_C = 1;
    
    //最新会话状态（是）
    public static final Integer LAST_DIALOGUE_STATE_YES = 1;
    
    //最新会话状态（否）
    public static final Integer LAST_DIALOGUE_STATE_NO = 2;
    
    //会话参与者类型（后台用户）
    public static final Integer PARTICIPANT_TYPE_SWBUSER = 1;
    
    //会话参与者类型（APP用户）
    public static final Integer PARTICIPANT_TYPE_USER = 2;
    
    //会话参与者是否显示（是）
    public static final Integer PARTICIPANT_SHOW_YES = 1;
    
    //会话参与者是否显示（否）
    public static final Integer PARTICIPANT_SHOW_NO = 2;
    
 }
