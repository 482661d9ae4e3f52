/*
 * Provides an INotifyBizService bean that declines every template code. NotifySenderImpl checks
 * support before anything else, so it never calls the other methods of this bean.
 */
package org.solvera.components.message.sender.service.impl;

import org.solvera.components.message.sender.INotifyParam;
import org.solvera.components.message.sender.service.INotifyBizService;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.message.sender.service.impl.DefaultNotifyBizServieImpl")
public class DefaultNotifyBizServieImpl implements INotifyBizService {


    @Override
    public INotifyParam getNofifyParam(String... args) {
        return null;
    }

    @Override
    public boolean support(String modelCode) {
        // Returning false for any code, null included, keeps this bean out of record creation in
        // saveNotify.
        return false;
    }

    /**
     * 获取接收消息的用户
     * @param args 消息记录关联的业务对象
     */
    @Override
    public String[] getNotifyUsers(String... args) {
        return null;
    }

    /**
     * 获取接收消息的管理员
     * @param args 消息记录关联的业务对象
     */
    @Override
    public String[] getNotifyAdminUsers(String... args) {
        return null;
    }

}
