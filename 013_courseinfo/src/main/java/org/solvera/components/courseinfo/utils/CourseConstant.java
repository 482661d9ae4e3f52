/*
 * Gathers the shared codes of the course module: the review service code, learning target kinds,
 * map keys for file and media processing data, and the courseware, unit, exam, publish and active
 * state values. It also holds one helper, fillLastPlayUnit, which picks the unit a player should
 * open. That unit is the one matching the stored last-played id, or else the first courseware
 * unit, and it is marked as selected inside the given list.
 */
package org.solvera.components.courseinfo.utils;

import java.util.Iterator;
import java.util.List;

import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.utils.PropertyUtil;

public class CourseConstant {
	/**
	 * 课程课件所有相关审核统一使用的服务代号
	 */
	public static final String CHECK_SERVICE_CODE = "Course";
	/**
	 * 审核范围
	 */
	public static final String CHECK_TOTAL_RANGE = "all";
	/**
	 * 课程（课件）要求：得分率
	 */
	public static final String TARGET_SCORE_REQUIRE = "score";
	/**
	 * 课程要求：课程数
	 */
	public static final String TARGET_TOTAL_NUMBER_REQUIRE = "course";
	/**
	 * 课程要求：学习时间
	 */
	public static final String TARGET_TIME_REQUIRE = "coursetime";
	
	/** 新文件路径 */
	public static final String NEW_FILE_PATH = "newFilePath";
	/** 视频总时间 */
	public static final String TOTAL_TIME = "totalTime";
	/** 文件后缀 */
	public static final String FILE_SUFF = "fileSuff";
	/** 新文件名 */
	public static final String NEW_FILE_NAME = "newFileName";
	/** 源文件名称 */
	public static final String SRC_FILE_NAME = "srcFileName";
	/** 文件大小 */
	public static final String FILE_SIZE = "fileSize";
	/** 源文件id */
	public static final String ORG_FILE_ID = "orgFileId";
	/** aicc scorm 文件路径 */
	public static final String AICC_PATH = "AICCPath";
	/**
	 * SCORM packages get their own path key, while AICC_PATH above is the AICC counterpart even
	 * though its comment names both.
	 */
	public static final String SCORM_PATH = "SCORMPath";
	/** 源文件路径 */
	public static final String FILE_PATH = "filePath";
	/** 媒资绝对路径 */
	public static final String MEDIA_FILE_PATH = "mediaFilePath";
	/** 媒资文件类型 */
	public static final String MEDIA_FILE_TYPE = "mediaFileType";
	/** 课件id */
	public static final String COURSEWARE_ID = "coursewareId";
	/** 媒资服务service code */
	public static final String MEDIA_SERVICE_CODE = "mediaServiceCode";
	/** 当前执行的命令  (1、AICCSCORMSaveCommand) */
	public static final String CURRENT_COMMAND = "currentCommand";
	/** 课件文件临时夹路径(课件ID) */
	public static final String FILE_TEMP_PARENT_PATH = "fileTempParentPath";
	/** 源文件路径 */
	public static final String OLD_FILE_PATH = "oldFilePath";
	/** 源媒资ID */
	public static final String OLD_ORG_FILE_ID = "oldOrgFileId";
	
	/**
	 * 课件类型
	 */
	public static final String COURSEWARE_SCORM = "scorm";
	public static final String COURSEWARE_AICC = "aicc";
	
	/**
	 * 课程类型
	 */
	public static final String COURSE_TYPE_PUBLIC = "public_course";
	public static final String COURSE_TYPE_PRIVATE = "private_course";
	
	
	/**
	 * 课程来源类型
	 */
	public static final String COURSE_LEARN_SRC_PUBLIC_COURSE = "public_course";//公共课程学习
	/**
	 * The first source value, "public_course", is the same string as COURSE_TYPE_PUBLIC, so a
	 * stored value alone does not tell a course type from a learning source.
	 */
	public static final String COURSE_LEARN_SRC_NET_CLASS = "net_class_course";//培训课程学习
	public static final String COURSE_LEARN_SRC_NET_SCHOOL = "netschool_course";//网络大学课程学习
	
	
	/**
	 * 课程审核状态
	 */
	/** 通过审核 */
	public static final int COURSE_CHECK_STATE_YES = 1;
	/** 未通过 */
	public static final int COURSE_CHECK_STATE_NO = 2;
	
	
	/** 终端类型PC */
	public static final int TERMINAL_TYPE_PC = 1;
	/** 终端类型APP */
	public static final int TERMINAL_TYPE_APP = 2;
	
