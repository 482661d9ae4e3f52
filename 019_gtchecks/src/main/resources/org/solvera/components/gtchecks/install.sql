-- 考核组件（019 gtchecks）
-- 考核基本信息：发布状态 1已发布 3草稿；启用状态 1启用 2停用
CREATE TABLE IF NOT EXISTS gt_check_base (
	CHECK_ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	CHECK_NAME VARCHAR(200),
	CHECK_BEGIN_TIME DATETIME,
	CHECK_END_TIME DATETIME,
	ACTIVE_STATE INT,
	PUBLISH_STATE INT,
	EDITOR VARCHAR(100),
	EDIT_TIME DATETIME,
	IS_CERTIFICATE INT,
	IS_TIME INT,
	SCOPE_CODE VARCHAR(200)
) DEFAULT CHARSET=utf8mb4;
-- 考核对象用户组：GROUP_CODE all / appoint_level / appoint_student
CREATE TABLE IF NOT EXISTS gt_check_user_group (
	CHECK_USER_GROUP_ID BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	CHECK_ID INT,
	GROUP_CODE VARCHAR(100),
	GROUP_NAME VARCHAR(200),
	USER_GROUP_ID VARCHAR(64),
	USER_GROUP_CODE VARCHAR(100),
	USER_GROUP_NAME VARCHAR(200),
	CONDITION_ID INT,
	KEY IDX_GT_CHECK_USER_GROUP_CHECK (CHECK_ID)
) DEFAULT CHARSET=utf8mb4;
-- 考核目标：PAR_TARGET_ID -1 为每个考核的根目标
CREATE TABLE IF NOT EXISTS gt_check_target (
	TARGET_ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	CHECK_ID INT,
	TARGET_SERVICE_NAME VARCHAR(200),
	TARGET_SERVICE_CODE VARCHAR(100),
	TARGET_RANGE_NAME VARCHAR(200),
	TARGET_RANGE_CODE VARCHAR(100),
	TARGET_REQUIRE_UNIT VARCHAR(100),
	TARGET_REQUIRED_CODE VARCHAR(100),
	TARGET_REQUIRE_VALUE BIGINT,
	TARGET_RELATION INT,
	TARGET_ORDER INT,
	PAR_TARGET_ID INT,
	KEY IDX_GT_CHECK_TARGET_CHECK (CHECK_ID)
) DEFAULT CHARSET=utf8mb4;
-- 考核目标的范围配额
CREATE TABLE IF NOT EXISTS gt_check_target_range (
	RANGE_ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	TARGET_ID INT,
	RANGE_NAME VARCHAR(200),
	RANGE_NAME_CODE VARCHAR(100),
	RANGE_VALUE INT,
	KEY IDX_GT_CHECK_TARGET_RANGE_TARGET (TARGET_ID)
) DEFAULT CHARSET=utf8mb4;
-- 用户考核：PASS_STATE 1通过 2考核中；USER_CHECK_ACTIVE_STATE 1有效 2无效
CREATE TABLE IF NOT EXISTS gt_check_user (
	USER_CHECK_ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	USER_ID VARCHAR(64),
	PASS_TIME DATETIME,
	CHECK_ID INT,
	CHECK_PROGRESS VARCHAR(20),
	PASS_STATE INT,
	USER_CHECK_ACTIVE_STATE INT,
	KEY IDX_GT_CHECK_USER_CHECK (CHECK_ID),
	KEY IDX_GT_CHECK_USER_USER (USER_ID)
) DEFAULT CHARSET=utf8mb4;
-- 用户目标完成情况（每个业务实体一行）
CREATE TABLE IF NOT EXISTS gt_check_user_target (
	USER_TARGET_ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	CHECK_ID INT,
	TARGET_ID INT,
	USER_ID VARCHAR(64),
	TARGET_PASS_TIME DATETIME,
	CURRENT_REQUIRE_VALUE FLOAT,
	TARGET_RANGE_CODE VARCHAR(100),
	ENTITY_ID VARCHAR(64),
	ENTITY_NAME VARCHAR(200),
	TARGET_PROGRESS VARCHAR(20),
	KEY IDX_GT_CHECK_USER_TARGET_USER (USER_ID, TARGET_ID),
	KEY IDX_GT_CHECK_USER_TARGET_CHECK (CHECK_ID)
) DEFAULT CHARSET=utf8mb4;
-- 用户目标扩展值（coursetime / course / score）
CREATE TABLE IF NOT EXISTS gt_check_user_target_ext (
	USER_EXT_ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	USER_TARGET_ID INT,
	TARGET_KEY VARCHAR(100),
	TARGET_VALUE FLOAT,
	KEY IDX_GT_CHECK_USER_TARGET_EXT_UT (USER_TARGET_ID)
) DEFAULT CHARSET=utf8mb4;
-- 工作台菜单（CheckBaseInfoUIState）；角色资源 gtcheckslist-find / gtcheckslist-manage 由047的install.sql登记
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-learnmng-gtcheckslist', 'gtcheckslist', '考核管理', 60, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-editcheck', 'editcheck', '考核编辑', 61, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtcheckslist'),
('uuid-menugrp-learnmng-editcheckuser', 'editcheckuser', '考核人员', 62, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtcheckslist'),
('uuid-menugrp-learnmng-stucertificate', 'stucertificate', '考核通过人员', 63, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-gtcheckslist'),
('uuid-menugrp-statistic-countcheck', 'countcheck', '考核统计', 60, 1, 'uuid-menugrp-statistic', NULL),
('uuid-menugrp-statistic-countcheckdetail', 'countcheckdetail', '考核统计详情', 61, 0, 'uuid-menugrp-statistic', 'uuid-menugrp-statistic-countcheck'),
('uuid-menugrp-statistic-checkcountlist', 'checkcountlist', '考核进度统计', 62, 1, 'uuid-menugrp-statistic', NULL),
('uuid-menugrp-statistic-countlistdetail', 'countlistdetail', '考核进度详情', 63, 0, 'uuid-menugrp-statistic', 'uuid-menugrp-statistic-checkcountlist'),
('uuid-menugrp-statistic-usercheckdetail', 'usercheckdetail', '人员考核详情', 64, 0, 'uuid-menugrp-statistic', 'uuid-menugrp-statistic-checkcountlist'),
('uuid-menugrp-statistic-studylist', 'studylist', '学习统计', 65, 1, 'uuid-menugrp-statistic', NULL),
('uuid-menugrp-statistic-studyorglist', 'studyorglist', '机构学习统计', 66, 0, 'uuid-menugrp-statistic', 'uuid-menugrp-statistic-studylist'),
('uuid-menugrp-statistic-studycourselist', 'studycourselist', '人员学习统计', 67, 0, 'uuid-menugrp-statistic', 'uuid-menugrp-statistic-studylist');
