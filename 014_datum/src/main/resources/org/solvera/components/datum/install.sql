-- 资料组件（org.solvera.components.datum）：资料与资料目录
CREATE TABLE IF NOT EXISTS gt_datum (
	DATUM_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	TITLE VARCHAR(200),
	OPERATOR VARCHAR(100),
	OPERATOR_ID VARCHAR(64),
	UPDATE_TIME DATETIME,
	PUBLISH_STATE INT,
	ACTIVE_STATE INT,
	COVER_IMG_ID VARCHAR(64)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS gt_datum_unit (
	UNIT_ID VARCHAR(64) NOT NULL PRIMARY KEY,
	DATUM_ID VARCHAR(64),
	PARENT_ID VARCHAR(64),
	`LEVEL` INT,
	UNIT_NAME VARCHAR(200),
	UNIT_TYPE INT,
	ATTACHMENT_ID VARCHAR(64),
	MEDIA_SERVICE_CODE VARCHAR(100),
	STATE INT,
	ORDER_NUM INT,
	KEY IDX_GT_DATUM_UNIT_DATUM (DATUM_ID),
	KEY IDX_GT_DATUM_UNIT_ATT (ATTACHMENT_ID)
) DEFAULT CHARSET=utf8mb4;
-- 工作台菜单：资料列表（datumlist）、新增资料（datumlistadd，从列表打开）
INSERT IGNORE INTO gt_swb_menu (MENU_ID, MENU_CODE, MENU_NAME, MENU_ORDER, IS_SHOW, MENU_GROUP_ID, LINK_MENU_ID) VALUES
('uuid-menugrp-repository-datumlist', 'datumlist', '资料管理', 60, 1, 'uuid-menugrp-repository', NULL),
('uuid-menugrp-repository-datumlistadd', 'datumlistadd', '新增资料', 61, 0, 'uuid-menugrp-repository', 'uuid-menugrp-repository-datumlist');
