/*
 * Spring bean with no methods of its own, registered under its full class name so the send-log
 * service can be injected by that name.
 */
package org.solvera.components.sms.log.service.impl;

import org.solvera.components.sms.log.service.IMessageSendlogsService;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.sms.log.service.impl.MessageSendlogsServiceImpl")
public class MessageSendlogsServiceImpl implements IMessageSendlogsService {
}
