/*
 * Posts a string body to a URI and returns the response body read as UTF-8 text. The proxy and the
 * body are each optional. An empty response raises a RuntimeException, and the request's
 * connection is released on every exit path.
 */
package org.solvera.components.applogin.sdk.oauth2.util.http;

import org.apache.http.Consts;
import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;

import me.chanjar.weixin.common.util.http.Utf8ResponseHandler;

/**
 * 以POST方式发送字符串内容，并以UTF-8读取响应
 */
public class SimplePostRequestExecutor implements RequestExecutor<String, String>
{
    @Override
    public String execute(CloseableHttpClient httpclient, HttpHost httpProxy, String uri, String postEntity) throws Exception {
        HttpPost httpPost = new HttpPost(uri);

        // Without a proxy, the request keeps the client's default configuration.
        if (httpProxy != null) {
            RequestConfig config = RequestConfig.custom().setProxy(httpProxy).build();
            httpPost.setConfig(config);
        }

        // A null body sends a POST with no entity.
        if (postEntity != null) {
            StringEntity entity = new StringEntity(postEntity, Consts.UTF_8);
            httpPost.setEntity(entity);
        }

        String responseStr;
        try (CloseableHttpResponse response = httpclient.execute(httpPost)) {
            responseStr = Utf8ResponseHandler.INSTANCE.handleResponse(response);
            if (responseStr.isEmpty()) {
                throw new RuntimeException("无响应内容");
            } else if (responseStr.startsWith("<xml>")) {
                return responseStr;
            }
        } finally {
            // Runs after the response is closed, whether reading succeeded or threw.
            httpPost.releaseConnection();
        }

        return responseStr;
    }
}
