/*
 * Integer codes for notify records: active state is 1, and receive state is 1 for received or 2
 * for not received.
 */
package org.solvera.components.message.notifyrecord;

public class NotifyRecordConstant {

    // 有效状态
    public static final Integer ACTIVE_STATE_C = 1;

    //接收状态 -- 已接收
    public static final Integer RECEIVE_STATE_YES = 1;
    //接收状态 -- 未接收
    public static final Integer RECEIVE_STATE_NO = 2;

}
