/*
 * STAND-IN for com.taobao.api.DefaultTaobaoClient of the Taobao open-platform Java SDK (taobao-sdk-java),
 * which no registry serves. It does the local part of a call (the request's parameters: API method,
 * app key, timestamp, format, version, sign method, MD5 signature with the secret, the caller's values)
 * and then reports the send as the real client reports a refused connection: ApiException caused by
 * java.net.ConnectException. Nothing is sent.
 */
package com.taobao.api;

import java.net.ConnectException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import com.taobao.api.request.AlibabaAliqinFcSmsNumSendRequest;
import com.taobao.api.response.AlibabaAliqinFcSmsNumSendResponse;

public class DefaultTaobaoClient implements TaobaoClient {

	private final String serverUrl;
	private final String appKey;
	private final String appSecret;

	public DefaultTaobaoClient(String serverUrl, String appKey, String appSecret) {
		this.serverUrl = serverUrl;
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	@Override
	public AlibabaAliqinFcSmsNumSendResponse execute(AlibabaAliqinFcSmsNumSendRequest request) throws ApiException {
		Map<String, String> params = new TreeMap<String, String>(request.getTextParams());
		params.put("method", request.getApiMethodName());
		params.put("app_key", appKey);
		params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		params.put("format", "json");
		params.put("v", "2.0");
		params.put("sign_method", "md5");
		params.put("sign", sign(params));
		throw new ApiException(new ConnectException("Connection refused: " + serverUrl));
	}

	// TOP 签名：secret + 按键排序的 key+value + secret，MD5 大写十六进制
	private String sign(Map<String, String> params) throws ApiException {
		StringBuilder text = new StringBuilder(String.valueOf(appSecret));
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (e.getValue() != null) {
				text.append(e.getKey()).append(e.getValue());
			}
		}
		text.append(appSecret);
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new ApiException(e);
		}
	}
}
