/*
 * Passes both kinds of SMS send to one gateway bean chosen by qualifier and returns the gateway's
 * result unchanged. It also declares the SMS component's settings through Configurable. No state
 * is kept between calls, and any exception from the gateway reaches the caller.
 */
package org.solvera.components.sms.send.service.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.solvera.components.sms.gateway.service.ISmsGateway;
import org.solvera.components.sms.send.service.ISendSms;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 短信发送服务，经阿里云短信网关发送（只有它实现了模板通知短信）。
 * 声明短信组件的配置项（模块 id 即本包名，网关与验证码服务按此读取）。
 */
@Service("org.solvera.components.sms.send.service.impl.SendSmsManager")
public class SendSmsManager implements ISendSms, Configurable {

	/**
	 * The qualifier names the gateway bean by its full class name; pointing it at a different
	 * ISmsGateway bean changes which provider sends every message.
	 */
	@Autowired
	@Qualifier("org.solvera.components.sms.gateway.service.impl.AliYunSmsSendManager")
	private ISmsGateway smsGateway;

	@Override
	public boolean addSMS(String phonenumber, String businessType, Map<String, Object> paraMap) throws Exception {
		// No retry, logging or validation happens here; the gateway's boolean is the result.
		return smsGateway.sendMsm(phonenumber, businessType, paraMap);
	}

	@Override
	public String addSMSNotify(String phonenumber, String smsCode, Map<String, Object> paraMap) throws Exception {
		return smsGateway.sendMsmNotify(phonenumber, smsCode, paraMap);
	}

	@Override
	public List<ConfigItem> initConfig() {
		List<ConfigItem> configList = new ArrayList<ConfigItem>();
		// Values are strings: by default a code stays valid for 5 minutes and has 6 digits, and
		// readers parse these numbers.
		configList.add(new ConfigItem("验证码有效期（分钟）", "plugins_sms_captcha_PeriodOfValidity", "5"));
		configList.add(new ConfigItem("验证码位数", "plugins_sms_captcha_length", "6"));
		// Apart from the two captcha numbers and the interface address, every entry defaults to an
		// empty string, so signature, keys and template numbers must be set before sending works.
		configList.add(new ConfigItem("短信签名", "plugins_sms_signName", ""));
		configList.add(new ConfigItem("阿里云短信AccessKeyId", "plugins_sms_aliyunSms_appkeyid", ""));
		configList.add(new ConfigItem("阿里云短信AccessKeySecret", "plugins_sms_aliyunSms_appsecret", ""));
		configList.add(new ConfigItem("阿里云短信注册验证模板编号", "plugins_sms_aliyunSms_userverify_tempid", ""));
		configList.add(new ConfigItem("阿里云短信密码重置模板编号", "plugins_sms_aliyunSms_resetpwd_tempid", ""));
		configList.add(new ConfigItem("阿里大于短信接口地址", "plugins_sms_alibabaSms_url", "http://gw.api.taobao.com/router/rest"));
		configList.add(new ConfigItem("阿里大于短信AppKey", "plugins_sms_alibabaSms_appkey", ""));
		configList.add(new ConfigItem("阿里大于短信Secret", "plugins_sms_alibabaSms_secret", ""));
		return configList;
	}
}
