/*
 * Shared codes for the check component: element types and codes for courses and classes, check
 * range codes, publish and active state numbers, the AND/OR relation between target conditions,
 * and two key names. Publish states and active states both start at 1 and 2, so a bare number such
 * as 1 only has meaning once you know which field it came from.
 */
package org.solvera.components.gtchecks;

/**
 * Constants only. Class online and offline codes are the strings "1" and "2", not ints, so compare
 * them to strings.
 */
public class CheckConstant {

	//考核元素类型-课程
	public static final String CHECK_FIELD_COURSE = "Course";
	//考核元素代码-选修学时
	public static final String COURSE_ELECTIVE = "course_elective";
	//考核元素代码-必修学时
	public static final String COURSE_REQUIRED = "course_required";

	//考核元素类型-班级
	public static final String CHECK_FIELD_CLASS = "Class";
	//考核元素代码-线上班
	public static final String CLASS_ONLINE = "1";
	//考核元素代码-线下班
	public static final String CLASS_OFFLINE = "2";

	//考核范围-全部
	public static final String CHECK_RANGE_ALL = "all";
	//考核范围-自定义用户
	public static final String CHECK_RANGE_APPOINT = "appoint_student";
	//考核范围-自定义用户等级分类
	public static final String CHECK_RANGE_APPOINT_LEVEL = "appoint_level";
	//考核范围-达到考核标准
	public static final String CHECK_RANGE_REQUIRED_SCORE = "score";
	//考核范围-达到考核课程
	public static final String CHECK_RANGE_REQUIRED_COURSE = "course";
	//考核范围-达到考核学时
	public static final String CHECK_RANGE_REQUIRED_COURSE_TIME = "coursetime";
	//发布状态--发布
	public final static int STATE_PUBLISH = 1;
	//发布状态--未发布
	public final static int STATE_UNPUBLISH = 2;
	//发布状态--草稿
	public final static int STATE_DRAFT = 3;
	//发布状态--进行中
	public final static int STATE_PUBLISHING = 4;
	//发布状态--发布错误
	public final static int STATE_PUBLISH_ERROR = 5;
	//发布状态--结束
	public final static int STATE_PUBLISH_END = 6;

	//启用状态-启用
	public static final int STATE_ACTIVE = 1;
	//启用状态-停用
	public static final int STATE_CANCEL = 2;

	/**
	 * These two are boxed Integer, unlike the int state codes above, so compare them with equals
	 * rather than ==.
	 */
	public static final Integer TARGET_RELATION_AND = 1;//与（考核标准设置条件之间的关系，与或关系）
	public static final Integer TARGET_RELATION_OR = 2;//或

	/**
	 * Lower-case key names, kept apart from the state codes above.
	 */
	public static final String CHECK_ID = "check_id";
	public static final String USER_ID = "user_id";
}
