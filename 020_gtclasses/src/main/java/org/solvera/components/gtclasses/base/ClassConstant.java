/*
 * Holds the string keys and integer codes that the class module shares, so request data, config
 * items and dictionary types all use the same literals. The string groups name dictionary types,
 * config keys and parameter names. The int groups encode states and options, most of them with 1
 * for yes and 2 for no, so zero falls outside those groups. Several values repeat across groups,
 * so a code only has meaning together with the field it is read from.
 */
package org.solvera.components.gtclasses.base;

public class ClassConstant {

    //获取客户端传递数据的字符串dictType字段
    public static final String EVALUATE_CODE = "class_evaluate";//课程评估
    /**
     * The values of this constant and of TRAINING_TYPE, ENTRY_MODE and CLASS_ENTER_MODE also
     * appear as plain literals in ClassTypeDict.addDict, so changing one here does not change the
     * registered dictionary type.
     */
    public static final String CLASS_TYPE = "class_type";//班级类型
    public static final String TRAINING_TYPE = "training_type";//培训类型
    public static final String CLASS_STATE = "class_state";//班级状态
    public static final String CHECK_STATE = "check_state";//审核状态
    public static final String BEFORE_CLASS_STATE = "before_class_state";//执行前的班级状态
    public static final String BEFORE_CHECK_STATE = "before_check_state";//执行前的审核状态
    public static final String CLASS_START_DATE_MS = "class_start_date";
    public static final String CLASS_END_DATE_MS = "class_end_date";
    public static final String ENTRY_MODE = "entry_mode";//报名方式
    public static final String CLASS_ENTER_MODE = "class_enter_mode";//班级进入方式(1 外部浏览器， 2 网大APP登录)
    /**
     * Equals the package of this class and of ClassTypeDict, whose component name is this string
     * followed by the class name.
     */
    public static final String CLASS_CONFIG_PACKAGE = "org.solvera.components.gtclasses.base";
    /**
     * From here through SINGLE_SIGN_INTERVAL_TIME, these are config keys that
     * ClassTypeDict.initConfig registers with string defaults, for example "60" for the refresh
     * time and "true" for the map switch.
     */
    public static final String CLASS_CONFIG_USEMAP = "class_config_usemap";
    public static final String CLASS_CONFIG_BAIDU_APIKEY = "class_config_baidu_apikey";
    public static final String CLASS_CONFIG_SHOWORGANIZATION = "class_config_showorganization";
    public static final String CLASS_CONFIG_AUTOPUBLISH = "class_config_autopublish";
    public static final String CLASS_SIGN_PATH = "class_sign_path";
    public static final String CLASS_ENTRY_VERIFY = "class_entry_verify";
    public static final String DISCUSS_AUTO_REFRESH_TIMES = "discuss_auto_refresh_times";
    /**
     * Its config label treats 0 as no limit, and 0 is also the default registered for it.
     */
    public static final String SINGLE_DAY_SIGN_TIMES = "single_day_sign_times";
    public static final String SINGLE_SIGN_INTERVAL_TIME = "single_sign_interval_time";
    
    //数量变化方法传递的参数
    public static final String CLASS_ACTION = "action";//动作
    public static final String CLASS_ACTION_CREATE = "create";//新建
    public static final String CLASS_ACTION_DELETE = "delete";//删除
    public static final String CLASS_CAN_BE_USED = "used_state";//该班级是否可被使用
    public static final String CLASS_CAN_BE_USED_YES = "yes";//该班级可被使用
    public static final String CLASS_CAN_BE_USED_NO = "no";//该班级不可被使用
    public static final String CLASS_ID = "classId";
    public static final String CLASS_NAME = "className";
    public static final String CLASS_ID_ARR= "classIdArr";
    public static final String USER_ID = "userId";
    public static final String USER_NAME = "userName";
    public static final String USER_ID_ARR = "userIdArr";

    public static final String PASS_INCREASE_NUM = "passIncreaseNum";

    //班级类型
    public static final int CLASS_TYPE_ONLINE = 1;//线上班级
    public static final int CLASS_TYPE_OFFLINE = 2;//线下班级

