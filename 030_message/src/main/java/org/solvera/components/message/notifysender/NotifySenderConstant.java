/*
 * Shared constants for notification senders: the enabled-state value and the sender type codes for
 * SMS and notify.
 */
package org.solvera.components.message.notifysender;

public class NotifySenderConstant {
    public static final Integer ACTIVE_STATE_C = 1;         //状态：启用
    public static final String  SENDER_CODE_SMS = "sms";  //短信发送类型的code
    public static final String  SENDER_CODE_NOTIFY = "notify"; //消息发送类型的code
}
