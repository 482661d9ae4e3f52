/*
 * Sorts a string's characters by UTF-16 code value, so "bA" becomes "Ab": uppercase letters
 * precede lowercase.
 */
package org.solvera.components.utils.sort;

import java.util.Arrays;

/**
 * 排序工具类
 */
public class SortUtils {

    /**
     * 字符按升序排列: "CA" gives "AC".
     */
    public static String sortLetter(String s) {
        char[] chars = s.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }
}
