package org.solvera.components.gtattachment.config;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.springframework.stereotype.Component;

/**
 * bucket存储配置项
 */
@Component(value = "org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig")
public class AttachmentBucketStorageConfig implements Configurable{

    //默认的bucket
    private static final String DEFAULT_BUCKET = "local";

    //bucket物理路径
    public static final String LOCAL_PATH = "path";

    //oss和cos的bucket名
    public static final String BUCKETNAME = "bucketName";

    //服务地址
    public static final String SERVER = "server";
    // 端口
    public static final String PORT = "port";
    // 腾讯云APPID
    public static final String APPID = "appId";
    //ACCESSKEY_SECRET
    public static final String ACCESSKEY_SECRET = "accessKeySecret";
    //ACCESSKEY_ID
    public static final String ACCESSKEY_ID = "accessKeyId";
    //OSS的endpoint
    public static final String OSS_ENDPOINT = "endpoint";

    //用户名
    public static final String USERNAME = "userName";

    //密码
    public static final String PASSWORD = "password";

    //是否启用被动模式
    public static final String PASSIVE_MODE = "enablePassiveMode";

    //是否解压
    public static final String IS_UNZIP = "isUnzip";

    //解压文件路径
    public static final String ZIP_FILENAME = "zip";

    //是否私密存储
    public static final String IS_STORE_SECRET = "isStoreSecret";


    /**
     * 获取默认的bucket
     * @return
     */
    public static String getDefaultBucket(){
        // The value is read from the "org.solvera.components.gtattachment.config" group. A missing
        // entry gives null, and then "local" is used. Any value that is set, even an empty string,
        // is returned as is.
        String default_store_bucket = ConfigHolder.getConfigValue("org.solvera.components.gtattachment.config","default_storage_bucket");
        if(default_store_bucket==null){
            return DEFAULT_BUCKET;
        }else{
            return default_store_bucket;
        }
    }

    /**
     * 初始化配置项：默认存储bucket名称
     * @return
     */
    @Override
    public List<ConfigItem> initConfig() {
        List<ConfigItem> list = new ArrayList<ConfigItem>();
        // This registers the key that getDefaultBucket reads, with "local" as the initial value. A
        // fresh install and a missing entry therefore both resolve to the same bucket.
        list.add(new ConfigItem("默认存储bucket","default_storage_bucket",DEFAULT_BUCKET));
        return list;
    }

}
