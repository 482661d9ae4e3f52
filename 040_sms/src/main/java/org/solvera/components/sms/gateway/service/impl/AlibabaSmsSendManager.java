/*
 * Sends one SMS through the Taobao SDK's AlibabaAliqinFcSmsNumSendRequest as an ISmsGateway.
 * sendMsm reads the endpoint URL, app key, secret and sign name from config. It fills a "normal"
 * request with the JSON parameter string from getParam and a template code from
 * getAlibabaSmsTemplate. It returns the success flag from the response result. Exceptions from the
 * client are not caught here and reach the caller.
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
public class AlibabaSmsSendManager  implements ISmsGateway {
	protected final Logger logger = Logger.getLogger(getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.sms.log.service.impl.MessageSendlogsServiceImpl")
	private IMessageSendlogsService messageSendlogsService;

	@Override
	public boolean sendMsm(String phonenumber, String business_type,
			Map<String, Object> paraMap) throws Exception 
	{
		String url =(String)ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_alibabaSms_url");
		String appkey=(String)ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_alibabaSms_appkey");
		String secret=(String)ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_alibabaSms_secret");
		String SignName=(String)ConfigHolder.getConfigValue("org.solvera.components.sms.send.service.impl", "plugins_sms_signName");
		TaobaoClient client = new DefaultTaobaoClient(url, appkey,	secret);
		AlibabaAliqinFcSmsNumSendRequest req = new AlibabaAliqinFcSmsNumSendRequest();
		req.setSmsType("normal");
		req.setSmsFreeSignName(SignName);
		req.setSmsParam(this.getParam(paraMap));
		req.setRecNum(phonenumber);
		req.setSmsTemplateCode(this.getAlibabaSmsTemplate(business_type));
		AlibabaAliqinFcSmsNumSendResponse response = client.execute(req);
		// Returning this Boolean from a boolean method unboxes it, so a null success flag throws
		// NullPointerException.
		Boolean result=response.getResult().getSuccess();
		return result;
	}
	
	/**
	 * Same rendering as in AliYunSmsSendManager: one quoted key-value pair per entry, with the
	 * trailing comma trimmed. An empty map makes substring(0, -1) throw.
	 */
	private String getParam(Map<String, Object> paraMap){
		String retval="";
		Iterator<String> it = paraMap.keySet().iterator();
		while(it.hasNext()){
		    String key = it.next();
		    String value = (String) paraMap.get(key);
			retval=retval+"\""+key+"\":\""+escapeJson(value)+"\",";
		}
		retval=retval.substring(0, retval.length()-1);
		return "{"+retval+"}";
	}

	private String escapeJson(String s){
		if(s==null) return s;
		return s.replace("\\","\\\\").replace("\"","\\\"");
	}

	/**
	 * Only "1" and "5" map to fixed template codes; any other business_type gives null. The map is
	 * rebuilt on each call.
	 */
	private String getAlibabaSmsTemplate(String business_type){
		Map<String,String> alibabaSmsTemplate=new HashMap<String,String>();
		alibabaSmsTemplate.put("1","SMS_21175189");
		alibabaSmsTemplate.put("5","SMS_22040066");
		return alibabaSmsTemplate.get(business_type);
	}
	
}
