/*
 * Sends captcha SMS through the Taobao Aliqin API, using a URL, app key, secret and sign name from
 * the shared SMS configuration. sendMsm maps the business type to a fixed template code and builds
 * the parameter JSON the same way as the Dysmsapi gateway. It returns the success flag of the
 * response, while sendMsmNotify returns null without sending anything.
 */
package org.solvera.components.sms.gateway.service.impl;

import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.request.AlibabaAliqinFcSmsNumSendRequest;
import com.taobao.api.response.AlibabaAliqinFcSmsNumSendResponse;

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

@Service("org.solvera.components.sms.gateway.service.impl.AlibabaSmsSendManager")
public class AlibabaSmsSendManager implements ISmsGateway {
    protected final Logger logger = Logger.getLogger(this.getClass());

    @Autowired
    @Qualifier("org.solvera.components.sms.log.service.impl.MessageSendlogsServiceImpl")
    private IMessageSendlogsService messageSendlogsService;

    @Override
    public boolean sendMsm(String phonenumber, String businessType, Map<String,Object> paraMap) throws Exception {
        // Unlike the Dysmsapi gateway, this sets no timeouts and catches nothing, so any exception
        // thrown by execute reaches the caller.
        String url = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_alibabaSms_url");
        String appkey = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_alibabaSms_appkey");
        String secret = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_alibabaSms_secret");
        String SignName = ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_signName");
        TaobaoClient client = new DefaultTaobaoClient(url, appkey, secret);
        AlibabaAliqinFcSmsNumSendRequest req = new AlibabaAliqinFcSmsNumSendRequest();
        // The normal SMS type is used, and the template code is null for any business type other
        // than 1 and 5.
        req.setSmsType("normal");
        req.setSmsFreeSignName(SignName);
        req.setSmsParam(getParam(paraMap));
        req.setRecNum(phonenumber);
        req.setSmsTemplateCode(getAlibabaSmsTemplate(businessType));
        AlibabaAliqinFcSmsNumSendResponse response = client.execute(req);
        // The boolean comes straight from the result object of the response.
        return response.getResult().getSuccess();
    }

    /**
     * Same hand-built JSON as the Dysmsapi gateway: an empty map gives {}, and a null value becomes
     * the text null.
     */
    private String getParam(Map<String,Object> paraMap) {
        String retval = "";
        Iterator<String> it = paraMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            String value = escapeJson((String)paraMap.get(key));
            retval += "\"" + key + "\":\"" + value + "\",";
        }
        // Same trailing-comma removal as in the other gateway; isEmpty here matches its length
        // check.
        if (!retval.isEmpty()) {
            retval = retval.substring(0,retval.length() -1);
        }
        return "{" + retval + "}";
    }

    // 转义JSON字符串中的反斜杠和双引号
    private String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first and quotes second, so the inserted escapes are not
        // doubled.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private String getAlibabaSmsTemplate(String businessType){
        // Template codes are fixed here rather than read from configuration: 1 is registration and
        // 5 is password reset, as the comments say, and any other type returns null.
        Map<String,String> alibabaSmsTemplate = new HashMap<String,String>();
        //请替换成你自己的短信模板id
        //注册发送短信
        alibabaSmsTemplate.put("1","SMS_21175189");
        //密码重置短信发送
        alibabaSmsTemplate.put("5","SMS_22040066");
        return alibabaSmsTemplate.get(businessType);
    }

    @Override
    public String sendMsmNotify(String phonenumber, String smsCode, Map<String, Object> paraMap) throws Exception {
        return null;
    }
}
