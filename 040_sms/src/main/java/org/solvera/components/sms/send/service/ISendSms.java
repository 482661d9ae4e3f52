package org.solvera.components.sms.send.service;

import java.util.Map;

/**
 * 短信发送服务：按业务类型发送（验证码、密码重置等），或按短信模板发送通知。
 */
public interface ISendSms {
	/**
	 * 按业务类型发送短信
	 * @param phonenumber 手机号码
	 * @param businessType 业务类型（1表示用户注册；5表示密码找回）
	 * @param paraMap 短信模板参数
	 * @return 是否发送成功
	 */
	boolean addSMS(String phonenumber, String businessType, Map<String, Object> paraMap) throws Exception;

	/**
	 * 按短信模板发送通知短信
	 * @param phonenumber 手机号码
	 * @param smsCode 短信模板编号
	 * @param paraMap 短信模板参数
	 * @return 发送成功返回空串，否则为错误信息
	 */
	String addSMSNotify(String phonenumber, String smsCode, Map<String, Object> paraMap) throws Exception;
}