	//课件类型
	public static final Integer AICC_TYPE = 2;
	public static final Integer SCORM_TYPE = 3;
	public static final Integer DOC_TYPE = 4;
	public static final Integer VIDEO_TYPE = 6;
	//环节类型
	//目录
	public static final Integer UNIT_TYPE_DIRECTORY = 1;
	//课件
	public static final Integer UNIT_TYPE_COURSEWARE = 2;
	//练习
	public static final Integer UNIT_TYPE_EXERCISE = 3;
	//测验
	public static final Integer UNIT_TYPE_EXAM = 4;
	//考试练习事件类型：练习-1 考试-2 
	public static final Integer UNIT_EXAM_TYPE_EXERCISE = 1;
	/**
	 * These event codes reuse 1 and 2, so their meaning depends on which field holds them, not on
	 * the number.
	 */
	public static final Integer UNIT_EXAM_TYPE_EXAM = 2;
	//考试练习类型-课程
	public static final String COURSE_EXAM = "course_exam";
	public static final String COURSE_EXERCISE = "course_exercise";
	/**
	 * 课程发布状态
	 */
	/** 已发布 */
	public static final Integer COURSE_PUBLISH_YES = 1;
	/** 未发布 */
	public static final Integer COURSE_PUBLISH_NO = 2;
	/** 草稿 */
	public static final Integer COURSE_PUBLISH_DRAFT = 3;
	
	/**
	 * 课程活动性状态
	 */
	public static final Integer COURSE_ACTIVE_YES = 1;//可用
	public static final Integer COURSE_ACTIVE_NO = 2;//禁用
	
	
	/**
	 * 补充last_play_unitId多点登录时有个终端id为空给last_play_unit赋值是第一个或者最近使用的最后一个
	 * @param unitList
	 * @param lastPlayUnitId
	 * @return unitBean
	 */
	public static Unit fillLastPlayUnit(List<Unit> unitList, String lastPlayUnitId){
		// Fallback result: if no unit is picked, the caller gets this empty Unit rather than null,
		// and nothing in the list is marked as selected.
		Unit unitBean=new Unit();
		//查找是否有存在的lastPlayUnitId
		boolean flag=true;
		// First pass. Example: for units [directory d1, courseware c1, courseware c2] and id "c2",
		// it skips d1 and c1 and selects c2. With an empty id it stops at c1 instead.
		for (Unit unit : unitList) {
			// When objectNotEmpty treats the id as empty, this branch only looks for the first
			// courseware unit and never compares ids.
			if(!PropertyUtil.objectNotEmpty(lastPlayUnitId)){
				if(UNIT_TYPE_COURSEWARE != unit.getUnitType()){
					continue;
				}
				unitBean=unit;
				// The flag is set on the list element itself, so the caller's list also shows
				// which unit was chosen.
				unit.setSelect(true);
				flag=false;
				break;
			}else if(lastPlayUnitId.equals(unit.getUnitId())){
				// A match by id is taken whatever the unit's type, so a stored directory or
				// exercise id is returned as it is.
				unitBean=unit;
				unit.setSelect(true);
				flag=false;
				break;
			}else{
				continue;
			}
		}
		// The second pass runs only when a non-empty id matched no unit. For example, id "x" with
		// the list above falls back to c1. With an empty id, the first pass has already done this
		// search.
		if(flag&&PropertyUtil.objectNotEmpty(lastPlayUnitId)){
			for (Unit unit : unitList) {
				if(UNIT_TYPE_COURSEWARE != unit.getUnitType()){
					continue;
				}
				unitBean=unit;
				unit.setSelect(true);
				break;
			}
		}
		// Returns the chosen unit, or the fresh Unit when the list is empty or holds no courseware
		// unit and no id matched.
		return unitBean;
	}
}
