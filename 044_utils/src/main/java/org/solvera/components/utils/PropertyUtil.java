package org.solvera.components.utils;

import org.springframework.util.ObjectUtils;

/**
 * 对象非空判断
 */
public class PropertyUtil {

    /**
     * false for null, "" (not trimmed), an empty Collection or Map and a zero-length array; true for
     * any other object, 0 included.
     */
    public static boolean objectNotEmpty(Object o) {
        return !ObjectUtils.isEmpty(o);
    }
}
