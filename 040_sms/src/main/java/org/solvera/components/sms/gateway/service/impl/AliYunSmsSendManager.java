/*
 * Sends one SMS through the Aliyun Dysmsapi SDK as an ISmsGateway. sendMsm reads credentials and
 * the sign name from config and sets JVM network timeouts from the captcha validity period. It
 * then builds a POST SendSmsRequest, taking the template code from getAlibabaSmsTemplate and
 * rendering the parameters as a JSON object with getParam. It returns true only when the response
 * code is "OK". Gateway errors are logged and reported as false; other exceptions propagate to the
 * caller.
 */
package org.solvera.components.sms.gateway.service.impl;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsRequest;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsResponse;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.solvera.components.sms.gateway.service.ISmsGateway;
import org.solvera.components.sms.log.service.IMessageSendlogsService;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.sms.gateway.service.impl.AliYunSmsSendManager")
public class AliYunSmsSendManager  implements ISmsGateway {
	protected final Logger logger = Logger.getLogger(getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.sms.log.service.impl.MessageSendlogsServiceImpl")
	private IMessageSendlogsService messageSendlogsService;
	

	/**
	 * 短信发送接口
	 * @param phonenumber
	 * @param business_type
	 * @param paraMap
	 * @return
	 */
	@Override
	public boolean sendMsm(String phonenumber, String business_type,
			Map<String, Object> paraMap) throws Exception{
		String appkey = (String) ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_aliyunSms_appkeyid");
		String secret = (String) ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_aliyunSms_appsecret");
		String SignName = (String) ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_signName");
		Integer timeOutInt = null; // 验证码有效截止时间，单位:分钟
		try {
			// A missing or non-numeric value makes Integer.valueOf throw NumberFormatException,
			// which leaves timeOutInt null.
			timeOutInt = Integer.valueOf((String) ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_captcha_PeriodOfValidity"));
		} catch (NumberFormatException e) {
			timeOutInt = null;
		}
		// These are JVM-wide system properties, set again on every send. With no parsed value both
		// get 10000 ms; a validity of 5 minutes gives 5 * 60000 = "300000".
		System.setProperty("sun.net.client.defaultConnectTimeout", null==timeOutInt?"10000":timeOutInt*60000+"");
		System.setProperty("sun.net.client.defaultReadTimeout", null==timeOutInt?"10000":timeOutInt*60000+"");
		//产品名称:云通信短信API产品
        final String product = "Dysmsapi";
        //产品域名
        final String domain = "dysmsapi.aliyuncs.com";
        //初始化ascClient需要的几个参数
        final String accessKeyId = appkey;
        final String accessKeySecret = secret;
        //初始化ascClient
        IClientProfile profile = DefaultProfile.getProfile("cn-hangzhou", accessKeyId,
        accessKeySecret);
        // Registers the Dysmsapi endpoint for the cn-hangzhou region before the client is built
        // from the profile.
        DefaultProfile.addEndpoint("cn-hangzhou", "cn-hangzhou", product, domain);
        IAcsClient acsClient = new DefaultAcsClient(profile);
 
        //组装请求对象
        SendSmsRequest request = new SendSmsRequest();
        //使用post提交
        request.setMethod(MethodType.POST);
        //必填:待发送手机号
        request.setPhoneNumbers(phonenumber);
        //必填:短信签名
        request.setSignName(SignName);
        //必填:短信模板
        request.setTemplateCode(this.getAlibabaSmsTemplate(business_type));
        //模板中的变量替换JSON串
        request.setTemplateParam(this.getParam(paraMap));
        try {
        	SendSmsResponse sendSmsResponse = acsClient.getAcsResponse(request);
            // A null code counts as failure. Any code other than "OK" is logged with its message
            // and falls through to return false.
            if(sendSmsResponse.getCode() != null && sendSmsResponse.getCode().equals("OK")) {
               //请求成功
            	return true;
            }else{
            	logger.error("Send SMS Error Code:"+sendSmsResponse.getCode()+",Error Message:"+sendSmsResponse.getMessage());
            }
		} catch (ClientException e) {
			// Only ClientException is caught and logged here; other exceptions from the SDK leave
			// through the method's throws clause.
			logger.error("Send SMS Error Code:"+e.getErrCode()+",Error Message:"+e.getErrMsg());
		}
        return false;
	}

	/**
	 * Builds a flat JSON object string; for {code=123456} the result is {"code":"123456"}. Each
	 * value is cast to String, so a non-String value throws ClassCastException, and a null value
	 * becomes the text null inside quotes. An empty map makes substring(0, -1) throw, so callers
	 * must pass at least one entry.
	 */
	private String getParam(Map<String, Object> paraMap) {
		String retval = "";
		Iterator<String> it = paraMap.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			String value = (String) paraMap.get(key);
			retval = retval + "\"" + key + "\":\"" + escapeJson(value) + "\",";
		}
		retval = retval.substring(0, retval.length() - 1);
		return "{" + retval + "}";
	}

	/**
	 * Backslashes are escaped before quotes so that the backslashes added for quotes are not
	 * doubled again. Other control characters pass through unchanged.
	 */
	private String escapeJson(String s) {
		if (s == null) return s;
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * A business_type containing "SMS" is used as the template code itself. Otherwise "1" maps to
	 * the configured user-verify template, "5" to the reset-password template, and any other value
	 * yields null. A null business_type throws NullPointerException at indexOf.
	 */
	private String getAlibabaSmsTemplate(String business_type) 
	{
		if (business_type.indexOf("SMS") >= 0) {
			return business_type;
		} else {
			Map<String, String> alibabaSmsTemplate = new HashMap<String, String>();
			String userVerifyTempId = (String) ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_aliyunSms_userverify_tempid");
			String resetPwdTempId = (String) ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_aliyunSms_resetpwd_tempid");
			alibabaSmsTemplate.put("1", userVerifyTempId);
			alibabaSmsTemplate.put("5", resetPwdTempId);
			return alibabaSmsTemplate.get(business_type);
		}
	}
	
}
