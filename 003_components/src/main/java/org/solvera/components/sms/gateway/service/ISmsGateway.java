package org.solvera.components.sms.gateway.service;

import java.util.Map;

/**
 * Contract for SMS providers. sendMsm picks the template from a business type, while sendMsmNotify
 * takes the template code directly.
 */
public interface ISmsGateway {
	/**
	 * 给手机号码注册用户时发送该手机号码的验证码
	 * @param phonenumber：手机号码
     * @param businessType:(验证码业务类型(1表示用户注册；5表示密码找回))
	 * @param paraMap:(短信模板自定义部分参数 例如：{“${关键词1}”:”${内容1}”,“${关键词2}”:”${内容2}”})
	 */
    boolean sendMsm (String phonenumber, String businessType, Map<String,Object> paraMap) throws Exception;

    /**
     * 按短信模板发送通知短信
     * @param phonenumber：手机号码
     * @param smsCode:短信模板编号
     * @param paraMap:(短信模板自定义部分参数 例如：{“${关键词1}”:”${内容1}”,“${关键词2}”:”${内容2}”})
     */
     String sendMsmNotify (String phonenumber, String smsCode,Map<String,Object> paraMap) throws Exception;
}
