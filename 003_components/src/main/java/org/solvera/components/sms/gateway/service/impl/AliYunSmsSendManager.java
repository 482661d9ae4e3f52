/*
 * Sends SMS through the Aliyun Dysmsapi service, either as captchas whose template is chosen by
 * business type or as notices given a template code directly. Each call reads credentials, sign
 * name and timeout from module configuration and sets JVM-wide network timeout properties. It then
 * builds a fresh client for the cn-hangzhou endpoint and posts one request whose template
 * parameters are hand-built JSON. Only a response code of OK counts as success; sendMsm reports
 * failure as false and sendMsmNotify as an Error: string, both after logging, while exceptions
 * other than ClientException propagate.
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
public class AliYunSmsSendManager implements ISmsGateway{
    protected final Logger logger = Logger.getLogger(this.getClass());

    @Autowired
    @Qualifier("org.solvera.components.sms.log.service.impl.MessageSendlogsServiceImpl")
    private IMessageSendlogsService messageSendlogsService;

    @Override
    public boolean sendMsm(String phonenumber, String businessType, Map<String,Object> paraMap) throws Exception {
        //阿里云短信
        String appkey = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_aliyunSms_appkeyid");
        String secret = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_aliyunSms_appsecret");
        String SignName = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_signName");
        //设置超时时间-可自行调整
        String timeOut = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_captcha_PeriodOfValidity");
        // The captcha validity in minutes doubles as the HTTP timeout: 5 becomes 5*60*1000 =
        // 300000 ms. A missing or non-numeric value falls back to 10000 ms.
        Integer timeOutInt = parseTimeOut(timeOut);
        // These are JVM-wide system properties read by the JDK's URL connections, so each send
        // resets the timeouts for every such connection in the process, not only this one.
        System.setProperty("sun.net.client.defaultConnectTimeout", null==timeOutInt ? "10000": timeOutInt*60*1000+"");
        System.setProperty("sun.net.client.defaultReadTimeout", null==timeOutInt ? "10000": timeOutInt*60*1000+"");

        final String product = "Dysmsapi";
        final String domain = "dysmsapi.aliyuncs.com";
        // Profile, endpoint registration and client are rebuilt on every call; addEndpoint maps
        // the cn-hangzhou region to the Dysmsapi domain before the client is created.
        IClientProfile profile = DefaultProfile.getProfile("cn-hangzhou", appkey, secret);
        DefaultProfile.addEndpoint("cn-hangzhou", "cn-hangzhou", product, domain);
        IAcsClient acsClient = new DefaultAcsClient(profile);
        SendSmsRequest request = new SendSmsRequest();
        // The request carries the phone, the sign name, the template code from
        // getAlibabaSmsTemplate, which is null for an unknown business type, and the JSON built by
        // getParam.
        request.setMethod(MethodType.POST);

        //必填:待发送手机号
        request.setPhoneNumbers(phonenumber);
        //必填:短信签名-可在短信控制台中找到
        request.setSignName(SignName);
        //必填:短信模板-可在短信控制台中找到
        request.setTemplateCode(getAlibabaSmsTemplate(businessType));
        //组装短信动态参数
        request.setTemplateParam(getParam(paraMap));
        //hint 此处可能会抛出异常，注意catch
        try {
            //发送短信
            SendSmsResponse sendSmsResponse = acsClient.getAcsResponse(request);

            // Only a non-null code equal to OK counts as sent; any other code, including null, is
            // logged with the service message and falls through to false.
            if(sendSmsResponse.getCode() != null && sendSmsResponse.getCode().equals("OK")) {
                //请求成功
                return true;
            }else{
                logger.error("Send SMS Error Code:"+sendSmsResponse.getCode()+",Error Message:"+sendSmsResponse.getMessage());
            }

        } catch (ClientException e) {
            // A ClientException is logged and also ends in false; other exceptions leave the
            // method.
            logger.error("Send SMS Error Code:"+e.getErrCode()+",Error Message:"+e.getErrMsg());
        }
        return false;
    }

    /**
     * Builds the template JSON by hand: {name=Tom} gives {"name":"Tom"}. Values must be Strings.
     * An empty map gives {}, and a null value is
     * written as the text null inside quotes.
     */
    private String getParam(Map<String,Object> paraMap) {
        String retval = "";
        // Keys are inserted as they are, and only the values go through escapeJson.
        Iterator<String> it = paraMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            String value = escapeJson((String)paraMap.get(key));
            retval += "\"" + key + "\":\"" + value + "\",";
        }
        // Removes the comma left by the last pair, so "a":"1", becomes "a":"1"; with no pairs
        // nothing is removed.
        if (retval.length() > 0) {
            retval = retval.substring(0,retval.length() -1);
        }
        return "{" + retval + "}";
    }

    // 转义JSON字符串中的反斜杠和双引号
    private String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslash added before each
        // quote is not doubled again: a"b\ becomes a\"b\\.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private Integer parseTimeOut(String timeOut) {
        try {
            // Integer.valueOf throws NumberFormatException for null as well as for non-numeric
            // text, so a missing setting also yields null and the 10000 ms fallback.
            return Integer.valueOf(timeOut);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String getAlibabaSmsTemplate(String businessType){
        // A type that already contains SMS is taken as a template code and used unchanged;
        // otherwise only 1 and 5 map to configured template ids, and any other type yields null.
        if (businessType.indexOf("SMS") >= 0){
            return businessType;
        }
        Map<String,String> alibabaSmsTemplate = new HashMap<String,String>();
        //注册发送短信
        String userVerifyTempId = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl","plugins_sms_aliyunSms_userverify_tempid");
        //密码重置短信发送
        String resetPwdTempId = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl","plugins_sms_aliyunSms_resetpwd_tempid");
        alibabaSmsTemplate.put("1",userVerifyTempId);
        alibabaSmsTemplate.put("5",resetPwdTempId);
        return alibabaSmsTemplate.get(businessType);
    }

    @Override
    public String sendMsmNotify(String phonenumber, String smsCode, Map<String, Object> paraMap) throws Exception {
        // The prefix stays on every failure, so callers tell success by the empty string: a
        // rejected send returns Error: followed by the logged code and message.
        String result = "Error:";
        //阿里云短信
        String appkey = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_aliyunSms_appkeyid");
        String secret = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_aliyunSms_appsecret");
        String SignName = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_signName");
        //设置超时时间-可自行调整
        String timeOut = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_captcha_PeriodOfValidity");
        // Same timeout handling as sendMsm, with the same process-wide effect.
        Integer timeOutInt = parseTimeOut(timeOut);
        System.setProperty("sun.net.client.defaultConnectTimeout", null==timeOutInt ? "10000": timeOutInt*60*1000+"");
        System.setProperty("sun.net.client.defaultReadTimeout", null==timeOutInt ? "10000": timeOutInt*60*1000+"");

        final String product = "Dysmsapi";

        final String domain = "dysmsapi.aliyuncs.com";
        IClientProfile profile = DefaultProfile.getProfile("cn-hangzhou", appkey, secret);
        DefaultProfile.addEndpoint("cn-hangzhou", "cn-hangzhou", product, domain);
        IAcsClient acsClient = new DefaultAcsClient(profile);
        SendSmsRequest request = new SendSmsRequest();
        // Unlike sendMsm, this method uses smsCode as the template code as given, with no mapping
        // from business types.
        request.setMethod(MethodType.POST);

        //必填:待发送手机号
        request.setPhoneNumbers(phonenumber);
        //必填:短信签名-可在短信控制台中找到
        request.setSignName(SignName);
        //必填:短信模板-可在短信控制台中找到
        request.setTemplateCode(smsCode);
        //组装短信动态参数
        request.setTemplateParam(getParam(paraMap));

        //hint 此处可能会抛出异常，注意catch
        try {
            //发送短信
            SendSmsResponse sendSmsResponse = acsClient.getAcsResponse(request);

            if(sendSmsResponse.getCode() != null && sendSmsResponse.getCode().equals("OK")) {
                //请求成功
                return "";
            }else{
                logger.error("Send SMS Error Code:"+sendSmsResponse.getCode()+",Error Message:"+sendSmsResponse.getMessage());
                result += "Send SMS Error Code:"+sendSmsResponse.getCode()+",Error Message:"+sendSmsResponse.getMessage();

            }

        } catch (ClientException e) {
            logger.error("Send SMS Error Code:"+e.getErrCode()+",Error Message:"+e.getErrMsg());
            result += "Send SMS Error Code:"+e.getErrCode()+",Error Message:"+e.getErrMsg();
        }
        return result;
    }
}
