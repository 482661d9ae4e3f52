/*
 * STAND-IN for com.taobao.api.TaobaoClient of the Taobao open-platform Java SDK (taobao-sdk-java),
 * which no registry serves. Only the member its callers use (AlibabaSmsSendManager): execute(request).
 */
package com.taobao.api;

import com.taobao.api.request.AlibabaAliqinFcSmsNumSendRequest;
import com.taobao.api.response.AlibabaAliqinFcSmsNumSendResponse;

public interface TaobaoClient {

	AlibabaAliqinFcSmsNumSendResponse execute(AlibabaAliqinFcSmsNumSendRequest request) throws ApiException;
}
