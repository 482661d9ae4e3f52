package org.solvera.components.message.sender.service;

import org.solvera.components.message.sender.INotifyParam;

/**
 * 需要给消息接收者记录消息时，需要实现这个接口
 */
public interface INotifyBizService {
    /**
     * 获取接收消息的用户
     * @param args 消息记录关联的业务对象
     */
    String[] getNotifyUsers(String... args);
    /**
     * 获取接收消息的管理员
     * @param args 消息记录关联的业务对象
     */
    String[] getNotifyAdminUsers(String... args);
    /**
     * 获取业务参数
     * @param args 消息记录关联的业务对象
     */
    INotifyParam getNofifyParam(String... args);

    /**
     * 判断是否支持该消息模板的唯一标识，即modelCode
     */
    boolean support(String modelCode);

}
