package org.solvera.components.utils;

import java.text.SimpleDateFormat;
import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * JSON与对象互转(Jackson)
 */
public class JSONUtils {

    /**
     * Unknown properties are ignored, so client JSON may carry extra keys. Dates are written and
     * read as "yyyy-MM-dd HH:mm:ss"; numbers are still read as timestamps.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

    /**
     * JSON对象字符串转为对象
     */
    public static <T> T jsonToObj(String json, Class<T> type) throws Exception {
        return MAPPER.readValue(json, type);
    }

    /**
     * JSON数组字符串转为对象列表
     */
    public static <T> List<T> strToObjList(String json, Class<T> type) throws Exception {
        return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, type));
    }

    /**
     * 对象转为JSON字符串
     */
    public static String objToJson(Object o) throws Exception {
        return MAPPER.writeValueAsString(o);
    }
}
