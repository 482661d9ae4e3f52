-- 安全工作台：管理员、菜单组、菜单、数据字典、导入结果
CREATE TABLE IF NOT EXISTS gt_swb_user (
	SWB_USER_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	USER_NAME VARCHAR(100) NOT NULL,
	DISPLAY_NAME VARCHAR(200),
	PASSWORD VARCHAR(100),
	ACTIVE_STATE INT NOT NULL DEFAULT 1,
	CREATE_TIME_STAMP DATETIME,
	MOBILE_PHONE VARCHAR(50),
	EMAIL VARCHAR(200),
	HEAD_PHONE_ID VARCHAR(64),
	HEAD_PHONE_LINK VARCHAR(500),
	UNIQUE KEY UK_SWB_USER_NAME (USER_NAME)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_swb_menu_group (
	MENU_GROUP_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	MENU_GROUP_CODE VARCHAR(100),
	MENU_GROUP_NAME VARCHAR(200),
	MENU_GROUP_ORDER INT,
	MENU_GROUP_ICON VARCHAR(200)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_swb_menu (
	MENU_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	MENU_CODE VARCHAR(100) NOT NULL,
	MENU_NAME VARCHAR(200),
	MENU_ORDER INT,
	IS_SHOW INT NOT NULL DEFAULT 1,
	MENU_GROUP_ID VARCHAR(64),
	LINK_MENU_ID VARCHAR(64),
	MENU_ICON VARCHAR(200),
	SUB_MENU_GROUP VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_dict (
	DICT_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	DICT_CODE VARCHAR(100) NOT NULL,
	DICT_KEY VARCHAR(100),
	DICT_VALUE VARCHAR(500),
	DICT_ORDER INT
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_import_result (
	RESULT_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	EXPORT_STATE INT,
	EXPORT_TIME DATETIME,
	EXPORT_USER VARCHAR(200),
	EXPORT_USERID VARCHAR(64),
	TOTAL_DATA_COUNT INT,
	SUCCESS_RESULT_COUNT INT,
	FAIL_RESULT_COUNT INT,
	ERROR_MESSAGE TEXT,
	ORG_CODE VARCHAR(200)
) DEFAULT CHARSET=utf8mb4;
-- 超级管理员 admin，密码为登录页面提交的 md5('admin')
INSERT IGNORE INTO gt_swb_user (SWB_USER_ID, USER_NAME, DISPLAY_NAME, PASSWORD, ACTIVE_STATE, CREATE_TIME_STAMP)
VALUES ('admin', 'admin', '超级管理员', '21232f297a57a5a743894a0e4a801fc3', 1, NOW());
-- 菜单组（其他模块在自己的install.sql中向这些组添加菜单）
INSERT IGNORE INTO gt_swb_menu_group (MENU_GROUP_ID, MENU_GROUP_CODE, MENU_GROUP_NAME, MENU_GROUP_ORDER, MENU_GROUP_ICON) VALUES
('uuid-menugrp-infomng', 'infomngcode', '资讯管理', 1, 'fa fa-newspaper-o'),
('uuid-menugrp-repository', 'repository', '资源仓储', 2, 'fa fa-database'),
('uuid-menugrp-learnmng', 'learnmngcode', '学习管理', 3, 'fa fa-graduation-cap'),
('uuid-menugrp-ecommercialcode', 'ecommercialcode', '电子商务', 4, 'fa fa-shopping-cart'),
('uuid-menugrp-usercode', 'usercode', '用户管理', 5, 'fa fa-users'),
('uuid-menugrp-statistic', 'statisticcode', '统计分析', 6, 'fa fa-bar-chart'),
('uuid-menugrp-frontendtemplate', 'frontendtemplate', '前端模板', 7, 'fa fa-desktop'),
('uuid-menugrp-swb', 'swb', '系统管理', 8, 'fa fa-cogs');
-- 本模块的界面（UIStateList）
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-usercode-swbuser', 'swbuser', '管理员管理', 90, 1, 'uuid-menugrp-usercode', NULL),
('uuid-menugrp-usercode-rolemng', 'rolemng', '角色管理', 91, 1, 'uuid-menugrp-usercode', NULL),
('uuid-menugrp-usercode-modificationmenu', 'modificationmenu', '菜单管理', 92, 1, 'uuid-menugrp-usercode', NULL),
('uuid-menugrp-swb-portalconfig', 'portalconfig', '门户配置', 1, 1, 'uuid-menugrp-swb', NULL),
('uuid-menugrp-swb-dictmng', 'dictmng', '数据字典', 2, 1, 'uuid-menugrp-swb', NULL),
('uuid-menugrp-swb-audit', 'audit', '审计日志', 3, 1, 'uuid-menugrp-swb', NULL),
('uuid-menugrp-swb-importresult', 'importresult', '导入结果', 4, 1, 'uuid-menugrp-swb', NULL);
