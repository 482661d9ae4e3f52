-- 班级组件（org.solvera.components.gtclasses）：班级、学员、教师、公告、留言、作业、资料、相册、面授课程与课表
-- checkInstall() 查找表 GT_CLASS_BASIC；其余表名按实体命名
CREATE TABLE IF NOT EXISTS GT_CLASS_BASIC (
	CLASS_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	CLASS_INFO_NAME VARCHAR(500),
	BEGIN_TIME DATETIME,
	END_TIME DATETIME,
	CLASS_TYPE INT,
	MODIFY_USER_NAME VARCHAR(500),
	CLASS_STATE INT,
	SCORE DOUBLE,
	DEFAULT_IMAGE_ID VARCHAR(64),
	CUSTOM1_IMAGE_ID VARCHAR(64),
	CUSTOM2_IMAGE_ID VARCHAR(64),
	TRAINING_TYPE INT,
	ENTRY_MODE INT,
	ENTRY_BEGIN_TIME DATETIME,
	ENTRY_END_TIME DATETIME,
	ENTRY_REVIEW INT,
	PLAN_STU_NUM INT,
	ENTRY_STU_NUM INT,
	NON_AUDIT_STU_NUM INT,
	DESC_ATTA_ID VARCHAR(64),
	BRIEF_CONTENT TEXT,
	LOCATION VARCHAR(500),
	CLASS_QR_CODE_ATTR_ID VARCHAR(64),
	VICT_TYPE INT,
	MODIFY_USER_ID VARCHAR(64),
	MODIFY_TIME DATETIME,
	LONGITUDE VARCHAR(500),
	LATITUDE VARCHAR(500),
	CREATOR_ORGANIZE_ID VARCHAR(64),
	CHECK_DATE DATETIME,
	CHECK_STATE INT,
	VERSION_DATE DATETIME,
	NEED_CHECK_STATE INT,
	NEED_RANGE_STATE INT,
	SCOPE_CODE VARCHAR(64),
	IS_ISSUE_CERTIFICATE VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_STU (
	CLASS_STU_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	CLASS_ID VARCHAR(64),
	USER_ID VARCHAR(64),
	CLASS_ORG_ID VARCHAR(64),
	CLASS_ENTERPRISE_ID VARCHAR(64),
	VERIFY_STATE INT,
	PASS_STATE INT,
	PASS_TIME DATETIME,
	END_SCORE DOUBLE,
	ENTRY_TIME DATETIME,
	GROUP_NAME VARCHAR(500),
	GROUP_LEADER INT
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_TEACHER (
	CLASS_TEACHER_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	CLASS_ID VARCHAR(64),
	TEACHER_ID VARCHAR(64),
	IS_CLASS_MANAGER INT
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_ATTENTION (
	ATTENTION_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	TITILE VARCHAR(500),
	STATE INT,
	CONTENT_ATT_ID VARCHAR(64),
	MODIFY_TIME DATETIME,
	MODIFY_USER_ID VARCHAR(64),
	MODIFY_USER_NAME VARCHAR(500),
	CLASS_ID VARCHAR(64),
	ATT_IDS VARCHAR(500),
	EVENT_ID VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_ATTENTION_USER (
	ATTENTION_USER_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	ATTENTION_ID VARCHAR(64),
	USER_ID VARCHAR(64),
	ATTENTION_USER_STATE INT
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_CHECK_STREAM (
	CLASS_CHECK_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	CHECK_CONTENT TEXT,
	CHECK_STATE INT,
	CHECK_DATETIME DATETIME,
	CHECK_USER_ID VARCHAR(64),
	CHECK_USERNAME VARCHAR(500),
	CLASS_ID VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_CERTIFICATE (
	CLASS_CERTIFICATE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	CLASS_ID VARCHAR(64),
	CERTIFICATE_ID VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_COURSE (
	CLASS_COURSE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	COURSE_ID VARCHAR(64),
	CLASS_ID VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_DISCUSS (
	DISCUSS_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	USER_ID VARCHAR(64),
	CONTENT TEXT,
	MODIFY_TIME DATETIME,
	CLASS_ID VARCHAR(64),
	VERIFY_STATE INT,
	USER_NAME VARCHAR(500),
	ATT_ID VARCHAR(64),
	ATT_NAME VARCHAR(500),
	EVENT_ID VARCHAR(64),
	DISCUSS_TYPE INT
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_ENTERPRISE (
	CLASS_ENTERPRISE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	CLASS_ID VARCHAR(64),
	ENTERPRISE_ID VARCHAR(64),
	STATE INT,
	PLAN_PERSON INT,
	PRICE DOUBLE
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_HOMEWORK (
	HOMEWORK_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	TITLE VARCHAR(500),
	MODIFY_TIME DATETIME,
	DEADLINE DATETIME,
	HOME_REQUIRE TEXT,
	MODIFY_USERNAME VARCHAR(500),
	CLASS_ID VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_ORGANIZATION (
	CLASS_ORG_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	ORG_ID VARCHAR(64),
	ORG_PLAN_STU_NUM INT,
	ORG_ENTRY_STU_NUM INT,
	ORG_NO_CHECK_NUM INT,
	MODIFY_USER_ID VARCHAR(64),
	MODIFY_TIME DATETIME,
	CLASS_ID VARCHAR(64),
	VERSION_DATE DATETIME,
	OVER_TIME_FLAG INT
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_STU_JOB (
	ID VARCHAR(64) NOT NULL PRIMARY KEY,
	ATTR_ID VARCHAR(64),
	HOMEWORK_STATE INT,
	SUBMIT_TIME DATETIME,
	STU_NAME VARCHAR(500),
	HOMEWORK_ID VARCHAR(64),
	STU_ID VARCHAR(64),
	COMMENT TEXT
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_FACE_COURSE_BASIC (
	ACTIVE_STATE INT,
	FACE_COURSE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	CLASSIFY_ID VARCHAR(64),
	COURSE_NAME VARCHAR(500),
	COURSE_PROP VARCHAR(500),
	CONTENT_ATTA_ID VARCHAR(64),
	DESCRIPTION TEXT,
	KEY_WORDS VARCHAR(500),
	DEFAULT_IMAGE_ID VARCHAR(64),
	TEACHER_NAME VARCHAR(500),
	TEACHER_ID VARCHAR(64),
	AUDIT_STATE INT,
	CREATE_USER_ID VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_FACE_COURSE_ARRANGEMENT (
	FACE_COURSE_ARRANGE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	FACE_COURSE_ID VARCHAR(64),
	CLASS_ID VARCHAR(64),
	TRAINING_DATE DATETIME,
	TEACHER_ID VARCHAR(64),
	FACE_COURSE_NAME VARCHAR(500),
	TEACHER_NAME VARCHAR(500),
	TIME_SLOT VARCHAR(500),
	START_TIME VARCHAR(500),
	END_TIME VARCHAR(500),
	LOCATION VARCHAR(500),
	COURSE_SECTION_SER INT,
	COURSE_SCORE INT,
	SIGN_RULE_ID VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_FACE_COURSE_RESOURCE (
	FACE_COURSE_RESOURCE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	TITLE VARCHAR(500),
	RESOURCE_TYPE INT,
	FILE_SIZE INT,
	RESOURCE_FORMAT VARCHAR(500),
	RESOURCE_ID VARCHAR(64),
	FACE_COURSE_ID VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_LEARN_RESOURCE (
	RESOURCE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	TITLE VARCHAR(500),
	UPLOAD_TIME DATETIME,
	UPLOAD_USER VARCHAR(500),
	RES_ATTR_ID VARCHAR(64),
	CLASS_ID VARCHAR(64),
	RES_ATTR_SIZE INT,
	RES_ATTR_SUF VARCHAR(64),
	EVENT_ID VARCHAR(64),
	COURSE_ID VARCHAR(64),
	RES_RES_ID VARCHAR(64),
	RES_RES_TYPE INT
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_ALBUM (
	CLASS_ALBUM_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	ALBUM_NAME VARCHAR(500),
	CREATE_USER_ID VARCHAR(64),
	ALBUM_DESCRIPTION TEXT,
	CREATE_TIME DATETIME,
	CLASS_ID VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_ALBUM_PICTURE (
	ALBUM_PICTURE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	PICTURE_NAME VARCHAR(500),
	PICTURE_DESCRIPTION TEXT,
	UPLOAD_TIME DATETIME,
	UPLOAD_USER_ID VARCHAR(64),
	CLASS_ALBUM_ID VARCHAR(64),
	PICTURE_ATTACH_ID VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_CLASS_FACE_COURSE (
	CLASS_FACE_COURSE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	FACE_COURSE_ID VARCHAR(64),
	CLASS_ID VARCHAR(64),
	INSTANCE_ITEM_ID VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;
-- 工作台菜单（ClassInfoUIState / FaceCourseBasicUIState 的状态），学习管理分组；详情类状态不显示，挂在打开它的列表菜单下
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-learnmng-gtclasses', 'gtclasses', '班级管理', 100, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-myclasses', 'myclasses', '我的班级', 101, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-organizationclasses', 'organizationclasses', '机构班级', 102, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-clsmanagerorgclass', 'clsmanagerorgclass', '班级经理班级', 103, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-enterpriseclass', 'enterpriseclass', '单位班级', 104, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-checkclass', 'checkclass', '班级审核', 105, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-subclass', 'subclass', '下级机构班级', 106, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-classLable', 'classLable', '班级标签', 107, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-faceCourse', 'faceCourse', '面授课程', 108, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-facecourseTreehmng', 'facecourseTreehmng', '面授课目录', 109, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-facecoursebasiclist', 'facecoursebasiclist', '面授课程库', 110, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-auditfacecourse', 'auditfacecourse', '面授课程审核', 111, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-myfacecourse', 'myfacecourse', '我的面授课程', 112, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-facecourseeval', 'facecourseeval', '面授课评价', 113, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-teacherfacecourseeval', 'teacherfacecourseeval', '我的面授课评价', 114, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-facecourselabel', 'facecourselabel', '面授课标签', 115, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-classinfodetail', 'classinfodetail', '班级基本信息', 116, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-classinfostu', 'classinfostu', '班级学员', 117, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-orgstu', 'orgstu', '机构学员', 118, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-organizationclasses'),
('uuid-menugrp-learnmng-classinfojob', 'classinfojob', '班级作业', 119, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-stuhomeworklist', 'stuhomeworklist', '作业详情', 120, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-classattendance', 'classattendance', '班级考勤', 121, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-classassessinstanceitemlist', 'classassessinstanceitemlist', '班级评估问卷', 122, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-classevaluateinstanceitemlist', 'classevaluateinstanceitemlist', '班级评价问卷', 123, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-classquestioninstanceitemlist', 'classquestioninstanceitemlist', '班级调查问卷', 124, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-classinstanceitemdetail', 'classinstanceitemdetail', '问卷详情', 125, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-facecoursedetail', 'facecoursedetail', '面授课程详情', 126, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-faceCourse'),
('uuid-menugrp-learnmng-facecoursearrangementlist', 'facecoursearrangementlist', '班级课表', 127, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-classstucertificate', 'classstucertificate', '班级学员证书', 128, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-basicalbumlist', 'basicalbumlist', '班级相册', 129, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-albumpicturelist', 'albumpicturelist', '相册图片', 130, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-learnresource', 'learnresource', '班级学习资料', 131, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtclasses'),
('uuid-menugrp-learnmng-enterpriseclassuser', 'enterpriseclassuser', '单位班级学员', 132, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-enterpriseclass');
-- 字典（ClassTypeDict 声明的类型）
INSERT IGNORE INTO gt_dict (DICT_ID, DICT_CODE, DICT_KEY, DICT_VALUE, DICT_ORDER) VALUES
('class_type-1', 'class_type', '1', '线上班级', 1),
('class_type-2', 'class_type', '2', '线下班级', 2),
('training_type-1', 'training_type', '1', '岗位培训', 1),
('training_type-2', 'training_type', '2', '专题培训', 2),
('entry_mode-1', 'entry_mode', '1', '自由报名', 1),
('entry_mode-2', 'entry_mode', '2', '人工报名', 2),
('class_enter_mode-1', 'class_enter_mode', '1', '外部浏览器', 1),
('class_enter_mode-2', 'class_enter_mode', '2', 'APP登录', 2),
('face_course_time_slot-1', 'face_course_time_slot', '1', '上午', 1),
('face_course_time_slot-2', 'face_course_time_slot', '2', '下午', 2),
('face_course_time_slot-3', 'face_course_time_slot', '3', '晚上', 3);
