/*
 * Delegates to commons-lang3 capitalize, which returns null or empty input unchanged and alters
 * only the first character.
 */
package org.solvera.components.utils.string;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 首字母大写: "name" gives "Name".
     */
    public static String firstLetterToUpperCase(String s) {
        return org.apache.commons.lang3.StringUtils.capitalize(s);
    }
}
