/*
 * Holds the shared keys and integer codes of the signature module: config item keys, result map
 * keys, the sign rule kinds, the sign-in phases, the sign results and each user's sign status.
 */
package org.solvera.components.signature.base;

public class SignConstant {

    public final static String SIGN_CONFIG_PACKAGE = "org.solvera.components.signature.base";
    public final static String SINGLE_SIGN_MAX_PIC_NUM = "single_sign_max_pic_num";
    public final static String SINGLE_PIC_MAX_SIZE= "single_pic_max_size";

    public final static String SIGN_FLAG = "flag";
    public final static String SIGN_MESSAGE = "message";

    public final static String SIGN_RULE_FLAG = "sign_rule_flag";//签到规则
    /**
     * Has the same value 1 as SIGN_RULE_INTERVAL, and SIGN_RULE_FLAG_TIME_RANGE equals
     * SIGN_RULE_RANGE, so either pair matches the stored rule flag.
     */
    public final static Integer SIGN_RULE_FLAG_DEFAULT= 1;// 默认签到(按间隔时间)
    public final static Integer SIGN_RULE_FLAG_TIME_RANGE = 2;// 按签到开始结束时间

    public final static int SIGN_IN_BEFORE_DATE = 1;//未开始签到
    public final static int SIGN_IN = 2;//该签到了
    public final static int SIGN_OUT_BEFORE_DATE = 3;//未开始签退
    public final static int SIGN_OUT = 4;//该签退了
    public final static int OUT_SIGN_OUT = 5;//超过签退时间

    /**
     * The result codes do not follow phase order: a successful sign-out is 3 and leaving early is
     * 4.
     */
    public final static int SIGN_IN_SUCCESS = 1;//签到成功
    public final static int SIGN_IN_OUT = 2;//迟到
    public final static int SIGN_OUT_BEFORE = 4;//早退
    public final static int SIGN_OUT_SUCCESS = 3;//签退成功

    public final static int SIGN_RULE_INTERVAL = 1;//签到规则   按间隔
    public final static int SIGN_RULE_RANGE = 2;//签到规则   日期范围

    public final static int ZERO = 0;// 0
    public final static int UN_SIGN_IN = 1;//未签到
    public final static int SIGN_IN_ED = 2;//已签到
    public final static int UN_SIGN_OUT = 3;//未签退
    public final static int SIGN_OUT_ED = 4;//已签退
}
