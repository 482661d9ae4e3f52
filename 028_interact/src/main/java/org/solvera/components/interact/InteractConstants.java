/*
 * Holds the codes shared across the interaction module. They cover item and result states,
 * question types, study moments, item types, save and publish flags, answer display flags, review
 * states, dictionary codes and instance source codes.
 */
package org.solvera.components.interact;

public class InteractConstants {
	/**
	 * A bean id prefix that ends with an underscore, so any id built from it is this text followed
	 * by a suffix.
	 */
	public static final String JUDGE_QUESTION_BEAN_ID_PREF="org.solvera.components.interact.instancequestion.service.IJudgeService_";
	
	/**
	 * These state codes are Integer, not int, unlike the VERIFY_STATE codes below, so compare
	 * stored values against them with equals rather than ==.
	 */
	public static final Integer INSTANCE_ITEM_STATE_NOT_START = 1;//待开始
	public static final Integer INSTANCE_ITEM_STATE_ING = 2;//进行中
	public static final Integer INSTANCE_ITEM_STATE_END = 3;//已结束
	
	public static final Integer INSTANCE_RESULT_STATE_NOT_IN = 1;//未进行
	public static final Integer INSTANCE_RESULT_STATE_FINISH = 2;//已完成
	
	public static final String TEMPLATE_CODE="template_code";//字典code:模板集类型
	
	/**
	 * Dictionary code that AddDictType registers together with its label.
	 */
	public static final String INSTANCE_QUESTION_TYPE = "instance_question_type";//字典code:问卷试题题型
	/**
	 * The question type codes skip 3: single select is 1, multiple select is 2 and short answer is
	 * 4.
	 */
	public static final Integer INSTANCE_QUESTION_TYPE_SINGLE_SELECT = 1;//单选题
	public static final Integer INSTANCE_QUESTION_TYPE_MULT_SELECT = 2;//多选题
	public static final Integer INSTANCE_QUESTION_TYPE_SHORT_ANSWER = 4;//简答题
	
	public static final Integer ITEM_STUDY_MOMENT_BEFORE = 1;//课前
	public static final Integer ITEM_STUDY_MOMENT_MIDDLE = 2;//课中
	public static final Integer ITEM_STUDY_MOMENT_AFTER = 3;//课后
	
	public static final Integer ITEM_ITEM_TYPE_QUESTION = 1;//问卷提交成绩
	public static final Integer ITEM_ITEM_TYPE_VOTE = 2;//问卷不提交成绩
	public static final Integer ITEM_ITEM_TYPE_ASSESSMENT = 3;//测试,有对错结果
	public static final Integer ITEM_ITEM_TYPE_DISCUSS  = 4;//讨论
	public static final Integer ITEM_ITEM_TYPE_EVALUATION  = 5;//评估
	
	public static final Integer INSTANCE_ITEM_WAT_NOW_IN = 1;//保存
	public static final Integer INSTANCE_ITEM_WAT_ON_LINE = 2;//发布
	
	public static final Integer INSTANCE_ITEM_ANSWER_SHOW = 1;//展示
	public static final Integer INSTANCE_ITEM_ANSWER_HIDE = 2;//不展示
	
	/**
	 * Review states are primitive int, so == comparisons with int values are exact here.
	 */
	public static final int VERIFY_STATE_YES =1;//审核通过
	public static final int VERIFY_STATE_NO =2;//审核不通过
	public static final int VERIFY_STATE_AGAINST =3;//驳回
	public static final int VERIFY_STATE_CHECKING =4;//待审核
	
	/**
	 * 班级服务组件使用，数据来源code(班级，班级课程)
	 */
	public static final String INSTANCE_SRC_CODE_CLASS = "instance_class";
	/**
	 * Both source codes are plain strings, and this class defines no other source codes.
	 */
	public static final String INSTANCE_SRC_CODE_CLASS_COURSE = "instance_class_course";
	
}