    //报名方式
    public static final int ENTRY_MODE_AUTO = 1;//自由报名
    public static final int ENTRY_MODE_MANUAL = 2;//人工报名

    //班级状态
    public static final int CLASS_STATE_UNPUBLISH = 1;//未发布
    public static final int CLASS_STATE_UNBEGIN = 2;//未开始
    public static final int CLASS_STATE_BEGIN = 3;//进行中
    public static final int CLASS_STATE_FINISH = 4;//已结束
    public static final int CLASS_STATE_DRAFT = 5;//草稿状态

    //班级进入方式
    public static final int CLASS_ENTER_MODE_BROWSER = 1;//外部浏览器
    public static final int CLASS_ENTER_MODE_NET_SCHOOL = 2;//员工网校

    //审核待审核状态
    public static final int VERIFY_STATE_YES = 1;//审核通过
    /**
     * Shares the value 2 with VERIFY_NO, CLASS_TYPE_OFFLINE and the other no codes, so a stored 2
     * must be read with its field to know which meaning applies.
     */
    public static final int VERIFY_STATE_NO = 2;//待审核
    public static final int VERIFY_STATE_AGAINST = 3;//未通过
    public static final int VERIFY_STATE_CHECKING = 4;//审核中

    //发布状态
    public static final int VERIFY_YES = 1;//已发布
    public static final int VERIFY_NO = 2;//未发布

    public static final int PUBLIC_STATE_YES = 1;//是否公开：是
    public static final int PUBLIC_STATE_NO = 2;//是否公开：否

    public static final int IS_ISSUE_CERTIFICATE_YES = 1;//是否颁发证书：是
    public static final int IS_ISSUE_CERTIFICATE_NO = 2;//是否颁发证书：否

    //结业状态
    public static final int PASS_STATE_YES = 1;//结业状态：是，与结业
    public static final int PASS_STATE_NO = 2;//结业状态：否，与结业

    //讨论专区讨论方
    public static final int DISCUSS_TYPE_TEACHER = 1;// 讲师
    public static final int DISCUSS_TYPE_STUDENT = 2;// 学生

    //期望值字符串法方
    public static final String TRUE_STR = "true";
    public static final String FALSE_STR = "false";
    public static final Integer IS_ZERO = 0;

    //是否拥有报名截止验证
    public static final int CLASS_ENTRY_OVERTIME_YES = 1;//有
    public static final int CLASS_ENTRY_OVERTIME_NO = 2;//无

    //是否拥有范围验证
    public static final int CLASS_NEED_RANGE_YES = 1;//有
    public static final int CLASS_NEED_RANGE_NO = 2;//无


    //校验用的code
    public static final String CHECK_SERVICE_CODE = "Class";
    public static final String CHECK_TOTAL_RANGE = "all";

    public static final String TARGET_SCORE_REQUIRE = "score";

    public static final String FACE_COURSE_TIME_SLOT = "face_course_time_slot";
    public static final String FACE_COURSE_DEFAULT_SERVICE = "face_course_default_service";
    
    public static final String TIME_SLOT_DICT_LIST = "timeSlotDictList";
    public static final String CURRENT_WEEK = "currentWeek";
    public static final String TOTAL_WEEK = "totalWeek";
    public static final String CURRENT_DATE = "currentDate";
    public static final String DATE_RANGE_LIST = "dateRangeList";

    public static final String AM = "AM";
    public static final String PM = "PM";
    public static final String NIGHT = "Night";

    /**
     * Like IS_ZERO, these are boxed Integer constants rather than int, so comparing them with
     * another Integer should use equals rather than identity.
     */
    public static final Integer PAY = 1;
    public static final Integer UN_PAY = 2;
    public static final Integer UN_ORDER = 3;
    
    //课件数量变化方法传递的参数
    public static final String COURSE_RESOURCE_ACTION = "action";//动作
    public static final String COURSE_RESOURCE_ACTION_CREATE = "create";//新建
    public static final String COURSE_RESOURCE_ACTION_DELETE = "delete";//删除
    public static final String COURSE_RESOURCE_ACTION_DELETELIST = "deletelist";//批量删除
    public static final String COURSE_RESOURCE_ACTION_LINK = "link";//课件绑定班级
}
