-- 企业组件（org.solvera.components.enterprise）：企业、企业证件、企业与用户的关联
-- 企业：状态 1启用 2停用；企业的工作台用户以企业ID为用户ID
CREATE TABLE IF NOT EXISTS GT_ENTERPRISE (
	ENTERPRISE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	USERNAME VARCHAR(100),
	PASSWORD VARCHAR(100),
	TITLE VARCHAR(200),
	MOBILE_PHONE VARCHAR(32),
	ACTIVE_STATE INT,
	CREATE_DATE DATETIME,
	LAST_UPDATE_TIME DATETIME,
	LAST_UPDATE_USER VARCHAR(64),
	KEY IDX_GT_ENTERPRISE_USERNAME (USERNAME)
) DEFAULT CHARSET=utf8mb4;
-- 企业证件：类型为字典certificate_type的键，类型名称取自该字典
CREATE TABLE IF NOT EXISTS GT_ENTERPRISE_PAPER (
	ENTERPRISE_PAPER_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	ENTERPRISE_ID VARCHAR(64),
	PAPER_TYPE VARCHAR(100),
	PAPER_TYPE_NAME VARCHAR(200),
	PAPER_CODE VARCHAR(200),
	KEY IDX_GT_ENTERPRISE_PAPER_ENTERPRISE (ENTERPRISE_ID)
) DEFAULT CHARSET=utf8mb4;
-- 企业与用户（043 GT_USER）的关联：审核状态 1通过 2不通过 3待审核；类型为字典enterprise_user_type的键
CREATE TABLE IF NOT EXISTS GT_ENTERPRISE_USER (
	ENTERPRISE_USER_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	USER_ID VARCHAR(64),
	ENTERPRISE_ID VARCHAR(64),
	AUDIT_STATE INT,
	ENTERPRISE_USER_TYPE VARCHAR(64),
	KEY IDX_GT_ENTERPRISE_USER_USER (USER_ID),
	KEY IDX_GT_ENTERPRISE_USER_ENTERPRISE (ENTERPRISE_ID)
) DEFAULT CHARSET=utf8mb4;
-- 工作台菜单（EnterpriseUIStateList）；角色资源 enterprise.* / epuser.* 由047的install.sql登记
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-usercode-enterpriselist', 'enterpriselist', '企业管理', 40, 1, 'uuid-menugrp-usercode', NULL),
('uuid-menugrp-usercode-addenterprise', 'addenterprise', '企业编辑', 41, 0, 'uuid-menugrp-usercode', 'uuid-menugrp-usercode-enterpriselist'),
('uuid-menugrp-usercode-epuserlist', 'epuserlist', '企业用户管理', 42, 1, 'uuid-menugrp-usercode', NULL),
('uuid-menugrp-usercode-enterpriseinfo', 'enterpriseinfo', '企业信息', 43, 1, 'uuid-menugrp-usercode', NULL);
-- 字典：企业证件类型（证件列表按同样的名称显示 certificate_X/Y/Z）
INSERT IGNORE INTO gt_dict (DICT_ID, DICT_CODE, DICT_KEY, DICT_VALUE, DICT_ORDER) VALUES
('certificate_type-certificate_X', 'certificate_type', 'certificate_X', '身份证', 1),
('certificate_type-certificate_Y', 'certificate_type', 'certificate_Y', '质量认证', 2),
('certificate_type-certificate_Z', 'certificate_type', 'certificate_Z', '环境认证', 3);
