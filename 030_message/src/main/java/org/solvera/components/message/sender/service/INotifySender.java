package org.solvera.components.message.sender.service;

/**
 * 记录消息的主要代码，用户手机号，邮箱等都在NotifyUserInfo中
 * 通过bizId获取
 * 如果其他模板中有参数需要输入，必须打包为NotifyParam
 */
public interface INotifySender {

    /**
     * 记录消息
     * @param modelCode 消息模板的唯一标识
     * @param bizId 业务对象标识
     */
    public void saveNotify(String modelCode,String bizId);

}
