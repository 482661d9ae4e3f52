package org.solvera.components.utils.verify;

/**
 * 校验工具类
 */
public class VerifyUtils {

    /**
     * 是否全为字母(A-Z, a-z). An empty string is not an answer, so it gives false.
     */
    public static boolean verifyIsLetter(String s) {
        return s.matches("[A-Za-z]+");
    }
}
