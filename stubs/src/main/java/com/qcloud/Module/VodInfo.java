/*
 * Stand-in for com.qcloud.Module.VodInfo, the Tencent Cloud VOD "info" API module (actions DescribeVodPlayUrls,
 * DeleteVodFile) of a qcloud-java-sdk release that had it; qcloud-java-sdk 2.0.7 on Maven Central has only Vod.
 * Like the SDK's Vod module it only names the VOD API host; Base does the signing and the calls.
 */
package com.qcloud.Module;

public class VodInfo extends Base {

	public VodInfo() {
		this.serverHost = "vod.api.qcloud.com";
	}
}
