package org.solvera.components.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * 按属性映射转换对象
 */
public class BeanTransforUtil {

    /**
     * Copies only the mapped properties: mapping key = target property, value = source property
     * (e.g. id <- classifyId, nodes <- children). With recursive, a mapped List value (the
     * children of a tree) is converted element by element into targetClass with the same mapping.
     */
    public static void transforObject(Object source, Object target, Map<String, String> mapping, boolean recursive,
            Class<?> targetClass) throws Exception {
        BeanWrapper src = PropertyAccessorFactory.forBeanPropertyAccess(source);
        BeanWrapper dest = PropertyAccessorFactory.forBeanPropertyAccess(target);
        for (Map.Entry<String, String> entry : mapping.entrySet()) {
            Object value = src.getPropertyValue(entry.getValue());
            if (recursive && value instanceof List) {
                value = transforList((List<?>) value, targetClass, mapping, true);
            }
            dest.setPropertyValue(entry.getKey(), value);
        }
    }

    /**
     * One new targetClass bean per source element, filled by transforObject; a null list gives null.
     */
    public static <T> List<T> transforList(List<?> source, Class<T> targetClass, Map<String, String> mapping,
            boolean recursive) throws Exception {
        if (source == null) {
            return null;
        }
        List<T> result = new ArrayList<T>();
        for (Object o : source) {
            T target = targetClass.newInstance();
            transforObject(o, target, mapping, recursive, targetClass);
            result.add(target);
        }
        return result;
    }
}
