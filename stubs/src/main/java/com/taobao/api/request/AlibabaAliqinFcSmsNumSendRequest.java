/*
 * STAND-IN for com.taobao.api.request.AlibabaAliqinFcSmsNumSendRequest of the Taobao open-platform
 * Java SDK (taobao-sdk-java), which no registry serves: the alibaba.aliqin.fc.sms.num.send request.
 * Setters its callers use (AlibabaSmsSendManager) and the text parameters DefaultTaobaoClient sends.
 */
package com.taobao.api.request;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAliqinFcSmsNumSendRequest {

	private final Map<String, String> textParams = new HashMap<String, String>();

	public String getApiMethodName() {
		return "alibaba.aliqin.fc.sms.num.send";
	}

	public Map<String, String> getTextParams() {
		return textParams;
	}

	public void setSmsType(String smsType) {
		textParams.put("sms_type", smsType);
	}

	public void setSmsFreeSignName(String smsFreeSignName) {
		textParams.put("sms_free_sign_name", smsFreeSignName);
	}

	public void setSmsParam(String smsParam) {
		textParams.put("sms_param", smsParam);
	}

	public void setRecNum(String recNum) {
		textParams.put("rec_num", recNum);
	}

	public void setSmsTemplateCode(String smsTemplateCode) {
		textParams.put("sms_template_code", smsTemplateCode);
	}
}
