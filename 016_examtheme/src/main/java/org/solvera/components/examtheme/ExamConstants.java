/*
 * Gathers the exam module's dictionary codes and value constants and registers them as a Spring
 * component named after the full class name. Because it extends DictCode, addDict is handed a map
 * and adds this module's two dictionary codes with their display labels. The remaining constants
 * are plain codes that other code compares against. getQuestionTypeName turns the question type
 * codes 1 to 5 into labels.
 */
package org.solvera.components.examtheme;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

/**
 * 字典code及value值常量定义
 */
@Component(value = "org.solvera.components.examtheme.ExamConstants")
public class ExamConstants extends DictCode{
	/**
	 * 考试记录类型
	 */
	public static final String EXAM_RECORD_TYPE = "exam_record_type";
	/**
	 * 考试题型
	 */
	public static final String QUESTION_TYPE = "question_type";
	/**
	 * 题库试题分类
	 */
	public static final String QUESTION_CLASSIFY_TYPE = "QUESTION";
	/**
	 * 判题方式前缀
	 */
	public static final String JUDGECOMMON_BEAN_ID_PREFIX = "org.solvera.components.examtheme.exam.service.JudgeCommon_";
	/**
	 * 考试记录类型-练习考试
	 */
	public static final String EXAM_RECORD_TYPE_EXEM_EXEM = "exem_exem";
	

	/**
	 * Only the record type and question type codes go into the caller's map; Map.put replaces any
	 * earlier label under the same key.
	 */
	@Override
	public void addDict(Map<String, String> mapCode) {
		mapCode.put(EXAM_RECORD_TYPE,"考试记录类型");
		mapCode.put(QUESTION_TYPE,"考试题型");
	}

	/** 考试题目的 试题类型1单选题，2多选题，3判断题，4选择填空题，5简单题* */
	public static final Integer TYPE_ONEOPTIONS = new Integer(1);
	/**
	 * These codes are created with new Integer, so each is its own object and a comparison with ==
	 * against Integer.valueOf(2) or an autoboxed 2 is false; compare with equals or by unboxing.
	 */
	public static final Integer TYPE_MOREOPTIONS = new Integer(2);
	public static final Integer TYPE_ALTERNATIVE = new Integer(3);
	public static final Integer TYPE_OPTIONS_FILL = new Integer(4);
	public static final Integer TYPE_OPTIONS_SUBJECT = new Integer(5);

	/**
	 * The cases follow the TYPE_ constants above, for example 2 gives "多选题".
	 */
	public static String getQuestionTypeName(int questionType) {
		switch (questionType) {
			case 1:
				return "单选题";
			case 2:
				return "多选题";
			case 3:
				return "判断题";
			case 4:
				return "选择填空题";
			case 5:
				return "简单题";
			// Any other code, such as 0 or 6, gives an empty string rather than null, so callers
			// need no null check.
			default:
				return "";
		}
	}

	/** 试题是否激活 1可用，2不可用 */
	public static final Integer ACTIVE_YES = new Integer(1);
	/**
	 * This is an Integer object as well, so the equals rule above applies here too.
	 */
	public static final Integer ACTIVE_NO = new Integer(2);
	/**
	 * 考试链接 未发布
	 */
	public static final int EXAM_PLAN_STATE_NO_PUBLISH = 1;
	/**
	 * 考试链接 已发布
	 */
	public static final int EXAM_PLAN_STATE_PUBLISH = 2;
	/**
	 * 考试链接 考试中
	 */
	public static final int EXAM_PLAN_STATE_ING = 3;
	/**
	 * 考试链接 考试结束
	 */
	public static final int EXAM_PLAN_STATE_END = 4;
	/**
	 * 考试链接 取消考试
	 */
	public static final int EXAM_PLAN_STATE_CANCEL = 5;
	/**
	 * 考试规则表中考试开发方式中的用户输入
	 */
	public static final int EXAM_RULE_QUESTIONRANDOM_DESC = 1;
	/**
	 * 考试规则表中考试开发方式中的系统选题
	 */
	public static final int EXAM_RULE_QUESTIONRANDOM_ITEM = 2;
	/**
	 * 考试规则表中考试开发方式中的人工智能
	 */
	public static final int EXAM_RULE_QUESTIONRANDOM_DESC_ITEM = 3;
	/**
	 * 考试记录表中考试状态中 提交回答
	 */
	public static final int EXAM_RECORD_STATE_SUBMIT = 1;
	/**
	 * 考试记录表中考试状态中 保存回答
	 */
	public static final int EXAM_RECORD_STATE_ANSWERING = 2;
	/**
	 * 考试记录表中考试记录判题表中 正确
	 */
	public static final int EXAM_QUESTION_IS_CORRECT_YES = 1;
	/**
	 * 考试记录表中考试记录判题表中 错误
	 */
	public static final int EXAM_QUESTION_IS_CORRECT_NO = 2;

	/**
	 * 考试来源:默认考试
	 */
	public static final String EXAM_SRC_TYPE_DEFAULT = "exam_default";
	/**
	 * 考试来源:班级考试
	 */
	public static final String EXAM_SRC_TYPE_CLASS = "exam_class";

	/**
	 * These four key strings are not added in addDict, so they are not registered as dictionary
	 * codes.
	 */
	public static final String EXAM_THEME_ID = "exam_theme_id";

	public static final String EXAM_PAPER_ID = "exam_paper_id";

	public static final String EXAM_RULE_ID = "exam_rule_id";

	public static final String EXAM_TITLE = "exam_title";
}
