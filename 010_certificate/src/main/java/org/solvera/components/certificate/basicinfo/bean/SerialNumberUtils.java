/*
 * Left-pads an integer with zeros to a fixed width using a DecimalFormat pattern of that many
 * zeros; main only prints one sample.
 */
package org.solvera.components.certificate.basicinfo.bean;

import java.text.DecimalFormat;

/**
 * 生成一定位数的序列号
 * 例如 064,可以作为学分证书编号的后三位
 */
public class SerialNumberUtils {

    /**
     * 将数字向前补零转换成指定位数的字符串
     *
     * @param currentNumber 需要被转换的数字
     * @param totalLength   编号的总长度
     * @return 补零后的字符串
     */
    public static String addZeroToNumber(int currentNumber, int totalLength) {
        StringBuffer formatSb = new StringBuffer();
        //拼接指定格式字符串，例如，指定数字为6位，那么格式字符串即为6个0，拼接为字符串“000000”
        for (int i = 0; i < totalLength; i++) {
            formatSb.append("0");
        }
        //对当前数字应用指定格式，即向前补零，例如6格式，则补5个零在前面，若为666，则补3个零在前面
        DecimalFormat df = new DecimalFormat(formatSb.toString());
        // addZeroToNumber(2, 5) builds pattern 00000 and returns 00002. 123456 with length 3
        // returns 123456, because the zeros only set a minimum digit count.
        return df.format(currentNumber);
    }

    public static void main(String[] args) {
        System.out.println(addZeroToNumber(2, 5));
    }

}
