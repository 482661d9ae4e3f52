/*
 * Holds shared codes for the sign-in module: rule active states, an org type code, a template
 * name, attendance and sign-out state numbers, leave approval states and leave business types.
 */
package org.solvera.components.signature;

public class SignatureConstant {

    /**
     * These are boxed Integer constants, so compare them with equals when the other side may be an
     * Integer object.
     */
    public final static Integer ACTIVE_STATE_C = 1;
    public final static Integer ACTIVE_STATE_O = 2;

    public final static String ORG_CODE_CLASSINFO = "classinfo";

    public final static String SIGNATURE_TEMP_NAME = "signature_temp";

    //是否到场 1 到场
    public final static Integer SIGN_IN_STATE_Y = 1;
    //是否到场 2 未到场
    public final static Integer SIGN_IN_STATE_N = 2;
    //1 未签退
    public final static Integer SIGN_STATE_N = 1;
    //2 已签退
    public final static Integer SIGN_STATE_Y = 2;
    //3 已请假
    public final static Integer LEAVE_STATE_Y = 3;

    /**
     * The leave flags follow the same scheme as SIGN_IN_STATE_Y and SIGN_IN_STATE_N: 1 means yes
     * and 2 means no.
     */
    public final static Integer ATTENDANCE_STU_LEAVE_Y = 1;   //是否请假 已请假
    public final static Integer ATTENDANCE_STU_LEAVE_N = 2;   //是否请假 未请假

    /**是否审批 已通过*/
    public static final int LEAVE_STATE_PASS = 1;
    /**是否审批 未通过*/
    public static final int LEAVE_STATE_UNPASS = 2;
    /**是否审批 待审批*/
    public static final int LEAVE_STATE_UNCHECK = 3;

    /**班级业务*/
    public static final String LEAVE_BUS_TYPE_CLASS = "class";
    /**班级课程业务*/
    public static final String LEAVE_BUS_TYPE_CLASS_COURSE = "classCourse";

}
