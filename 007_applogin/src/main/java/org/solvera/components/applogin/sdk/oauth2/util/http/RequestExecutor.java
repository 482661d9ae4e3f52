/*
 * Declares one HTTP call contract: send a request to a URI through a given client and optional
 * proxy, returning a typed result.
 */
package org.solvera.components.applogin.sdk.oauth2.util.http;

import org.apache.http.HttpHost;
import org.apache.http.impl.client.CloseableHttpClient;

/**
 * 统一的请求执行接口，用来处理各个平台的oauth2登录方式。
 *
 */
public interface RequestExecutor<T, E> {
    T execute(CloseableHttpClient httpclient, HttpHost httpProxy, String uri, E entity) throws Exception;
}
