/*
 * Groups a secret ID and key, a request method and a default region as values set in the
 * constructor. There are no setters, so changing any of them needs a new instance.
 */
package org.solvera.components.gtresource.utils.qcloud;

/**
 * 腾讯云点播（VOD）接口的调用参数
 */
public class QCloudBean {
	private String secretId;
	private String secretKey;
	private String requestMethod;
	private String defaultRegion;

	public QCloudBean(String secretId, String secretKey, String requestMethod, String defaultRegion) {
		this.secretId = secretId;
		this.secretKey = secretKey;
		this.requestMethod = requestMethod;
		this.defaultRegion = defaultRegion;
	}

	public String getSecretId() {
		return secretId;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public String getRequestMethod() {
		return requestMethod;
	}

	public String getDefaultRegion() {
		return defaultRegion;
	}
}
