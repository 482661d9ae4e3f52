package org.solvera.components.message;

public class MessageConstant {

	//启用状态
    public static final Integer ACTIVE_STATE_C = 1;

    //接收对象状态（是）
    public static final Integer RECEIVE_STATE_YES = 1;
    
    //接收对象状态（否）
    public static final Integer RECEIVE_STATE_NO = 2;
}
