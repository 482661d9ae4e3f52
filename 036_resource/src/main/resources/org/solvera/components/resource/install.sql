-- 资源组件（org.solvera.components.resource）：资源基本信息与资源-分类关联
CREATE TABLE IF NOT EXISTS GT_RESOURCE_BASIC (
	RESOURCE_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	PAR_ID VARCHAR(64),
	RESOURCE_TITLE VARCHAR(500),
	RESOURCE_SUB_TITLE VARCHAR(500),
	RESOURCE_TYPE INT,
	FILE_SIZE INT,
	RESOURCE_FORMAT VARCHAR(50),
	RESOURCE_DESCRIBE TEXT,
	ACTIVE_STATE INT,
	PUBLISH_STATE INT,
	RESOURCE_LOCATION VARCHAR(1000),
	VENDOR_TAG VARCHAR(200),
	CREATE_USER VARCHAR(100),
	CREATE_USER_ID VARCHAR(64),
	CREATE_TIME DATETIME,
	EDIT_USER VARCHAR(100),
	EDIT_TIME DATETIME,
	MEDIA_CONFIG_ID VARCHAR(100),
	RESOURCE_SRC_NAME VARCHAR(500),
	ORG_FILE_ID VARCHAR(64),
	DOWNLOAD_COUNT INT,
	PUBLISH_TO_PROTAL INT,
	MEDIA_DEAL_STATUS INT,
	RANGE_OF_VIEW INT,
	RANGE_OF_VIEW_CODE VARCHAR(200),
	CAN_DOWN_LOAD INT,
	SCOPE_CODE VARCHAR(200),
	RESOURCE_STATE INT,
	KEY IDX_GT_RESOURCE_BASIC_FILE (ORG_FILE_ID),
	KEY IDX_GT_RESOURCE_BASIC_SCOPE (SCOPE_CODE)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS GT_RESOURCE_CLASSIFICATION (
	CLASSIFICATION_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	CLASSIFY_ID VARCHAR(64),
	RESOURCE_ID VARCHAR(64) NOT NULL,
	KEY IDX_GT_RESOURCE_CLA_RESOURCE (RESOURCE_ID),
	KEY IDX_GT_RESOURCE_CLA_CLASSIFY (CLASSIFY_ID)
) DEFAULT CHARSET=utf8mb4;
-- 工作台菜单（ResourceBasicUIState）：资源仓储分组；editresource为不在导航中的编辑页；
-- 角色资源 resourcebasic.find / resourcebasic.manage 由047的install.sql登记
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-repository-resource', 'resource', '资源管理', 10, 1, 'uuid-menugrp-repository', NULL),
('uuid-menugrp-repository-myresource', 'myresource', '我分享的', 11, 1, 'uuid-menugrp-repository', NULL),
('uuid-menugrp-repository-auditresource', 'auditresource', '资源审核', 12, 1, 'uuid-menugrp-repository', NULL),
('uuid-menugrp-repository-resourceClassifyManager', 'resourceClassifyManager', '资源分类', 13, 1, 'uuid-menugrp-repository', NULL),
('uuid-menugrp-repository-resourcebasic', 'resourcebasic', '资源基本信息', 14, 1, 'uuid-menugrp-repository', NULL),
('uuid-menugrp-repository-editresource', 'editresource', '编辑资源', 15, 0, 'uuid-menugrp-repository', 'uuid-menugrp-repository-resource');
