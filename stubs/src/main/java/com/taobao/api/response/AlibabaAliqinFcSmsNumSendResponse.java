/*
 * STAND-IN for com.taobao.api.response.AlibabaAliqinFcSmsNumSendResponse of the Taobao open-platform
 * Java SDK (taobao-sdk-java), which no registry serves. Member its callers use (AlibabaSmsSendManager):
 * getResult().getSuccess().
 */
package com.taobao.api.response;

public class AlibabaAliqinFcSmsNumSendResponse {

	private BizResult result;

	public BizResult getResult() {
		return result;
	}

	public static class BizResult {

		private Boolean success;

		public Boolean getSuccess() {
			return success;
		}
	}
}
