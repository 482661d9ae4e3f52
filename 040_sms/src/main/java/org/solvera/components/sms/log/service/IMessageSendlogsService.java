package org.solvera.components.sms.log.service;

/**
 * 短信发送日志服务；短信网关注入此服务，目前不调用任何方法。
 */
public interface IMessageSendlogsService {
}
