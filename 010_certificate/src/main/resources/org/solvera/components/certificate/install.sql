-- 证书组件（org.solvera.components.certificate）：证书定义、模板、模板变量、颁发的证书
-- 证书定义：规则 1自动颁发 2手动；来源编码/来源ID（如考核）；编号前缀与流水号位数；OTHERS_PARAMS为占位变量JSON数组
CREATE TABLE IF NOT EXISTS GT_CERTIFICATE_BASIC (
	CERTIFICATE_ID VARCHAR(32) NOT NULL PRIMARY KEY,
	CERTIFICATE_NAME VARCHAR(200),
	CERTIFICATE_RULE INT,
	CERTIFICATE_SRC_CODE VARCHAR(100),
	CERTIFICATE_SRC_ID VARCHAR(64),
	CERTIFICATE_CODE_PREFIX VARCHAR(100),
	CERTIFICATE_CODE_SUFFIX_NUM INT,
	OTHERS_PARAMS TEXT,
	TEMP_ID VARCHAR(32),
	KEY IDX_GT_CERTIFICATE_BASIC_SRC (CERTIFICATE_SRC_ID)
) DEFAULT CHARSET=utf8mb4;
-- 证书模板：发布状态 1发布 2撤回 3草稿；可用状态 1启用 2停用；BG_ATTR_ID为背景图附件ID
CREATE TABLE IF NOT EXISTS GT_CERTIFICATE_TEMP (
	TEMP_ID VARCHAR(32) NOT NULL PRIMARY KEY,
	TEMP_NAME VARCHAR(200),
	BG_ATTR_ID VARCHAR(64),
	PUBLISH_STATE INT,
	ACTIVE_STATE INT,
	MODIFY_USER_ID VARCHAR(64),
	MODIFY_USER VARCHAR(100),
	MODIFY_DATE DATETIME
) DEFAULT CHARSET=utf8mb4;
-- 模板变量：类型 1系统变量 2自定义常量 3手动自定义（默认值为IManuVarService实现的bean名）
CREATE TABLE IF NOT EXISTS GT_CERTIFICATE_TEMP_VAR (
	TEMP_VARIABLE_ID VARCHAR(32) NOT NULL PRIMARY KEY,
	TEMP_VARIABLE_NAME VARCHAR(200),
	VARIABLE_TYPE INT,
	VARIABLE_PROP_VALUE VARCHAR(1000),
	VARIABLE_DEFAULT_VALUE VARCHAR(1000),
	TEMP_ID VARCHAR(32),
	KEY IDX_GT_CERTIFICATE_TEMP_VAR_TEMP (TEMP_ID)
) DEFAULT CHARSET=utf8mb4;
-- 颁发给学员的证书：OTHERS_PARAMS为填好值的占位变量JSON数组，BG_ATTR_ID为颁发时模板的背景图
CREATE TABLE IF NOT EXISTS GT_CERTIFICATE_STU (
	CERTIFICATE_STU_ID VARCHAR(32) NOT NULL PRIMARY KEY,
	STU_ID VARCHAR(64),
	ISSUE_DATE DATETIME,
	OTHERS_PARAMS TEXT,
	BG_ATTR_ID VARCHAR(64),
	CERTIFICATE_ID VARCHAR(32),
	KEY IDX_GT_CERTIFICATE_STU_STU (STU_ID),
	KEY IDX_GT_CERTIFICATE_STU_CERT (CERTIFICATE_ID)
) DEFAULT CHARSET=utf8mb4;
-- 工作台菜单（CertificateUIState：证书模板certificatetemplist、模板变量certificatetempvariables）；角色资源由047的install.sql登记
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-learnmng-certificatetemplist', 'certificatetemplist', '证书模板管理', 80, 1, 'uuid-menugrp-learnmng', NULL),
('uuid-menugrp-learnmng-certificatetempvariables', 'certificatetempvariables', '证书模板变量', 81, 0, 'uuid-menugrp-learnmng', 'uuid-menugrp-learnmng-certificatetemplist');
-- 字典：证书系统变量（CertificateDictCode登记的caritificate_sys_var），键为颁发时填值的占位变量名
INSERT IGNORE INTO gt_dict (DICT_ID, DICT_CODE, DICT_KEY, DICT_VALUE, DICT_ORDER) VALUES
('caritificate_sys_var-Name', 'caritificate_sys_var', 'Name', '姓名', 1),
('caritificate_sys_var-Year', 'caritificate_sys_var', 'Year', '年份', 2),
('caritificate_sys_var-CertificateNumber', 'caritificate_sys_var', 'CertificateNumber', '证书编号', 3),
('caritificate_sys_var-Date', 'caritificate_sys_var', 'Date', '颁发日期', 4);
