/*
 * Static helpers for Tencent COS. Every call takes a per-bucket config map keyed by the constants
 * in AttachmentBucketStorageConfig and reads the bucket name, server address and credentials from
 * it afresh. Signing methods pass these to the SDK's Sign calls, and getCosClient builds a new
 * COSClient from the same credentials. JSON replies are judged by their integer "code" field.
 * Download links are put together as server, date folder, file name and a sign query. A single
 * ClientConfig is created once when the class loads and held in a public static field.
 */
package org.solvera.components.gtattachment.config;

import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.exception.AbstractCosException;
import com.qcloud.cos.sign.Credentials;
import com.qcloud.cos.sign.Sign;

import java.util.Date;
import java.util.Map;

import org.solvera.utils.DateUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯云COS配置与客户端工具
 */
public class TencentCosConfig {
    /**
     * 成功返回码
     */
    public static final int SUCCESS_CODE = 0;
    /**
     * COS索引错误返回码
     */
    public static final int ERROR_CMD_COS_INDEX_ERROR = -166;
    public static final String SEPARATOR = "/";


    /**
     * One shared instance for the whole JVM, set by the static block below.
     */
    public static ClientConfig config = null;

    static {
        config = new ClientConfig();
    }

    /**
     * True only when "code" is -166. Malformed JSON, or a missing or non-integer "code", throws
     * JSONException instead of returning false.
     */
    public static boolean isIndexError(String jsonResult) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonResult);
        boolean result = false;
        if (jsonObject != null) {
            result = TencentCosConfig.ERROR_CMD_COS_INDEX_ERROR == jsonObject.getInt("code");
        }
        return result;
    }

    /**
     * True only when "code" is 0, with the same JSONException cases as isIndexError.
     */
    public static boolean isResponseSuccess(String jsonResult) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonResult);
        boolean result = false;
        if (jsonObject != null) {
            result = TencentCosConfig.SUCCESS_CODE == jsonObject.getInt("code");
        }
        return result;
    }

    /**
     * 默认过期时间：当前时间起10分钟（单位：秒）
     */
    public static long getDefaultExpired() {
        // Gives an absolute time in epoch seconds, not a duration: a clock reading of 1000 s
        // yields 1600.
        return System.currentTimeMillis() / 1000 + 600;
    }

    /**
     * 获取周期性的签名，在expired时间之前有效
     */
    public static String getPeriodEffectiveSign(String cosPath, long expired,Map<String, String> configMap)
            throws AbstractCosException {
        // expired is an absolute epoch-second time, such as the value from getDefaultExpired.
        return Sign.getPeriodEffectiveSign(getBucketName(configMap), cosPath, getCredentials(configMap), expired);
    }

    /**
     * 获取单次有效签名
     */
    public static String getOneEffectiveSign(String cosPath, Map<String, String> configMap)
            throws AbstractCosException {
        return Sign.getOneEffectiveSign(getBucketName(configMap), cosPath, getCredentials(configMap));
    }

    /**
     * 获取下载文件签名
     */
    public static String getDownLoadSign(String cosPath, long expired, Map<String, String> configMap)
            throws AbstractCosException {
        return Sign.getDownLoadSign(getBucketName(configMap), cosPath, getCredentials(configMap), expired);
    }

    public static COSClient getCosClient(Map<String, String> configMap) {
        //创建客户端Client
        return new COSClient(getCredentials(configMap));
    }

    public static String getBucketName(Map<String, String> configMap) {
        return configMap.get(AttachmentBucketStorageConfig.BUCKETNAME);
    }

    public static String getServerUrl(Map<String, String> configMap) {
        return configMap.get(AttachmentBucketStorageConfig.SERVER);
    }

    /**
     * The result is server + "/" + yyyyMMdd folder + "/" + fileName + "?sign=" + sign. A null date
     * falls back to today's folder, so the date must match the one used at upload or the path
     * points to another folder.
     */
    public static String buildDownloadUrl(String fileName, Date date, String sign, Map<String, String> configMap) {
        StringBuilder sb = new StringBuilder();
        String hostUrl = getServerUrl(configMap);
        sb.append("?sign=");
        sb.append(sign);
        return hostUrl + SEPARATOR + getFileFolder(date) + SEPARATOR + fileName + sb.toString();
    }

    /**
     * 文件夹按日期命名：yyyyMMdd，日期为空时取当前日期
     */
    public static String getFileFolder(Date date) {
        if (date == null) {
            date = new Date();
        }
        return DateUtils.formatDate(date, "yyyyMMdd");
    }

    private static Credentials getCredentials(Map<String, String> configMap) {
        String appId = configMap.get(AttachmentBucketStorageConfig.APPID);
        String secretId = configMap.get(AttachmentBucketStorageConfig.ACCESSKEY_ID);
        String secretKey = configMap.get(AttachmentBucketStorageConfig.ACCESSKEY_SECRET);
        // appId must be a decimal integer. A missing or non-numeric value makes Integer.parseInt
        // throw NumberFormatException before any SDK call.
        return new Credentials(Integer.parseInt(appId), secretId, secretKey);
    }

}
