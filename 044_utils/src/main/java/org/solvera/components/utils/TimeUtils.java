package org.solvera.components.utils;

/**
 * 时长工具类(时:分:秒)
 */
public class TimeUtils {

    /**
     * "HH:mm:ss" to seconds. Hours may have more than two digits and seconds a fraction, as in
     * the AICC/SCORM time "0012:05:30.25" (the fraction is dropped).
     */
    public static Integer timeToSec(String hms) {
        double sec = 0;
        for (String part : hms.trim().split(":")) {
            sec = sec * 60 + Double.parseDouble(part);
        }
        return Integer.valueOf((int) sec);
    }

    /**
     * Seconds to "HH:mm:ss", e.g. 3725 gives "01:02:05"; read back by timeToSec.
     */
    public static String secToTime(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
