/*
 * Turns a configuration string of key|value entries separated by "[split]" into a map of
 * parameters.
 */
package org.solvera.components.gtresource.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据配置，分析出各参数的值
 *
 */
public class MediaServiceUtils {

    /**
     * 填充Map
     * 例如：      username|demo[split]password|<PASSWORD>[split]maxSize|3145728[split]fileType|pdf,jpg,png[split]
     *           uploadAddress|203.0.113.10
     * @param mediaParaStr
     * @return
     */
    public static Map<String, String> fillParaMap(String mediaParaStr) {
        Map<String, String> paraMap = new HashMap<>();
        String[]  paraEntries = mediaParaStr.split("\\[split]");
        for (String paraEntry : paraEntries) {
            // An entry without a value, such as "fileType|", splits to one element and is skipped,
            // and in "a|b|c" only "b" is kept. A later duplicate key overwrites the earlier one.
            String[] para = paraEntry.split("\\|");
            if (para.length > 1) {
                paraMap.put(para[0], para[1]);
            }
        }

        return paraMap;
    }

    /**
     * Parses a sample configuration and discards the result.
     */
    public static void main(String[] args) {
        String str = "username|demo[split]password|<PASSWORD>[split]uploadAddress|192.168.10.133[split]playAddress|rtmp://192.168.10.133:1935[split]maxSize|3000000[split]fileType|[split]uploadRootPath|upload[split]playRootPath|vod/_definst_[split]mediaCode|sjjz";
        fillParaMap(str);
    }
}
